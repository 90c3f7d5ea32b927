/*
 * Wraps PopupWindow around an inflated layout or a given view, setting size, focus and a
 * transparent background once at construction and caching child lookups by id. Helpers add
 * dismissal on outside or button taps and several ways to show it: again at an anchor, dropped
 * down to fill the space below the anchor on Android N and later, or over the whole screen.
 * indexPos and dataBean are plain holders for the caller.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.norrilin.nnleraylib.bean.index.IndexDetailComent;

public class CustomPopupWindow extends PopupWindow {
    protected Context mContext;
    private SparseArray<View> mViews;
    private int indexPos = 0;
    protected View mPopupView;
    private IndexDetailComent dataBean;

    public CustomPopupWindow(Context mContext, int layoutResID, int width, int height) {
        super(mContext);
        this.mContext = mContext;
        mViews = new SparseArray<View>();
        // The layout must be inflated before setPopupWindow, because that call installs mPopupView
        // as the content view.
        initView(layoutResID);
        setPopupWindow(width, height, true);
    }

    public CustomPopupWindow(Context mContext, int layoutResID) {
        super(mContext);
        this.mContext = mContext;
        mViews = new SparseArray<View>();
        initView(layoutResID);
        // Defaults to full width and content height, focusable.
        setPopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
    }

    public CustomPopupWindow(View mPopupView, int width, int height, boolean focusable) {
        super(mPopupView, width, height, focusable);
        this.mPopupView = mPopupView;
        mViews = new SparseArray<View>();
        // The super constructor already sets the view; setPopupWindow applies it again with the
        // same size and focus. mContext is never assigned on this path and stays null.
        setPopupWindow(width, height, focusable);
    }

    public int getIndexPos() {
        return indexPos;
    }

    public void setIndexPos(int indexPos) {
        this.indexPos = indexPos;
    }

    public IndexDetailComent getDataBean() {
        return dataBean;
    }

    public void setDataBean(IndexDetailComent dataBean) {
        this.dataBean = dataBean;
    }

    //设置弹窗属性
    private void setPopupWindow(int width, int height, boolean focusable) {

        setContentView(mPopupView);
        setWidth(width);
        setHeight(height);
        setFocusable(focusable);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initView(int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so the layout's root layout_* attributes are not applied.
        mPopupView = inflater.inflate(layoutResID, null, false);
    }

    /**
     * A press on the root view above the top of the child with this id dismisses; if that child is
     * absent, any touch dismisses. Returning false leaves the event to normal handling.
     */
    public void setOutSideDismiss(final int id) {
        mPopupView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupView != null && mPopupView.findViewById(id) != null) {
                    int top = mPopupView.findViewById(id).getTop();
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        //如果点击位置在控件View以外区域
                        if (event.getY() < top) {
                            dismiss();
                        }
                    }
                } else {
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Looks each id up once and caches the result; a missing child is cached as null and looked up
     * again next time. The cast is unchecked, so a wrong T fails in the caller.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mPopupView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 关闭后重新显示在锚点下方
     */
    public void isShow(View parent) {
        // Dismissing first lets this be called while the popup is already showing.
        dismiss();
        showAsDropDown(parent, 0, 0);
    }

    /**
     * 关闭后重新显示在锚点下方
     */
    public void isShow(View parent, int dy) {
        dismiss();
        showAsDropDown(parent, 0, dy);
    }

    public View getRootView() {
        return mPopupView;
    }

    public void setClickDismiss(int id) {
        getView(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // On N and later the height becomes the screen height minus the anchor's visible
            // bottom, e.g. 1920 - 400 = 1520 pixels; the offset overloads used by isShow skip
            // this.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public void showDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getWindowVisibleDisplayFrame(rect);
            // The anchor's context must be an Activity or this cast throws; the height is the
            // decor view's visible frame height minus the bottom of the anchor's visible frame.
            Activity activity = (Activity) anchor.getContext();

            Rect outRect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
            int h = outRect.height() - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * 全屏显示，无遮挡
     */
    public void showFullScreen(View anchor) {
        // Width and height -1 mean MATCH_PARENT, and turning clipping off lets the window reach
        // past the screen limits from position 0,0.
        setClippingEnabled(false);
        setWidth(-1);
        setHeight(-1);
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    }
}
