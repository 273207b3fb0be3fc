// Stand-in for the ad SDK's internal j3.p.
package j3;

public abstract class p_2 {
    public abstract void a();

    public abstract void q();
}
