// Stand-in for the ad SDK's internal j4.uw0.
package j4;

public class uw0 {
}
