// Stand-in for the ad SDK's internal j3.g (ad overlay launch info).
package j3;

public class g_2 {
    public boolean r;
    public Object q;
}
