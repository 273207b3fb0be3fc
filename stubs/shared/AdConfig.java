// Stand-in for the ad SDK's internal ad config entry.
package shared;

import android.util.JsonReader;
import java.io.IOException;

public class AdConfig {
    public AdConfig(JsonReader reader) throws IOException {
        reader.skipValue();
    }
}
