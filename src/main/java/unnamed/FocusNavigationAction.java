package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class FocusNavigationAction implements Transform2 {
    public final byte mode;
    public final FocusHost focusHost;

    public FocusNavigationAction(FocusHost focusHost, byte b) {
        this.mode = b;
        this.focusHost = focusHost;
    }

    @Override // unnamed.Transform2
    public final Object invoke(Object obj) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        FocusHost focusHost = this.focusHost;
        KeyEventState keyEventState = (KeyEventState) obj;
        switch (b) {
            case 0:
                View hostView = FocusHelper.getHostView(focusHost);
                if (!hostView.isFocused() && !hostView.hasFocus()) {
                    FocusOwnerProvider focusOwner = ((ComposeHostView) SlotMath.getComposeView(focusHost)).getFocusOwner();
                    View rootView = ComposeViewUtils.getRootView(focusHost);
                    int i = keyEventState.key;
                    Integer direction = FocusUtils.toDirection(i);
                    int[] rootLocation = new int[2];
                    rootView.getLocationOnScreen(rootLocation);
                    int[] hostLocation = new int[2];
                    hostView.getLocationOnScreen(hostLocation);
                    Rect rect = null;
                    FocusNode findFocusNode = EmojiHelper.findFocusNode(((FocusOwner) focusOwner).rootFocusNode);
                    FocusRect bounds = findFocusNode != null ? EmojiHelper.getBounds(findFocusNode) : null;
                    if (bounds != null) {
                        int i2 = rootLocation[0];
                        int i3 = hostLocation[0];
                        int i4 = rootLocation[1];
                        int i5 = hostLocation[1];
                        rect = new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
                        rect.offset(i2 - i3, i4 - i5);
                    }
                    if (!FocusUtils.canMove(hostView, direction, rect)) {
                        keyEventState.consumed = true;
                    }
                }
                return unit;
            default:
                FocusHelper.getHostView(focusHost);
                return unit;
        }
    }
}
