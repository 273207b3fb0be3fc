// Stand-in for the ad SDK's internal j4.hl.
package j4;

public class hl {
    public hl(int kind) {
    }
}
