// Stand-in for the ad SDK's internal j4.mp0.
package j4;

public final class mp0 {
    public static l22 A(jz0 element) {
        return new l22();
    }

    public static void H(p22 generator, aa0 request, y90 executor) {
    }
}
