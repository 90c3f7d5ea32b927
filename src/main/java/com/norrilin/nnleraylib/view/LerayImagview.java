/*
 * Wraps an NaImageView as a Weex component whose image source, resize mode, quality and
 * placeholder type come from component attributes. Attributes read while the host view is created
 * only fill the fields. Each later property setter stores its value and then calls
 * setImageViewType, which pushes all four values to the view and reloads the image. So any single
 * property change triggers a full reload with the current combination of values.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.support.annotation.NonNull;

import com.norrilin.nnleraylib.utlis.ProperUtiles;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXAttr;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

public class LerayImagview extends WXComponent<NaImageView> {


    /**
     * Last source passed to loadImage; it is kept so that changing resize, quality or placeholder
     * can reload the same image.
     */
    private String leraySrc;
    private int lerayResize;
    private int lerayQuality;
    private int placeHolderImgType = 0;

    public LerayImagview(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public LerayImagview(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public String getLeraySrc() {
        return leraySrc;
    }

    public int getLerayResize() {
        return lerayResize;
    }

    public int getLerayQuality() {
        return lerayQuality;
    }

    public int getPlaceHolderImgType() { return placeHolderImgType; }

    /**
     * Creates the view and pre-fills the fields from the raw attributes, passing 1 as the second
     * argument for quality and resize and 0 for placeholder type. Nothing is loaded here, so the
     * image appears only once a property setter runs.
     */
    @Override
    protected NaImageView initComponentHostView(@NonNull Context context) {

        NaImageView lerayImageView = new NaImageView(context);
        WXAttr attr = getAttrs();
        if (attr != null){
            Object leraySrc = attr.get("leraySrc");
            Object lerayQuality = attr.get("lerayQuality");
            Object lerayResize = attr.get("lerayResize");
            Object placeHolderImgType =attr.get("placeHolderImgType");
            this.leraySrc = ProperUtiles.parseArrToStr(leraySrc);
            this.lerayQuality = ProperUtiles.parseArrToInt(lerayQuality,1);
            this.lerayResize = ProperUtiles.parseArrToInt(lerayResize,1);
            this.placeHolderImgType = ProperUtiles.parseArrToInt(placeHolderImgType,0);
        }
        return lerayImageView;
    }

    @WXComponentProp(name = "leraySrc")
    public void setLeraySrc(String leraySrc) {
        this.leraySrc = leraySrc;
        setImageViewType();
    }

    /**
     * Order matters: resize, quality and placeholder are applied before loadImage so the load uses
     * them. This depends on getHostView() returning the view created in initComponentHostView.
     */
    private void setImageViewType(){
        getHostView().setResize(this.lerayResize);
        getHostView().setLerayQuality(lerayQuality);
        getHostView().setPlaceHolderImgType(placeHolderImgType);
        getHostView().loadImage(this.leraySrc);
    }

    @WXComponentProp(name = "lerayResize")
    public void setLerayResize(int lerayResize) {
        this.lerayResize = lerayResize;
        setImageViewType();
    }

    @WXComponentProp(name = "lerayQuality")
    public void setLerayQuality(int lerayQuality) {
        this.lerayQuality = lerayQuality;
        setImageViewType();
    }

    @WXComponentProp(name = "placeHolderImgType")
    public void setPlaceHolderImgType(int placeHolderImgType) {
        this.placeHolderImgType = placeHolderImgType;
        setImageViewType();
    }
}
