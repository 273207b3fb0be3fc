// Stand-in for the ad SDK's internal i3.o (the flag settings holder).
package i3;

import j4.wq;

public class o_2 {
    public static final o_2 d = new o_2();
    public final Flags c = new Flags();

    public static class Flags {
        // No flag is set without the ad service.
        public Object a(wq flag) {
            return Boolean.FALSE;
        }
    }
}
