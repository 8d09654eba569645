/*
 * Holds one serializer instance in a public final field named gson.
 */
package unnamed;

public final class GsonHolder {
    public final Serializer gson;

    public GsonHolder(Serializer serializer) {
        this.gson = serializer;
    }
}
