package unnamed;

/**
 * Settings the screens read: the store page, the two list requests and the ad ids. The URLs point
 * at the template server on this machine; the start and the tests set them to its port.
 */
public class AdConfig {

    public static String rateUrl = "market://details?id=com.Dralelix.photolabeditor.magicphotolab";

    public static String templatesUrl = "http://localhost:8080/templates";
    public static String apiUrl = "http://localhost:8080/apps";

    public static String nativeAdUnitId = "native-ad-unit";
    public static String nativeAdId = "native-ad";
    public static String adManagerId = "interstitial-ad-manager";
    public static String interstitialAdUnitId = "interstitial-ad-unit";
    public static String interstitialAdId = "interstitial-ad";
    public static String bannerAdId = "banner-ad";
    public static String facebookNativeAdId = "facebook-native-ad";
    public static String interstitialPlacementId = "interstitial-placement";
    public static String bannerPlacementId = "banner-placement";
}
