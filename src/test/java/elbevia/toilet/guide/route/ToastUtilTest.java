/*
 * Robolectric test of ToastUtil.showError: a known code shows its message as a toast and an
 * unknown code shows 查询失败 with the code, and each also writes a boxed line to the log under
 * ToastUtil.TAG.
 */
package elbevia.toilet.guide.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {
    /**
     * Joins each message logged under ToastUtil.TAG, one per line, so that a whole boxed line can
     * be searched for.
     */
    private static String log() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ToastUtil.TAG)) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void knownCodesShowTheirMessageUnknownOnesTheCode() {
        ToastUtil.showError(RuntimeEnvironment.getApplication(), 1002);
        assertEquals("用户key不正确或过期", ShadowToast.getTextOfLatestToast());
        // Both boxed lines fill 78 characters between the bars: 9 characters plus 69 spaces here,
        // and 4 plus 74 below.
        assertTrue(log().contains("|错误码: 1002" + " ".repeat(69) + "|\n"));

        ToastUtil.showError(RuntimeEnvironment.getApplication(), 9999);
        assertEquals("查询失败：9999", ShadowToast.getTextOfLatestToast());
        assertTrue(log().contains("|查询失败" + " ".repeat(74) + "|\n"));
    }
}
