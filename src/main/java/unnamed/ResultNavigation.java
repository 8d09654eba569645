package unnamed;

public final class ResultNavigation {

    public final Callback2 onClose;

    public final ComposeLambda onContinue;

    public final SuspendFunction2 onEditor;

    public final Transform2 onPaywall;

    public ResultNavigation(Callback2 onClose, Transform2 onPaywall, SuspendFunction2 onEditor, ComposeLambda onContinue) {
        this.onClose = onClose;
        this.onPaywall = onPaywall;
        this.onEditor = onEditor;
        this.onContinue = onContinue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultNavigation)) {
            return false;
        }
        ResultNavigation resultNavigation = (ResultNavigation) obj;
        return Extensions.areEqual(this.onClose, resultNavigation.onClose) && Extensions.areEqual(this.onPaywall, resultNavigation.onPaywall) && Extensions.areEqual(this.onEditor, resultNavigation.onEditor) && Extensions.areEqual(this.onContinue, resultNavigation.onContinue);
    }

    @Override
    public final int hashCode() {
        return this.onContinue.hashCode() + ((this.onEditor.hashCode() + ((this.onPaywall.hashCode() + (this.onClose.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ResultNav(onClose=" + this.onClose + ", onPaywall=" + this.onPaywall + ", onEditor=" + this.onEditor + ", onContinue=" + this.onContinue + ')';
    }
}
