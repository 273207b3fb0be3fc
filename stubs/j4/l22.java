// Stand-in for the ad SDK's internal j4.l22.
package j4;

public class l22 {
}
