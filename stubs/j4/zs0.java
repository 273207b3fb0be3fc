// Stand-in for the ad SDK's internal j4.zs0.
package j4;

public interface zs0 {
    void D0();
}
