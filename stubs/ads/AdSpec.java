// Stand-in for the ad SDK's ad request (b3.e_2) and its builder.
package ads;

public final class AdSpec {
    public AdSpec(Builder builder) {
    }

    public static final class Builder {
    }
}
