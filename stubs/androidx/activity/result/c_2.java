// Stand-in for the ad SDK's full-screen content callback (the code names it androidx.activity.result.c_2).
package androidx.activity.result;

public abstract class c_2 {
    public void c() {
    }

    public void e() {
    }

    public void g() {
    }
}
