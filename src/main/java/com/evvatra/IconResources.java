/*
 * Integer drawable ids passed to setImageResource. There is a normal and a selected icon for each
 * of five filter modes, plus normal and selected icons for low, medium and high, and an on and off
 * toggle pair.
 */
package com.evvatra;

// 图标
public final class IconResources {
    public static final int highNormalIcon = 2130837762;
    public static final int lowSelectedIcon = 2130837764;
    public static final int mediumNormalIcon = 2130837769;
    public static final int toggleOffIcon = 2130837763;
    public static final int toggleOnIcon = 2130837766;
    public static final int highSelectedIcon = 2130837768;
    public static final int lowNormalIcon = 2130837767;
    public static final int mediumSelectedIcon = 2130837765;

    /**
     * MainFragment.updateSelection picks from each mode pair: the selected id when that mode's
     * button is the chosen one, and the normal id otherwise.
     */
    public static final int mode0NormalIcon = 2130837757;
    public static final int mode0SelectedIcon = 2130837756;

    public static final int mode1NormalIcon = 2130837752;
    public static final int mode1SelectedIcon = 2130837751;

    public static final int mode2NormalIcon = 2130837759;
    public static final int mode2SelectedIcon = 2130837758;

    public static final int mode3NormalIcon = 2130837747;
    public static final int mode3SelectedIcon = 2130837746;

    public static final int mode4NormalIcon = 2130837750;
    public static final int mode4SelectedIcon = 2130837749;
}
