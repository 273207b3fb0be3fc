// Stand-in for the ad SDK's internal j4.vk0.
package j4;

public class vk0 {
    public vk0(int kind) {
    }
}
