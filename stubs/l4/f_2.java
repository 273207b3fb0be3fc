// Stand-in for the app-set-ID SDK's internal exception (l4.f).
package l4;

public class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
