// Stand-in for the ad SDK's internal j4.jg0.
package j4;

public class jg0 {
    public jg0(int kind) {
    }
}
