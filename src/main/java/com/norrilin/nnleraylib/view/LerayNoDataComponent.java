/*
 * Weex component that drives a LerayNoDataView showing an empty-state type, a title and a
 * subtitle. Attributes present at view creation fill the fields, while each property setter stores
 * its value and forwards it straight to the view. The view is updated only through those setters.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.norrilin.nnleraylib.utlis.ProperUtiles;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXAttr;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

public class LerayNoDataComponent extends WXComponent<LerayNoDataView> {

    private int ndType = 0;
    private String ndName;
    private String ndSubName;

    public LerayNoDataComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public LerayNoDataComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public int getNdType() {
        return ndType;
    }

    public String getNdName() {
        return ndName;
    }

    public String getNdSubName() {
        return ndSubName;
    }

    /**
     * Only reads ndType, ndName and ndSubName into fields, passing 1 as the second argument for
     * the type. None of them reach the view until the matching setter runs.
     */
    @Override
    protected LerayNoDataView initComponentHostView(@NonNull Context context) {

        LerayNoDataView lerayNoDataView = new LerayNoDataView(context);
        WXAttr attr = getAttrs();
        if (attr != null){
            Object lerayType = attr.get("ndType");
            Object lerayName = attr.get("ndName");
            Object leraySubName = attr.get("ndSubName");
            this.ndName = ProperUtiles.parseArrToStr(lerayName);
            this.ndSubName = ProperUtiles.parseArrToStr(leraySubName);
            this.ndType = ProperUtiles.parseArrToInt(lerayType,1);
        }
        return lerayNoDataView;
    }

    @WXComponentProp(name = "ndType")
    public void setNdType(int ndType) {
        this.ndType = ndType;
        getHostView().setType(this.ndType);
    }

    @WXComponentProp(name = "ndName")
    public void setNdName(String ndName) {
        this.ndName = ndName;

        // A null or empty title is replaced with a fixed placeholder text, so the view never
        // receives a blank name; the subtitle setter has no such fallback.
        if(TextUtils.isEmpty(this.ndName)){
            this.ndName = "暂无数据";
        }
        getHostView().setName(this.ndName);
    }

    @WXComponentProp(name = "ndSubName")
    public void setNdSubName(String ndSubName) {
        this.ndSubName = ndSubName;
        getHostView().setSubName(this.ndSubName);
    }

}
