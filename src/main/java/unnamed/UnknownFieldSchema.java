/*
 * Implements the Schema operations over a message's unknown-field set. Merging delegates to
 * SchemaUtils.mergeUnknown, equality and hashing compare that set, and the serialized size sums
 * its entries and caches the total in the set. New instances are built partially from the default
 * instance's builder. The constructor null-checks extensionSchema through getClass, so creation
 * fails at once without one.
 */
package unnamed;

public final class UnknownFieldSchema implements Schema {
    public final FieldSetSchema unknownFieldSchema;
    public final ExtensionSchema extensionSchema;
    public final ProtoMessage defaultInstance;

    public UnknownFieldSchema(FieldSetSchema unknownFieldSchema, ExtensionSchema extensionSchema, ProtoMessage defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        extensionSchema.getClass();
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    public static UnknownFieldSchema create(FieldSetSchema unknownFieldSchema, ExtensionSchema extensionSchema, ProtoMessage defaultInstance) {
        return new UnknownFieldSchema(unknownFieldSchema, extensionSchema, defaultInstance);
    }

    @Override // unnamed.Schema
    public void merge(Object message, Object mergeFrom) {
        FieldSetSchema fieldSetSchema = this.unknownFieldSchema;
        SchemaUtils.mergeUnknown(fieldSetSchema, message, mergeFrom);
    }

    @Override // unnamed.Schema
    public void makeImmutable(Object message) {
        this.unknownFieldSchema.getClass();
        UnknownFieldSet unknownFields = ((GeneratedMessage) message).unknownFields;
        // The mutable flag is cleared first, so the set is marked immutable before the extension
        // step runs.
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        this.extensionSchema.getClass();
        IndentUtils.checkMessage(message);
        throw null;
    }

    @Override // unnamed.Schema
    public boolean isInitialized(Object message) {
        this.extensionSchema.getClass();
        IndentUtils.checkMessage(message);
        throw null;
    }

    @Override // unnamed.Schema
    public GeneratedMessage newInstance() {
        ProtoMessage protoMessage = this.defaultInstance;
        if (protoMessage instanceof GeneratedMessage) {
            // Both branches take the builder from the default instance and return the message that
            // buildPartial produces.
            return ((MessageBuilder) ((GeneratedMessage) protoMessage).dynamicMethod(5)).buildPartial();
        }
        MessageBuilder builder = (MessageBuilder) ((GeneratedMessage) protoMessage).dynamicMethod(5);
        return builder.buildPartial();
    }

    @Override // unnamed.Schema
    public void writeTo(Object message, TypedHolder writer) {
        this.extensionSchema.getClass();
        IndentUtils.checkMessage(message);
        throw null;
    }

    @Override // unnamed.Schema
    public boolean isEqual(GeneratedMessage message, GeneratedMessage second) {
        FieldSetSchema fieldSetSchema = this.unknownFieldSchema;
        fieldSetSchema.getClass();
        // Only unknown fields take part, matching hashCodeOf, so messages that compare equal here
        // also hash alike.
        if (!message.unknownFields.equals(second.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override // unnamed.Schema
    public void mergeFrom(Object message, CodedReader reader, ExtensionRegistryLite registry) {
        this.unknownFieldSchema.getClass();
        FieldSetSchema.clear(message);
        this.extensionSchema.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override // unnamed.Schema
    public int hashCodeOf(GeneratedMessage message) {
        FieldSetSchema fieldSetSchema = this.unknownFieldSchema;
        fieldSetSchema.getClass();
        return message.unknownFields.hashCode();
    }

    @Override // unnamed.Schema
    public int getSerializedSize(GeneratedMessage message) {
        FieldSetSchema fieldSetSchema = this.unknownFieldSchema;
        fieldSetSchema.getClass();
        UnknownFieldSet unknownFieldSet = message.unknownFields;
        int memoizedSize = unknownFieldSet.memoizedSize;
        // -1 marks a size not yet computed. Once a total is stored, later calls return it without
        // walking the entries again.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        memoizedSize = 0;
        for (int i = 0; i < unknownFieldSet.count; i++) {
            // Shifting by three drops the wire-type bits of the tag. For example, tag 42 gives
            // field number 5.
            int fieldNumber = unknownFieldSet.tags[i] >>> 3;
            ByteData value = (ByteData) unknownFieldSet.objects[i];
            // Each entry is sized as a group: start and end tags for field 1, a field-2 tag
            // followed by the field number as uint32, and the value as bytes under field 3.
            int groupTagsSize = CodedWriter.computeTagSize(1) * 2;
            int typeIdTagSize = CodedWriter.computeTagSize(2);
            int headerSize = CodedWriter.computeUInt32SizeNoTag(fieldNumber) + typeIdTagSize + groupTagsSize;
            memoizedSize += CodedWriter.computeBytesSize(3, value) + headerSize;
        }
        unknownFieldSet.memoizedSize = memoizedSize;
        return memoizedSize;
    }
}
