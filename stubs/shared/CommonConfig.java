// Stand-in for the ad SDK's internal common config section.
package shared;

import android.util.JsonReader;
import java.io.IOException;

public class CommonConfig {
    public CommonConfig(JsonReader reader) throws IOException {
        reader.skipValue();
    }
}
