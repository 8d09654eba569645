package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.Collection;
import java.util.Set;

public final class ComponentMatcher implements Transform2 {

    public final byte kind;

    public final Set rules;

    public ComponentMatcher(Set rules, byte kind) {
        this.kind = kind;
        this.rules = rules;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Set set = this.rules;
        switch (b) {
            case 0:
                Intent intent = (Intent) obj;
                intent.getClass();
                Iterable<ComponentRule> iterable = set;
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    for (ComponentRule rule : iterable) {
                        if (rule.matchesIntent(intent)) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            default:
                Activity activity = (Activity) obj;
                activity.getClass();
                Iterable<ComponentRule> iterable2 = set;
                if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                    for (ComponentRule rule : iterable2) {
                        if (rule.matchesActivity(activity)) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
        }
    }
}
