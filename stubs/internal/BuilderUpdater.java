// Stand-in for a protobuf-lite internal builder-update interface.
package internal;

public interface BuilderUpdater {
    void update(MessageBuilder builder);
}
