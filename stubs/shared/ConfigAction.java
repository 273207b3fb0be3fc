// Stand-in for the ad SDK's internal config action.
package shared;

import org.json.JSONObject;

public class ConfigAction {
    public final String name;
    public final JSONObject info;

    public ConfigAction(String name, JSONObject info) {
        this.name = name;
        this.info = info;
    }
}
