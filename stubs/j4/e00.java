// Stand-in for the ad SDK's internal j4.e00.
package j4;

import org.json.JSONObject;

public interface e00 {
    Object a(JSONObject json);
}
