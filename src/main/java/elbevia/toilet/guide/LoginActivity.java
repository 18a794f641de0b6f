/*
 * Posts the entered account and password to the login endpoint. On success it stores the returned
 * session in Content, reopens the map screen and remembers or clears the credentials in
 * preferences. The stored values prefill the fields on the next launch. Volley delivers the
 * response and error callbacks, and the request body is a single form field that wraps a JSON
 * object.
 */
package elbevia.toilet.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    /**
     * These preference keys are used both to prefill the fields in onCreate and to save them after
     * a successful login.
     */
    private static final String KEY_USER = "key_user";
    private static final String KEY_PASS = "key_pass";
    private static final String TAG = "NC-LoginActivity";
    EditText etUser, etPass;
    CheckBox cbRememberPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etUser = (EditText) findViewById(R.id.etUser);
        etPass = (EditText) findViewById(R.id.etPass);
        cbRememberPass = (CheckBox) findViewById(R.id.cbRememberPass);
        // PrefsHelper returns an empty string for a missing key, so the fields start empty on
        // first use.
        etUser.setText(PrefsHelper.getString(KEY_USER));
        etPass.setText(PrefsHelper.getString(KEY_PASS));
    }


    /**
     * Takes a View so it can serve as a click handler. It only queues the request; the listeners
     * below handle the outcome.
     */
    public void startLogin(View v) {
        StringRequest request = new StringRequest(StringRequest.Method.POST, Content.login,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseStr) {
                        try {
                            JSONObject response = new JSONObject(responseStr);
                            // optInt yields 0 when Result is missing or not a number, so such a
                            // reply takes the failure branch.
                            int result = response.optInt("Result");
                            if (result == 1) {
                                Content.SessionID = response.optString("SessionID");
                                Content.UserName = response.optString("UserName");
                                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity back
                                // to the front and drops this screen above it, instead of stacking
                                // a new map.
                                startActivity(new Intent(LoginActivity.this, MainActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

                                // 保存用户名密码
                                if (cbRememberPass.isChecked()) {
                                    // Credentials are written only after a successful login. An
                                    // unchecked box overwrites them with empty strings, so the
                                    // next launch shows blank fields.
                                    PrefsHelper.saveString(KEY_USER, etUser.getText().toString());
                                    PrefsHelper.saveString(KEY_PASS, etPass.getText().toString());
                                } else {
                                    PrefsHelper.saveString(KEY_USER, "");
                                    PrefsHelper.saveString(KEY_PASS, "");
                                }
                            } else {
                                // Shows the server's own ErrorInfo text; it is blank if that key
                                // is absent.
                                Toast.makeText(LoginActivity.this, response.optString("ErrorInfo"),
                                        Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // Reached when the body is not valid JSON, for example an HTML error
                            // page.
                            Toast.makeText(LoginActivity.this, "接口返回Json格式错误", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // String.valueOf turns a null error message into the text "null" before logging.
                Log.e(TAG, String.valueOf(error.getMessage()));
                Toast.makeText(LoginActivity.this, "网络错误" + error.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The server expects the form field JsonPara to hold this JSON text, not separate
                // AccountName and Password form fields.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("AccountName", etUser.getText().toString());
                    obj.put("Password", etPass.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Map<String, String> map = new HashMap<>();
                map.put("JsonPara", obj.toString());
                return map;
            }
        };

        // The shared queue is created in MyApplication, so it exists before any activity runs.
        MyApplication.sQueue.add(request);
    }
}
