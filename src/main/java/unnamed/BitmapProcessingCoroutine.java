package unnamed;

import android.graphics.Bitmap;

public final class BitmapProcessingCoroutine extends ContinuationBase implements SuspendFunction2 {
    public final ExportRequest source;
    public final float radius;

    public BitmapProcessingCoroutine(final ExportRequest source, final float radius, final Continuation2 continuation) {
        super(2, continuation);
        this.source = source;
        this.radius = radius;
    }

    @Override
    public final Continuation2 create(final Object value, final Continuation2 continuation) {
        return (Continuation2)new BitmapProcessingCoroutine(this.source, this.radius, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((BitmapProcessingCoroutine)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultUtils.throwOnFailure(result);
        return ItemLookup.transform((Bitmap)this.source.content.bitmap, this.radius);
    }
}
