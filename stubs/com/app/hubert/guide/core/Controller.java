// Stand-in for NewbieGuide (com.app.hubert.guide.core.Controller).
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

/**
 * Shows a guide's pages one after another in a dimmed layer over the activity's whole window. A
 * click on one of a page's ids (or anywhere, when the page allows it) moves to the next page;
 * after the last the layer is removed. A label is shown once: it is recorded in the
 * "NewbieGuide" shared preferences when its guide is shown.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Activity mActivity;
    private final String mLabel;
    private final List<GuidePage> mPages;
    private FrameLayout mLayer;
    private int mIndex;

    Controller(Activity activity, String label, List<GuidePage> pages) {
        mActivity = activity;
        mLabel = label;
        mPages = pages;
    }

    void show() {
        SharedPreferences prefs = mActivity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        if (mPages.isEmpty() || prefs.getBoolean(mLabel, false)) {
            return;
        }
        prefs.edit().putBoolean(mLabel, true).apply();
        mLayer = new FrameLayout(mActivity);
        mLayer.setBackgroundColor(0xB3000000);
        mLayer.setClickable(true);
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        decor.addView(mLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
    }

    private void showPage(int index) {
        mIndex = index;
        mLayer.removeAllViews();
        GuidePage page = mPages.get(index);
        View view = LayoutInflater.from(mActivity).inflate(page.getLayoutRes(), mLayer, false);
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIndex + 1 < mPages.size()) {
                    showPage(mIndex + 1);
                } else {
                    ((ViewGroup) mLayer.getParent()).removeView(mLayer);
                }
            }
        };
        for (int id : page.getClickToDismissIds()) {
            View target = view.findViewById(id);
            if (target != null) {
                target.setOnClickListener(next);
            }
        }
        mLayer.setOnClickListener(page.isEverywhereCancelable() ? next : null);
        mLayer.setClickable(true);
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
        }
        mLayer.addView(view);
    }
}
