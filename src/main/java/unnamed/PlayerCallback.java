package unnamed;

public interface PlayerCallback {
    void onPlayerEvent(int event, long time);

    void onTimeUpdate(long time);

    boolean onTrackSelected(Track track, long time);
}
