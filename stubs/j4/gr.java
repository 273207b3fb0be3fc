// Stand-in for the ad SDK's internal j4.gr.
package j4;

public final class gr {
    public static final wq h4 = new wq();
    public static final wq i4 = new wq();
}
