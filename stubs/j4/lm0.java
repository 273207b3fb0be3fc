// Stand-in for the ad SDK's internal j4.lm0.
package j4;

public class lm0 {
    public lm0(long[] sampleNumbers, long[] offsets) {
    }
}
