// Stand-in for the ad SDK's internal j4.no1.
package j4;

import java.util.ArrayDeque;

public class no1 {
    public final ArrayDeque a = new ArrayDeque();
}
