// Stand-in for the ad SDK's internal j4.dx1.
package j4;

import a4.l_2;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class dx1 implements Iterator {
    public dx1(l_2 regex, CharSequence input) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
