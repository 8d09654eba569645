package unnamed;

public interface AdLoadListener {
    void onAdLoaded();
}
