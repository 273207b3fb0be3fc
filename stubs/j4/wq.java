// Stand-in for the ad SDK's internal j4.wq.
package j4;

public class wq {
}
