// Stand-in for NewbieGuide (com.app.hubert.guide.core.Builder).
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the label and pages of a guide; show() shows it unless a guide with this label was
 * shown before.
 */
public class Builder {
    private final Activity mActivity;
    private final List<GuidePage> mPages = new ArrayList<>();
    private String mLabel;

    public Builder(Activity activity) {
        mActivity = activity;
    }

    public Builder setLabel(String label) {
        mLabel = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        mPages.add(page);
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(mActivity, mLabel, mPages);
        controller.show();
        return controller;
    }
}
