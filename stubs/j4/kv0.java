// Stand-in for the ad SDK's internal j4.kv0.
package j4;

public interface kv0 {
    void k(uw0 result);
}
