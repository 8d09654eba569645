package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ArgumentEvaluator extends AuthHelpers {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static ArrayList evaluateEach(AdEventHandler adEventHandler, ArrayList arrayList) {

        List list = (List)AuthHelpers.getElementOfType(arrayList, 0, List.class);
        ScriptFunction function = (ScriptFunction) AuthHelpers.getElementOfType(arrayList, 1, ScriptFunction.class);
        List arguments = new ArrayList();
        if (arrayList.size() > 2) {
            if (AuthHelpers.isElementOfType(arrayList, 2, AdEventHandler.class)) {
                adEventHandler = (AdEventHandler) AuthHelpers.getElementOfType(arrayList, 2, AdEventHandler.class);
                if (arrayList.size() > 3) {
                    arguments = AuthHelpers.getListOrEmpty(3, arrayList);
                }
            } else {
                arguments = AuthHelpers.getListOrEmpty(2, arrayList);
            }
        }

        ArrayList results = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            arguments.add(0, list.get(i));

            ScriptContext context = adEventHandler.adapterSet;
            function.getClass();

            results.add(function.call(context, context.scope, adEventHandler, arguments).value);
            arguments.remove(0);
        }
        return results;
    }
}
