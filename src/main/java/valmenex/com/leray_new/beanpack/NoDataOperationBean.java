package valmenex.com.leray_new.beanpack;

import com.norrilin.nnleraylib.bean.LyBaseBean;

//数据操作返回类型，不带数据
public class NoDataOperationBean extends LyBaseBean {
}
