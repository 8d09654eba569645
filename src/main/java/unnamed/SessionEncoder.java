/*
 * Writes a Session into an ObjectEncoderContext as twelve named fields, one call per field in a
 * fixed order, using a shared singleton and static descriptors. The object passed in must be a
 * SessionData and the context an ObjectEncoderContext, or the casts throw ClassCastException. The
 * identifier is the only field converted before writing, into bytes with ReportEncoding.CHARSET.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements ObjectEncoder {
    /**
     * Holds no state, so one shared instance serves every encode call.
     */
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    /**
     * Each descriptor's name is the key written to the context for its field.
     */
    public static final FieldDescriptor GENERATOR_KEY = FieldDescriptor.of("generator");
    public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.of("identifier");
    public static final FieldDescriptor APP_QUALITY_SESSION_ID_KEY = FieldDescriptor.of("appQualitySessionId");
    public static final FieldDescriptor STARTED_AT_KEY = FieldDescriptor.of("startedAt");
    public static final FieldDescriptor ENDED_AT_KEY = FieldDescriptor.of("endedAt");
    public static final FieldDescriptor CRASHED_KEY = FieldDescriptor.of("crashed");
    public static final FieldDescriptor APP_KEY = FieldDescriptor.of("app");
    public static final FieldDescriptor USER_KEY = FieldDescriptor.of("user");
    public static final FieldDescriptor OS_KEY = FieldDescriptor.of("os");
    public static final FieldDescriptor DEVICE_KEY = FieldDescriptor.of("device");
    public static final FieldDescriptor EVENTS_KEY = FieldDescriptor.of("events");
    public static final FieldDescriptor GENERATOR_TYPE_KEY = FieldDescriptor.of("generatorType");

    @Override
    public final void encode(Object obj, Object obj2)
            throws IOException {
        Session session = (Session) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(GENERATOR_KEY, ((SessionData) session).generator);
        objectEncoderContext.add(IDENTIFIER_KEY, ((SessionData) session).identifier.getBytes(ReportEncoding.CHARSET));
        objectEncoderContext.add(APP_QUALITY_SESSION_ID_KEY, ((SessionData) session).appQualitySessionId);
        // startedAt goes through addLong, crashed through addBoolean and generatorType through
        // addInt; every other field uses the generic add overload.
        objectEncoderContext.addLong(STARTED_AT_KEY, ((SessionData) session).startedAt);
        // endedAt is written with the generic add, unlike startedAt, so it is passed as an object
        // rather than a primitive long.
        objectEncoderContext.add(ENDED_AT_KEY, ((SessionData) session).endedAt);
        objectEncoderContext.addBoolean(CRASHED_KEY, ((SessionData) session).crashed);
        // App, user, os, device and events are passed as whole objects, so how they are written is
        // up to the context.
        objectEncoderContext.add(APP_KEY, ((SessionData) session).app);
        objectEncoderContext.add(USER_KEY, ((SessionData) session).user);
        objectEncoderContext.add(OS_KEY, ((SessionData) session).os);
        objectEncoderContext.add(DEVICE_KEY, ((SessionData) session).device);
        objectEncoderContext.add(EVENTS_KEY, ((SessionData) session).events);
        objectEncoderContext.addInt(GENERATOR_TYPE_KEY, ((SessionData) session).generatorType);
    }
}
