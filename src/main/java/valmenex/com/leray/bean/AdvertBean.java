package valmenex.com.leray.bean;

/**
 * Start-page advert of the legacy MainActivity, which only keeps fields of this type.
 */
public class AdvertBean {
}
