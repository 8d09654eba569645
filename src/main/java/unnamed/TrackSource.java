package unnamed;

public interface TrackSource {
    Track getTrack();
}
