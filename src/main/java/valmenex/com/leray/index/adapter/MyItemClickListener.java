package valmenex.com.leray.index.adapter;

import android.view.View;

public interface MyItemClickListener {
    /**
     * 获知点击了哪一条
     * @param view 点击的view
     * @param position 点击的位置
     */
    void onItemClick(View view, int position);
}
