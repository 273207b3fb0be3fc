// Stand-in for the ad SDK's internal a4.l (a compiled pattern).
package a4;

public class l_2 {
}
