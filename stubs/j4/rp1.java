// Stand-in for the ad SDK's internal j4.rp1.
package j4;

public class rp1 {
    public rp1(int kind) {
    }
}
