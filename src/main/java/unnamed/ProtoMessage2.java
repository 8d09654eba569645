/*
 * Wraps a FieldMap of fields for a protocol-buffer message and compares and hashes messages by
 * that map alone. makeImmutable freezes the map together with any nested LiteMessage values, and a
 * flag makes repeat calls return at once. writeField encodes one value to a CodedOutput. It first
 * writes a tag carrying the field number and wire type, then the value in the encoding chosen by
 * the FieldType ordinal.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ProtoMessage2 {
	public boolean immutable;
	public final FieldMap fields;

	/**
	 * Starts from FieldMap.emptyMap() and freezes it at once. The second makeImmutable returns
	 * early because the flag is already set.
	 */
	public ProtoMessage2(int i) {
		FieldMap fieldMap = FieldMap.emptyMap();
		this.fields = fieldMap;
		makeImmutable();
		makeImmutable();
	}

	public static final int EMPTY_FLAGS = 0;

	public ProtoMessage2() {
		FieldMap fieldMap = FieldMap.emptyMap();
		this.fields = fieldMap;
	}

	static {
		// Builds a frozen instance when the class loads; the result is not kept.
		new ProtoMessage2(0);
	}

	public static void writeField(CodedOutput writer, FieldType fieldType, int i, Object obj) throws WriteException {
		// Groups carry no length. A start-group tag (wire type 3) comes before the message and an
		// end-group tag (wire type 4) after it, both with the same field number.
		if (fieldType == FieldType.GROUP) {
			ProtoMessage protoMessage = (ProtoMessage) obj;
			writer.writeTag(i, 3);
			protoMessage.writeTo(writer);
			writer.writeTag(i, 4);
			return;
		}
		writer.writeTag(i, fieldType.wireType);
		switch (fieldType.ordinal()) {
			case 0:
				// Floating-point values are written as their raw IEEE 754 bits, so NaN payloads
				// are kept.
				writer.writeFixed64(Double.doubleToRawLongBits(((Double) obj).doubleValue()));
				return;
			case 1:
				writer.writeFixed32(Float.floatToRawIntBits(((Float) obj).floatValue()));
				return;
			case 2:
				writer.writeUInt64(((Long) obj).longValue());
				return;
			case 3:
				writer.writeUInt64(((Long) obj).longValue());
				return;
			case 4:
				writer.writeInt32(((Integer) obj).intValue());
				return;
			case 5:
				writer.writeFixed64(((Long) obj).longValue());
				return;
			case 6:
				writer.writeFixed32(((Integer) obj).intValue());
				return;
			case 7:
				writer.writeBool((byte) (((Boolean) obj).booleanValue() ? 1 : 0));
				return;
			case 8:
				// A ByteString is written as bytes; any other value must be a String.
				if (obj instanceof ByteString) {
					writer.writeBytes((ByteString) obj);
					return;
				} else {
					writer.writeString((String) obj);
					return;
				}
			case 9:
				((ProtoMessage) obj).writeTo(writer);
				return;
			case 10:
				// Nested messages are length-prefixed: the size from computeSize is written first,
				// then the body.
				ProtoMessage protoMessage2 = (ProtoMessage) obj;
				writer.writeUInt32(((LiteMessage) protoMessage2).computeSize(null));
				protoMessage2.writeTo(writer);
				return;
			case 11:
				if (obj instanceof ByteString) {
					writer.writeBytes((ByteString) obj);
					return;
				} else {
					// A raw array gets its length written first, then all of its bytes from offset
					// 0.
					byte[] bArr = (byte[]) obj;
					int length = bArr.length;
					writer.writeUInt32(length);
					writer.writeByteArray(bArr, 0, length);
					return;
				}
			case 12:
				writer.writeUInt32(((Integer) obj).intValue());
				return;
			case 13:
				writer.writeInt32(((Integer) obj).intValue());
				return;
			case 14:
				writer.writeFixed32(((Integer) obj).intValue());
				return;
			case 15:
				writer.writeFixed64(((Long) obj).longValue());
				return;
			case 16:
				int intValue = ((Integer) obj).intValue();
				// ZigZag encoding maps signed values to unsigned so that small negatives stay
				// short: 0, -1, 1 and -2 become 0, 1, 2 and 3.
				writer.writeUInt32((intValue >> 31) ^ (intValue << 1));
				return;
			case 17:
				long longValue = ((Long) obj).longValue();
				// Applies the same ZigZag mapping over 64 bits, taking the sign from an arithmetic
				// shift of 63.
				writer.writeUInt64((longValue >> 63) ^ (longValue << 1));
				return;
			default:
				return;
		}
	}

	public final void makeImmutable() {
		if (this.immutable) {
			return;
		}
		FieldMap fieldMap = this.fields;
		int size = fieldMap.entries.size();
		// Nested LiteMessage values are frozen through their schema and marked immutable before
		// the map itself is frozen.
		for (int i = 0; i < size; i++) {
			Map.Entry entryAt = fieldMap.getEntryAt(i);
			if (entryAt.getValue() instanceof LiteMessage) {
				LiteMessage liteMessage = (LiteMessage) entryAt.getValue();
				liteMessage.getClass();
				SchemaRegistry.INSTANCE.schemaFor(liteMessage.getClass()).makeImmutable(liteMessage);
				liteMessage.markImmutable();
			}
		}
		if (!fieldMap.immutable) {
			if (fieldMap.entries.size() > 0) {
				fieldMap.getEntryAt(0).getKey().getClass();
				NewAccountIdDataStoreKt.throwUnsupported();
				return;
			}
			Iterator it = fieldMap.overflowEntries().iterator();
			if (it.hasNext()) {
				((Map.Entry) it.next()).getKey().getClass();
				NewAccountIdDataStoreKt.throwUnsupported();
				return;
			}
		}
		if (!fieldMap.immutable) {
			// Empty maps are replaced by the shared Collections.EMPTY_MAP, and non-empty ones are
			// wrapped read-only, so later writes through these references throw
			// UnsupportedOperationException.
			fieldMap.map = fieldMap.map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldMap.map);
			fieldMap.extensions = fieldMap.extensions.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldMap.extensions);
			fieldMap.immutable = true;
		}
		// Set only after the map is frozen, so a throw before this point leaves the flag false and
		// the next call runs again.
		this.immutable = true;
	}

	@Override
	public final Object clone() {
		ProtoMessage2 protoMessage = new ProtoMessage2();
		FieldMap fieldMap = this.fields;
		// A message with no entries in either the array entries or the overflow entries clones to
		// a new empty instance.
		if (fieldMap.entries.size() <= 0) {
			Iterator it = fieldMap.overflowEntries().iterator();
			if (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				NoInput.checkNotNull(entry.getKey());
				entry.getValue();
				throw null;
			}
			return protoMessage;
		}
		Map.Entry entryAt = fieldMap.getEntryAt(0);
		NoInput.checkNotNull(entryAt.getKey());
		entryAt.getValue();
		throw null;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ProtoMessage2)) {
			return false;
		}
		ProtoMessage2 protoMessage = (ProtoMessage2) obj;
		// Equality depends only on fields, which matches hashCode; the immutable flag plays no
		// part.
		return this.fields.equals(protoMessage.fields);
	}

	@Override
	public final int hashCode() {
		return this.fields.hashCode();
	}
}
