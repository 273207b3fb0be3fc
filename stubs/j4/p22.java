// Stand-in for the ad SDK's internal j4.p22.
package j4;

public class p22 {
}
