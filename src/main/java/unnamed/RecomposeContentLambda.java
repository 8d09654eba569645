/*
 * Re-enters Recompose.recompose with the scope, content, host and force flag captured at
 * construction, using the composer supplied at call time.
 */
package unnamed;

public final class RecomposeContentLambda implements SuspendFunction2 {
    public final BoxScope scope;
    public final ContentState content;
    public final ContentHost composer;
    public final boolean force;
    public final int changedFlags;

    public RecomposeContentLambda(BoxScope scope, ContentState content, ContentHost composer, boolean force, int changedFlags) {
        this.scope = scope;
        this.content = content;
        this.composer = composer;
        this.force = force;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Forces bit 1 on before updating, so stored flags 6 become 7 on input.
        int changed = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        Recompose.recompose(this.scope, this.content, this.composer, this.force, composer, changed);
        return Unit.INSTANCE;
    }
}
