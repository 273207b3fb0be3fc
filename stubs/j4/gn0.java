// Stand-in for the ad SDK's internal class j4.gn0.
package j4;

public class gn0 {
}
