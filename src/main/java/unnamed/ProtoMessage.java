package unnamed;

public abstract class ProtoMessage {
    protected int memoizedHashCode;

    public abstract void writeTo(CodedOutput output) throws CodedOutputException;

    public abstract int getSerializedSize(Schema schema);
}
