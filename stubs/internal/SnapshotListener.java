// Stand-in for an outside library's internal snapshot listener.
package internal;

public interface SnapshotListener {
    void onSnapshot(Object value, boolean active);
}
