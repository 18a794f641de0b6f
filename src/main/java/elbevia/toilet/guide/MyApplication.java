/*
 * Creates the process-wide Volley queue and keeps the application instance in attachBaseContext,
 * before any activity starts, for static callers.
 */
package elbevia.toilet.guide;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MyApplication extends Application {
    public static RequestQueue sQueue;
    public static Application sInstance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
        sQueue = Volley.newRequestQueue(this);
    }
}
