// Stand-in for the ad SDK's internal j4.s61.
package j4;

public abstract class s61 {
    public int b;

    public abstract void f(int bytes);

    public abstract int o();

    public abstract long t();
}
