package unnamed;

public interface ConsentFormLoadListener {

    void onConsentFormLoadFailure(FormError error);
}
