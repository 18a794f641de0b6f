/*
 * Wraps one private preferences file, reached through the stored application instance. Writes
 * commit synchronously, and missing keys read back as an empty string or -1.
 */
package elbevia.toilet.guide;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 帮助类
 */

public class PrefsHelper {
    private static SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences("elbevia_toilet_data", Context.MODE_PRIVATE);
    }

    public static void saveString(String k, String v) {
        // commit blocks until the value is written, so a read right after it sees the new value.
        getSharedPrefs(MyApplication.sInstance).edit().putString(k, v).commit();
    }

    public static String getString(String k) {
        return getSharedPrefs(MyApplication.sInstance).getString(k, "");
    }

    public static void saveInt(String k, int v) {
        getSharedPrefs(MyApplication.sInstance).edit().putInt(k, v).commit();
    }

    public static int getInt(String k) {
        return getSharedPrefs(MyApplication.sInstance).getInt(k, -1);
    }
}
