package com.evvatra;

// 布局
public final class LayoutIds {
    /**
     * MainFragment inflates mainLayout, and the overlay popup uses popupLayout.
     */
    public static final int mainLayout = 2130968620;
    public static final int popupLayout = 2130968631;
    public static final int notificationLayout = 2130968642;
}
