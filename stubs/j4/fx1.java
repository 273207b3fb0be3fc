// Stand-in for the ad SDK's internal j4.fx1.
package j4;

import a4.l_2;
import java.util.Iterator;

public interface fx1 {
    Iterator a(l_2 regex, CharSequence input);
}
