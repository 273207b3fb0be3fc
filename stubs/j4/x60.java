// Stand-in for the ad SDK's internal class j4.x60.
package j4;

public class x60 {
    public void m(gn0 value) {
    }
}
