// Stand-in for the ad SDK's internal j4.aa0.
package j4;

public class aa0 {
    public aa0(String signals) {
    }
}
