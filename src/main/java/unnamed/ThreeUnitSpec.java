package unnamed;

public final class ThreeUnitSpec extends UnitSpec {
    public static final ThreeUnitSpec INSTANCE = new ThreeUnitSpec(3);

    public ThreeUnitSpec(int units) {
        super(units);
    }
}
