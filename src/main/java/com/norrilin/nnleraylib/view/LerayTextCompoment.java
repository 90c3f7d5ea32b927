/*
 * Weex text component that renders the "attriStr" attribute as rich text in a LerayText view. HTML
 * is turned into clickable spans, bracketed tokens are replaced through
 * RichTextUtils.getExpressionString, and link movement is enabled so taps reach the spans.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import com.norrilin.nnleraylib.utlis.ProperUtiles;
import com.norrilin.nnleraylib.utlis.RichTextUtils;
import com.norrilin.nnleraylib.utlis.ViewUtils;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXAttr;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

public class LerayTextCompoment extends WXComponent<LerayText>  {

    /**
     * Matches one bracket pair with no brackets inside, such as "[smile]" in "hi [smile]"; in
     * "[a[b]]" only "[b]" matches.
     */
    String EMOJI_PATTERN = "\\[[^\\[\\]]*\\]";

    private String mOrignalText = "";

    public LerayTextCompoment(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public LerayTextCompoment(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    /**
     * Only stores the attribute text; rendering happens in setRichText, which runs from the
     * attriStr setter.
     */
    @Override
    protected LerayText initComponentHostView(@NonNull Context context) {
        LerayText lerayText = new LerayText(context);
        WXAttr attrs = getAttrs();
        if(attrs != null){
            this.mOrignalText = ProperUtiles.parseArrToStr(attrs.get("attriStr"));
        }
        return lerayText;
    }

    @WXComponentProp(name = "attriStr")
    public void setAttrStr(String attriStr) {
        this.mOrignalText = attriStr;
        setRichText();
    }

    /**
     * HTML is processed first, then bracket tokens on the resulting spans, using a size of 10dp
     * converted to pixels. setLinksClickable and LinkMovementMethod are needed, or the clickable
     * spans ignore touches.
     */
    private void setRichText(){
        CharSequence charSequence = RichTextUtils.getClickableHtml(mOrignalText);
        charSequence = RichTextUtils.getExpressionString(getContext(),charSequence,EMOJI_PATTERN,1001, ViewUtils.dip2px(getContext(),10));
        getHostView().setLinksClickable(true);
        getHostView().setMovementMethod(LinkMovementMethod.getInstance());
        getHostView().setText(new SpannableString(charSequence));
    }
}
