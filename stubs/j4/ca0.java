// Stand-in for the ad SDK's internal class j4.ca0.
package j4;

public class ca0 {
    public void d() {
    }
}
