/*
 * Describes a protobuf message: its syntax, its default instance, and whether fields track
 * presence.
 */
package unnamed;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

public interface MessageInfo {
    boolean hasFieldPresence();

    MessageLite getDefaultInstance();

    ProtoSyntax getSyntax();
}
