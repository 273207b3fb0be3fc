// Stand-in for the ad SDK's internal config action.
package shared;

import org.json.JSONObject;

public class ConfigAction {
    public ConfigAction(String name, JSONObject info) {
    }
}
