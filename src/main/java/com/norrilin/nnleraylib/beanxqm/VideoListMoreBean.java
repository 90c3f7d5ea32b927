package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * 更多视频列表
 */
public class VideoListMoreBean extends BaseBeanXQM<VideoListMoreBean> {
}
