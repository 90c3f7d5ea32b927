/*
 * Static helpers shared by the app's Android screens. They read the cached start-up config, set
 * fixed dp text sizes, and render HTML and emoji text with tappable links. They also build
 * seven-day tab lists, reshape date strings, limit input length, and set up dialogs, animations
 * and WebViews. Link text runs through getClickableHtml, which adds a ClickableSpan over each
 * URLSpan that opens WebViewActivity; ExpressionUtil then replaces bracketed emoji tokens, and
 * setLRTextView installs ReaderQuoterMovementMethod so taps reach those spans. The shared state
 * touched is the CacheManager start-up cache and WxApplication.customMap, which initCustom writes.
 */
package valmenex.com.leray_new.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.utlis.HeightUtils;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.utlis.URLImageGetter;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.view.CommonNoticeDialog;
import valmenex.com.leray_new.beanpack.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.menu.ItemTabBean;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

public class MethodBean_2 {
    /**
     * Returns null when no start-up config is cached or when type is anything other than 1. Type 1
     * returns the index content data, which may itself be null.
     */
    public static Object getResolveMainBeanData(int type) {
        IndexStartUp_2 indexCfg = CacheManager.getStartUp();
        if (indexCfg == null)
            return null;
        switch (type) {
            case 1:
                if (indexCfg.getIndexContData() == null)
                    return null;
                return indexCfg.getIndexContData();
            default:
                return null;
        }
    }

    /**
     * Each setTextViewSize_N helper in this class sets N/2 dp and does nothing for a null view;
     * here 32 gives 16dp.
     */
    public static void setTextViewSize_32(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        }
    }

    /**
     * 30 maps to 15dp.
     */
    public static void setTextViewSize_30(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        }
    }

    public static void setEmojiHeight(LinearLayout linearLayout) {
        if (linearLayout == null)
            return;
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // The panel height is one 5.5th of the screen height, truncated to int; a 1920px screen
        // gives 1920 / 5.5 = 349.09, so 349px. The layout must already have LayoutParams, because
        // their height field is written directly.
        layoutParams.height = (int) (HeightUtils.getScreenHeight(linearLayout.getContext()) / 5.5d);
        linearLayout.setLayoutParams(layoutParams);
    }

    /**
     * 输入框显示带表情的文字
     *
     * @param text
     * @param editText
     */
    public static SpannableString setLREditText(String text, EditText editText) {
        // HTML is parsed first so that links become clickable spans. The emoji pass then sees
        // plain spanned text and replaces each bracket token that holds no nested brackets, such
        // as "[abc]". It uses the same pattern and arguments as setLRTextView, but goes through
        // getEtString for the editable field.
        CharSequence charSequence = getClickableHtml(text);
        SpannableString spannableString = ExpressionUtil.getEtString(editText.getContext(), charSequence, "\\[[^\\[\\]]*\\]", 1001, 13f);
        editText.setText(spannableString);
        return spannableString;
    }

    /**
     * 拼接图片
     *
     * @param sportType
     * @param id
     * @return
     */
    public static String pingJieImage(int sportType, int id, String name) {
        // sportType 0 selects the Soccer folder and 1 the Basketball folder. Any other value
        // leaves the segment empty, which yields an empty path part between the slashes.
        String sportTypeStr = "";
        switch (sportType) {
            case 0:
                sportTypeStr = "Soccer";
                break;
            case 1:
                sportTypeStr = "Basketball";
                break;
        }
        // For sportType 1, id 42 and name "logo", the result ends in "/Basketball/42/logo.png";
        // name is appended as given, with no escaping.
        return "https://resource.cdn.example/sport/" + sportTypeStr + "/" + id + "/" + name + ".png";
    }

    /**
     * MethodBean.isPhone for the screens on the app's BaseActivity: the length check shows its toast
     * here, and a full-length number is matched by MethodBean's prefix pattern.
     */
    public static boolean isPhone(String phone, BaseActivity activity) {
        // TextUtils.isEmpty treats null and "" alike, so a null phone shows the toast and returns
        // false instead of failing on length(). Only strings of exactly 11 characters reach the
        // pattern check.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            activity.showToast("手机号长度不足.");
            return false;
        }
        return MethodBean.isPhone(phone, null);
    }

    /**
     * 毫秒值转成标准时间
     * @param time
     * @return
     */
    public static String longToTime(long time){
        Date date = new Date(time);
        // Only minutes and seconds of the instant are formatted, so 125000 ms gives "02:05". Any
        // whole hours are dropped, so 3725000 ms (1h 2m 5s) also gives "02:05".
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        return format.format(date);
    }
    /**
     * 获取星期
     */
    public static String getWeeks(int i) {
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), which matches the switch
        // cases below.
        int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);


        String weekStr = "";
        // This steps back i days and wraps into 1..7. With today as Wednesday (4) and i = 5, 4 - 5
        // = -1 becomes 6, which is Friday. For i from 0 to 6 the result stays in range; larger i
        // can fall outside 1..7 and leave weekStr empty.
        if ((week - i) <= 0) {
            week = (week - i) + 7;
        } else {
            week = week - i;
        }
        switch (week) {
            case 1:
                weekStr = "周日";
                break;
            case 2:
                weekStr = "周一";
                break;
            case 3:
                weekStr = "周二";
                break;
            case 4:
                weekStr = "周三";
                break;
            case 5:
                weekStr = "周四";
                break;
            case 6:
                weekStr = "周五";
                break;
            case 7:
                weekStr = "周六";
                break;
        }
        // An offset of 0 replaces the weekday name with the today label, whatever the day is.
        if (i == 0) {
            weekStr = "今天";
        }
        return weekStr;
    }

    /**
     * Builds seven tabs from today forward, with today first and preselected. Each tab holds a
     * weekday label, an MM-dd label and a full timestamp string for the same moment.
     */
    public static List<ItemTabBean> getNextWeeks() {
        long longTime = System.currentTimeMillis();
        List<ItemTabBean> data = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String msg = "";
            boolean check = false;
            if (i == 0) {
                check = true;
            }
            // Stepping back (7 - i) % 7 days lands on the same weekday as stepping forward i days.
            // For i = 0 it passes 0, which gives the today label. For i = 1 on a Wednesday it
            // passes 6: 4 - 6 = -2 becomes 5, which is Thursday.
            msg = MethodBean_2.getWeeks((7 - i) % 7);
            // The day offset is computed in int arithmetic; the largest value, 6 * 86,400,000 =
            // 518,400,000 ms, fits in an int before it is added to the long time.
            String time = TimeUtils.timeStampToString(longTime + (i * 24 * 60 * 60 * 1000), "MM-dd");
            String netDate = TimeUtils.timeStampToString(longTime + (i * 24 * 60 * 60 * 1000), "yyyy-MM-dd HH:mm:ss");
            ItemTabBean itemTabBean = new ItemTabBean(msg, check, time, netDate);
            data.add(itemTabBean);
        }
        return data;
    }

    /**
     * 上一个七天
     */
    public static List<ItemTabBean> getLastWeeks() {
        // Builds the mirror list for the past seven days: the oldest day comes first and today
        // comes last, and today is the only checked tab.
        long longTime = System.currentTimeMillis();
        List<ItemTabBean> data = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            String msg = "";
            boolean check = false;
            if (i == 0) {
                check = true;
            }
            msg = getWeeks(i);
            // At most 6 days are subtracted, so the int product stays at or below 518,400,000 ms,
            // as in getNextWeeks.
            String time = TimeUtils.timeStampToString(longTime - (i * 24 * 60 * 60 * 1000), "MM-dd");
            String netDate = TimeUtils.timeStampToString(longTime - (i * 24 * 60 * 60 * 1000), "yyyy-MM-dd HH:mm:ss");
            ItemTabBean itemTabBean = new ItemTabBean(msg, check, time, netDate);
            data.add(itemTabBean);
        }
        return data;
    }

    /**
     * 论坛-显示文字同时添加超链接
     *
     * @param text
     * @param
     */
    public static SpannableString setLRTextView(String text, final TextView textView) {
        CharSequence charSequence = getClickableHtml(text);
        SpannableString spannableString = ExpressionUtil.getExpressionString(textView.getContext(), charSequence, "\\[[^\\[\\]]*\\]", 1001, 13f);
        textView.setText(spannableString);
        // 设置点击事件
        textView.setLinksClickable(true);
        // Taps that hit no link, or that are held too long, fall through to this listener. It
        // fires the TextView's own click, so a row's click handler still works on the text area.
        textView.setMovementMethod(new ReaderQuoterMovementMethod(new ReaderQuoterMovementMethod.OnOtherClickListner() {
            @Override
            public void onClick(View v) {
                textView.performClick();
            }
        }));
        return spannableString;
    }

    /**
     * 全角转半角
     *
     * @param input
     * @return
     */
    public static String ToSBC(String input) {
        // The input must not be null. The change is done in place on a copy of the chars, so the
        // length never changes.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // U+3000, the ideographic space, becomes an ASCII space.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        return new String(c);
    }

    /**
     * 拦截文本中超链接的标签
     *
     * @param html
     * @return
     */
    public static CharSequence getClickableHtml(String html) {
        // The single-argument fromHtml is used on every API level here, unlike str4Html, which
        // switches on the SDK version.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        // Every URLSpan over the whole text is collected. Each one gets a ClickableSpan added on
        // the same range, and the original URLSpan is left in place.
        URLSpan[] urlSpans = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urlSpans) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * 添加超链接
     *
     * @param clickableHtmlBuilder
     * @param urlSpan
     */
    public static void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // The span's start, end and flags are copied so that the new ClickableSpan covers exactly
        // the link's range and behaves the same at its edges.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        final int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                String urlStringTag = urlSpan.getURL();
                // Only URLs starting with "http", which includes https, react. Empty URLs and
                // other schemes do nothing when tapped.
                if (!TextUtils.isEmpty(urlStringTag) && urlStringTag.startsWith("http")) {
                    if (view instanceof TextView) {
                        String text = ((TextView) view).getText().toString();
                        // If the view's current text is too short to hold the range, the URL is
                        // passed as the first launch argument instead of the link's visible text.
                        // A link that ends exactly at the end of the text also takes this branch,
                        // because end is compared with <=.
                        if (text.length() <= start || text.length() <= end) {
                            WebViewActivity.lauch(view.getContext(), urlStringTag, urlStringTag, urlStringTag, urlStringTag, urlStringTag, urlStringTag, 2);
                        } else {
                            //html截取内容
                            String linkText = text.substring(start, end);
                            // The visible link text is cut from the view's current text using the
                            // offsets captured when the span was built.
                            WebViewActivity.lauch(view.getContext(), linkText, urlStringTag, urlStringTag, urlStringTag, urlStringTag, urlStringTag, 2);
                        }
                    } else {
                        WebViewActivity.lauch(view.getContext(),  urlStringTag, urlStringTag, urlStringTag, urlStringTag, urlStringTag, urlStringTag, 2);
                    }
                }
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * LinkMovementMethod variant that fires a link only on a quick tap. A press that lasts as long
     * as the long-press timeout or longer, or a tap outside any link, goes to the base class. If
     * the base class does not handle it, the press goes to the fallback listener, or to
     * performClick when no listener is set.
     */
    public static class ReaderQuoterMovementMethod extends LinkMovementMethod {
        private OnOtherClickListner onOtherClickListner;
        /**
         * Set on ACTION_DOWN and read on ACTION_UP to measure how long the press lasted; one
         * instance serves one TextView's touch stream.
         */
        private long downTime;

        public ReaderQuoterMovementMethod(OnOtherClickListner onOtherClickListner) {
            this.onOtherClickListner = onOtherClickListner;

        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                downTime = System.currentTimeMillis();
            }
            if (action == MotionEvent.ACTION_UP) {
                long time = System.currentTimeMillis() - downTime;
                //如果action为MotionEvent.ACTION_DOWN时没有响应点击事件，监听此事件中的点击事件
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The touch point is moved from view coordinates into text-layout coordinates by
                // removing the padding and adding the scroll offset; otherwise a padded or
                // scrolled view would resolve the wrong character.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // The query uses a zero-width range at the touched offset, so only spans that
                // cover that character are returned.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                // With a link under the finger and a press of 200 ms against a 500 ms timeout, the
                // first span's onClick runs and the event is consumed.
                if (link.length != 0 && time < ViewConfiguration.getLongPressTimeout()) {
                    //执行超链接子类的点击事件onClick
                    link[0].onClick(widget);
                    return true;
                } else {
                    boolean handled = super.onTouchEvent(widget, buffer, event);
                    if (!handled) {
                        if (onOtherClickListner != null) {
                            onOtherClickListner.onClick(widget);
                        } else {
                            widget.performClick();
                        }
                    }
                    return handled;
                }
            }
            // All actions other than ACTION_UP return false here, so the base class never receives
            // the DOWN or MOVE events.
            return false;
        }

        public interface OnOtherClickListner {
            void onClick(View v);
        }
    }

    public static InputFilter getMaxTextLengthFilter(final int maxLength, final Context context) {
        InputFilter lengthfilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // keep is the room left once the replaced range is taken out. With maxLength 10, a
                // dest of 8 chars, nothing replaced and a 5-char paste, keep = 10 - 8 = 2 and
                // searchLen = 5.
                int keep = maxLength - (dest.length() - (dend - dstart));
                int searchLen = end - start;
                if (keep < searchLen) {
                    // The toast shows whenever the new text exceeds the room, including when
                    // nothing at all can be inserted.
                    Toast.makeText(context, "已超过最大限制", Toast.LENGTH_LONG).show();
                }
                // Returning "" rejects the insertion, null accepts the source unchanged, and a
                // subsequence keeps only the first keep characters. In the example above, that is
                // 2 of the 5 pasted characters.
                if (keep <= 0) {
                    return "";
                } else if (keep >= searchLen) {
                    return null; // keep original
                } else {
                    return source.subSequence(start, start + keep); // keep
                }
            }
        };
        return lengthfilter;
    }

    public static void setActionMainHeight(RelativeLayout find_find_actionMain) {
        // The full-width bar is sized to the status-bar height plus the action-bar height;
        // setActionUseHeight below uses the action-bar height alone.
        MethodBean.setViewWidthAndHeightRelativeLayout(find_find_actionMain, WxApplication.WIDTH, StyleNumbers.getInstance().statusBarHeight + StyleNumbers.getInstance().actionHeight_90);
    }

    public static void setActionUseHeight(RelativeLayout find_find_actionMain) {
        MethodBean.setViewWidthAndHeightRelativeLayout(find_find_actionMain, WxApplication.WIDTH, StyleNumbers.getInstance().actionHeight_90);
    }

    public static void setBackViewWidth(RelativeLayout relativeLayout) {
        MethodBean.setViewWidthAndHeightRelativeLayout(relativeLayout, StyleNumbers.getInstance().index_102, 0);
    }

    public static void setBack(ImageView imageView) {
        MethodBean.setViewWidthAndHeightRelativeLayout(imageView, StyleNumbers.getInstance().index_22, StyleNumbers.getInstance().find_style_40);
    }

    public static void showDialog(String content, final BaseActivity activity) {
        final CommonNoticeDialog dialog = new CommonNoticeDialog(activity);
        // The left button only dismisses the dialog.
        dialog.setContent(content).setLeftContent("取消").setOnLeftClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View v) {
                dialog.dismiss();
            }
        }).setRightContent("确定").setOnRightClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View v) {
                // The right button sends the refresh broadcast before dismissing the dialog and
                // finishing the activity, so the broadcast is out before the screen closes.
                BroadCastUtils.sendRefreshAllCircle(activity);
                dialog.dismiss();
                activity.finish();

            }
        }).show();
    }

    public static String sqiltString(String string, String str) {
        String[] stringSqil = null;
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        // str is a regular expression, not a literal separator. The last piece is returned only
        // when the split yields at least two pieces: ("a/b/c", "/") gives "c". Because
        // String.split drops trailing empty strings, "a/b/" gives "b".
        stringSqil = string.split(str);
        if (stringSqil != null && stringSqil.length >= 2) {
            return stringSqil[stringSqil.length - 1];
        } else {

            return string;
        }
    }

    public static RotateAnimation roundRotate() {
        // The view turns from 0 to 360 degrees around its own center.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // 设置动画时间
        animation.setDuration(500);
        // 设置动画重复次数
        animation.setRepeatCount(1);
        // 动画结束后不保持最终状态
        animation.setFillAfter(false);
        return animation;
    }

    /**
     * 搜索结果html
     *
     * @param string
     * @param text
     * @return
     */
    public static String getSearchHtml(String string, String text) {
        int index = -1;
        if (!TextUtils.isEmpty(text)) {
            // Only the first occurrence is found. text must not be null, because its length is
            // read on the next line even when the search is skipped.
            index = string.indexOf(text);
        }
        int endIndex = index + text.length();
        int length = string.length();
        // The match is wrapped in a font colour tag. For ("abcde", "cd"), index is 2 and endIndex
        // is 4, giving "ab<font ...>cd</font>e". A match at index 0 has no prefix, and no match
        // (index -1) returns the string unchanged.
        string = (index > 0 && index < endIndex) ? string.subSequence(0, index) + "<font color='#ff0101'>" + text + "</font>" + string.subSequence(endIndex, length) : index > 0 ? string.subSequence(0, index) + "<font color='#ff0101'>" + text + "</font>" : index == 0 ? "<font color='#ff0101'>" + text + "</font>" + string.subSequence(endIndex, length) : string;
        return string;
    }

    /**
     * 新闻搜索设置
     *
     * @param string
     * @param type
     * @param text
     * @return
     */
    public static String searchSeting(String string, int type, String text) {
        // Only type 2 highlights, and only when the text occurs in the string. Every other case
        // returns the input as is.
        if (type == 2) {
            if (string.contains(text)) {
                return getSearchHtml(string, text);
            }
        }
        return string;
    }

    public static void setTextViewSize_28(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        }
    }

    public static void setTextViewSize_26(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        }
    }

    public static void setTextViewSize_22(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
        }
    }

    public static void setTextViewSize_20(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        }
    }

    public static void setTextViewSize_24(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        }
    }

    public static void setTextViewSize_18(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f);
        }
    }

    public static void setTextViewSize_16(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f);
        }
    }

    /**
     * 获取去掉标签的内容
     *
     * @param text
     * @return
     */
    public static String str4Html(String text) {
        // From API 24 the mode-taking overload is required; earlier releases only have the
        // single-argument form. Both strip the tags and return plain text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(text).toString();
        }
    }

    /**
     * 获取显示图片的标签
     *
     * @param text
     * @param textView
     * @return
     */
    public static Spanned str4HtmlImg(String text, TextView textView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later, img tags are resolved through URLImageGetter, which is bound to
            // the target view. The older branch passes no image getter, so images are not fetched
            // there.
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, new URLImageGetter(textView), null);
        } else {
            return Html.fromHtml(text);
        }
    }

    /**
     * 文字分割
     *
     * @param text
     * @return
     */
    public static String strDateSplit(String text) {
        // Strings of 11 characters or fewer come back unchanged. Longer input must contain a
        // space, because substrs[1] is read without a check.
        if (text.length() <= 11) {
            return text;
        }
        String[] substrs = text.split(" ");
        String date = substrs[0];
        String time = substrs[1];
        if (date.length() > 5 && time.length() > 5) {
            // This drops the first five date characters and keeps hours and minutes: a "yyyy-MM-dd
            // HH:mm:ss" value becomes "MM-dd HH:mm".
            return date.substring(5) + " " + time.substring(0, 5);
        } else {
            return text;
        }
    }

    public static void initCustom(BaseActivity activity) {
        // The stored CUSTOMTYPE defaults to "", which is the "all" case. Any value not in the
        // switch leaves the name and value empty and sets no sport type.
        String customType = activity.mShareUtil.getValue("CUSTOMTYPE", "");
        String customName = "";
        String customValue = "";
        String customSportType = "";
        switch (customType) {
            case "":
                customName = "全部";
                customValue = "";
                break;
            case "leray_1":
                customName = "足球";
                customValue = "leray_1";
                customSportType = "0";
                break;
            case "leray_2":
                customName = "篮球";
                customValue = "leray_2";
                customSportType = "1";
                break;
        }
        WxApplication.customMap.put("customName", customName);
        // customSportType is written only when non-empty, so choosing "all" leaves any sport type
        // stored earlier in the map.
        if (!TextUtils.isEmpty(customSportType)) {
            WxApplication.customMap.put("customSportType", customSportType);
        }
        WxApplication.customMap.put("customValue", customValue);
    }

    public static void setTextViewSize_14(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f);
        }
    }

    public static void setTextViewSize_46(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23f);
        }
    }

    public static void setTextViewSize_36(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        }
    }

    public static String allData4MatchDay(String matchTime) {
        if (TextUtils.isEmpty(matchTime)) {
            return "";
        }
        long time = 0;
        // The input is parsed as a full "yyyy-MM-dd HH:mm:ss" timestamp and reformatted as MM-dd.
        // If parsing fails, the original string is returned; null or empty input returns "".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            time = dateFormat.parse(matchTime).getTime();
            SimpleDateFormat format = new SimpleDateFormat("MM-dd");
            Date date = new Date(time);
            return format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return matchTime;
    }

    public static String allData4YearDay(String matchTime) {
        if (TextUtils.isEmpty(matchTime)) {
            return "";
        }
        long time = 0;
        // Same parsing as allData4MatchDay, but the output keeps the year in yyyy-MM-dd form.
        // Unparsable input is returned unchanged.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            time = dateFormat.parse(matchTime).getTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(time);
            return format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return matchTime;
    }

    /**
     * 设置标题文字大小
     *
     * @param textView
     */
    public static void setHeaderTextSize(TextView textView) {
        // Headers get 16dp.
        setTextViewSize_32(textView);
    }

    /**
     * 设置评论内容大小
     *
     * @param textView
     */
    public static void setCommentSize(TextView textView) {
        // Comments get 14dp.
        setTextViewSize_28(textView);
    }

    public static void setTextViewSize_12(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6f);
        }
    }

    public static void setTextViewSize_44(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);
        }
    }

    public static String splitName(String name) {
        // Only names longer than 5 characters are shortened, to the part after the last "·";
        // "Ab·Cdefg" becomes "Cdefg". A name with no "·" comes back whole.
        if (name.length() > 5) {
            String[] split = name.split("·");
            if (split.length > 0) {
                name = split[split.length - 1];
            } else {
                split = name.split("\\.");
                if (split.length > 0) {
                    name = split[split.length - 1];
                }
            }
        }
        return name;
    }

    public static int getLocalVersion(Context ctx) {
        int localVersion = 0;
        try {
            // The version code is read from the app's own package. 0 is returned if the package
            // lookup throws NameNotFoundException.
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
    public static void webViewSetting(Activity context, WebView mWebView) {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebSettings.setDisplayZoomControls(false);// 不使用缩放控制条
        mWebSettings.setJavaScriptEnabled(true);
        // 设置可以访问文件
        mWebSettings.setAllowFileAccess(true);
        // 设置支持缩放
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true); // 支持缩放

        // 扩大比例的缩放
        mWebSettings.setLoadWithOverviewMode(true);
        // 自适应屏幕
        DisplayMetrics metrics = new DisplayMetrics();
        // The context must be an Activity, because the display metrics come from its window
        // manager.
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Densities of 240, 320 and 213 dpi get FAR, 120 dpi gets CLOSE, and 160 dpi and every
        // other value get MEDIUM.
        if (mDensity == 240) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // This later call replaces the SINGLE_COLUMN algorithm set above, so NARROW_COLUMNS is the
        // one in effect.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 让 webview 自适应
        mWebSettings.setUseWideViewPort(true);
    }
}
