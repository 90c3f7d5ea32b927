package valmenex.com.leray_new.layoutcreater;

/**
 * Marker interface with no methods, so implementing it adds no obligations to an adapter.
 */
public interface LyAdapterSuperInterface {//adapter 统一接口
}
