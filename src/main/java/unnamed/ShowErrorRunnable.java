package unnamed;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class ShowErrorRunnable implements Runnable {
    public final byte type;
    public final ShowOperationState state;
    public final UnityAds.UnityAdsShowError error;
    public final String message;

    public ShowErrorRunnable(ShowOperationState showOperationState, UnityAds.UnityAdsShowError unityAdsShowError, String str, byte b) {
        this.type = b;
        this.state = showOperationState;
        this.error = unityAdsShowError;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ShowModuleDecoratorTimeout.a(this.state, this.error, this.message);
                return;
            default:
                ShowOperationState.c(this.state, this.error, this.message);
                return;
        }
    }
}
