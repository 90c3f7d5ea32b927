/*
 * Popup window with an inflated or supplied content view and an id-keyed cache of views inside it.
 * Each constructor calls setPopupWindow to apply size, focus, a transparent background and the
 * shared animation. The default size is full width by content height. Callers show it with isShow
 * or showAsDropDown and wire dismissal with setOutSideDismiss or setClickDismiss. indexPos and
 * dataBean carry a position and a record for whoever handles the popup's clicks.
 */
package valmenex.com.leray.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;

public class CustomPopupWindow extends PopupWindow {
    /**
     * mContext stays null when the popup is built from an existing view.
     */
    protected Context mContext;
    protected View mPopupView;
    private SparseArray<View> mViews;
    private IndexDetailComent dataBean;

    public CustomPopupWindow(Context context, int layoutId) {
        super(context);
        mContext = context;
        mViews = new SparseArray<View>();
        initView(layoutId);
        // The layout must be inflated first, because setPopupWindow installs mPopupView as the
        // content.
        setPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public CustomPopupWindow(Context context, int layoutId, int width, int height) {
        super(context);
        mContext = context;
        mViews = new SparseArray<View>();
        initView(layoutId);
        setPopupWindow(width, height, true);
    }

    public CustomPopupWindow(View view, int width, int height, boolean focusable) {
        super(view, width, height, focusable);
        this.mPopupView = view;
        mViews = new SparseArray<View>();
        setPopupWindow(width, height, focusable);
    }

    private int indexPos = 0;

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

    //设置PopupWindow基本属性
    private void setPopupWindow(int width, int height, boolean focusable) {
        // The content view is set here for all three constructors, so mPopupView must already be
        // set.
        setContentView(mPopupView);
        setWidth(width);
        setHeight(height);
        setFocusable(focusable);
        // A transparent drawable is set so only the layout itself is drawn.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.popmenu_animation);
    }

    //根据布局id获取View
    private void initView(int layoutId) {
        // Inflated with no parent, so layout params on the layout's root element are not applied.
        mPopupView = LayoutInflater.from(mContext).inflate(layoutId, null, false);
    }

    /**
     * 点击区域之外消失
     */
    public void setOutSideDismiss(final int id) {
        // Replaces any touch listener already on the root view.
        mPopupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // If the child with that id cannot be found, any touch event on the root dismisses
                // the popup.
                if (mPopupView != null && mPopupView.findViewById(id) != null) {
                    int height = mPopupView.findViewById(id).getTop();
                    // Only a press above the child's top edge dismisses: with a top of 300, a
                    // press at y 120 closes the popup but one at y 350 does not.
                    if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() < height) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }


                // Returning false leaves the event unconsumed, so other views can still handle the
                // same touch.
                return false;
            }
        });
    }

    public View getView(int id) {
        // Misses are stored as null, so an id with no view is searched again each time.
        View view = mViews.get(id);
        if (view == null) {
            view = mPopupView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }
    public void isShow(View parent){
            // Dismissing first lets a repeat call show the popup again at a new anchor instead of
            // acting on a window already showing.
            dismiss();
            // This uses the offset overload, so the height adjustment in the one-argument
            // showAsDropDown below does not run here.
            showAsDropDown(parent, 0, 0);
    }
    public void isShow(View parent, int dy){
            dismiss();
            showAsDropDown(parent, 0, dy);
    }

    public View getRootView() {
        return mPopupView;
    }
    public void setClickDismiss(int id){
        getView(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height is capped to the space below the anchor, using the anchor's
        // visible bottom in screen coordinates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // For example, a screen 1920 pixels tall and an anchor bottom of 400 give a height of
            // 1520.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height );
        }

        super.showAsDropDown(anchor);
    }
}
