// Stand-in for the ad SDK's internal interface j4.wr0.
package j4;

public interface wr0 {
    void c(Object object);
}
