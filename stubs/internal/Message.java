// Stand-in for a protobuf-lite generated message.
package internal;

public class Message {
    public static void setValue(Message message, FieldValue value) {
    }
}
