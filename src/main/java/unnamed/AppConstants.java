package unnamed;

/**
 * Addresses that the home screen and its drawer open.
 */
public class AppConstants {
    // The privacy policy page.
    public static final String appsecure = "https://northwind-studio.example/privacy-policy";
    // The developer's page on the Play Store.
    public static final String appmoreid = "https://play.google.com/store/apps/developer?id=Northwind+Studio";
}
