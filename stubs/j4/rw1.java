// Stand-in for the ad SDK's internal j4.rw1.
package j4;

public interface rw1 {
    Object apply(Object value);
}
