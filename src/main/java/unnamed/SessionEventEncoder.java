package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder {

    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final FieldDescriptor EVENT_TYPE_KEY = FieldDescriptor.of("eventType");
    public static final FieldDescriptor SESSION_DATA_KEY = FieldDescriptor.of("sessionData");
    public static final FieldDescriptor APPLICATION_INFO_KEY = FieldDescriptor.of("applicationInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The event type is always a session start
        EventType eventType = EventType.SESSION_START;
        objectEncoderContext.add(EVENT_TYPE_KEY, eventType);
        objectEncoderContext.add(SESSION_DATA_KEY, sessionEvent.sessionData);
        objectEncoderContext.add(APPLICATION_INFO_KEY, sessionEvent.applicationInfo);
    }
}
