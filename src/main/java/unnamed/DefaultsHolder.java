package unnamed;

public abstract class DefaultsHolder {

    static {
        new CapacityList(0);
    }

    public static final CapacityList create() {
        return new CapacityList(6);
    }
}
