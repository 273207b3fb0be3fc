// Stand-in for the ad SDK's internal j4.ha.
package j4;

public class ha {
    public Object j;
}
