package unnamed;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class ScarRewardedAdWrapper extends ScarAdWrapper {

    public final LoadListener loadListener = new LoadListener(this, (byte) 0);

    public final EventRelay relay = new EventRelay(this, (byte) 3);

    public final ShowListener showListener = new ShowListener(this, (byte) 2);

    public final ScarRewardedAdHandler handler;

    public final RewardedAdSink events;

    public ScarRewardedAdWrapper(ScarRewardedAdHandler handler, RewardedAdSink events) {
        this.handler = handler;
        this.events = events;
    }
}
