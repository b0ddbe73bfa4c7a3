/*
 * Scales views from a fixed design size to the real screen. setupScreen must run first: it stores
 * the screen size (less the status bar when asked), the design size and the ratio of the two
 * diagonals. Until then the adapt methods return at once. adaptView rescales a view's text, layout
 * size, padding and margins and recurses through every child, so one call on a root adapts the
 * whole tree. Widths scale by screen width over design width, heights by screen height over design
 * height, and text by the diagonal ratio.
 */
package com.evvatra;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

// 屏幕适配
public class ScreenAdapter {
    // 实际宽高
    private static int screenWidth;
    private static int screenHeight;
    // UI设计稿宽高
    private static int designWidth;
    private static int designHeight;
    // 屏幕缩放比例
    private static double scale;

    /**
     * getRealSize, used from API 19 on, includes system decorations such as the navigation bar.
     * The older getSize fallback excludes them.
     */
    private static Point getRealScreenSize(Context context) {
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }
        return point;
    }

    /**
     * Looks up the platform's status_bar_height dimension. Returns 0 when that id is missing or
     * the lookup throws.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0; //Status bar height in android
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    /**
     * A null context, or a design width or height below 1, returns without changing any stored
     * value.
     */
    public static void setupScreen(Context context, boolean adaptStatusBarHeight, int width, int height) {
        if (context == null || width < 1 || height < 1) {
            return;
        }

        Point screen = getRealScreenSize(context);
        int tw = screen.x;
        int th = screen.y;

        int statusBarHeight = adaptStatusBarHeight ? getStatusBarHeight(context) : 0;

        screenWidth = tw;
        // With adaptStatusBarHeight set, the status bar is subtracted from the height only.
        // scaleHeight then maps design units onto the area below the bar.
        screenHeight = th - statusBarHeight;
        designWidth = width;
        // Example: a 1080 by 1920 screen with no status bar, against a 720 by 1280 design, gives
        // diagonals of about 2202.9 and 1468.6, so scale is 1.5.
        designHeight = height;
        // 取对角线长度
        scale = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2)) / Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
    }

    public static void adaptActivity(Activity activity) {
        if (activity == null || screenWidth < 1 || screenHeight < 1) {
            return;
        }

        View view = activity.getWindow().getDecorView();
        adaptView(view);
    }

    public static void adaptView(View view) {
        if (view == null || screenWidth < 1 || screenHeight < 1) {
            return;
        }
        // A view's own values are scaled before its children's. Nothing marks a view as already
        // done, so calling adaptView twice on the same tree scales it twice.
        adaptTextSize(view);
        adaptSize(view);
        adaptPadding(view);
        adaptMargins(view);

        if (view instanceof ViewGroup) {
            adaptChildren((ViewGroup) view);
        }
    }

    private static void adaptChildren(ViewGroup group) {
        int count = group.getChildCount();
        for (int i = 0; i < count; ++i) {
            View subView = group.getChildAt(i);
            if (subView != null) {
                adaptView(subView);
            }
        }
    }

    // 适配字体大小
    public static void adaptTextSize(View view) {
        // apply new tex size
        if (view instanceof TextView) {
            // getTextSize is already in pixels, so the result is applied with COMPLEX_UNIT_PX.
            // Example: 30 px text with a scale of 1.5 becomes 45 px.
            double baseSize = ((TextView)view).getTextSize();
            double dScaleSize = (scale * baseSize);
            ((TextView)view).setIncludeFontPadding(false);
            ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)dScaleSize);
        }
    }

    // 适配尺寸大小
    public static void adaptSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }

        // Only positive sizes are scaled. MATCH_PARENT and WRAP_CONTENT are negative constants,
        // and 0 stays 0.
        if (params.width > 0) {
            params.width = scaleWidth(params.width);
        }

        if (params.height > 0) {
            params.height = scaleHeight(params.height);
        }
    }

    // 适配内边距
    public static void adaptPadding(View view) {
        // Padding is scaled per axis: left and right use the width ratio, top and bottom use the
        // height ratio.
        int baseLeft = view.getPaddingLeft();
        int baseTop = view.getPaddingTop();
        int baseRight = view.getPaddingRight();
        int baseBottom = view.getPaddingBottom();

        int scaleLeft = scaleWidth(baseLeft);
        int scaleTop = scaleHeight(baseTop);
        int scaleRight = scaleWidth(baseRight);
        int scaleBottom = scaleHeight(baseBottom);

        view.setPadding(scaleLeft, scaleTop, scaleRight, scaleBottom);
    }

    // 适配外边距
    public static void adaptMargins(View view) {
        // Views whose layout params carry no margins are left as they are. Otherwise the margins
        // are rewritten in place on the existing params object.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        if (params == null) {
            return;
        }

        params.leftMargin = scaleWidth(params.leftMargin);
        params.topMargin = scaleHeight(params.topMargin);
        params.rightMargin = scaleWidth(params.rightMargin);
        params.bottomMargin = scaleHeight(params.bottomMargin);
    }

    /**
     * Values below 2 (0, 1 and negatives) are returned unchanged, so a 1-pixel size is never
     * truncated to 0. Example: 100 units on a 1080-wide screen with a 720 design width give 1080 *
     * 100 / 720 = 150.
     */
    public static int scaleWidth(int width) {
        if (width < 2) {
            return width;
        }

        return (int)((screenWidth * width) / designWidth);
    }

    /**
     * Same rule as scaleWidth, using the stored height, which may exclude the status bar. Example:
     * 840 units on a 1840-high area with a 1280 design give 1207 after truncation.
     */
    public static int scaleHeight(int height) {
        if (height < 2) {
            return height;
        }

        return (int)((screenHeight * height) / designHeight);
    }
}
