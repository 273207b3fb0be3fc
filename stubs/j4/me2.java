// Stand-in for the ad SDK's internal j4.me2.
package j4;

public class me2 {
    public static me2 a() {
        return new me2();
    }
}
