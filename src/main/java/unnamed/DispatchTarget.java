package unnamed;

public final class DispatchTarget extends ModifierNode implements ParentDataNode {

    public TargetSpec target;

    public boolean dirty;

    @Override
    public final Object modifyParentData(ScreenDensity density, Object parentData) {
        return this;
    }
}
