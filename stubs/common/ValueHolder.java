// Stand-in for an outside library's internal value holder.
package common;

public class ValueHolder {
    public Object value;
}
