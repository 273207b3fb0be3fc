// Stand-in for the ad SDK's internal interface j4.ff0.
package j4;

public interface ff0 {
}
