/*
 * Robolectric tests of logging in. Each one opens LoginActivity through the map's imgRightGuide
 * button, fills the form and presses the login button through logIn. They check that the remember
 * box keeps or clears the saved account and password for the next login form, that a wrong
 * password shows its error text as a toast and leaves no session, and that the map shown after a
 * login offers the add-toilet entry, which opens its web page.
 */
package elbevia.toilet.guide;

import static elbevia.toilet.guide.AppHarness.follow;
import static elbevia.toilet.guide.AppHarness.launch;
import static elbevia.toilet.guide.AppHarness.text;
import static elbevia.toilet.guide.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /** Opens the login from the map's entry, types and presses 登录; returns the map it opens, if any. */
    private static Activity logIn(String user, String pass, boolean remember) throws Exception {
        Activity main = launch();
        // On the map screen, imgRightGuide is the entry that leads to the login.
        main.findViewById(R.id.imgRightGuide).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.etUser)).setText(user);
        ((EditText) login.findViewById(R.id.etPass)).setText(pass);
        ((CheckBox) login.findViewById(R.id.cbRememberPass)).setChecked(remember);
        // The login button is taken as the last child of the form that holds etUser, so reordering
        // that form changes which view gets pressed.
        ViewGroup form = (ViewGroup) login.findViewById(R.id.etUser).getParent();
        form.getChildAt(form.getChildCount() - 1).performClick();
        // A login ends either by starting the map or by showing a toast, so the wait stops at
        // whichever comes first.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        // peek leaves the started intent in place so that follow can still consume it; null means
        // only a toast appeared.
        return shadowOf(login).peekNextStartedActivity() == null ? null : follow(login, MainActivity.class);
    }

    @Test
    public void rememberBoxSavesOrClearsTheAccountForTheNextLogin() throws Exception {
        // With the box checked, the next login form must show the same account and password.
        Activity main = logIn("admin", "123456", true);
        assertNotNull(Content.SessionID);
        assertEquals("管理员", Content.UserName);
        main.findViewById(R.id.imgRightGuide).performClick();
        Activity next = follow(main, LoginActivity.class);
        assertEquals("admin", text(next, R.id.etUser));
        assertEquals("123456", text(next, R.id.etPass));

        // A second login with the box unchecked must clear what the first one saved, so the next
        // form opens empty.
        main = logIn("admin", "123456", false);
        main.findViewById(R.id.imgRightGuide).performClick();
        next = follow(main, LoginActivity.class);
        assertEquals("", text(next, R.id.etUser));
        assertEquals("", text(next, R.id.etPass));
    }

    @Test
    public void wrongPasswordToastsTheErrorInfo() throws Exception {
        // A failed login starts no map, so logIn returns null here.
        assertNull(logIn("admin", "wrong", true));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Content.SessionID);
    }

    @Test
    public void addToiletShowsOnceLoggedInAndOpensItsPage() throws Exception {
        Activity main = logIn("admin", "123456", false);
        View addToilet = main.findViewById(R.id.tvAddToilet);
        assertEquals(View.VISIBLE, addToilet.getVisibility());
        addToilet.performClick();
        Activity web = follow(main, WebViewActivity.class);
        assertEquals("添加公厕", text(web, R.id.title));
        // The page loaded must be exactly Content.insertToilet.
        assertEquals(Content.insertToilet, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
