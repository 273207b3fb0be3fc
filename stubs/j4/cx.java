// Stand-in for the ad SDK's internal j4.cx.
package j4;

public class cx {
    public cx(int kind) {
    }
}
