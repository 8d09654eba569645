/*
 * Builds one shared map-entry descriptor with string keys and message values defaulting to
 * StoredMessage.defaultInstance().
 */
package unnamed;

public abstract class MessageTypes {

	public static final MapEntryDescriptor descriptor;

	static {
		StringFieldType keyDesc = FieldKind.STRING;
		MessageFieldType valType = FieldKind.MESSAGE;
		StoredMessage pair = StoredMessage.defaultInstance();
		MapEntryDescriptor mapDesc = new MapEntryDescriptor(keyDesc, valType, pair);
		descriptor = mapDesc;
	}
}
