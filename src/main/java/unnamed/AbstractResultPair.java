package unnamed;

public abstract class AbstractResultPair implements ResultSource {
    public abstract Payload getPayload();
    public abstract Metadata getMetadata();
}
