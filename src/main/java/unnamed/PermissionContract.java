package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

public final class PermissionContract extends IntentLauncher {
    public final byte kind;

    public PermissionContract(byte b) {
        super();
        this.kind = b;
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        switch (this.kind) {
            case 0:
                String[] permissions = new String[]{(String) obj};
                for (String permission : permissions) {
                    permission.getClass();
                }
                Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
                intent.getClass();
                return intent;
            default:
                IntentSenderRequest intentSenderRequest = (IntentSenderRequest) obj;
                intentSenderRequest.getClass();
                Intent senderIntent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", intentSenderRequest);
                senderIntent.getClass();
                return senderIntent;
        }
    }

    @Override
    public k6 synchronousResult(Context context, Object obj) {
        switch (this.kind) {
            case 0:
                String permission = (String) obj;
                permission.getClass();
                return g71.checkSelfPermission(context, permission) == 0 ? new k6(Boolean.TRUE) : null;
            default:
                return super.synchronousResult(context, obj);
        }
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        switch (this.kind) {
            case 0:
                Boolean denied = Boolean.FALSE;
                if (intent == null || i != -1) {
                    return denied;
                }
                int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                if (grantResults != null) {
                    for (int grantResult : grantResults) {
                        if (grantResult == 0) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            default:
                return new ActivityResult(i, intent);
        }
    }
}
