package valmenex.com.leray.index.adapter;

import android.view.View;

public interface MyItemLongClickListener {

    /**
     * 获取长按了哪一条
     * @param view 长按的view
     * @param position 长按的位置
     * @return true|false是否响应长按事件
     */
    boolean onItemLongClick(View view, int position);
}
