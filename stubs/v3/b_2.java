// Stand-in for the app-set-ID SDK's AppSetIdInfo (v3.b).
package v3;

public class b_2 {
    /**
     * Stores neither, unlike AppSetIdInfo.
     */
    public b_2(String id, int scope) {
    }
}
