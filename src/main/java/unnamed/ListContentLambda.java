/*
 * Box-scope content that draws a list header and then an EffectsRow of the items at a fixed
 * height. It passes on the enabled flag, the selection callback and the dismiss callback given at
 * construction.
 */
package unnamed;

import java.util.List;

public final class ListContentLambda implements ContentLambda {
    public final List items;
    public final boolean enabled;
    public final UnaryFunction onItemSelected;
    public final Callback2 onDismiss;
    public final float height;

    public ListContentLambda(List list, boolean z, UnaryFunction unaryFunction, Callback2 callback2, float f) {
        this.items = list;
        this.enabled = z;
        this.onItemSelected = unaryFunction;
        this.onDismiss = callback2;
        this.height = f;
    }

    @Override // unnamed.ContentLambda
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue;
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        intValue = ((Integer) obj3).intValue();
        // getClass only rejects a null scope; the scope is not used otherwise.
        boxScope.getClass();
        // Flags reading exactly 16 (bit 4 set, bit 0 clear) allow the body to be skipped; 17 or 0
        // force a run.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            ListHeader.content(0, composer);
            LayoutBounds modifier = PaddingHelper.applySize(ModifierCompanion.INSTANCE, this.height);
            EffectsRow.render(this.items, this.enabled, this.onItemSelected, this.onDismiss, modifier, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
