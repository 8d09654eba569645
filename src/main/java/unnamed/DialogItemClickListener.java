/*
 * Routes a list item click in a dialog to the builder's OnClickListener, passing the wrapped
 * dialog and the clicked position as the which argument, then closes the dialog unless the
 * builder's keepOpen flag is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogBuilder builder;
    public final DialogWrapper dialog;

    public DialogItemClickListener(DialogBuilder builder, DialogWrapper dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        DialogBuilder builder = this.builder;
        DialogInterface.OnClickListener listener = builder.onClickListener;
        DialogWrapper dialog = this.dialog;
        // The listener runs before dismissal, so it still sees an open dialog; a null listener
        // throws here and the dialog stays open.
        listener.onClick(dialog.dialog, position);
        if (!builder.keepOpen) {
            dialog.dialog.dismiss();
        }
    }
}
