/*
 * Packs the arguments of one of three composable calls into shared Object fields and replays that
 * call later through invoke. Each constructor sets kind to 1 for the content list screen, 0 for
 * item content or 2 for the input field, and stores its arguments in the generic slots. Each kind
 * puts arguments in different slots. invoke switches on kind, casts the slots back to the types
 * the matching constructor stored, and calls the target with the given composer and a changed
 * value derived from flags. Each branch returns the shared UnitValue instance.
 */
package unnamed;

import java.util.List;

public final class ComposeLambda3 implements SuspendAction {
    /**
     * Selects the call made in invoke: 0 runs item content, 1 runs the content list screen, and
     * any other value runs the input field. Only the constructors set it.
     */
    public final byte kind;
    /**
     * The slots below hold different types for each kind, so each constructor and its case in
     * invoke must agree on which slot carries which argument.
     */
    public final Object content;
    public final Object items;
    public final Object onChange;
    public final Object onClick;
    public final LayoutBounds state;
    public final Object extra;
    public final int flags;
    public final boolean enabled;

    /**
     * Kind 1 stores the photo item in content, the list in items, the model in onChange, the
     * callbacks in onClick and the viewport config in extra.
     */
    public ComposeLambda3(PhotoItem photoItem, boolean isEnabled, List list, PhotoModel photoModel, ListCallbacks listCallbacks, ViewportConfig viewportConfig, LayoutBounds layoutBounds, int flags) {
        this.kind = 1;
        this.content = photoItem;
        this.enabled = isEnabled;
        this.items = list;
        this.onChange = photoModel;
        this.onClick = listCallbacks;
        this.extra = viewportConfig;
        this.state = layoutBounds;
        this.flags = flags;
    }

    /**
     * Kind 0 stores the clock in items and the suspend action in onChange, which differs from the
     * slot use of kind 1.
     */
    public ComposeLambda3(ComposableLambda2 composableLambda2, Clock2 clock2, LayoutBounds state, SuspendAction suspendAction, boolean isEnabled, ItemClickHandler onItemClick, SlotController slotController, int flags) {
        this.kind = 0;
        this.content = composableLambda2;
        this.items = clock2;
        this.state = state;
        this.onChange = suspendAction;
        this.enabled = isEnabled;
        this.onClick = onItemClick;
        this.extra = slotController;
        this.flags = flags;
    }

    /**
     * Kind 2 stores both composable lambdas: the first goes in content and the second in extra,
     * while the input controller goes in items.
     */
    public ComposeLambda3(InputController inputController, LayoutBounds layoutBounds, boolean isEnabled, InputStyle inputStyle, SaveStep saveStep, ComposableLambda2 composableLambda2, ComposableLambda2 composableLambda22, int flags) {
        this.kind = 2;
        this.items = inputController;
        this.state = layoutBounds;
        this.enabled = isEnabled;
        this.onChange = inputStyle;
        this.onClick = saveStep;
        this.content = composableLambda2;
        this.extra = composableLambda22;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object unused) {
        // The first argument must be a Composer. The second is cast to Integer and null-checked
        // but otherwise ignored.
        Composer composer = (Composer) composerObj;
        ((Integer) unused).getClass();
        switch (this.kind) {
            case 0: {
                ComposableLambda2 composableLambda2 = (ComposableLambda2) this.content;
                Clock2 clock2 = (Clock2) this.items;
                SuspendAction suspendAction = (SuspendAction) this.onChange;
                ItemClickHandler itemClickHandler = (ItemClickHandler) this.onClick;
                SlotController slotController = (SlotController) this.extra;

                // The low bit of the stored flags is set before ComposeUtils3.mixBits builds the
                // changed value. For example, flags 6 becomes 7.
                int cachedGlyphCount = this.flags | 1;
                int changed = ComposeUtils3.mixBits(cachedGlyphCount);

                ItemComposables.ItemContent(composableLambda2, clock2, this.state, suspendAction, this.enabled, itemClickHandler, slotController, composer, changed);

                UnitValue unitValue = UnitValue.INSTANCE;
                return unitValue;
            }

            case 1: {
                PhotoItem photoItem = (PhotoItem) this.content;
                List list = (List) this.items;
                PhotoModel photoModel = (PhotoModel) this.onChange;
                ListCallbacks listCallbacks = (ListCallbacks) this.onClick;
                ViewportConfig viewportConfig = (ViewportConfig) this.extra;

                int cachedGlyphCount = this.flags | 1;

                AppComposeUtils.ContentListScreen(photoItem, this.enabled, list, photoModel, listCallbacks, viewportConfig, this.state, composer, ComposeUtils3.mixBits(cachedGlyphCount));

                UnitValue unitValue = UnitValue.INSTANCE;
                return unitValue;
            }

            // The constructors only set kind to 0, 1 or 2, so only kind 2 reaches this branch.
            default: {
                InputController inputController = (InputController) this.items;
                LayoutBounds layoutBounds = this.state;

                InputStyle inputStyle = (InputStyle) this.onChange;
                SaveStep saveStep = (SaveStep) this.onClick;
                ComposableLambda2 composableLambda21 = (ComposableLambda2) this.content;
                ComposableLambda2 composableLambda22 = (ComposableLambda2) this.extra;

                int cachedGlyphCount = this.flags | 1;

                InputComposables.InputField(inputController, layoutBounds, this.enabled, inputStyle, saveStep, composableLambda21, composableLambda22, composer, ComposeUtils3.mixBits(cachedGlyphCount));

                UnitValue unitValue1 = UnitValue.INSTANCE;
                return unitValue1;
            }
        }
    }
}
