package unnamed;

import java.util.Map;

public interface Resolver extends ResolverScope {
    default MeasureResult resolve(int widthConstraint, int heightConstraint, Map extras, Transform2 effect) {
        return resolveFull(widthConstraint, heightConstraint, extras, null, effect);
    }

    MeasureResult resolveFull(int widthConstraint, int heightConstraint, Map extras, Transform2 effect1, Transform2 effect2);
}
