/*
 * Applies one of several updates, chosen by kind, to the argument using the stored int. Kinds 0,
 * 1, 7 and 8 call FocusNode.withIndex and kind 9 calls withOffset. Kinds 2 to 5 copy an ItemState,
 * kinds 6 and 10 copy a DisplayState, and any other kind copies a ViewConfig, each with the int
 * placed in one field.
 */
package unnamed;

public final class SwitchedInvoker implements UnaryFunction {
    public final byte kind;
    public final int value;

    public SwitchedInvoker(byte b, int i) {
        this.kind = b;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        int i = this.value;
        switch (b) {
            case 0:
                return ((FocusNode) obj).withIndex(i);
            case 1:
                return ((FocusNode) obj).withIndex(i);
            case 2: {
                ItemState itemState = (ItemState) obj;
                // getClass throws NullPointerException for a null argument before the copy is
                // attempted.
                itemState.getClass();
                // Kinds 2 to 5 each pass the int in a different argument position, paired with a
                // different trailing integer; when editing a case, change the position and its
                // trailing value together.
                return ItemState.copy(itemState, null, 0, 0, 0, null, null, i, null, null, null, null, false, 4031);
            }
            case 3: {
                ItemState itemState = (ItemState) obj;
                itemState.getClass();
                return ItemState.copy(itemState, null, 0, 0, i, null, null, 0, null, null, null, null, false, 4087);
            }
            case 4: {
                ItemState itemState = (ItemState) obj;
                itemState.getClass();
                return ItemState.copy(itemState, null, i, 0, 0, null, null, 0, null, null, null, null, false, 4093);
            }
            case 5: {
                ItemState itemState = (ItemState) obj;
                itemState.getClass();
                return ItemState.copy(itemState, null, 0, i, 0, null, null, 0, null, null, null, null, false, 4091);
            }
            case 6: {
                DisplayState displayState = (DisplayState) obj;
                displayState.getClass();
                // Kinds 6 and 10 are identical and pass the int as the second argument.
                return DisplayState.copy(displayState, null, i, 0.0f, 0.0f, false, 29);
            }
            case 7:
                return ((FocusNode) obj).withIndex(i);
            case 8:
                return ((FocusNode) obj).withIndex(i);
            case 9:
                return ((FocusNode) obj).withOffset(i);
            case 10: {
                DisplayState displayState = (DisplayState) obj;
                displayState.getClass();
                return DisplayState.copy(displayState, null, i, 0.0f, 0.0f, false, 29);
            }
            default: {
                ViewConfig viewConfig = (ViewConfig) obj;
                viewConfig.getClass();
                return ViewConfig.copy(viewConfig, null, i, null, null, null, 0.0f, 125);
            }
        }
    }
}
