// Stand-in for a Play services internal value snapshot.
package internal;

public class Snapshot {
    public Object value;
    public boolean active;
}
