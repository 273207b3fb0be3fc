// Stand-in for the ad SDK's internal interface j4.lw0.
package j4;

public interface lw0 {
    void z(boolean flag);
}
