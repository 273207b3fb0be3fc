// Stand-in for the ad SDK's internal j4.ii0.
package j4;

public class ii0 {
    public ii0(int kind) {
    }
}
