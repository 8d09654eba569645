package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

public final class MultiKindLambda implements LambdaFunction5 {
    public final byte kind;

    public MultiKindLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        switch (this.kind) {
            case 0: {
                InnerMenuItem innerMenuItem = (InnerMenuItem) p1;
                Function1Impl function1Impl = (Function1Impl) p2;
                Callback2 callback = (Callback2) p3;
                UiComposer composer = (UiComposer) p4;
                int changed = ((Integer) p5).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(innerMenuItem) : composer.changedInstance(innerMenuItem)) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((changed & 64) == 0 ? composer.changed(function1Impl) : composer.changedInstance(function1Impl)) ? 32 : 16;
                }
                if ((changed & 384) == 0) {
                    changed |= composer.changedInstance(callback) ? 256 : 128;
                }
                if (!composer.shouldExecute(changed & 1, (changed & 1171) != 1170)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    MenuItemContent.render(innerMenuItem, function1Impl, callback, composer, changed & 1022);
                    break;
                }
            }
            case 1: {
                InnerMenuItem innerMenuItem = (InnerMenuItem) p1;
                Function1Impl function1Impl = (Function1Impl) p2;
                Callback2 callback = (Callback2) p3;
                UiComposer composer = (UiComposer) p4;
                int changed = ((Integer) p5).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(innerMenuItem) : composer.changedInstance(innerMenuItem)) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((changed & 64) == 0 ? composer.changed(function1Impl) : composer.changedInstance(function1Impl)) ? 32 : 16;
                }
                if ((changed & 384) == 0) {
                    changed |= composer.changedInstance(callback) ? 256 : 128;
                }
                if (!composer.shouldExecute(changed & 1, (changed & 1171) != 1170)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    MenuItemContent.render(innerMenuItem, function1Impl, callback, composer, changed & 1022);
                    break;
                }
            }
            default: {
                Context context = (Context) p1;
                ResolveInfo resolveInfo = (ResolveInfo) p2;
                boolean booleanValue = ((Boolean) p3).booleanValue();
                CharSequence charSequence = (CharSequence) p4;
                long longValue = ((SelectionRange) p5).packedValue;
                String selectedText = charSequence.subSequence(SelectionRange.start(longValue), SelectionRange.end(longValue)).toString();
                Intent putExtra = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", booleanValue);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                Intent className = putExtra.setClassName(activityInfo.packageName, activityInfo.name);
                className.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                context.startActivity(className);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
