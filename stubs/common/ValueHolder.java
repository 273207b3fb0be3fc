// Stand-in for a Play services internal value holder.
package common;

public class ValueHolder {
    public Object value;
}
