/*
 * Fills a list builder with 12 preview items, each keyed by a type-0 PlaceholderContent and drawn
 * by a FilePreviewContent built from the dialog state, file, progress flag, dismiss callback and
 * corner radius held here.
 */
package unnamed;

import java.io.File;

public final class FilePreviewDialog implements UnaryFunction {
    public final EditedPhoto dialogState;
    public final File file;
    public final boolean showProgress;
    public final UnaryFunction onDismiss;
    public final float cornerRadiusPercent;

    public FilePreviewDialog(EditedPhoto dialogState, File file, boolean showProgress, UnaryFunction onDismiss, float cornerRadiusPercent) {
        this.dialogState = dialogState;
        this.file = file;
        this.showProgress = showProgress;
        this.onDismiss = onDismiss;
        this.cornerRadiusPercent = cornerRadiusPercent;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposeBuilder composeBuilder = (ComposeBuilder) obj;
        composeBuilder.getClass();
        // A single FilePreviewContent instance, holding the same five values, serves all 12 items.
        composeBuilder.items(12, new PlaceholderContent((byte) 0), ComposeDefaults.defaultContentType, new ComposableLambda2(1755265483, new FilePreviewContent(this.dialogState, this.file, this.showProgress, this.onDismiss, this.cornerRadiusPercent), true));
        return Unit.INSTANCE;
    }
}
