package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;

import java.lang.reflect.Method;

/**
 * Within this class, only instance creation and initNumbers write these fields. Nothing recomputes
 * them when the screen size changes, so every value reflects WxApplication.WIDTH and HEIGHT as
 * they stood during the last initNumbers call.
 */
public class StyleNumbers {
    /**
     * This is the shared instance, created on the first call to getInstance or I. Once it is set,
     * this class never assigns it again.
     */
    private static StyleNumbers styleNumbers;
    private static final Object lock = new Object();
    /**
     * Each DP_ field holds MethodBean.calDesign of the number in its name, with an underscore
     * standing for a decimal point: DP_0_5 is calDesign(0.5f) and DP_94_5 is calDesign(94.5f).
     * There is a field for every whole number from 1 to 375, plus a few halves. All of them stay 0
     * until initXQM runs from initNumbers.
     */
    public int DP_0_5;
    public int DP_1;
    public int DP_1_5;
    public int DP_2;
    public int DP_2_5;
    public int DP_3;
    public int DP_4;
    public int DP_5;
    public int DP_5_5;
    public int DP_6;
    public int DP_7;
    public int DP_8;
    public int DP_8_5;
    public int DP_9;
    public int DP_10;
    public int DP_11;
    public int DP_12;
    public int DP_13;
    public int DP_14;
    public int DP_15;
    public int DP_16;
    public int DP_17;
    public int DP_18;
    public int DP_19;
    public int DP_20;
    public int DP_21;
    public int DP_22;
    public int DP_23;
    public int DP_24;
    public int DP_25;
    public int DP_26;
    public int DP_27;
    public int DP_28;
    public int DP_29;
    public int DP_30;
    public int DP_31;
    public int DP_32;
    public int DP_33;
    public int DP_34;
    public int DP_35;
    public int DP_36;
    public int DP_37;
    public int DP_38;
    public int DP_39;
    public int DP_40;
    public int DP_41;
    public int DP_42;
    public int DP_43;
    public int DP_44;
    public int DP_45;
    public int DP_46;
    public int DP_47;
    public int DP_48;
    public int DP_49;
    public int DP_50;
    public int DP_51;
    public int DP_52;
    public int DP_53;
    public int DP_54;
    public int DP_55;
    public int DP_56;
    public int DP_57;
    public int DP_58;
    public int DP_59;
    public int DP_60;
    public int DP_61;
    public int DP_62;
    public int DP_63;
    public int DP_64;
    public int DP_65;
    public int DP_66;
    public int DP_67;
    public int DP_68;
    public int DP_69;
    public int DP_70;
    public int DP_71;
    public int DP_72;
    public int DP_73;
    public int DP_74;
    public int DP_75;
    public int DP_76;
    public int DP_77;
    public int DP_78;
    public int DP_79;
    public int DP_80;
    public int DP_81;
    public int DP_82;
    public int DP_83;
    public int DP_84;
    public int DP_85;
    public int DP_86;
    public int DP_87;
    public int DP_88;
    public int DP_89;
    public int DP_90;
    public int DP_91;
    public int DP_92;
    public int DP_93;
    public int DP_94;
    public int DP_94_5;
    public int DP_95;
    public int DP_96;
    public int DP_97;
    public int DP_98;
    public int DP_99;
    public int DP_100;
    public int DP_101;
    public int DP_102;
    public int DP_103;
    public int DP_104;
    public int DP_105;
    public int DP_106;
    public int DP_107;
    public int DP_108;
    public int DP_109;
    public int DP_110;
    public int DP_111;
    public int DP_112;
    public int DP_113;
    public int DP_114;
    public int DP_115;
    public int DP_116;
    public int DP_117;
    public int DP_118;
    public int DP_119;
    public int DP_120;
    public int DP_121;
    public int DP_122;
    public int DP_123;
    public int DP_124;
    public int DP_125;
    public int DP_126;
    public int DP_127;
    public int DP_128;
    public int DP_129;
    public int DP_130;
    public int DP_131;
    public int DP_132;
    public int DP_133;
    public int DP_134;
    public int DP_135;
    public int DP_136;
    public int DP_137;
    public int DP_138;
    public int DP_139;
    public int DP_140;
    public int DP_141;
    public int DP_142;
    public int DP_143;
    public int DP_144;
    public int DP_145;
    public int DP_146;
    public int DP_147;
    public int DP_148;
    public int DP_149;
    public int DP_150;
    public int DP_151;
    public int DP_152;
    public int DP_153;
    public int DP_154;
    public int DP_155;
    public int DP_156;
    public int DP_157;
    public int DP_158;
    public int DP_159;
    public int DP_160;
    public int DP_161;
    public int DP_162;
    public int DP_163;
    public int DP_164;
    public int DP_165;
    public int DP_166;
    public int DP_167;
    public int DP_168;
    public int DP_169;
    public int DP_170;
    public int DP_171;
    public int DP_172;
    public int DP_173;
    public int DP_174;
    public int DP_175;
    public int DP_176;
    public int DP_177;
    public int DP_178;
    public int DP_178_5;
    public int DP_179;
    public int DP_180;
    public int DP_181;
    public int DP_182;
    public int DP_183;
    public int DP_184;
    public int DP_185;
    public int DP_186;
    public int DP_187;
    public int DP_188;
    public int DP_189;
    public int DP_190;
    public int DP_191;
    public int DP_192;
    public int DP_193;
    public int DP_194;
    public int DP_195;
    public int DP_196;
    public int DP_196_5;
    public int DP_197;
    public int DP_198;
    public int DP_199;
    public int DP_200;
    public int DP_201;
    public int DP_202;
    public int DP_203;
    public int DP_204;
    public int DP_205;
    public int DP_206;
    public int DP_207;
    public int DP_208;
    public int DP_209;
    public int DP_210;
    public int DP_211;
    public int DP_212;
    public int DP_213;
    public int DP_214;
    public int DP_215;
    public int DP_216;
    public int DP_217;
    public int DP_218;
    public int DP_219;
    public int DP_220;
    public int DP_221;
    public int DP_222;
    public int DP_223;
    public int DP_224;
    public int DP_225;
    public int DP_226;
    public int DP_227;
    public int DP_228;
    public int DP_229;
    public int DP_230;
    public int DP_231;
    public int DP_232;
    public int DP_233;
    public int DP_234;
    public int DP_235;
    public int DP_236;
    public int DP_237;
    public int DP_238;
    public int DP_239;
    public int DP_240;
    public int DP_241;
    public int DP_242;
    public int DP_243;
    public int DP_244;
    public int DP_245;
    public int DP_246;
    public int DP_247;
    public int DP_248;
    public int DP_249;
    public int DP_250;
    public int DP_251;
    public int DP_252;
    public int DP_253;
    public int DP_254;
    public int DP_255;
    public int DP_256;
    public int DP_257;
    public int DP_258;
    public int DP_259;
    public int DP_260;
    public int DP_261;
    public int DP_262;
    public int DP_263;
    public int DP_264;
    public int DP_265;
    public int DP_266;
    public int DP_267;
    public int DP_268;
    public int DP_269;
    public int DP_270;
    public int DP_271;
    public int DP_272;
    public int DP_273;
    public int DP_274;
    public int DP_275;
    public int DP_276;
    public int DP_277;
    public int DP_278;
    public int DP_279;
    public int DP_280;
    public int DP_281;
    public int DP_282;
    public int DP_283;
    public int DP_284;
    public int DP_285;
    public int DP_286;
    public int DP_287;
    public int DP_288;
    public int DP_289;
    public int DP_290;
    public int DP_291;
    public int DP_292;
    public int DP_293;
    public int DP_294;
    public int DP_295;
    public int DP_296;
    public int DP_297;
    public int DP_298;
    public int DP_299;
    public int DP_300;
    public int DP_301;
    public int DP_302;
    public int DP_303;
    public int DP_304;
    public int DP_305;
    public int DP_306;
    public int DP_307;
    public int DP_308;
    public int DP_309;
    public int DP_310;
    public int DP_311;
    public int DP_312;
    public int DP_313;
    public int DP_314;
    public int DP_315;
    public int DP_316;
    public int DP_317;
    public int DP_318;
    public int DP_319;
    public int DP_320;
    public int DP_321;
    public int DP_322;
    public int DP_323;
    public int DP_324;
    public int DP_325;
    public int DP_326;
    public int DP_327;
    public int DP_328;
    public int DP_329;
    public int DP_330;
    public int DP_331;
    public int DP_332;
    public int DP_333;
    public int DP_334;
    public int DP_335;
    public int DP_336;
    public int DP_337;
    public int DP_338;
    public int DP_339;
    public int DP_340;
    public int DP_341;
    public int DP_342;
    public int DP_343;
    public int DP_344;
    public int DP_345;
    public int DP_346;
    public int DP_347;
    public int DP_348;
    public int DP_349;
    public int DP_350;
    public int DP_351;
    public int DP_352;
    public int DP_353;
    public int DP_354;
    public int DP_355;
    public int DP_356;
    public int DP_357;
    public int DP_358;
    public int DP_359;
    public int DP_360;
    public int DP_361;
    public int DP_362;
    public int DP_363;
    public int DP_364;
    public int DP_365;
    public int DP_366;
    public int DP_367;
    public int DP_368;
    public int DP_369;
    public int DP_370;
    public int DP_371;
    public int DP_372;
    public int DP_373;
    public int DP_374;
    public int DP_375;
    /**
     * Above 375 only these five sizes exist, so a larger design value not listed here has no
     * field.
     */
    public int DP_389;
    public int DP_392;
    public int DP_422;
    public int DP_451;
    public int DP_481;
    /**
     * These sizes are assigned in initIndexNumbers through getRealSize, so each equals
     * MethodBean.calWidth of a design number; for example, zhuanti_list_item_width is
     * getRealSize(370).
     */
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

    /**
     * The index_ fields are assigned in initIndexNumbers, where the suffix is usually the number
     * given to getRealSize. The exceptions are index_online, which uses 180, and index_234, which
     * uses 240, so check the assignment before relying on a name.
     */
    public int index_102;
    public int index_48;
    public int index_36;
    public int index_486;
    public int index_20;
    public int index_186;
    public int index_169;
    public int index_30;
    public int index_42;
    public int index_43;
    public int index_234;
    public int index_320;
    public int index_online; //在线
    public int index_23;
    public int index_218;
    public int index_356;
    public int index_92;
    public int index_72;
    public int index_264;
    public int index_292;
    public int index_510;
    public int index_38;
    public int index_220;
    public int index_540;
    public int index_732;
    public int index_360;
    public int index_192;
    public int index_comment_22;
    public int index_comment_26;
    public int index_comment_25;

    /**
     * Assigned in initIndexNumbers: roll_height is the shorter screen side divided by 1.5, and
     * roll_textsize comes from MethodBean.calSize(30f) rather than from getRealSize.
     */
    public int index_lefttag_size100;
    public int roll_height;
    public float roll_textsize;
    public int bigimage_height;//大图
    //video size
    public int singleImageWidth = WxApplication.WIDTH-52;
    /**
     * These four initializers, with singleImageWidth above, run when the instance is constructed,
     * so WxApplication.WIDTH must already be set at that moment. initDataNumners later overwrites
     * all four with values based on the shorter screen side and getRealSize(52), not the raw 52.
     */
    public int singleImageHeigt = WxApplication.WIDTH-52;
    public int singleVideoWidth=WxApplication.WIDTH-52;
    public int singleVideoHeigt=WxApplication.WIDTH-52;
    /**
     * Assigned in initIndexNumbers as getRealSize(92).
     */
    public int bigvideo_play_size92;//大图播放键

    public int index_14;
    public int index_70;
    public int index_210;
    public int index_140;
    public int index_258;
    public int index_22;
    public int index_430;
    public int index_19;

    /**
     * Keeps 40 until initNumbers replaces it with the platform status_bar_height dimension, or
     * with -1 when that resource id is not found. The same value is copied into
     * WxApplication.topbarHeight.
     */
    public int statusBarHeight=40;
    /**
     * Set at the end of initNumbers from getNavigationBarHeight. It stays 0 when hasNavBar reports
     * no bar or the platform dimension is missing.
     */
    public int virtualHeight = 0;

    public int actionHeight_90;//比例的
    public int indexmenuheight;
    public int actionleftImgHight_39;//比例的
    public int actionleftImgWidth_21;
    /**
     * Assigned in initIndexNumbers as getRealSize(32).
     */
    public int index_comment_size32;
    /**
     * Computed in initNumbers as statusBarHeight + DP_160 + DP_43, so it depends on both the
     * system status bar lookup and initXQM having already run. If the status bar lookup failed,
     * the -1 result makes it one pixel short.
     */
    public int live_titleLayout_height;
    /**
     * Each textsize_Npx is MethodBean.dip2px of getRealSize(N/2); for example, textsize_28px uses
     * getRealSize(14). The exception is textsize_26px, which starts from getRealSize(8) and is
     * passed back through px2sp; see initTextNumbers.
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
    public float textsize_46px;
    public float textsize_60px;
    /**
     * Assigned in initFindNumbers. Most use getRealSize, which is calWidth, but 144, 70, 74, 4,
     * 150, 332 and 270 use MethodBean.calHeight and 536 calls calWidth directly. Two fields with
     * the same suffix number can therefore hold different pixels.
     */
    public int find_style_66;
    public int find_style_100;
    public int find_style_44;
    public int find_style_132;
    public int find_style_10;
    public int find_style_122;
    public int find_style_88;
    public int find_style_144;
    public int find_style_70;
    public int find_style_74;
    public int find_style_4;
    public int find_style_28;
    public int find_style_30;
    public int find_style_18;
    public int find_style_130;
    public int find_style_150;
    public int find_style_332;
    public int find_style_270;
    public int find_style_536;
    public int find_style_40;
    public int find_style_170;
    public int find_style_190;
    public int match_style_index;
    public int find_style_60;
    public int find_style_61;
    public int find_style_90;
    public int find_style_384;
    public int find_style_168;
    public int find_style_5;
    public int find_style_78;
    public int find_style_58;
    public int find_style_31;
    public int find_style_94;
    public int find_style_386;
    public int find_style_108;
    public int find_style_177;
    /**
     * Assigned in initLiveNumbers. score_tabWidth is the only one not scaled from a design number:
     * it is WxApplication.WIDTH divided by six.
     */
    public int live_style_88;
    public int score_tabWidth;
    public int live_style_22;
    public int live_style_28;
    public int live_style_40;
    public int live_style_42;
    public int live_style_490;
    public int live_style_420;
    public int live_style_425;
    public int live_style_410;
    /**
     * detailpost_47, and also detailpost_36, 66 and 79, are assigned in initDataNumners with
     * MethodBean.calHeight. The other detailpost_ fields come from initDetailPostNumbers through
     * getRealSize, so the prefix does not tell which scaling applies.
     */
    public int detailpost_47;
    /**
     * data_style_ fields are assigned in initDataNumners, mostly with MethodBean.calHeight.
     * Suffixes 4, 120, 136, 140, 160 and 300 use calWidth instead.
     */
    public int data_style_34;
    public int data_style_24;
    public int data_style_32;
    public int data_style_84;
    public int data_style_90;
    public int data_style_96;
    public int data_style_160;
    public int data_style_48;
    public int data_style_300;
    public int data_style_482;
    public int data_style_118;
    public int data_style_120;
    public int data_style_136;
    public int data_style_140;
    public int data_style_1;
    public int detailpost_66;
    public int data_style_4;
    public int detailpost_130;
    public int detailpost_39;
    public int detailpost_62;
    public int detailpost_30;
    public int detailpost_118;
    public int detailpost_54;
    public int detailpost_60;

    /**
     * Computed in initCircles as one third of the screen width left after fixed margins.
     */
    public int someImgWidth;
    public int my_style_112;
    public int my_style_42;
    public int my_style_140;
    public int my_style_50;

    public int data_style_148;
    public int data_style_26;
    public int data_style_80;
    public int data_style_52;
    public int data_style_54;
    public int data_style_50;
    public int detailpost_79;
    public int detailpost_36;
    public int detailpost_34;
    public int input_style_12;
    public int input_style_68;
    public int input_style_30;

    /**
     * margins_36 and margins_42 are set in initNumbers with MethodBean.calWidth. SPACE_LR is set
     * in initXQM as calDesign(15f), the same value as DP_15.
     */
    public int margins_36;
    public int margins_42;
    public int SPACE_LR;
    public int detailpost_180;
    public int detailpost_21;
    public int detailpost_70;
    public int detailpost_56;
    public int detailpost_194;
    /**
     * Starts at 88, and initNumbers replaces it with MethodBean.calHeight(tabHeight). A second
     * initNumbers call therefore scales the already converted value again instead of 88.
     */
    public int tabHeight = 88;
    public int my_style_17;
    public int my_style_32;
    public int live_style_208;

    /**
     * Set in initIndexNumbers. jijinheight and zhuantiheight come from getRealSize, while the
     * widths and image sizes below are derived from zhuantiWidth.
     */
    public int zhuantiheight;
    public int zhuantiWidth;//专题item宽度
    public int zhuantiimgheight;//专题image高度，为item宽度的2/3
    public int zhuantiImgWidth;
    public int jijinheight;
    public int live_style_288;
    public int live_style_64;
    public int live_style_69;
    public int live_style_110;
    public int dip13;
    public int live_style_371;
    public int live_style_240;
    public int circle_style_100;
    public int circle_style_30;
    public int circle_style_82;
    public int circle_style_41;
    public int live_style_644;
    public int circle_style_460;

    public int live_style_100;
    public int circle_style_52;
    public int circle_style_40;
    public int circle_style_46;
    public int circle_style_34;
    public int circle_style_16;

    public int circle_style_32;
    public int circle_style_27;
    public int circle_style_66;
    public int circle_style_86;
    public int input_style_32;
    public int circle_style_123;
    public int circle_style_382;
    public int circle_style_162;
    public int circle_style_15;
    public int index_55;
    public int live_style_726;
    /**
     * Set at the end of initNumbers from WxApplication.WIDTH and dip2px offsets, not from design
     * numbers.
     */
    public int commentImage_Width2;
    public int commentImage_Width3;
    public int commentRv_Width;
    public int jijinImageWidth;
    public int jijinimageheight;
    /**
     * Uses WxApplication.WIDTH directly, not the shorter side, and truncates by integer division.
     * For example, with WIDTH 1080 and getRealSize returning 26 and 8 unchanged, (1080 - 52 - 16)
     * / 3 = 1012 / 3 = 337.
     */
    private void initCircles() {
        someImgWidth=(WxApplication.WIDTH-getRealSize(26)*2-getRealSize(8)*2)/3;
        circle_style_52=getRealSize(52);
        circle_style_46=getRealSize(46);
        circle_style_34=getRealSize(34);
        circle_style_32=getRealSize(32);
        circle_style_30=getRealSize(30);
        circle_style_16=getRealSize(16);
        circle_style_15=getRealSize(15);
        circle_style_27=getRealSize(27);
        circle_style_40=getRealSize(40);
        circle_style_66=getRealSize(66);
        circle_style_41=getRealSize(41);
        circle_style_82=getRealSize(82);
        circle_style_86=getRealSize(86);
        circle_style_100=getRealSize(100);
        circle_style_123=getRealSize(123);
        circle_style_162=getRealSize(162);
        circle_style_382=getRealSize(382);
        circle_style_460=getRealSize(460);
    }
    /**
     * Each input_ size is getRealSize of its suffix.
     */
    private void initInputNumbers() {
        input_style_68=getRealSize(68);
        input_style_30=getRealSize(30);
        input_style_32=getRealSize(32);
        input_style_12=getRealSize(12);
    }
    /**
     * Assigns the live_ sizes and dip13 through getRealSize, except score_tabWidth, where integer
     * division drops the remainder: a WIDTH of 1080 or 1085 both give 180. live_style_498,
     * declared further down, receives getRealSize(492) here.
     */
    private void initLiveNumbers() {
        live_style_490=getRealSize(490);
        live_style_410=getRealSize(410);
        live_style_420=getRealSize(420);
        live_style_425=getRealSize(425);
        live_style_42=getRealSize(42);
        live_style_40=getRealSize(40);
        live_style_22=getRealSize(22);
        live_style_28=getRealSize(28);
        live_style_88=getRealSize(88);
        score_tabWidth=WxApplication.WIDTH/6;
        live_style_100=getRealSize(100);
        live_style_208=getRealSize(208);
        live_style_288=getRealSize(288);
        live_style_69=getRealSize(69);
        live_style_110=getRealSize(110);
        live_style_64=getRealSize(64);
        live_style_371=getRealSize(371);
        live_style_240=getRealSize(240);
        live_style_498=getRealSize(492);
        live_style_644=getRealSize(644);
        live_style_726=getRealSize(726);
        dip13=getRealSize(13);
    }
    /**
     * Each my_ size is getRealSize of its suffix.
     */
    private void initMyNumbers() {
        my_style_112=getRealSize(112);
        my_style_42=getRealSize(42);
        my_style_140=getRealSize(140);
        my_style_50=getRealSize(50);
        my_style_17=getRealSize(17);
        my_style_32=getRealSize(32);
    }

    /**
     * Mixes calHeight and calWidth per field, then recomputes the four single image and video
     * sizes. Those last four overwrite the WIDTH-52 values set at construction.
     */
    private void initDataNumners() {
        detailpost_47 =MethodBean.calHeight(47);
        data_style_148=MethodBean.calHeight(148);
        data_style_34=MethodBean.calHeight(34);
        data_style_24=MethodBean.calHeight(24);
        data_style_32=MethodBean.calHeight(32);
        data_style_80=MethodBean.calHeight(80);
        data_style_48=MethodBean.calHeight(48);
        data_style_4=MethodBean.calWidth(4);
        data_style_84=MethodBean.calHeight(84);
        data_style_26=MethodBean.calHeight(26);
        data_style_52=MethodBean.calHeight(52);
        data_style_300=MethodBean.calWidth(300);
        data_style_54=MethodBean.calHeight(54);
        data_style_120=MethodBean.calWidth(120);
        data_style_140=MethodBean.calWidth(140);
        data_style_136=MethodBean.calWidth(136);
        data_style_50=MethodBean.calHeight(50);
        data_style_482=MethodBean.calHeight(482);
        data_style_118=MethodBean.calHeight(118);
        data_style_1=MethodBean.calHeight(1);
        detailpost_36=MethodBean.calHeight(36);
        detailpost_66=MethodBean.calHeight(66);
        detailpost_79=MethodBean.calHeight(79);
        data_style_90=MethodBean.calHeight(90);
        data_style_96=MethodBean.calHeight(96);
        data_style_160=MethodBean.calWidth(160);
        // The design padding of 52 is passed through getRealSize before it is subtracted, so the
        // margin scales with the screen.
        int padding =52;

        // Taking the shorter of HEIGHT and WIDTH keeps the result the same whichever orientation
        // the app starts in. For example, with a shorter side of 1080 and a scaled padding of 60,
        // the image is 1020 wide and (int)(1020/1.5f) = 680 high, while the video below is 1020 by
        // 510.
        singleImageWidth=Math.min(WxApplication.HEIGHT,WxApplication.WIDTH)-getRealSize(padding);
        singleImageHeigt=(int)(singleImageWidth/1.5f);

        singleVideoWidth=Math.min(WxApplication.HEIGHT,WxApplication.WIDTH)-getRealSize(padding);
        singleVideoHeigt=(int)(singleVideoWidth/2f);
    }

    /**
     * Looks up the platform status_bar_height dimension by name. Resources.getIdentifier returns 0
     * when no such resource exists, in which case -1 is returned; callers copy that value without
     * checking it.
     */
    private int getStatusBarHeight(Context context) {
        int result = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Every detailpost_ size here is getRealSize of its suffix.
     */
    private void initDetailPostNumbers() {
        detailpost_130=getRealSize(130);
        detailpost_21=getRealSize(21);
        detailpost_39=getRealSize(39);
        detailpost_62=getRealSize(62);
        detailpost_30=getRealSize(30);
        detailpost_118=getRealSize(118);
        detailpost_56=getRealSize(56);
        detailpost_180=getRealSize(180);
        detailpost_70=getRealSize(70);
        detailpost_34=getRealSize(34);
        detailpost_54=getRealSize(54);
        detailpost_60=getRealSize(60);
        detailpost_194=getRealSize(194);
    }

    /**
     * Delegates to MethodBean.calWidth, so every field filled through it scales with the same
     * factor as calWidth. It is public so callers can convert design numbers that have no field.
     */
    public int getRealSize(int designpx){
        return MethodBean.calWidth(designpx);
    }

    /**
     * The Context is needed only for dip2px and px2sp. Each result is a float and is assigned in
     * whatever units MethodBean returns.
     */
    private void initTextNumbers(Context ct){
        textsize_14px= MethodBean.dip2px(ct,getRealSize(7));
        textsize_16px= MethodBean.dip2px(ct,getRealSize(8));
        textsize_18px= MethodBean.dip2px(ct,getRealSize(9));
        textsize_20px= MethodBean.dip2px(ct,getRealSize(10));
        textsize_22px= MethodBean.dip2px(ct,getRealSize(11));
        textsize_24px= MethodBean.dip2px(ct,getRealSize(12));
        // Unlike its neighbours, this value starts from getRealSize(8), the same base as
        // textsize_16px, and its dip2px result is passed back through px2sp. It is therefore not
        // the result of the N/2 pattern used by the others.
        textsize_26px= MethodBean.px2sp(ct,MethodBean.dip2px(ct,getRealSize(8)));
        textsize_28px= MethodBean.dip2px(ct, getRealSize(14));
        textsize_30px= MethodBean.dip2px(ct,getRealSize(15));
        textsize_32px= MethodBean.dip2px(ct,getRealSize(16));
        textsize_34px= MethodBean.dip2px(ct,getRealSize(17));
        textsize_36px= MethodBean.dip2px(ct,getRealSize(18));
        textsize_60px= MethodBean.dip2px(ct,getRealSize(30));

        textsize_46px=MethodBean.dip2px(ct,getRealSize(23));
    }


    private void initFindNumbers() {
        find_style_66=getRealSize(66);
        find_style_100=getRealSize(100);
        find_style_44=getRealSize(44);
        find_style_132=getRealSize(132);
        find_style_10=getRealSize(10);
        find_style_122=getRealSize(122);
        find_style_88=getRealSize(88);
        // From here, several find_ sizes switch to MethodBean.calHeight, while getRealSize resumes
        // at find_style_28.
        find_style_144=MethodBean.calHeight(144);
        find_style_70=MethodBean.calHeight(70);
        find_style_74=MethodBean.calHeight(74);
        find_style_4=MethodBean.calHeight(4);
        find_style_28=getRealSize(28);
        find_style_30=getRealSize(30);
        find_style_18=getRealSize(18);
        find_style_150=MethodBean.calHeight(150);
        find_style_332=MethodBean.calHeight(332);
        find_style_270=MethodBean.calHeight(270);
        find_style_536=MethodBean.calWidth(536);
        find_style_40=getRealSize(40);
        find_style_170=getRealSize(170);
        find_style_190=getRealSize(190);
        match_style_index=getRealSize(50);
        find_style_60=getRealSize(60);
        find_style_61=getRealSize(61);
        find_style_90=getRealSize(90);
        find_style_384=getRealSize(384);
        find_style_168=getRealSize(168);
        find_style_5=getRealSize(5);
        find_style_78=getRealSize(78);
        find_style_58=getRealSize(58);
        find_style_31=getRealSize(31);
        find_style_94=getRealSize(94);
        find_style_386=getRealSize(386);
        find_style_108=getRealSize(108);
        find_style_177=getRealSize(177);
    }

    /**
     * Fills the index_, zhuanti and jijin sizes. A few of them are derived from the shorter screen
     * side instead of a design number.
     */
    private void initIndexNumbers() {
        // Taking the shorter side makes these derived sizes independent of orientation at the time
        // of the call.
        int min=Math.min(WxApplication.WIDTH,WxApplication.HEIGHT);

        // The constant is a plain divisor of the padded width. For example, with min 1080 and
        // getRealSize(52) returning 60, (1080 - 60) / 1.9606742 is about 520.2, which is truncated
        // to 520.
        bigimage_height=(int)((min- getRealSize(52))/1.9606742f);

        index_comment_size32=getRealSize(32);

        index_lefttag_size100=getRealSize(100);
        // Integer min divided by 1.5f then truncated; for example, 1080 gives 720 and 1081 gives
        // 720.
        roll_height=(int)(min/1.5f);
        roll_textsize=MethodBean.calSize(30f);

        zhuanti_logo_size=getRealSize(46);
        zhuanti_more_size=getRealSize(26);

        zhuanti_list_logo_width=getRealSize(322);
        zhuanti_list_logo_height=getRealSize(138);
        zhuanti_list_name_height=getRealSize(60);

        zhuanti_list_item_width=getRealSize(370);
        zhuanti_list_item_height=getRealSize(432);

        zhuanjia_list_item_width=getRealSize(536);
        zhuanjia_list_item_height=getRealSize(270);
        zhuanjia_circle_image_size=getRealSize(56);
        zhuanjia_head_size=getRealSize(44);


        bigvideo_play_size92=getRealSize(92);

        index_210=getRealSize(210);

        index_140=getRealSize(140);
        index_258=getRealSize(258);
        index_14=getRealSize(14);
        index_70=getRealSize(70);
        index_22=getRealSize(22);
        index_430=getRealSize(430);
        jijinheight=getRealSize(302);
        zhuantiheight=getRealSize(392);

        // For example, a shorter side of 1080 gives (int)(475.2) = 475. zhuantiImgWidth and both
        // jijin image sizes below are derived from this width, so it must be assigned first.
        zhuantiWidth=(int)(Math.min(WxApplication.WIDTH,WxApplication.HEIGHT)*0.44);
        zhuantiImgWidth=zhuantiWidth-getRealSize(28);
        // The long literal is rounded to float, so 475 gives about 316.67, which is truncated to
        // 316.
        zhuantiimgheight=(int)(zhuantiWidth*0.6666666666666666666666666666667f);

        jijinImageWidth=zhuantiWidth-getRealSize(16);
        // Integer halving happens before the scaled 37 is added. For example, a jijinImageWidth of
        // 459 gives 229 + getRealSize(37).
        jijinimageheight=jijinImageWidth/2+getRealSize(37);

        index_102=getRealSize(102);
        index_48=getRealSize(48);
        index_36=getRealSize(36);
        index_486=getRealSize(486);
        index_20=getRealSize(20);
        index_186=getRealSize(186);
        index_169=getRealSize(169);
        index_30=getRealSize(30);
        index_42=getRealSize(42);
        index_43=getRealSize(43);

        index_234=getRealSize(240);
        index_320=getRealSize(320);
        index_online=getRealSize(180);
        index_23=getRealSize(23);
        index_218=getRealSize(218);
        index_356=getRealSize(356);
        index_92=getRealSize(92);
        index_72=getRealSize(72);
        index_264=getRealSize(264);
        index_292=getRealSize(292);
        index_510=getRealSize(510);
        index_38=getRealSize(38);
        index_220=getRealSize(220);
        index_540=getRealSize(540);
        index_732=getRealSize(732);
        index_360=getRealSize(360);
        index_192=getRealSize(192);

        index_comment_22=getRealSize(22);
        index_comment_26=getRealSize(26);
        index_comment_25=getRealSize(25);
    }

    /**
     * roll_point_size is set in initXQM as calDesign(6f), equal to DP_6. live_style_498 is set in
     * initLiveNumbers.
     */
    public int roll_point_size;
    public int live_style_498;

    /**
     * Converts every DP_ value plus roll_point_size and SPACE_LR through MethodBean.calDesign with
     * float arguments, which is what allows the half-unit entries. It needs no Context. It must
     * finish before initNumbers computes live_titleLayout_height from DP_160 and DP_43.
     */
    private void initXQM(){
        roll_point_size=MethodBean.calDesign(6f);
        SPACE_LR=MethodBean.calDesign(15f);
        DP_0_5=MethodBean.calDesign(0.5f);
        DP_1=MethodBean.calDesign(1f);
        DP_1_5=MethodBean.calDesign(1.5f);
        DP_2=MethodBean.calDesign(2f);
        DP_2_5=MethodBean.calDesign(2.5f);
        DP_3=MethodBean.calDesign(3f);
        DP_4=MethodBean.calDesign(4f);
        DP_5=MethodBean.calDesign(5f);
        DP_5_5=MethodBean.calDesign(5.5f);
        DP_6=MethodBean.calDesign(6f);
        DP_7=MethodBean.calDesign(7f);
        DP_8=MethodBean.calDesign(8f);
        DP_8_5=MethodBean.calDesign(8.5f);
        DP_9=MethodBean.calDesign(9f);
        DP_10=MethodBean.calDesign(10f);
        DP_11=MethodBean.calDesign(11f);
        DP_12=MethodBean.calDesign(12f);
        DP_13=MethodBean.calDesign(13f);
        DP_14=MethodBean.calDesign(14f);
        DP_15=MethodBean.calDesign(15f);
        DP_16=MethodBean.calDesign(16f);
        DP_17=MethodBean.calDesign(17f);
        DP_18=MethodBean.calDesign(18f);
        DP_19=MethodBean.calDesign(19f);
        DP_20=MethodBean.calDesign(20f);
        DP_21=MethodBean.calDesign(21f);
        DP_22=MethodBean.calDesign(22f);
        DP_23=MethodBean.calDesign(23f);
        DP_24=MethodBean.calDesign(24f);
        DP_25=MethodBean.calDesign(25f);
        DP_26=MethodBean.calDesign(26f);
        DP_27=MethodBean.calDesign(27f);
        DP_28=MethodBean.calDesign(28f);
        DP_29=MethodBean.calDesign(29f);
        DP_30=MethodBean.calDesign(30f);
        DP_31=MethodBean.calDesign(31f);
        DP_32=MethodBean.calDesign(32f);
        DP_33=MethodBean.calDesign(33f);
        DP_34=MethodBean.calDesign(34f);
        DP_35=MethodBean.calDesign(35f);
        DP_36=MethodBean.calDesign(36f);
        DP_37=MethodBean.calDesign(37f);
        DP_38=MethodBean.calDesign(38f);
        DP_39=MethodBean.calDesign(39f);
        DP_40=MethodBean.calDesign(40f);
        DP_41=MethodBean.calDesign(41f);
        DP_42=MethodBean.calDesign(42f);
        DP_43=MethodBean.calDesign(43f);
        DP_44=MethodBean.calDesign(44f);
        DP_45=MethodBean.calDesign(45f);
        DP_46=MethodBean.calDesign(46f);
        DP_47=MethodBean.calDesign(47f);
        DP_48=MethodBean.calDesign(48f);
        DP_49=MethodBean.calDesign(49f);
        DP_50=MethodBean.calDesign(50f);
        DP_51=MethodBean.calDesign(51f);
        DP_52=MethodBean.calDesign(52f);
        DP_53=MethodBean.calDesign(53f);
        DP_54=MethodBean.calDesign(54f);
        DP_55=MethodBean.calDesign(55f);
        DP_56=MethodBean.calDesign(56f);
        DP_57=MethodBean.calDesign(57f);
        DP_58=MethodBean.calDesign(58f);
        DP_59=MethodBean.calDesign(59f);
        DP_60=MethodBean.calDesign(60f);
        DP_61=MethodBean.calDesign(61f);
        DP_62=MethodBean.calDesign(62f);
        DP_63=MethodBean.calDesign(63f);
        DP_64=MethodBean.calDesign(64f);
        DP_65=MethodBean.calDesign(65f);
        DP_66=MethodBean.calDesign(66f);
        DP_67=MethodBean.calDesign(67f);
        DP_68=MethodBean.calDesign(68f);
        DP_69=MethodBean.calDesign(69f);
        DP_70=MethodBean.calDesign(70f);
        DP_71=MethodBean.calDesign(71f);
        DP_72=MethodBean.calDesign(72f);
        DP_73=MethodBean.calDesign(73f);
        DP_74=MethodBean.calDesign(74f);
        DP_75=MethodBean.calDesign(75f);
        DP_76=MethodBean.calDesign(76f);
        DP_77=MethodBean.calDesign(77f);
        DP_78=MethodBean.calDesign(78f);
        DP_79=MethodBean.calDesign(79f);
        DP_80=MethodBean.calDesign(80f);
        DP_81=MethodBean.calDesign(81f);
        DP_82=MethodBean.calDesign(82f);
        DP_83=MethodBean.calDesign(83f);
        DP_84=MethodBean.calDesign(84f);
        DP_85=MethodBean.calDesign(85f);
        DP_86=MethodBean.calDesign(86f);
        DP_87=MethodBean.calDesign(87f);
        DP_88=MethodBean.calDesign(88f);
        DP_89=MethodBean.calDesign(89f);
        DP_90=MethodBean.calDesign(90f);
        DP_91=MethodBean.calDesign(91f);
        DP_92=MethodBean.calDesign(92f);
        DP_93=MethodBean.calDesign(93f);
        DP_94=MethodBean.calDesign(94f);
        DP_94_5=MethodBean.calDesign(94.5f);
        DP_95=MethodBean.calDesign(95f);
        DP_96=MethodBean.calDesign(96f);
        DP_97=MethodBean.calDesign(97f);
        DP_98=MethodBean.calDesign(98f);
        DP_99=MethodBean.calDesign(99f);
        DP_100=MethodBean.calDesign(100f);
        DP_101=MethodBean.calDesign(101f);
        DP_102=MethodBean.calDesign(102f);
        DP_103=MethodBean.calDesign(103f);
        DP_104=MethodBean.calDesign(104f);
        DP_105=MethodBean.calDesign(105f);
        DP_106=MethodBean.calDesign(106f);
        DP_107=MethodBean.calDesign(107f);
        DP_108=MethodBean.calDesign(108f);
        DP_109=MethodBean.calDesign(109f);
        DP_110=MethodBean.calDesign(110f);
        DP_111=MethodBean.calDesign(111f);
        DP_112=MethodBean.calDesign(112f);
        DP_113=MethodBean.calDesign(113f);
        DP_114=MethodBean.calDesign(114f);
        DP_115=MethodBean.calDesign(115f);
        DP_116=MethodBean.calDesign(116f);
        DP_117=MethodBean.calDesign(117f);
        DP_118=MethodBean.calDesign(118f);
        DP_119=MethodBean.calDesign(119f);
        DP_120=MethodBean.calDesign(120f);
        DP_121=MethodBean.calDesign(121f);
        DP_122=MethodBean.calDesign(122f);
        DP_123=MethodBean.calDesign(123f);
        DP_124=MethodBean.calDesign(124f);
        DP_125=MethodBean.calDesign(125f);
        DP_126=MethodBean.calDesign(126f);
        DP_127=MethodBean.calDesign(127f);
        DP_128=MethodBean.calDesign(128f);
        DP_129=MethodBean.calDesign(129f);
        DP_130=MethodBean.calDesign(130f);
        DP_131=MethodBean.calDesign(131f);
        DP_132=MethodBean.calDesign(132f);
        DP_133=MethodBean.calDesign(133f);
        DP_134=MethodBean.calDesign(134f);
        DP_135=MethodBean.calDesign(135f);
        DP_136=MethodBean.calDesign(136f);
        DP_137=MethodBean.calDesign(137f);
        DP_138=MethodBean.calDesign(138f);
        DP_139=MethodBean.calDesign(139f);
        DP_140=MethodBean.calDesign(140f);
        DP_141=MethodBean.calDesign(141f);
        DP_142=MethodBean.calDesign(142f);
        DP_143=MethodBean.calDesign(143f);
        DP_144=MethodBean.calDesign(144f);
        DP_145=MethodBean.calDesign(145f);
        DP_146=MethodBean.calDesign(146f);
        DP_147=MethodBean.calDesign(147f);
        DP_148=MethodBean.calDesign(148f);
        DP_149=MethodBean.calDesign(149f);
        DP_150=MethodBean.calDesign(150f);
        DP_151=MethodBean.calDesign(151f);
        DP_152=MethodBean.calDesign(152f);
        DP_153=MethodBean.calDesign(153f);
        DP_154=MethodBean.calDesign(154f);
        DP_155=MethodBean.calDesign(155f);
        DP_156=MethodBean.calDesign(156f);
        DP_157=MethodBean.calDesign(157f);
        DP_158=MethodBean.calDesign(158f);
        DP_159=MethodBean.calDesign(159f);
        DP_160=MethodBean.calDesign(160f);
        DP_161=MethodBean.calDesign(161f);
        DP_162=MethodBean.calDesign(162f);
        DP_163=MethodBean.calDesign(163f);
        DP_164=MethodBean.calDesign(164f);
        DP_165=MethodBean.calDesign(165f);
        DP_166=MethodBean.calDesign(166f);
        DP_167=MethodBean.calDesign(167f);
        DP_168=MethodBean.calDesign(168f);
        DP_169=MethodBean.calDesign(169f);
        DP_170=MethodBean.calDesign(170f);
        DP_171=MethodBean.calDesign(171f);
        DP_172=MethodBean.calDesign(172f);
        DP_173=MethodBean.calDesign(173f);
        DP_174=MethodBean.calDesign(174f);
        DP_175=MethodBean.calDesign(175f);
        DP_176=MethodBean.calDesign(176f);
        DP_177=MethodBean.calDesign(177f);
        DP_178=MethodBean.calDesign(178f);
        DP_178_5=MethodBean.calDesign(178.5f);
        DP_179=MethodBean.calDesign(179f);
        DP_180=MethodBean.calDesign(180f);
        DP_181=MethodBean.calDesign(181f);
        DP_182=MethodBean.calDesign(182f);
        DP_183=MethodBean.calDesign(183f);
        DP_184=MethodBean.calDesign(184f);
        DP_185=MethodBean.calDesign(185f);
        DP_186=MethodBean.calDesign(186f);
        DP_187=MethodBean.calDesign(187f);
        DP_188=MethodBean.calDesign(188f);
        DP_189=MethodBean.calDesign(189f);
        DP_190=MethodBean.calDesign(190f);
        DP_191=MethodBean.calDesign(191f);
        DP_192=MethodBean.calDesign(192f);
        DP_193=MethodBean.calDesign(193f);
        DP_194=MethodBean.calDesign(194f);
        DP_195=MethodBean.calDesign(195f);
        DP_196=MethodBean.calDesign(196f);
        DP_196_5=MethodBean.calDesign(196.5f);
        DP_197=MethodBean.calDesign(197f);
        DP_198=MethodBean.calDesign(198f);
        DP_199=MethodBean.calDesign(199f);
        DP_200=MethodBean.calDesign(200f);
        DP_201=MethodBean.calDesign(201f);
        DP_202=MethodBean.calDesign(202f);
        DP_203=MethodBean.calDesign(203f);
        DP_204=MethodBean.calDesign(204f);
        DP_205=MethodBean.calDesign(205f);
        DP_206=MethodBean.calDesign(206f);
        DP_207=MethodBean.calDesign(207f);
        DP_208=MethodBean.calDesign(208f);
        DP_209=MethodBean.calDesign(209f);
        DP_210=MethodBean.calDesign(210f);
        DP_211=MethodBean.calDesign(211f);
        DP_212=MethodBean.calDesign(212f);
        DP_213=MethodBean.calDesign(213f);
        DP_214=MethodBean.calDesign(214f);
        DP_215=MethodBean.calDesign(215f);
        DP_216=MethodBean.calDesign(216f);
        DP_217=MethodBean.calDesign(217f);
        DP_218=MethodBean.calDesign(218f);
        DP_219=MethodBean.calDesign(219f);
        DP_220=MethodBean.calDesign(220f);
        DP_221=MethodBean.calDesign(221f);
        DP_222=MethodBean.calDesign(222f);
        DP_223=MethodBean.calDesign(223f);
        DP_224=MethodBean.calDesign(224f);
        DP_225=MethodBean.calDesign(225f);
        DP_226=MethodBean.calDesign(226f);
        DP_227=MethodBean.calDesign(227f);
        DP_228=MethodBean.calDesign(228f);
        DP_229=MethodBean.calDesign(229f);
        DP_230=MethodBean.calDesign(230f);
        DP_231=MethodBean.calDesign(231f);
        DP_232=MethodBean.calDesign(232f);
        DP_233=MethodBean.calDesign(233f);
        DP_234=MethodBean.calDesign(234f);
        DP_235=MethodBean.calDesign(235f);
        DP_236=MethodBean.calDesign(236f);
        DP_237=MethodBean.calDesign(237f);
        DP_238=MethodBean.calDesign(238f);
        DP_239=MethodBean.calDesign(239f);
        DP_240=MethodBean.calDesign(240f);
        DP_241=MethodBean.calDesign(241f);
        DP_242=MethodBean.calDesign(242f);
        DP_243=MethodBean.calDesign(243f);
        DP_244=MethodBean.calDesign(244f);
        DP_245=MethodBean.calDesign(245f);
        DP_246=MethodBean.calDesign(246f);
        DP_247=MethodBean.calDesign(247f);
        DP_248=MethodBean.calDesign(248f);
        DP_249=MethodBean.calDesign(249f);
        DP_250=MethodBean.calDesign(250f);
        DP_251=MethodBean.calDesign(251f);
        DP_252=MethodBean.calDesign(252f);
        DP_253=MethodBean.calDesign(253f);
        DP_254=MethodBean.calDesign(254f);
        DP_255=MethodBean.calDesign(255f);
        DP_256=MethodBean.calDesign(256f);
        DP_257=MethodBean.calDesign(257f);
        DP_258=MethodBean.calDesign(258f);
        DP_259=MethodBean.calDesign(259f);
        DP_260=MethodBean.calDesign(260f);
        DP_261=MethodBean.calDesign(261f);
        DP_262=MethodBean.calDesign(262f);
        DP_263=MethodBean.calDesign(263f);
        DP_264=MethodBean.calDesign(264f);
        DP_265=MethodBean.calDesign(265f);
        DP_266=MethodBean.calDesign(266f);
        DP_267=MethodBean.calDesign(267f);
        DP_268=MethodBean.calDesign(268f);
        DP_269=MethodBean.calDesign(269f);
        DP_270=MethodBean.calDesign(270f);
        DP_271=MethodBean.calDesign(271f);
        DP_272=MethodBean.calDesign(272f);
        DP_273=MethodBean.calDesign(273f);
        DP_274=MethodBean.calDesign(274f);
        DP_275=MethodBean.calDesign(275f);
        DP_276=MethodBean.calDesign(276f);
        DP_277=MethodBean.calDesign(277f);
        DP_278=MethodBean.calDesign(278f);
        DP_279=MethodBean.calDesign(279f);
        DP_280=MethodBean.calDesign(280f);
        DP_281=MethodBean.calDesign(281f);
        DP_282=MethodBean.calDesign(282f);
        DP_283=MethodBean.calDesign(283f);
        DP_284=MethodBean.calDesign(284f);
        DP_285=MethodBean.calDesign(285f);
        DP_286=MethodBean.calDesign(286f);
        DP_287=MethodBean.calDesign(287f);
        DP_288=MethodBean.calDesign(288f);
        DP_289=MethodBean.calDesign(289f);
        DP_290=MethodBean.calDesign(290f);
        DP_291=MethodBean.calDesign(291f);
        DP_292=MethodBean.calDesign(292f);
        DP_293=MethodBean.calDesign(293f);
        DP_294=MethodBean.calDesign(294f);
        DP_295=MethodBean.calDesign(295f);
        DP_296=MethodBean.calDesign(296f);
        DP_297=MethodBean.calDesign(297f);
        DP_298=MethodBean.calDesign(298f);
        DP_299=MethodBean.calDesign(299f);
        DP_300=MethodBean.calDesign(300f);
        DP_301=MethodBean.calDesign(301f);
        DP_302=MethodBean.calDesign(302f);
        DP_303=MethodBean.calDesign(303f);
        DP_304=MethodBean.calDesign(304f);
        DP_305=MethodBean.calDesign(305f);
        DP_306=MethodBean.calDesign(306f);
        DP_307=MethodBean.calDesign(307f);
        DP_308=MethodBean.calDesign(308f);
        DP_309=MethodBean.calDesign(309f);
        DP_310=MethodBean.calDesign(310f);
        DP_311=MethodBean.calDesign(311f);
        DP_312=MethodBean.calDesign(312f);
        DP_313=MethodBean.calDesign(313f);
        DP_314=MethodBean.calDesign(314f);
        DP_315=MethodBean.calDesign(315f);
        DP_316=MethodBean.calDesign(316f);
        DP_317=MethodBean.calDesign(317f);
        DP_318=MethodBean.calDesign(318f);
        DP_319=MethodBean.calDesign(319f);
        DP_320=MethodBean.calDesign(320f);
        DP_321=MethodBean.calDesign(321f);
        DP_322=MethodBean.calDesign(322f);
        DP_323=MethodBean.calDesign(323f);
        DP_324=MethodBean.calDesign(324f);
        DP_325=MethodBean.calDesign(325f);
        DP_326=MethodBean.calDesign(326f);
        DP_327=MethodBean.calDesign(327f);
        DP_328=MethodBean.calDesign(328f);
        DP_329=MethodBean.calDesign(329f);
        DP_330=MethodBean.calDesign(330f);
        DP_331=MethodBean.calDesign(331f);
        DP_332=MethodBean.calDesign(332f);
        DP_333=MethodBean.calDesign(333f);
        DP_334=MethodBean.calDesign(334f);
        DP_335=MethodBean.calDesign(335f);
        DP_336=MethodBean.calDesign(336f);
        DP_337=MethodBean.calDesign(337f);
        DP_338=MethodBean.calDesign(338f);
        DP_339=MethodBean.calDesign(339f);
        DP_340=MethodBean.calDesign(340f);
        DP_341=MethodBean.calDesign(341f);
        DP_342=MethodBean.calDesign(342f);
        DP_343=MethodBean.calDesign(343f);
        DP_344=MethodBean.calDesign(344f);
        DP_345=MethodBean.calDesign(345f);
        DP_346=MethodBean.calDesign(346f);
        DP_347=MethodBean.calDesign(347f);
        DP_348=MethodBean.calDesign(348f);
        DP_349=MethodBean.calDesign(349f);
        DP_350=MethodBean.calDesign(350f);
        DP_351=MethodBean.calDesign(351f);
        DP_352=MethodBean.calDesign(352f);
        DP_353=MethodBean.calDesign(353f);
        DP_354=MethodBean.calDesign(354f);
        DP_355=MethodBean.calDesign(355f);
        DP_356=MethodBean.calDesign(356f);
        DP_357=MethodBean.calDesign(357f);
        DP_358=MethodBean.calDesign(358f);
        DP_359=MethodBean.calDesign(359f);
        DP_360=MethodBean.calDesign(360f);
        DP_361=MethodBean.calDesign(361f);
        DP_362=MethodBean.calDesign(362f);
        DP_363=MethodBean.calDesign(363f);
        DP_364=MethodBean.calDesign(364f);
        DP_365=MethodBean.calDesign(365f);
        DP_366=MethodBean.calDesign(366f);
        DP_367=MethodBean.calDesign(367f);
        DP_368=MethodBean.calDesign(368f);
        DP_369=MethodBean.calDesign(369f);
        DP_370=MethodBean.calDesign(370f);
        DP_371=MethodBean.calDesign(371f);
        DP_372=MethodBean.calDesign(372f);
        DP_373=MethodBean.calDesign(373f);
        DP_374=MethodBean.calDesign(374f);
        DP_375=MethodBean.calDesign(375f);
        DP_389=MethodBean.calDesign(389f);
        DP_392=MethodBean.calDesign(392f);
        DP_422=MethodBean.calDesign(422f);
        DP_451=MethodBean.calDesign(451f);
        DP_481=MethodBean.calDesign(481f);
    }
    /**
     * The Context supplies resources for the text conversions, the status bar and navigation bar
     * lookups, and dip2px. WxApplication.WIDTH and HEIGHT are read throughout, so they must
     * already be set. The group initializers are independent of each other, but everything after
     * initXQM depends on it.
     */
    public void initNumbers(Context ct){
        initTextNumbers(ct);
        initIndexNumbers();
        initFindNumbers();
        initLiveNumbers();
        initDetailPostNumbers();
        initDataNumners();
        initMyNumbers();
        initCircles();
        initInputNumbers();
        initXQM();

        // A missing status bar resource gives -1 here, which then flows into topbarHeight and
        // live_titleLayout_height.
        statusBarHeight=getStatusBarHeight(ct);
        // Publishes the value as static state on WxApplication, where other code can read it
        // without this instance.
        WxApplication.topbarHeight=statusBarHeight;

        live_titleLayout_height=statusBarHeight+DP_160+DP_43;

        // actionHeight_90 and indexmenuheight are both MethodBean.calHeight(88), and the first is
        // also copied to the static ViewUtils.actionHeight_90.
        actionHeight_90=MethodBean.calHeight(88);
        indexmenuheight=MethodBean.calHeight(88);
        ViewUtils.actionHeight_90=actionHeight_90;

        actionleftImgHight_39=MethodBean.calHeight(39);
        actionleftImgWidth_21=MethodBean.calWidth(21);

        margins_36=MethodBean.calWidth(36);
        margins_42=MethodBean.calWidth(42);
        // Reads the current tabHeight, so the result depends on whether this method has already
        // run once.
        tabHeight=MethodBean.calHeight(tabHeight);


        // Subtracts two fixed dip offsets from the full width. For example, if dip2px gives 112
        // and 202 on a 1080-wide screen, the result is 766. The two image widths are then 766/2 -
        // dip2px(6) and 766/3 - dip2px(6), with integer division.
        commentRv_Width=WxApplication.WIDTH-MethodBean.dip2px(ct,37.5f)-MethodBean.dip2px(ct,67.5f);
        commentImage_Width2=commentRv_Width/2-MethodBean.dip2px(ct,6f);
        commentImage_Width3=commentRv_Width/3-MethodBean.dip2px(ct,6f);
        // Runs last, and on its own path only fills virtualHeight; no other size here uses it.
        virtualHeight = getNavigationBarHeight(ct);
    }
    /**
     * Creates the instance on first use but does not call initNumbers. Until initNumbers(Context)
     * runs, most fields read 0, apart from those with initializers.
     */
    public static StyleNumbers getInstance() {
        if (styleNumbers == null) {
            synchronized (lock) {
                styleNumbers = new StyleNumbers();
            }
        }
        return styleNumbers;
    }
    /**
     * Behaves the same as getInstance and shares the same styleNumbers field, so after the first
     * creation both return the same object.
     */
    public static StyleNumbers I() {
        if (styleNumbers == null) {
            synchronized (lock) {
                styleNumbers = new StyleNumbers();

            }
        }
        return styleNumbers;
    }

    /**
     * 设置宽高
     * @param v
     * @param width
     * @param height
     */
    public void setLayoutParameters(View v, int width, int height) {
        // Width and height are design numbers, not pixels, and both are converted with
        // MethodBean.calWidth before use. The view must already carry LayoutParams, because the
        // result of getLayoutParams is dereferenced without a null check.
        int calWidth = MethodBean.calWidth(width);
        int calHeight = MethodBean.calWidth(height);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = calHeight;
        layoutParams.width = calWidth;
        // The modified params are assigned back through setLayoutParams rather than only mutated
        // in place.
        v.setLayoutParams(layoutParams);
    }

    //虚拟返回键
    public static int getNavigationBarHeight(Context context) {
        // Returns 0 whenever hasNavBar is false, even if the navigation_bar_height dimension
        // exists. It also returns 0 when the dimension's resource id is not found.
        int result = 0;
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }
    //检查虚拟按键
    public static boolean hasNavBar (Context context) {
        // Starts from the platform config_showNavigationBar boolean, which is false when that
        // resource is absent. The reflected system property below can then flip it either way.
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        if (resourceId > 0) {
            hasNav = res.getBoolean(resourceId);
        }
        // check override flag
        try {
            // android.os.SystemProperties is reached through reflection. Its static get method
            // ignores the receiver passed to invoke, so passing the Class object is harmless.
            Class c = Class.forName("android.os.SystemProperties");
            String sNavBarOverride = (String) c.getMethod("get", String.class).invoke(c, "qemu.hw.mainkeys");
            // "1" forces no navigation bar and "0" forces one, while any other value, including an
            // empty string, keeps the config result. Any reflection failure is swallowed and
            // likewise keeps the config result.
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
     * Reads the same qemu.hw.mainkeys property as hasNavBar, using getDeclaredMethod with
     * setAccessible and a null receiver for the static call. It does so only on KITKAT or later,
     * and returns null below that level or when any Throwable is caught.
     */
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

}
