/*
 * Immutable request context carrying one optional product id, with null-aware equality and
 * hashing.
 */
package unnamed;

public final class ExternalPRequestContext extends RequestContext {
    public final Integer originAssociatedProductId;

    public ExternalPRequestContext(Integer num) {
        this.originAssociatedProductId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExternalPRequestContext) {
            Integer num = this.originAssociatedProductId;
            RequestContext requestContext = (RequestContext)obj;
            // Two instances are equal when both ids are null or when the ids are equal.
            if (num == null) {
                // The instanceof check above ensures this cast is to the right subclass.
                if (((ExternalPRequestContext)requestContext).originAssociatedProductId == null) {
                    return true;
                }
            } else if (num.equals(((ExternalPRequestContext)requestContext).originAssociatedProductId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.originAssociatedProductId;
        // A null id hashes to 1000003; an id of 5 gives 5 ^ 1000003, which is 1000006.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originAssociatedProductId + "}";
    }
}
