/*
 * Builds and fires explicit intents that open GAME_BOX_ACTIVITY inside the caller's own app
 * package. Each launch is tagged with a numeric source code and can carry optional stage, guide
 * and bundle extras. Every public entry point goes through the private five-argument builder, and
 * the five-argument startGameBox hands the result to Context.startActivity. The shorter overloads
 * fill the stage and guide slots with 0xFF, and startGameCenterActivity only adds an
 * OPEN_GAME_CENTER flag inside the bundle before taking the same path. Launch failures are printed
 * and swallowed, so callers cannot tell whether the screen opened.
 */
package com.alterel.hpcommonlib.gamebox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BaseGameBoxLaunchUtil {
    /**
     * Used as a class name together with context.getPackageName(), so the activity is looked up in
     * whichever app package the passed context belongs to, not in a fixed package.
     */
    public static final String GAME_BOX_ACTIVITY = "com.alterel.ui.game.GameBoxActivity";
	public static final String ACTION_LAUNCH_GAMEBOX = "com.alterel.action.LAUNCH_GAMEBOX";

	/**
	 * The builder writes the open source, stage and guide under these keys as ints, and nests the
	 * caller's bundle whole under EXTRA_BUNDLE.
	 */
	public static final String EXTRAS_OPEN_FROM = "gamebox_open_from";
    public static final String EXTRAS_STAGE_TYPE = "extras_stage_type";
    public static final String EXTRAS_GUIDE_TYPE = "extras_guide_type";
    public static final String EXTRA_BUNDLE = "extra_bundle";
    public static final String EXTRAS_IS_BOOSTED = "gamebox_is_boosted";
    public static final String EXTRA_GAME_PKG_NAME = ":exit_play_game_pkg_name";
    public static final String EXTRA_BOOST_ANIMATION_TYPE = ":boost_animation_type";
    public static final String EXTRA_BOOST_PERCENT = ":boost_percent";
    public static final String EXTRA_EXIT_GAME = "game_box_exit_game";
    public static final String EXTRA_RELEASE_MEM = ":release_mem";
    public static final String EXTRA_REPLACE_APP = ":replace_app";
    public static final String EXTRA_SHOW_BOOST_ANIMATION = ":show_boost_animation";
    public static final String EXTRA_START_CHECK = ":start_check";

    public static final int ANIMATION_TYPE_NONE = 0;
    public static final int ANIMATION_TYPE_CPU = 1;
    public static final int ANIMATION_TYPE_MEM = 2;

    public static final int STAGE_TYPE_EXIT_APP = 0x04;

    public static final int GUIDE_TYPE_DIALOG = 1;


    /**
     * Source codes stored under EXTRAS_OPEN_FROM. Every value here is positive, so each one passes
     * the openFrom > 0 check and is actually written into the intent.
     */
    public final static int FROM_FLOAT_DIALOG = 7;
    public static final int FROM_GAME_PROBLEM_APP_AUTO_START = 26;
    public static final int FROM_MAIN_DELL_RESULT_PAGE = 28;
    public static final int FROM_PROMT_NOTIFY = 29;//提示楼层
    public static final int FROM_GAME_PALY_LONG_TIME_GUIDE_DIALOG = 30;
    public static final int FROM_CM_WIZARD = 25;
    public static final int FROM_CPU_NORAML_RESULT_PAGE = 31; //CPU 安全
    public static final int FROM_CPU_ABNORMAL_RESULT_PAGE = 32; //CPU 超标
    public static final int FROM_NEVER_OPEN_PROCESS_CLEAN_GUIDE_DIALOG = 33;
    public static final int FROM_ONE_TAP_BOOST = 34;
    public static final int FROM_FLOAT_DIALOG_RECOMMEND = 35;  //游戏推荐
    public static final int FROM_MAIN_PAGE_HEAD_CARD = 36;  //首页
	public static final int FROM_MAIN_DELL_MSG = 37;
    public static final int FROM_GAME_PLAY_TIME = 38;
    public static final int FROM_PULL_ALIVE = 39;
    public static final int FROM_RECOMMEND_GAME = 40;
    public static final int FROM_PULL_ALIVE_GAMEBOX = 41;
    public static final int FROM_PROCESS_RESULT_PAGE = 17; //应用清理结果页跳转
    public static final int FROM_LAUNCHER = 3; //launcher
	public static final int FROM_UTAG_G01 = 43; //utag的g01
	public static final int FROM_GAMEBOARD = 45; //控制面板
	public static final int FROM_EXIT_GAME_GENERAL_SCENE = 44; //退出游戏
	public static final int FROM_CM_GAMES = 46;
	public static final int FROM_FLOAT_ONE_TAP = 47;
	public static final int FROM_CM_MAIN = 48;
    public static final int FROM_CM_GIFTBOX_BTN = 49;
    public static final int FROM_RESULT_PAGE = 50;
    public static final int FROM_EXIT_GAME_PROBLEM_GIFT_SCENE = 51;
    public static final int FROM_BATTERY_SAVER_RESULT = 52; //省电结果页
    public static final int FROM_CM_METAB_GAMEITEM = 53;
    public static final int FROM_CM_FIND_TAB_GAME_ITEM = 54;
    public static final int FROM_VIRUS_RESULT_PAGE = 55; //病毒扫描

	public static final int FROM_APP_UNINSTALL_RECOMMEND = 15;
	/**
	 * 其他应用来源的基准值
	 */
	public static final int FROM_OTHER_APP_BASE = 200;
	public static final int FROM_CMS_RESULT_PAGE = FROM_OTHER_APP_BASE + 0; //CMS 专属结果页

	/**
	 * Notification sources are offsets from 100, so FROM_GAME_CLEAN_NOTIFY is 100 + 6 = 106.
	 * Other-app sources start at 200, so FROM_CMS_RESULT_PAGE is 200 + 0 = 200.
	 */
	public static final int FROM_BASE_NOTIFY = 100;
	public static final int FROM_GAME_CLEAN_NOTIFY = FROM_BASE_NOTIFY + 6;//游戏清理常驻楼层
	public static final int FROM_INSTALL_MONITOR_NOTIFY = FROM_BASE_NOTIFY + 3;//安装监听通知
	public static final int FROM_INSTALL_MONITOR_NOTIFY_UPDATE_LIKE_GAME = FROM_BASE_NOTIFY + 7;
	public static final int FROM_INSTALL_MONITOR_NOTIFY_UPDATE_GAME = FROM_BASE_NOTIFY + 8;
	public static final int FROM_PERMANENT_NOTIFY = FROM_BASE_NOTIFY + 4;//常驻楼层
	public static final int FROM_WEBVIEWT_NOTIFY = FROM_BASE_NOTIFY + 5;
	public static final int FROM_NEW_USER_LONG_TIME_NOT_OPEN_BOOST_NOTIFY = FROM_BASE_NOTIFY + 9;
	public static final int FROM_GAME_ICON_NOTIFY_DIALOG = 27;   //游戏图标
	public static final int FROM_GAME_PROBLEM_MEM_INSUFFICENT = 21; //内存不足
    public static final int FROM_GAME_PROBLEM_CPU_TEMP_ABNORMAL = 24; //CPU温度超标
    public static final int FROM_GAME_PROBLEM_CPU_ABNORMAL = 20; //CPU不正常
    public static final int FROM_GAME_PROBLEM_POWER_SAVING = 22; //耗电问题
    public static final int FROM_JUNK_STANDARD_RESULT_PAGE = 18; //垃圾标准结果页
    public static final int FROM_JUNK_ADVANCE_RESULT_PAGE = 19; //垃圾精细结果页
    public static final int FROM_UNBOOST_NOTIFY = FROM_BASE_NOTIFY + 2;//运行时未优化楼层卡片
    public static final int FROM_UNUSE_NOTIFY = FROM_BASE_NOTIFY + 1;//游戏未使用楼层卡片

    public static final String BIGBANG_MAIN_ICON_URL = "bigbang_icon_url";
    public static final String BIGBANG_TITLE_ICON_URL = "bigbang_title_icon_url";
    public static final String BIGBANG_TITLE_TEXT = "bigbang_title_text";
    public static final String BIGBANG_DOWNLOAD_URL = "bigbang_download_url";
    public static final String BIGBANG_DOWNLOAD_PACKAGE = "bigbang_package";
    public static final String SHOW_BIGBANG_PAGE = "show_bigbang_page";

    public static final String OPEN_GAME_CENTER = "open_game_center";

    /**
     * Returns null when context is null, otherwise a new explicit intent. The three ints are only
     * added as extras when above zero, so passing 0 or a negative number leaves that key out
     * entirely rather than storing the value.
     */
    private static Intent getStartGameBoxIntent(Context context, int openFrom, int stageType, int guideType, Bundle mainBundle) {

        if (context == null) {
            return null;
        }

        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), GAME_BOX_ACTIVITY);
        // Example: openFrom 7 with stageType 0 yields an intent carrying gamebox_open_from=7 and
        // no extras_stage_type key at all, so whoever reads the intent falls back to its own
        // default for the stage.
        if (openFrom > 0) {
            intent.putExtra(EXTRAS_OPEN_FROM, openFrom);
        }
        if (stageType > 0) {
            intent.putExtra(EXTRAS_STAGE_TYPE, stageType);
        }
        if (guideType > 0) {
            intent.putExtra(EXTRAS_GUIDE_TYPE, guideType);
        }

        if (mainBundle != null) {
            intent.putExtra(EXTRA_BUNDLE, mainBundle);
        }

        // Starting an activity from a non-Activity context such as an Application or Service needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws. An Activity context launches into its own
        // task, so the flag is skipped there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    /**
     * 获取启动游戏盒子的Intent
     * @param context 需要启动游戏盒子的上下文
     * @param openFrom 启动游戏盒子的来源
     * @param mainBundle main界面需要bundle的信息
     * @return 启动游戏盒子的intent
     */
    public static Intent getStartGameBoxIntent(Context context, int openFrom, Bundle mainBundle) {
        // Passes 0xFF (255) for both stage and guide. Since 255 is above zero, the returned intent
        // always carries extras_stage_type=255 and extras_guide_type=255.
        return getStartGameBoxIntent(context, openFrom, 0xFF, 0xFF, mainBundle);
    }

    /**
     * 启动游戏盒子的方法
     * @param context 上下文、
     * @param openFrom 启动游戏盒子的来源
     */
    public static void startGameBox(Context context, int openFrom) {
        startGameBox(context, openFrom, null);
    }

    /**
     * 启动游戏盒子的方法
     * @param context 上下文
     * @param openFrom 启动游戏盒子的来源
     * @param mainBundle 启动游戏盒子带的额外数据
     */
    public static void startGameBox(Context context, int openFrom, Bundle mainBundle) {
        startGameBox(context, openFrom, 0xFF, 0xFF, mainBundle);
    }
    /**
     * The other launch methods end here. A null context returns early, so the builder is only
     * called with a non-null context and never hands null to startActivity.
     */
    public static void startGameBox(Context context, int openFrom, int stageType, int guideType, Bundle bundle) {

        if (context == null) {
            return;
        }

        Intent intent = getStartGameBoxIntent(context, openFrom, stageType, guideType, bundle);

        // Any exception from startActivity, for example when the activity is not declared in the
        // app, is caught and only printed. This method therefore never throws and reports nothing
        // to the caller.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开游戏中心
     * @param context 开启的上下文
     * @param openFrom 启动的来源
     */
    public static void startGameCenterActivity(Context context, int openFrom) {
        // The game-center request is just a boolean flag inside the nested bundle, so the opened
        // activity receives it under extra_bundle rather than as a top-level extra. Stage and
        // guide become 255 via the three-argument startGameBox.
        Bundle bundle = new Bundle();
        bundle.putBoolean(OPEN_GAME_CENTER, true);
        startGameBox(context, openFrom, bundle);
    }

}
