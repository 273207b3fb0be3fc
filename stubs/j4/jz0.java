// Stand-in for the ad SDK's internal j4.jz0.
package j4;

public class jz0 {
}
