// Stand-in for an ad SDK internal class the code names androidx.viewpager2.widget.c_2.
package androidx.viewpager2.widget;

public class c_2 {
}
