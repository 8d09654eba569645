package unnamed;

import io.bidmachine.protobuf.RequestExtension;

import java.util.ArrayList;

public final class SellerIdExtractor implements HeadlineInterface {
    @Override
    public final Object extractSellerId(ArrayList constraints, CallContext context) {
        return ((RequestExtension) constraints.get(0)).getSellerId();
    }
}
