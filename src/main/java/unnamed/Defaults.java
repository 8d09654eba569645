package unnamed;

public abstract class Defaults {

    public static final q62 DEFAULT = new q62();
}
