// Stand-in for the ad SDK's internal j4.zz.
package j4;

public interface zz {
    void z0(String name, yw value);
}
