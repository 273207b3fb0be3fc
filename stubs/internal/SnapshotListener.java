// Stand-in for a Play services internal snapshot listener.
package internal;

public interface SnapshotListener {
    void onSnapshot(Object value, boolean active);
}
