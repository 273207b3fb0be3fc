// Stand-in for the ad SDK's internal class i3.m2.
package i3;

public class m2_2 {
}
