package valmenex.com.leray_new.operationmanagetools;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.utlis.ViewUtils;

import java.lang.reflect.Method;

import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.util.MethodBean;

public class StyleNumbers {
    /**
     * Text sizes filled by initTextNumbers; each is 0 until initNumbers runs.
     */
    public float textsize_14px;
    public float textsize_16px;
    public float textsize_18px;
    public float textsize_20px;
    public float textsize_22px;
    public float textsize_24px;
    public float textsize_26px;
    public float textsize_28px;
    public float textsize_30px;
    public float textsize_32px;
    public float textsize_34px;
    public float textsize_36px;
    public float textsize_60px;
    public float textsize_46px;
    /**
     * All int size fields without an initializer stay 0 until initNumbers assigns them from
     * calWidth or calHeight.
     */
    public int detailpost_130;
    public int detailpost_21;
    public int detailpost_39;
    public int detailpost_62;
    public int detailpost_30;
    public int detailpost_118;
    public int detailpost_56;
    public int detailpost_180;
    public int detailpost_70;
    public int detailpost_34;
    public int detailpost_54;
    public int detailpost_60;
    public int detailpost_194;
    public int detailpost_47;
    public int data_style_148;
    public int data_style_34;
    public int data_style_24;
    public int data_style_32;
    public int data_style_80;
    public int data_style_48;
    public int data_style_4;
    public int data_style_84;
    public int data_style_96;
    public int data_style_26;
    public int data_style_52;
    public int data_style_160;
    public int data_style_300;
    public int data_style_54;
    public int data_style_120;
    public int data_style_140;
    public int data_style_136;
    public int data_style_1;
    public int data_style_50;
    public int data_style_482;
    public int data_style_118;
    public int my_style_112;
    public int my_style_42;
    public int my_style_140;
    public int my_style_50;
    public int my_style_17;
    public int my_style_32;
    public int live_style_410;
    public int live_style_420;
    public int live_style_425;
    public int live_style_42;
    public int live_style_40;
    public int live_style_22;
    public int live_style_28;
    public int live_style_88;
    public int live_style_100;
    public int live_style_208;
    public int live_style_288;
    public int live_style_69;
    public int live_style_110;
    public int live_style_64;
    public int live_style_371;
    public int live_style_240;
    public int live_style_498;
    public int live_style_644;
    public int live_style_726;
    public int find_style_100;
    public int find_style_66;
    public int find_style_44;
    public int find_style_132;
    public int find_style_10;
    public int find_style_122;
    public int find_style_88;
    public int find_style_144;
    public int find_style_74;
    public int find_style_30;
    public int find_style_170;
    public int find_style_4;
    public int find_style_40;
    public int find_style_28;
    public int find_style_18;
    public int find_style_190;
    public int input_style_68;
    public int input_style_30;
    public int input_style_32;
    public int input_style_12;
    /**
     * These initializers read WxApplication.WIDTH when the instance is created; initDataNumners
     * later overwrites all four using the shorter screen side.
     */
    public int singleImageWidth = WxApplication.WIDTH - 52;
    public int singleImageHeigt = WxApplication.WIDTH - 52;
    public int singleVideoWidth = WxApplication.WIDTH - 52;
    public int singleVideoHeigt = WxApplication.WIDTH - 52;
    public int detailpost_36;
    public int actionHeight_90;
    public int find_style_168;
    public int detailpost_66;
    public int find_style_5;
    public int match_style_index;
    public int find_style_78;
    public int detailpost_79;
    /**
     * Starts at 88 and is replaced in place by initNumbers, which converts this starting value.
     */
    public int tabHeight = 88;
    public int score_tabWidth;
    public int actionleftImgHight_39;
    public int actionleftImgWidth_21;
    /**
     * Preset of 40 stands only until initNumbers reads the system status bar height, which may set
     * it to -1.
     */
    public int statusBarHeight = 40;
    public int virtualHeight = 0;
    public int find_style_58;
    public int find_style_31;
    public int find_style_94;
    public int dip13;
    public int find_style_60;
    public int find_style_61;
    public int find_style_90;
    public int find_style_70;
    public int find_style_384;
    public int commentRv_Width;
    public int commentImage_Width2;
    public int commentImage_Width3;
    public int margins_36;
    public int margins_42;
    public int someImgWidth;
    public int circle_style_52;
    public int circle_style_46;
    public int circle_style_34;
    public int circle_style_123;
    public int circle_style_32;
    public int circle_style_16;
    public int circle_style_30;
    public int circle_style_82;
    public int circle_style_460;
    public int circle_style_100;
    public int circle_style_66;
    public int circle_style_40;
    public int circle_style_41;
    public int circle_style_15;
    public int circle_style_27;
    public int circle_style_382;
    public int circle_style_162;
    public int circle_style_86;
    public int find_style_386;
    public int find_style_108;
    public int find_style_130;
    public int find_style_150;
    public int find_style_177;
    public int find_style_332;
    public int find_style_270;
    public int find_style_536;
    public int zhuanti_logo_size;
    public int zhuanti_more_size;
    public int zhuanti_list_logo_width;
    public int zhuanti_list_logo_height;
    public int zhuanti_list_name_height;
    public int zhuanti_list_item_width;
    public int zhuanti_list_item_height;
    public int zhuanjia_list_item_width;
    public int zhuanjia_list_item_height;
    public int zhuanjia_circle_image_size;
    public int zhuanjia_head_size;
    public int bigvideo_play_size92;
    public int index_140;
    public int index_210;
    public int index_258;
    public int index_22;
    public int index_14;
    public int index_70;
    public int index_430;
    public int index_102;
    public int zhuantiWidth;
    public int zhuantiHeight;
    public int jijinHeight;
    public int zhuantiImgWidth;
    public int jijinImageWidth;
    public int zhuantiImgHeight;
    public int jijinImageHeight;
    public float roll_textsize;
    public int roll_height;
    public int roll_point_size;
    public int bigimage_height;
    public int index_comment_size32;
    public int index_lefttag_size100;
    public int index_comment_26;
    public int index_comment_25;
    public int index_186;
    public int index_169;
    public int index_30;
    public int index_42;
    public int index_43;
    public int index_320;
    public int index_292;
    public int index_264;
    public int index_510;
    public int index_732;
    public int index_218;
    public int index_36;
    public int index_23;
    public int index_72;
    public int index_234;
    public int index_online;
    public int index_38;
    public int index_19;
    public int index_20;
    public int index_48;
    public int index_55;
    public int index_540;
    public int index_220;
    public int index_486;
    public int index_360;

    /**
     * Private, so instances come only from getInstance or I.
     */
    private StyleNumbers() {
    }

    /**
     * Converts a design number at call time through the same calWidth rule used for the
     * precomputed fields.
     */
    public int getRealSize(int iInput) {

        return MethodBean.calWidth(iInput);

    }

    /**
     * Must run after WxApplication.WIDTH and HEIGHT are set, since nearly every value derives from
     * them through calWidth, calHeight or direct arithmetic.
     */
    public void initNumbers(Context context) {

        initTextNumbers(context);

        initIndexNumbers();

        initFindNumbers();

        initLiveNumbers();

        initDetailPostNumbers();

        initDataNumners();

        initMyNumbers();

        initCircles();

        initInputNumbers();

        // Published to WxApplication.topbarHeight so other code reads the same value; becomes -1
        // when the system dimension is not found.
        statusBarHeight = getStatusBarHeight(context);
        WxApplication.topbarHeight = statusBarHeight;
        // The result is also copied into ViewUtils.actionHeight_90, so ViewUtils only sees it
        // after this line has run.
        actionHeight_90 = MethodBean.calHeight(88);
        ViewUtils.actionHeight_90 = actionHeight_90;
        actionleftImgHight_39 = MethodBean.calHeight(39);
        actionleftImgWidth_21 = MethodBean.calWidth(21);

        margins_36 = MethodBean.calWidth(36);

        margins_42 = MethodBean.calWidth(42);

        // Reads the field's own value, 88 on the first call; each further call of initNumbers
        // feeds in the previous result.
        tabHeight = MethodBean.calHeight(tabHeight);

        // Screen width minus two fixed dp insets converted through dip2px; the result is an int,
        // so the two image widths below are whole numbers.
        commentRv_Width = WxApplication.WIDTH - MethodBean.dip2px(context, 37.5f)
                - MethodBean.dip2px(context, 67.5f);

        // Integer division rounds down before the 6dp gap is subtracted; for example, a 764 wide
        // list gives 382 and 254 before the gap.
        commentImage_Width2 = commentRv_Width / 2 - MethodBean.dip2px(context, 6.0f);
        commentImage_Width3 = commentRv_Width / 3 - MethodBean.dip2px(context, 6.0f);

        // Stays 0 when hasNavBar reports no navigation bar or the dimension resource is missing.
        virtualHeight = getNavigationBarHeight(context);
    }

    private void initCircles() {

        // Three equal columns after two calWidth(26) gaps; for example, WIDTH 1080 with a gap of
        // 39 gives (1080 - 78) / 3 = 334, with any remainder dropped.
        someImgWidth = (WxApplication.WIDTH - MethodBean.calWidth(26) * 2) / 3;

        circle_style_52 = MethodBean.calWidth(52);
        circle_style_46 = MethodBean.calWidth(46);
        circle_style_34 = MethodBean.calWidth(34);
        circle_style_123 = MethodBean.calWidth(123);
        circle_style_32 = MethodBean.calWidth(32);
        circle_style_40 = MethodBean.calWidth(40);
        circle_style_16 = MethodBean.calWidth(16);
        circle_style_30 = MethodBean.calWidth(30);
        circle_style_82 = MethodBean.calWidth(82);
        circle_style_460 = MethodBean.calWidth(460);
        circle_style_100 = MethodBean.calWidth(100);
        circle_style_66 = MethodBean.calWidth(66);
        circle_style_41 = MethodBean.calWidth(41);
        circle_style_15 = MethodBean.calWidth(15);
        circle_style_27 = MethodBean.calWidth(27);
        circle_style_382 = MethodBean.calWidth(382);
        circle_style_162 = MethodBean.calWidth(162);
        circle_style_86 = MethodBean.calWidth(86);

    }

    private void initInputNumbers() {
        input_style_68 = MethodBean.calWidth(68);
        input_style_30 = MethodBean.calWidth(30);
        input_style_32 = MethodBean.calWidth(32);
        input_style_12 = MethodBean.calWidth(12);
    }

    private void initLiveNumbers() {
        live_style_410 = MethodBean.calWidth(410);
        live_style_420 = MethodBean.calWidth(420);
        live_style_425 = MethodBean.calWidth(425);
        live_style_42 = MethodBean.calWidth(42);

        live_style_40 = MethodBean.calWidth(40);
        live_style_22 = MethodBean.calWidth(22);
        live_style_28 = MethodBean.calWidth(28);

        live_style_88 = MethodBean.calWidth(88);

        // Plain sixth of the screen width, not passed through calWidth; for example, 1080 gives
        // 180.
        score_tabWidth = WxApplication.WIDTH / 6;

        live_style_100 = MethodBean.calWidth(100);

        live_style_208 = MethodBean.calWidth(208);

        live_style_288 = MethodBean.calWidth(288);

        live_style_69 = MethodBean.calWidth(69);
        live_style_110 = MethodBean.calWidth(110);
        live_style_64 = MethodBean.calWidth(64);
        live_style_371 = MethodBean.calWidth(371);
        live_style_240 = MethodBean.calWidth(240);

        live_style_498 = MethodBean.calWidth(492);

        live_style_644 = MethodBean.calWidth(644);
        live_style_726 = MethodBean.calWidth(726);

        dip13 = MethodBean.calWidth(13);
    }

    private void initMyNumbers() {
        my_style_112 = MethodBean.calWidth(112);
        my_style_42 = MethodBean.calWidth(42);

        my_style_140 = MethodBean.calWidth(140);
        my_style_50 = MethodBean.calWidth(50);
        my_style_17 = MethodBean.calWidth(17);
        my_style_32 = MethodBean.calWidth(32);

    }

    private void initDataNumners() {
        // Some detailpost fields are assigned here rather than in initDetailPostNumbers; each
        // field is written only once, so the order of the two methods does not matter.
        detailpost_47 = MethodBean.calHeight(47);
        data_style_148 = MethodBean.calHeight(148);

        data_style_34 = MethodBean.calHeight(34);

        data_style_24 = MethodBean.calHeight(24);

        data_style_32 = MethodBean.calHeight(32);

        data_style_80 = MethodBean.calHeight(80);

        data_style_48 = MethodBean.calHeight(48);

        // Most values here go through calHeight, but data_style_4, 160, 300, 120, 140 and 136 go
        // through calWidth.
        data_style_4 = MethodBean.calWidth(4);

        data_style_84 = MethodBean.calHeight(84);

        data_style_96 = MethodBean.calHeight(96);

        data_style_26 = MethodBean.calHeight(26);

        data_style_52 = MethodBean.calHeight(52);

        data_style_160 = MethodBean.calWidth(160);

        data_style_300 = MethodBean.calWidth(300);

        data_style_54 = MethodBean.calHeight(54);

        data_style_120 = MethodBean.calWidth(120);

        data_style_140 = MethodBean.calWidth(140);
        data_style_136 = MethodBean.calWidth(136);

        data_style_50 = MethodBean.calHeight(50);

        data_style_482 = MethodBean.calHeight(482);

        data_style_118 = MethodBean.calHeight(118);

        data_style_1 = MethodBean.calHeight(1);

        detailpost_79 = MethodBean.calHeight(79);

        detailpost_36 = MethodBean.calHeight(36);
        detailpost_66 = MethodBean.calHeight(66);

        // Uses the shorter screen side so the result is the same in portrait and landscape; for
        // example, 1000 gives an image height of 666 (1000 / 1.5 truncated) and a video height of
        // 500.
        singleImageWidth = Math.min(WxApplication.HEIGHT, WxApplication.WIDTH) - MethodBean.calWidth(52);
        singleImageHeigt = (int) (singleImageWidth / 1.5f);

        singleVideoWidth = Math.min(WxApplication.HEIGHT, WxApplication.WIDTH) - MethodBean.calWidth(52);
        singleVideoHeigt = (int) (singleVideoWidth / 2.0f);
    }

    private int getStatusBarHeight(Context context) {
        // Stays -1 if the system dimension cannot be found.
        int result = -1;
        // getIdentifier returns 0 when no such resource exists, which is why only positive ids are
        // read.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    private void initDetailPostNumbers() {
        detailpost_130 = MethodBean.calWidth(130);
        detailpost_21 = MethodBean.calWidth(21);

        detailpost_39 = MethodBean.calWidth(39);

        detailpost_62 = MethodBean.calWidth(62);

        detailpost_30 = MethodBean.calWidth(30);

        detailpost_118 = MethodBean.calWidth(118);

        detailpost_56 = MethodBean.calWidth(56);

        detailpost_180 = MethodBean.calWidth(180);

        detailpost_70 = MethodBean.calWidth(70);
        detailpost_34 = MethodBean.calWidth(34);
        detailpost_54 = MethodBean.calWidth(54);
        detailpost_60 = MethodBean.calWidth(60);
        detailpost_194 = MethodBean.calWidth(194);
    }

    private void initTextNumbers(Context context) {

        // 14 / 2 is integer division done before the call, so calWidth receives 7. The halves of
        // these even numbers are exact, and the dip2px result is widened into the float field.
        textsize_14px = MethodBean.dip2px(context, MethodBean.calWidth(14 / 2));

        textsize_16px = MethodBean.dip2px(context, MethodBean.calWidth(16 / 2));

        textsize_18px = MethodBean.dip2px(context, MethodBean.calWidth(18 / 2));

        textsize_20px = MethodBean.dip2px(context, MethodBean.calWidth(20 / 2));

        textsize_22px = MethodBean.dip2px(context, MethodBean.calWidth(22 / 2));

        textsize_24px = MethodBean.dip2px(context, MethodBean.calWidth(24 / 2));

        textsize_26px = MethodBean.dip2px(context, MethodBean.calWidth(26 / 2));

        textsize_28px = MethodBean.dip2px(context, MethodBean.calWidth(28 / 2));

        textsize_30px = MethodBean.dip2px(context, MethodBean.calWidth(30 / 2));

        textsize_32px = MethodBean.dip2px(context, MethodBean.calWidth(32 / 2));

        textsize_34px = MethodBean.dip2px(context, MethodBean.calWidth(34 / 2));

        textsize_36px = MethodBean.dip2px(context, MethodBean.calWidth(36 / 2));

        textsize_60px = MethodBean.dip2px(context, MethodBean.calWidth(60 / 2));

        textsize_46px = MethodBean.dip2px(context, MethodBean.calWidth(46 / 2));
    }

    private void initFindNumbers() {
        find_style_66 = MethodBean.calWidth(66);

        find_style_100 = MethodBean.calWidth(100);
        find_style_88 = MethodBean.calWidth(88);
        find_style_44 = MethodBean.calWidth(44);
        find_style_132 = MethodBean.calWidth(132);

        find_style_10 = MethodBean.calWidth(10);
        find_style_122 = MethodBean.calWidth(122);

        // This group mixes calHeight and calWidth, so fields with similar names can scale along
        // different screen axes.
        find_style_144 = MethodBean.calHeight(144);

        find_style_70 = MethodBean.calHeight(70);

        find_style_74 = MethodBean.calHeight(74);

        find_style_4 = MethodBean.calHeight(4);

        find_style_150 = MethodBean.calHeight(150);

        find_style_332 = MethodBean.calHeight(332);

        find_style_270 = MethodBean.calHeight(270);

        find_style_536 = MethodBean.calWidth(536);

        find_style_30 = MethodBean.calWidth(30);
        find_style_170 = MethodBean.calWidth(170);
        find_style_40 = MethodBean.calWidth(40);
        find_style_28 = MethodBean.calWidth(28);
        find_style_18 = MethodBean.calWidth(18);
        find_style_190 = MethodBean.calWidth(190);
        // Computed from 50 on the calWidth scale alongside the find values.
        match_style_index = MethodBean.calWidth(50);

        find_style_60 = MethodBean.calWidth(60);
        find_style_61 = MethodBean.calWidth(61);
        find_style_90 = MethodBean.calWidth(90);

        find_style_384 = MethodBean.calWidth(384);

        find_style_168 = MethodBean.calWidth(168);

        find_style_5 = MethodBean.calWidth(5);

        find_style_78 = MethodBean.calWidth(78);

        find_style_58 = MethodBean.calWidth(58);
        find_style_31 = MethodBean.calWidth(31);
        find_style_94 = MethodBean.calWidth(94);
        find_style_386 = MethodBean.calWidth(386);
        find_style_108 = MethodBean.calWidth(108);
        find_style_177 = MethodBean.calWidth(177);
    }

    private void initIndexNumbers() {
        // The shorter screen side, used so these derived sizes do not change with orientation.
        int minWidth = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT);
        // For example, minWidth 1080 with calWidth(52) of 78 gives 1002 / 1.9606742, about 511.05,
        // which is truncated to 511.
        bigimage_height = (int) ((minWidth - MethodBean.calWidth(52)) / 1.9606742f);
        index_comment_size32 = MethodBean.calWidth(32);
        index_lefttag_size100 = MethodBean.calWidth(100);

        // Two thirds of the shorter side, truncated; for example, 1080 gives 720.
        roll_height = (int) (minWidth / 1.5f);
        roll_textsize = MethodBean.calSize(30.0f);
        roll_point_size = MethodBean.calWidth(6);

        zhuanti_logo_size = MethodBean.calWidth(46);
        zhuanti_more_size = MethodBean.calWidth(26);

        zhuanti_list_logo_width = MethodBean.calWidth(322);
        zhuanti_list_logo_height = MethodBean.calWidth(138);

        zhuanti_list_name_height = MethodBean.calWidth(60);

        zhuanti_list_item_width = MethodBean.calWidth(370);
        zhuanti_list_item_height = MethodBean.calWidth(432);

        zhuanjia_list_item_width = MethodBean.calWidth(536);
        zhuanjia_list_item_height = MethodBean.calWidth(270);
        zhuanjia_circle_image_size = MethodBean.calWidth(56);
        zhuanjia_head_size = MethodBean.calWidth(44);
        bigvideo_play_size92 = MethodBean.calWidth(92);

        index_210 = MethodBean.calWidth(210);
        index_140 = MethodBean.calWidth(140);
        // 516 / 2 is folded to 258 before the call.
        index_258 = MethodBean.calWidth(516 / 2);

        index_14 = MethodBean.calWidth(14);
        index_22 = MethodBean.calWidth(22);
        index_70 = MethodBean.calWidth(70);
        index_430 = MethodBean.calWidth(430);
        jijinHeight = MethodBean.calWidth(302);
        zhuantiHeight = MethodBean.calWidth(392);
        // Must be set before the three fields derived from it below; for example, 1080 * 0.44 =
        // 475.2, truncated to 475.
        zhuantiWidth = (int) (Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) * 0.44);
        zhuantiImgWidth = zhuantiWidth - MethodBean.calWidth(28);
        // For example, 475 * 0.6666667 is about 316.67, truncated to 316.
        zhuantiImgHeight = (int) (zhuantiWidth * 0.6666667f);
        jijinImageWidth = zhuantiWidth - MethodBean.calWidth(16);
        // jijinImageWidth / 2 is integer division, so an odd width loses its half pixel before
        // calWidth(37) is added.
        jijinImageHeight = MethodBean.calWidth(37) + jijinImageWidth / 2;

        index_102 = MethodBean.calWidth(102);

        index_48 = MethodBean.calWidth(48);
        index_36 = MethodBean.calWidth(36);
        index_486 = MethodBean.calWidth(486);

        index_20 = MethodBean.calWidth(20);
        index_186 = MethodBean.calWidth(186);
        index_169 = MethodBean.calWidth(169);
        index_30 = MethodBean.calWidth(30);
        index_42 = MethodBean.calWidth(42);
        index_43 = MethodBean.calWidth(48);
        index_234 = MethodBean.calWidth(240);
        index_320 = MethodBean.calWidth(320);
        index_online = MethodBean.calWidth(180);

        index_23 = MethodBean.calWidth(23);
        index_218 = MethodBean.calWidth(218);
        index_72 = MethodBean.calWidth(72);
        index_264 = MethodBean.calWidth(264);
        index_292 = MethodBean.calWidth(292);

        index_510 = MethodBean.calWidth(510);
        index_38 = MethodBean.calWidth(38);
        index_220 = MethodBean.calWidth(220);
        index_540 = MethodBean.calWidth(540);
        index_732 = MethodBean.calWidth(732);

        index_360 = MethodBean.calWidth(360);

        index_comment_26 = MethodBean.calWidth(26);
        index_comment_25 = MethodBean.calWidth(25);
    }

    /**
     * Lock object used while the shared instance is created.
     */
    private static final Object object = new Object();
    private static StyleNumbers styleNumbers = null;

    /**
     * When the static field is null, a new instance is created inside a block synchronized on
     * object; later calls return the stored instance without locking.
     */
    public static StyleNumbers getInstance() {
        if (styleNumbers == null) {
            synchronized (object) {
                styleNumbers = new StyleNumbers();
            }
        }
        return styleNumbers;
    }

    /**
     * Same body as getInstance and shares the same static field, so both return the same instance
     * once it is set.
     */
    public static StyleNumbers I() {
        if (styleNumbers == null) {
            synchronized (object) {
                styleNumbers = new StyleNumbers();
            }
        }
        return styleNumbers;
    }

    /**
     * Takes design numbers rather than final sizes, converting both before applying them.
     */
    public void setLayoutParameters(View view, int width, int height) {
        int finalwidth = MethodBean.calWidth(width);
        // The height also goes through calWidth, so both dimensions scale by the same rule as the
        // width.
        int finalHeight = MethodBean.calWidth(height);
        // The view must already have layout params; they are changed in place and then set again
        // so the view picks up the new size.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = finalHeight;
        lp.width = finalwidth;
        view.setLayoutParams(lp);
    }

    /**
     * Static and independent of instance state; returns 0 when hasNavBar is false or the dimension
     * id is not positive.
     */
    public static int getNavigationBarHeight(Context context) {
        if (hasNavBar(context)) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

    /**
     * Starts from the config_showNavigationBar boolean resource (false if it is absent), then lets
     * the qemu.hw.mainkeys system property override it: "1" forces false, "0" forces true, and any
     * other value keeps the resource result.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean hasNavBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = id > 0 ? resources.getBoolean(id) : false;
        try {
            // the qemu.hw.mainkeys system property overrides the resource value
            Class c = Class.forName("android.os.SystemProperties");
            // SystemProperties.get is static, so the receiver passed to invoke is ignored; a
            // failure of any step lands in the empty catch and leaves the resource value in place.
            String sNavBarOverride = (String) c.getMethod("get", String.class).invoke(c, "qemu.hw.mainkeys");
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }

    /**
     * Reads the same qemu.hw.mainkeys property through reflection; it returns null below KitKat or
     * when any Throwable is raised.
     */
    private static String getNavBarOverride() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                // Makes the reflected method accessible before it is invoked statically with a
                // null receiver.
                m.setAccessible(true);
                return (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return null;
    }
}
