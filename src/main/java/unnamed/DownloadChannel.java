package unnamed;

import com.chartboost.sdk.internal.video.repository.exoplayer.VideoRepositoryDownloadService;

public final class DownloadChannel {
    public final ChannelCompat channel;

    public DownloadChannel(VideoRepositoryDownloadService videoRepositoryDownloadService) {
        this.channel = new ChannelCompat(videoRepositoryDownloadService.getApplicationContext(), "chartboost");
    }
}
