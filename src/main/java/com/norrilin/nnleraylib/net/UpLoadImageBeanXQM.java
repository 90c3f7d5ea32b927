package com.norrilin.nnleraylib.net;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * 小球迷上传图片接口的返回
 */
public class UpLoadImageBeanXQM extends BaseBeanXQM<UpLoadImageBeanXQM> {
}
