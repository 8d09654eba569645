package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements ObjectEncoder {
    public static final IdentifierEncoder INSTANCE;
    public static final FieldDescriptor IDENTIFIER_KEY;

    static {
        IdentifierEncoder identifierEncoder = new IdentifierEncoder();
        INSTANCE = identifierEncoder;
        IDENTIFIER_KEY = FieldDescriptor.of("identifier");
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        IdentifierHolder holder = (IdentifierHolder) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        String identifier = ((Identifiable) holder).identifier;
        objectEncoderContext.add(IDENTIFIER_KEY, identifier);
    }
}
