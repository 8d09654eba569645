package unnamed;

public final class ViewHolderStub extends AppUtils {
}
