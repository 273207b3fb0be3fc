// Stand-in for the ad SDK's internal j4.y90.
package j4;

public class y90 {
}
