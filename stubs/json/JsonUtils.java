// Stand-in for the ad SDK's internal JSON helper.
package json;

import android.util.JsonReader;
import java.io.IOException;
import org.json.JSONObject;

public final class JsonUtils {
    public static JSONObject readObject(JsonReader reader) throws IOException {
        reader.skipValue();
        return new JSONObject();
    }
}
