// Stand-in for the ad SDK's internal j4.yw.
package j4;

public class yw {
}
