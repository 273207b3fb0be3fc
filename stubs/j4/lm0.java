// Stand-in for the ad SDK's internal j4.lm0.
package j4;

public class lm0 {
    public final long[] sampleNumbers;
    public final long[] offsets;

    public lm0(long[] sampleNumbers, long[] offsets) {
        this.sampleNumbers = sampleNumbers;
        this.offsets = offsets;
    }
}
