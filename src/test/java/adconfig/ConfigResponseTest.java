/*
 * Checks that ConfigResponse.parse, reading JSON from a Reader, keeps the actions array and passes
 * over the other top-level keys.
 */
package adconfig;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad config response parser (android.util.JsonReader needs the Android host). */
@RunWith(RobolectricTestRunner.class)
public class ConfigResponseTest {
    @Test
    public void topLevelKeysBesidesResponsesAndActionsAreSkipped() throws Exception {
        // Both a plain number and a nested object holding an array have to be skipped.
        ConfigResponse response = ConfigResponse.parse(new StringReader(
                "{\"version\":2,\"actions\":[{\"name\":\"ping\"}],\"extra\":{\"a\":[1]}}"));
        assertEquals(1, ((List<?>) response.actions).size());
    }
}
