// Stand-in for the ad SDK's internal j4.o11.
package j4;

public class o11 {
}
