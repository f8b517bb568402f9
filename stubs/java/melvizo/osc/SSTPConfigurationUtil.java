// Stand-in for melvizo.osc.SSTPConfigurationUtil of the SSTP engine (not served by any registry):
// Companion.a(context) gives the engine's own preferences, where the app writes the OscPreference
// values of the next tunnel.
package melvizo.osc;

import android.content.Context;
import android.content.SharedPreferences;

public class SSTPConfigurationUtil {
    public static final class Companion {
        private Companion() {
        }

        public static SharedPreferences a(Context context) {
            return context.getSharedPreferences(context.getPackageName() + "_sstp_preferences", Context.MODE_PRIVATE);
        }
    }
}
