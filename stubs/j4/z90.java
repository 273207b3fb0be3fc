// Stand-in for the ad SDK's internal j4.z90.
package j4;

public final class z90 {
    public static final y90 a = new y90();
    public static final y90 c = new y90();
    public static final y90 e = new y90();
    public static final y90 f = new y90();
}
