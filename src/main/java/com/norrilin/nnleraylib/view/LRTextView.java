/*
 * Shows text with spans in place of plain matches: clickable links from
 * MethodBean.getClickableHtml, coloured clickable topic matches (HuatiPattern) and mention matches
 * (AitePattern), and emoji codes drawn as image spans from a static table filled by initEmojo.
 * setText stores the raw string, shows it plain, then runs the two TxtTypeAsynck steps on the
 * calling thread and hands the result to setLinkes. The static currentTxtType and the noChanged
 * flag decide whether text and hints go through ExpressionUtil conversion. The static OrignalMaps,
 * shared by every instance, keeps the first raw form seen for each converted key, so span clicks
 * launch with that raw form.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LRTextView extends AppCompatTextView{
    /**
     * Emoji code to drawable id, shared by all instances and filled once by initEmojo;
     * dealExpression looks keys up after changeF2J, so entries must be stored in that converted
     * form.
     */
    private static HashMap<String, Emoji> EMOJIS_13DP = new HashMap<String, Emoji>();
    private static final int maxSize = 1000;

    /**
     * When true, topic matches get no colour and no click span; mentions and emoji are still
     * processed.
     */
    private boolean ignoreHuati = false;
    /**
     * Last string given to setText; notifyData rebuilds the spans from it.
     */
    private String orignalString = "";
    /**
     * Hint as shown after conversion, set by setHint.
     */
    private String hideTxt = "";
    /**
     * Passed to MethodBean.getClickableHtml; when false, setLinkes also turns link clicking off.
     */
    private boolean clickWeb = false;
    /**
     * When true, setText and setHint skip the changeJ2F/changeF2J conversion.
     */
    private boolean noChanged = false;

    public boolean isIgnoreHuati() {
        return ignoreHuati;
    }

    public void setIgnoreHuati(boolean ignoreHuati) {
        this.ignoreHuati = ignoreHuati;
    }

    public boolean isNoChanged() {
        return noChanged;
    }

    public void setNoChanged(boolean noChanged) {
        this.noChanged = noChanged;
    }

    public boolean isClickWeb() {
        return clickWeb;
    }

    public void setClickWeb(boolean clickWeb) {
        this.clickWeb = clickWeb;
    }

    public String getOrignalString() {
        return orignalString;
    }

    public void setOrignalString(String orignalString) {
        this.orignalString = orignalString;
    }

    /**
     * Goes through setText(String), so resource text gets the same span processing as any other
     * text.
     */
    public void setTextRes(int resId) {
        String text = getResources().getString(resId);
        setText(text);
    }


    public static class Emoji {
        public int resId;
    }

    /**
     * Fills the table only while it is empty, so later calls do nothing. Entry i of leray_emoji is
     * paired with entry i of rc_emoji_res, so the second array must be at least as long as the
     * first. A missing resource gives id 0, which dealExpression skips.
     */
    public static void initEmojo(Context context){
        if (EMOJIS_13DP.size()==0){
            String[] emojis = context.getResources().
                    getStringArray(R.array.leray_emoji);
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.rc_emoji_res);
            for (int i=0; i<emojis.length; i++){
                Emoji emoji = new Emoji();
                emoji.resId = typedArray.getResourceId(i, 0);
                EMOJIS_13DP.put(emojis[i], emoji);
            }
        }
    }

    /**
     * Keyed by changeJ2F of a topic or mention match, valued by the match as first seen; entries
     * are only added when absent, so the first form wins for the whole process.
     */
    public static HashMap<String,String> OrignalMaps  = new HashMap<>();
    /**
     * Global for all instances: 2 makes setText and setHint apply changeJ2F; in setHint any other
     * value applies changeF2J, while setText does no conversion.
     */
    public static int currentTxtType = 1;
    /**
     * Null or empty input clears the text and returns before any span work. Otherwise the plain
     * string is shown first and then replaced by the spanned version. doInBackground and
     * onPostExecute are called directly, so the spans are in place before this method returns.
     */
    public void setText(String str) {
        orignalString = str;
        if (TextUtils.isEmpty(str)) {
            super.setText("");
            return;
        }

        if (isClickWeb()){
            super.setText(orignalString);
            TxtTypeAsynck asynck =  new TxtTypeAsynck(str,this,getContext());
            asynck.onPostExecute(asynck.doInBackground());
        } else {
            super.setText(orignalString);
            TxtTypeAsynck asynck =  new TxtTypeAsynck(str,this,getContext());
            asynck.onPostExecute(asynck.doInBackground());
        }
    }

    /**
     * Only converts the hint string; no topic, mention or emoji spans are added to hints.
     */
    public void setHint(String str) {
        if (TextUtils.isEmpty(str)) {
            super.setHint("");
            return;
        }
        SpannableString spannableString;
        if (noChanged){
            spannableString = new SpannableString(str);
        } else if (currentTxtType==2){
            str = ExpressionUtil.changeJ2F(str);
            spannableString = new SpannableString(str);
        } else {
            str = ExpressionUtil.changeF2J(str);
            spannableString = new SpannableString(str);
        }
        hideTxt = spannableString.toString();
        super.setHint(spannableString);
    }

    public LRTextView(Context context) {
        super(context);
        // Sends the text and hint left by the superclass constructor (for example from XML
        // attributes) back through this class's setText and setHint, so they get the same
        // processing.
        setText(getText().toString());
        if (getHint()!=null)
            setHint(getHint().toString());
    }

    public LRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(getText().toString());
        if (getHint()!=null)
            setHint(getHint().toString());
    }

    public LRTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(getText().toString());
        if (getHint()!=null)
            setHint(getHint().toString());
    }

    /**
     * Turns on link clicks through ReaderQuoterMovementMethod; a tap that reaches its other-click
     * listener calls performClick on that view. When mainView is given, clicks on this view are
     * forwarded to mainView.
     */
    public void setLinlClick(final View mainView){
        super.setLinksClickable(true);
        setMovementMethod(new MethodBean.ReaderQuoterMovementMethod(new MethodBean.ReaderQuoterMovementMethod.OnOtherClickListner() {
            @Override
            public void onClick(View view) {
                view.performClick();
            }
        }));
        if (mainView!=null){
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainView.performClick();
                }
            });
        }
    }

    /**
     * Stores textSize in txtSize, then processes the string like setText(String).
     */
    public void setText(String str,int textSize){
        txtSize = textSize;
        setText(str);
    }

    /**
     * Rebuilds the spans from the last raw string, for use after currentTxtType, noChanged,
     * ignoreHuati or htColor change.
     */
    public void notifyData(){
        setText(orignalString);
    }

    /**
     * Edits the given instance in place and returns it; the reflection exceptions declared by
     * dealExpression are caught and printed here, leaving any spans already set.
     */
    private static SpannableString dealEmoji(SpannableString spannableString, Context context){
        try {
            Pattern pattern = ConstantsBean.EmojiPattern;
            dealExpression(spannableString, pattern, 0, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    private int txtSize = 13;

    /**
     * Each call decorates at most one emoji. It skips matches before start, and it skips keys that
     * are not in EMOJIS_13DP or have id 0. On the first known key it sets a 13F image span,
     * recurses with a fresh matcher from that key's end, then breaks. Example: known codes at
     * offsets 2 and 7. The first call spans offset 2 and recurses with start at its end. That call
     * skips the match at 2 because it lies before start, and spans offset 7. Recursion depth grows
     * with the number of emoji.
     */
    public static void dealExpression(SpannableString spannableString, Pattern patten, int start,Context context)
            throws SecurityException, NoSuchFieldException, IllegalAccessException {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            key = ExpressionUtil.changeF2J(key);
            Emoji emoji = EMOJIS_13DP.get(key);
            if (emoji==null || emoji.resId==0) {
                continue;
            }
            // The end offset uses the converted key's length, not the raw match's, so the span
            // matches the text only when conversion keeps the length.
            int end = matcher.start() + key.length();
            spannableString.setSpan(ExpressionUtil.getImageSpan(context.getApplicationContext(),
                    emoji.resId, 13.0F), matcher.start(), end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Later matches are handled by the recursive call, so the loop always stops after the
            // first decorated key.
            if (end < spannableString.length()) {
                dealExpression(spannableString, patten, end,context.getApplicationContext());
            } else if (end == spannableString.length()) {
                break;
            }
            break;
        }
    }


    /**
     * Plain inner class, not a background task: setText calls both methods on the UI thread. It
     * reads the outer view's clickWeb, noChanged, ignoreHuati and the static currentTxtType.
     */
    private class TxtTypeAsynck  {
        private String str;
        private LRTextView lrTextView;
        private Context context;

        public TxtTypeAsynck(String str,LRTextView lrTextView,Context context){
            this.str=str;
            this.lrTextView  = lrTextView;
            this.context = context;
        }

        /**
         * Builds the result in fixed order: HTML links, then optional conversion, then topics,
         * mentions, and emoji last.
         */
        protected SpannableString doInBackground(String... strings) {
            CharSequence cs = MethodBean.getClickableHtml(str,isClickWeb());
            SpannableString spannableString = new SpannableString(cs);

            // The converted plain text is parsed by getClickableHtml again and a new
            // SpannableString is built, so nothing from the first pass is kept.
            if (currentTxtType == 2 && !noChanged){
                str = ExpressionUtil.changeJ2F(spannableString.toString());
                cs = MethodBean.getClickableHtml(str,isClickWeb());
                spannableString = new SpannableString(cs);
            }

            if (!ignoreHuati){
                dealHuati(spannableString,ConstantsBean.HuatiPattern,0,context);
            }
            dealAite(spannableString,ConstantsBean.AitePattern,0,context);
            dealEmoji(spannableString,getContext());
            return spannableString;
        }

        /**
         * Replaces the plain text shown by setText with the spanned result.
         */
        protected void onPostExecute(SpannableString spannableString) {
            lrTextView.setLinkes(spannableString);
        }
    }

    /**
     * Uses the same one-match-per-call recursion as dealExpression. Each mention gets a colour
     * span and an underline-free click span over the raw match length.
     */
    private static void dealAite(SpannableString spannableString, Pattern patten, int start,Context context) {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            final String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            int matchStart = matcher.start();
            int end = matchStart + key.length();

            // Records the raw form only if none is stored yet, so an earlier spelling is kept.
            if (TextUtils.isEmpty(OrignalMaps.get(ExpressionUtil.changeJ2F(key)))){
                OrignalMaps.put(ExpressionUtil.changeJ2F(key),key);
            }

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.color_507daf));
            spannableString.setSpan(foregroundColorSpan, matchStart, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // When WxApplication.isXQM is set, mentions are coloured but clicking does
                    // nothing. Otherwise the stored raw form is used, falling back to the match
                    // itself.
                    if (!WxApplication.isXQM){
                        String key1 = OrignalMaps.get(ExpressionUtil.changeJ2F(key));
                        if (TextUtils.isEmpty(key1)){
                            key1 = key;
                        }
                        PersonalActivity.lauch(context, key1);
                    }

                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);;
                }
            };
            spannableString.setSpan(clickableSpan1, matchStart, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (end < spannableString.length()) {
                dealAite(spannableString, patten, end,context);
            } else if (end == spannableString.length()) {
                break;
            }

            break;
        }
    }


    /**
     * -1 selects the default topic colour. Any other value is passed to ContextCompat.getColor, so
     * it must be a colour resource id, not a colour value.
     */
    private int htColor = -1;
    public int getHtColor() {
        return htColor;
    }

    public void setHtColor(int htColor) {
        this.htColor = htColor;
    }

    /**
     * Instance method because it reads htColor. Colour choice: isXQM uses a fixed colour;
     * otherwise htColor is used, or the default when htColor is -1. Recursion follows the same
     * one-match-per-call scheme as dealAite.
     */
    private void dealHuati(SpannableString spannableString, Pattern patten,
                                    int start, Context context) {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }

            int matchStart = matcher.start();
            int end = matchStart + key.length();

            ForegroundColorSpan foregroundColorSpan;
            if (WxApplication.isXQM) {
                foregroundColorSpan = new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.color_39b09a));
                spannableString.setSpan(foregroundColorSpan, matchStart, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }  else {
                foregroundColorSpan = new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.color_507daf));
                if (htColor==-1){
                    spannableString.setSpan(foregroundColorSpan, matchStart, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    foregroundColorSpan = new ForegroundColorSpan(
                            ContextCompat.getColor(context, htColor));
                    spannableString.setSpan(foregroundColorSpan, matchStart, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if (TextUtils.isEmpty(OrignalMaps.get(ExpressionUtil.changeJ2F(key)))){
                OrignalMaps.put(ExpressionUtil.changeJ2F(key),key + "");
            }
            spannableString.setSpan(new HuatClickableSpan(key, context), matchStart, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (end < spannableString.length()) {
                dealHuati(spannableString, patten, end,  context);
            } else if (end == spannableString.length()) {
                break;
            }

            break;
        }
    }

    /**
     * Click span for topics with no underline. When WxApplication.isXQM is false, a click opens
     * HuatiDetailActivity with the raw form stored in OrignalMaps, or the key itself if none is
     * stored. It keeps the context it was built with.
     */
    public static class HuatClickableSpan extends ClickableSpan {
        private String key;
        private Context context;
        public HuatClickableSpan(String key,Context context) {
            this.key=key;
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);;
        }

        @Override
        public void onClick(View widget) {
            if (!WxApplication.isXQM){
                String key1 = OrignalMaps.get(ExpressionUtil.changeJ2F(key));
                if (TextUtils.isEmpty(key1)){
                    key1 = key;
                }
                HuatiDetailActivity.lauch(context, key1);
            }

        }
    }

    /**
     * Both branches show the spans; only when clickWeb is false is link clicking also switched
     * off.
     */
    public void setLinkes(SpannableString cs) {
        if (isClickWeb()) {
            super.setText(cs);
        } else {
            super.setText(cs);
            super.setLinksClickable(false);
        }
    }
}
