// Stand-in for the ad SDK's internal i3.a (an ad click listener).
package i3;

public interface a_2 {
    void K();
}
