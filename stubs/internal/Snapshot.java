// Stand-in for an outside library's internal value snapshot.
package internal;

public class Snapshot {
    public Object value;
    public boolean active;
}
