package unnamed;

public abstract class ComposeLambdaCache {

    public static final ComposableLambda2 cachedLambda;

    static {
        ComposeMode one = ComposeMode.ONE;
        cachedLambda = new ComposableLambda2(1121996006, one, false);
        // built but not kept
        ComposeMode two = ComposeMode.TWO;
        new ComposableLambda2(1716959002, two, false);
    }
}
