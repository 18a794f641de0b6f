/*
 * Builds every server address from one host value, which a system property can override, and gives
 * the fallback map center. SessionID and UserName are mutable shared state: the login screen fills
 * them, and the map screen reads them.
 */
package elbevia.toilet.guide;

public class Content {
    /**
     * 服务器地址，可由系统属性 toilet.host 指定
     */
    private static final String HOST = System.getProperty("toilet.host", "203.0.113.10");
    public static final String login = "http://" + HOST + ":5678/ptoms/base/interchange/login";
    public static final String rootUrl = "http://" + HOST + ":5678/ptoms/base/interchange";
    public static final String getRangeToilet = rootUrl + "/" + "getRangeToilet";
    public static final String insertToilet = "http://" + HOST + ":7654/" + "insertToilet.html";
    public static final String questionnaireList = "http://" + HOST + ":7654/questionnaireList.html?ToiletID=";
    /**
     * 南昌市中心点
     */
    public static final double CITY_CENTER_LAT = 28.683016;
    public static final double CITY_CENTER_LNG = 115.857963;
    /**
     * Empty until a login succeeds. MainActivity hides its add-toilet entry while this is empty.
     */
    public static String SessionID;
    public static String UserName;
}
