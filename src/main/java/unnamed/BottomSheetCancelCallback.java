package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetCancelCallback extends SheetCallback {
    public final BottomSheetDialog sheet;

    public BottomSheetCancelCallback(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // 5 is the hidden state
        if (newState == 5) {
            BottomSheetDialog sheet = this.sheet;
            sheet.cancel();
        }

    }
}
