// Stand-in for the ad SDK's internal j4.sp0.
package j4;

public class sp0 {
}
