/*
 * A shared one-argument function reference, NEXT, that takes a regex match and returns the result
 * of its next().
 */
package unnamed;

public final class MatchNextFunction extends FunctionReferenceBase implements Transform2 {
    public static final MatchNextFunction NEXT = new MatchNextFunction(1, RegexMatch.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    @Override
    public final Object invoke(Object p0) {
        RegexMatch match = (RegexMatch) p0;
        // A null argument throws NullPointerException here. A match that is not a RegexMatchImpl
        // throws ClassCastException on the next line.
        match.getClass();
        return ((RegexMatchImpl) match).next();
    }

    public MatchNextFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
