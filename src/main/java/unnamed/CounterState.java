package unnamed;

public final class CounterState {
    public int count;
    public boolean enabled;
}
