// Stand-in for the ad SDK's internal class j4.km2.
package j4;

public class km2 {
}
