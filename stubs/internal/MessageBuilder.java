// Stand-in for protobuf-lite's GeneratedMessageLite.Builder.
package internal;

public class MessageBuilder {
    public boolean built;
    public Object instance;

    /**
     * Does nothing here; protobuf-lite copies the built instance before the builder changes it.
     */
    public void copyOnWrite() {
    }
}
