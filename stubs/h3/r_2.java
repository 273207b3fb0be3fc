// Stand-in for the ad SDK's internal h3.r (the ad SDK's service holder).
package h3;

import k3.p1;

public class r_2 {
    public static final r_2 A = new r_2();
    public final j3.a_2 a = new j3.a_2();
    public final p1 c = new p1();
}
