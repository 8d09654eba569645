package unnamed;

public final class DeferredNavigation implements Function0
{
    public final byte kind;
    public final ImageEditorSession target;
    public final String argument;

    public DeferredNavigation(final ImageEditorSession target, final String argument, final byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch ((int)this.kind) {
            case 0: {
                final ImageEditorSession target = this.target;
                target.navigate(new NavigateToScreen(this.argument, (byte) 8));
                break;
            }
            case 1: {
                this.target.popTo(this.argument);
                break;
            }
            case 2: {
                final ImageEditorSession target2 = this.target;
                target2.navigate(new NavigateToScreen(this.argument, (byte) 7));
                break;
            }
            case 3: {
                final ImageEditorSession target3 = this.target;
                target3.navigate(new NavigateWithDirection(this.argument, Direction.FORWARD, (byte) 16));
                break;
            }
            default: {
                final ImageEditorSession target4 = this.target;
                target4.navigate(new NavigateWithDirection(this.argument, Direction.BACKWARD, (byte) 16));
                break;
            }
        }
        return true;
    }
}
