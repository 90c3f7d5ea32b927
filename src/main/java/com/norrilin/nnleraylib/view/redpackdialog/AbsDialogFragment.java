/*
 * Base dialog fragment that builds its Dialog from four subclass hooks: layout, style, cancel flag
 * and window attributes. It tells an optional LifeCycleListener when the dialog is set up and when
 * the fragment is destroyed. The values from setSystemUiVisibility and setOrientation are only
 * read while the dialog is built, so callers must set them before the fragment is shown.
 * findViewById and subclasses rely on mRootView, which exists only after onCreateDialog.
 */
package com.norrilin.nnleraylib.view.redpackdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.norrilin.nnleraylib.utlis.ClickUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

import java.lang.ref.WeakReference;

public abstract class AbsDialogFragment extends DialogFragment {

    protected Context mContext;
    protected View mRootView;
    protected int systemUiVisibility;
    protected LifeCycleListener mLifeCycleListener;
    protected StyleNumbers style_2 = StyleNumbers.I();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host activity becomes the context for inflation, the Dialog and all subclass setup
        // that reads mContext.
        mContext = new WeakReference<>(getActivity()).get();
        // Inflated without a parent; the result is kept in mRootView for findViewById and
        // subclasses.
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        // Applies whatever setSystemUiVisibility stored beforehand; the default 0 adds no flags.
        dialog.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        // Runs after the content view is set, so the subclass can size and position the finished
        // window.
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mLifeCycleListener != null) {
            // Runs after the dialog exists, so the listener gets a fragment whose views are
            // already inflated.
            mLifeCycleListener.onDialogFragmentShow(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mLifeCycleListener != null) {
            mLifeCycleListener.onDialogFragmentHide(this);
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract boolean canCancel();

    protected abstract void setWindowAttributes(Window window);

    protected abstract int getDialogStyle();

    public void setLifeCycleListener(LifeCycleListener lifeCycleListener) {
        mLifeCycleListener = lifeCycleListener;
    }

    public void setSystemUiVisibility(int systemUiVisibility) {
        this.systemUiVisibility = systemUiVisibility;
    }

    /**
     * Searches only the inflated root, so it returns null if called before onCreateDialog.
     */
    protected <T extends View> T findViewById(int resId) {
        if (mRootView != null) {
            return mRootView.findViewById(resId);
        }
        return null;
    }

    protected boolean canClick() {
        return ClickUtil.canClick();
    }

    /**
     * Defaults to 0 (PORTRAIT); subclasses read it in setWindowAttributes, so set it before
     * showing.
     */
    protected int orientation;

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }


    public static class Orientation {

        public static final int PORTRAIT = 0;
        public static final int LANDSCAPE = 1;
    }
    /**
     * On API 19 and later sets sticky immersive, fullscreen, hidden-navigation and stable-layout
     * flags on the view; earlier versions leave the view unchanged.
     */
    public void fullScreenImmersive(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
           int newUiOptions = uiOptions
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    |  View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    |  View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            view.setSystemUiVisibility(newUiOptions);

        }
    }
    public interface LifeCycleListener {

        void onDialogFragmentShow(AbsDialogFragment dialogFragment);

        void onDialogFragmentHide(AbsDialogFragment dialogFragment);
    }


}
