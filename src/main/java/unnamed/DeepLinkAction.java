package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class DeepLinkAction implements Callback2 {
    public final byte kind;
    public final Object target;
    public final Object argument;

    public DeepLinkAction(ActionContext actionContext, BridgeEvent event) {
        this.kind = (byte) 1;
        this.target = actionContext;
        this.argument = event;
    }

    public DeepLinkAction(LinkHost host, ItemOutcome itemOutcome, UrlOpener urlOpener) {
        this.kind = (byte) 0;
        this.target = itemOutcome;
        this.argument = urlOpener;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (this.kind) {
            case 0:
                ItemOutcome itemOutcome = (ItemOutcome) obj;
                UrlOpener urlOpener = (UrlOpener) obj2;
                ItemResult itemResult = (ItemResult) itemOutcome.result;
                if (itemResult instanceof ItemLink) {
                    ActionCallback actionCallback = ((ItemLink) itemResult).callback;
                    if (actionCallback != null) {
                        actionCallback.handle(itemResult);
                    } else {
                        try {
                            String url = ((ItemLink) itemResult).url;
                            try {
                                urlOpener.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                            } catch (ActivityNotFoundException e) {
                                throw new IllegalArgumentException(StringConcat.of("Can't open ", url, "."), e);
                            }
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                } else if (itemResult instanceof ItemAction) {
                    ActionCallback actionCallback2 = ((ItemAction) itemResult).callback;
                    if (actionCallback2 != null) {
                        actionCallback2.handle(itemResult);
                    }
                }
                return unit;
            default:
                ActionContext actionContext = (ActionContext) obj;
                BridgeEvent event = (BridgeEvent) obj2;
                ((EventBridge) actionContext.activeBridge).dispatchEventToKotlin(event);
                return unit;
        }
    }
}
