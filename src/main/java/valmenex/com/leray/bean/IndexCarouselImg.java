/*
 * Wraps a list of DisplayDatas entries and adds a static parser that turns a JSON string into that
 * list.
 */
package valmenex.com.leray.bean;

import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;

import java.util.List;

/**
 * 轮播图
 *
 */
public class IndexCarouselImg extends BaseBean {

    private List<DisplayDatas> data;

    /**
     * Overrides the parent's getData to return the typed list.
     */
    @Override
    public List<DisplayDatas> getData() {
        return data;
    }

    public void setData(List<DisplayDatas>  data) {
        this.data = data;
    }

    /**
     * Delegates parsing to BaseListBean.json2List and returns the parsed data list, which is null
     * when the parsed bean holds none.
     */
    public static List<DisplayDatas> parseJson(String json) {
        BaseListBean<DisplayDatas> baseListBean = new BaseListBean<>();
        baseListBean = baseListBean.json2List(json, DisplayDatas.class);
        return baseListBean.getData() == null ? null : baseListBean.getData();
    }
}
