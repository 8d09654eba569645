package unnamed;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final byte kind;
    public final AdapterOwner owner;
    public final int position;

    public SelectionClickListener(AdapterOwner owner, int position, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        int position = this.position;
        AdapterOwner adapterOwner = this.owner;
        switch (kind) {
            case 0:
                PickerAdapter pickerAdapter = (PickerAdapter) adapterOwner;
                ((SwitchLambda) pickerAdapter.extraData).invoke(position);
                androidx.recyclerview.widget.j notifier = pickerAdapter.notifier;
                int selected = pickerAdapter.selectedPosition;
                if (position != selected) {
                    notifier.c(selected, 1);
                    notifier.c(position, 1);
                    pickerAdapter.selectedPosition = position;
                }
                break;
            default:
                PickerAdapter pickerAdapter2 = (PickerAdapter) adapterOwner;
                PickerDialog pickerDialog = (PickerDialog) pickerAdapter2.inflater;
                if (position != pickerAdapter2.selectedPosition) {
                    PickerDialog.applyValue(pickerDialog, ((float[]) pickerAdapter2.extraData)[position]);
                }
                pickerDialog.dialog.dismiss();
                break;
        }
    }
}
