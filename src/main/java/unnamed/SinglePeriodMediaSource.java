/*
 * Media source that exposes one period and a single-period timeline for its media item's local
 * configuration. prepareSourceInternal records the transfer listener and publishes a timeline at
 * once, wrapped as a placeholder until real values arrive. updateTimeline later replaces it with
 * the given duration and the live and seekable flags. createPeriod builds each period with a fresh
 * data source and with dispatchers drawn from the base class listener lists.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SinglePeriodMediaSource extends BaseMediaSource {
    public boolean isLive;
    public boolean isPlaceholderTimeline;
    public boolean isSeekable;
    public final LocalConfiguration localConfiguration;
    public final DrmSessionProvider drmSessionProvider;
    public final MediaItemHolder mediaItem;
    public final DataSourceFactory dataSourceFactory;
    public final TypedCallback drmSessionManagerProvider;
    public TransferListener mediaTransferListener;
    public final LoadErrorPolicy loadErrorHandlingPolicy;
    /**
     * Starts at the value that updateTimeline treats as unset, so an unset update keeps whatever
     * duration is already stored.
     */
    public long timelineDurationUs;

    public SinglePeriodMediaSource(MediaItemHolder mediaItem, DataSourceFactory dataSourceFactory, TypedCallback drmConfigurationProvider, LoadErrorPolicy loadErrorPolicy, DrmSessionProvider multipleDrmSessionHandler) {
        LocalConfiguration c = mediaItem.localConfiguration;
        // A media item without a local configuration fails here with a NullPointerException.
        c.getClass();
        this.localConfiguration = c;
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.drmSessionManagerProvider = drmConfigurationProvider;
        this.loadErrorHandlingPolicy = loadErrorPolicy;
        this.drmSessionProvider = multipleDrmSessionHandler;
        this.isPlaceholderTimeline = true;
        this.timelineDurationUs = -9223372036854775807L;
    }

    @Override
    public final MediaPeriod createPeriod(PeriodIdHolder mediaPeriodId, Allocator allocator, long startPositionUs) {
        // Each period gets a new data source; the transfer listener is attached only after
        // prepareSourceInternal has set it.
        TransferListenerHost dataSource = this.dataSourceFactory.createDataSource();
        TransferListener transferListener = this.mediaTransferListener;
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        // makes sure the period class is initialized
        Object obj = SinglePeriodMediaPeriod.HEADERS;
        LocalConfiguration localConfig = this.localConfiguration;
        Uri uri = localConfig.uri;
        // Requires playerId to be set before a period is created.
        Coroutines.checkNotNull(this.playerId);
        EventListenerList eventListenerList = (EventListenerList) this.drmSessionManagerProvider.value;
        Wrapper wrapper = new Wrapper(eventListenerList, (byte) 6);
        CopyOnWriteArrayList copyOnWriteArrayList = this.drmEventDispatcher.listeners;
        // Both dispatchers use window index 0 and this period id, and share the base class
        // listener lists.
        MediaEventListenerList drmEventDispatcher = new MediaEventListenerList(copyOnWriteArrayList, 0, mediaPeriodId);
        CopyOnWriteArrayList copyOnWriteArrayList2 = this.eventDispatcher.listeners;
        MediaEventListenerList mediaSourceEventDispatcher = new MediaEventListenerList(copyOnWriteArrayList2, 0, mediaPeriodId);
        String str = localConfig.cacheKey;
        LoadErrorPolicy loadErrorPolicy = this.loadErrorHandlingPolicy;
        DrmSessionProvider multipleDrmSessionHandler = this.drmSessionProvider;
        return new SinglePeriodMediaPeriod(uri, dataSource, wrapper, loadErrorPolicy, drmEventDispatcher, multipleDrmSessionHandler, mediaSourceEventDispatcher, this, allocator, str);
    }

    @Override
    public final MediaItemHolder getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        this.mediaTransferListener = transferListener;
        // Throws if the calling thread has no Looper.
        Looper.myLooper().getClass();
        Coroutines.checkNotNull(this.playerId);
        // The first timeline is published immediately and is still a placeholder.
        notifyTimelineChanged();
    }

    /**
     * Never throws, because the timeline is built from fields here with no loading step.
     */
    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    public final void notifyTimelineChanged() {
        PlaybackState singlePeriodTimeline = new SinglePeriodTimeline(this.timelineDurationUs, this.isLive, this.isSeekable, this.mediaItem);
        // While the placeholder flag is set, the timeline is wrapped in a ForwardingTimeline
        // before it is published.
        if (this.isPlaceholderTimeline) {
            singlePeriodTimeline = new ForwardingTimeline(singlePeriodTimeline);
        }
        refreshSourceInfo(singlePeriodTimeline);
    }

    public final void updateTimeline(long durationUs, boolean isLive, boolean isSeekable) {
        // An unset duration keeps the stored one; for example, a stored 5000000 with an unset
        // input still publishes 5000000.
        if (durationUs == -9223372036854775807L) {
            durationUs = this.timelineDurationUs;
        }
        // Skips only when a real timeline already exists and nothing has changed. The first call
        // therefore always publishes and clears the placeholder flag.
        if (!this.isPlaceholderTimeline && this.timelineDurationUs == durationUs && this.isLive == isLive && this.isSeekable == isSeekable) {
            return;
        }
        this.timelineDurationUs = durationUs;
        this.isLive = isLive;
        this.isSeekable = isSeekable;
        this.isPlaceholderTimeline = false;
        notifyTimelineChanged();
    }
}
