// Stand-in for the ad SDK's internal class j4.qp0.
package j4;

public class qp0 {
    public void h(i3.m2_2 value) {
    }
}
