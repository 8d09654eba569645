package unnamed;

public final class StateFlowAdapter extends Coroutines {

    public final hj source;

    public StateFlowAdapter(hj source) {
        this.source = source;
    }

    @Override
    public final nu5 current() {
        return this.source.d();
    }
}
