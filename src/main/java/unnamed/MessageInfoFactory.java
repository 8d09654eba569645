package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageInfoFactory implements MessageInfoProvider {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override // unnamed.MessageInfoProvider
    public final boolean isSupported(Class messageType) {
        return GeneratedMessageLite.class.isAssignableFrom(messageType);
    }

    @Override // unnamed.MessageInfoProvider
    public final MessageInfo messageInfoFor(Class messageType) {
        if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            try {
                GeneratedMessageLite defaultInstance = GeneratedMessageLite.getDefaultInstance(messageType.asSubclass(GeneratedMessageLite.class));
                return (MessageInfo) defaultInstance.buildMessageInfo();
            } catch (Exception e) {
                ErrorLog.report("Unable to get message info for " + messageType.getName(), e);
                return null;
            }
        }
        Log2.error("Unsupported message type: " + messageType.getName());
        return null;
    }
}
