// Stand-in for the consent SDK's stored information (not rebuilt here).
package consent;

import android.content.SharedPreferences;

import java.util.Map;

public final class StoredInfo {
    public final SharedPreferences preferences;

    public StoredInfo(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Map<String, ?> asMap() {
        return preferences.getAll();
    }
}
