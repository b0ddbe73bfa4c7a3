/*
 * Integer view ids for findViewById, grouped by layout. They cover the main screen controls that
 * MainFragment looks up, the overlay popup's views, and a block of low, medium and high presets
 * with a toggle and an icon.
 */
package com.evvatra;

public final class ViewIds {
    // main layout ids
    public static final int appNameText = 2131427510;
    public static final int adContainer = 2131427531;
    public static final int enableCheckBox = 2131427511;
    /**
     * Each mode index has an indicator id and a button id. updateSelection compares the tapped
     * button's id with the five button ids to decide which indicator to show.
     */
    public static final int mode0Indicator = 2131427526;
    public static final int mode1Indicator = 2131427527;
    public static final int mode2Indicator = 2131427528;
    public static final int mode3Indicator = 2131427529;
    public static final int mode4Indicator = 2131427530;
    public static final int mode0Button = 2131427516;
    public static final int mode1Button = 2131427518;
    public static final int mode2Button = 2131427520;
    public static final int mode3Button = 2131427522;
    public static final int mode4Button = 2131427524;
    /**
     * MainFragment looks these four up in initViews. The listener classes then read or write them
     * through the fragment's fields.
     */
    public static final int filterPercentText = 2131427534;
    public static final int filterSeekBar = 2131427536;
    public static final int dimPercentText = 2131427539;
    public static final int dimSeekBar = 2131427540;

    // 弹出框 popup
    public static final int titleText = 2131427601;
    /**
     * OverlayPopupViewListener looks these up in the popup view. It also uses appNameText from the
     * main block there, so that id must exist in both layouts.
     */
    public static final int messageText = 2131427603;
    public static final int confirmButton = 2131427604;
    public static final int dismissText = 2131427605;
    public static final int appIcon = 2131427602;

    /**
     * MainFragment does not look up any of these ids.
     */
    public static final int lowPresetIcon = 2131427676;
    public static final int mediumPresetLabel = 2131427677;
    public static final int mediumPresetIcon = 2131427678;
    public static final int notificationIcon = 2131427679;
    public static final int lowPresetLabel = 2131427680;
    public static final int highPresetIcon = 2131427681;
    public static final int highPresetLabel = 2131427682;
    public static final int toggleLabel = 2131427683;
    public static final int toggleIcon = 2131427684;
}
