/*
 * Robolectric tests of how the remote config's ad slots drive the main screen. Each test writes an
 * "inner" config into the app's files and starts the app through AppHost. It then checks the
 * events logged under the EventTracker tag and, for the banner, the children of the ad container.
 */
package com.evvatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * The first flow has no adUnitId and the second names "home-2", so the banner test expects the
     * first flow to fail and the second to fill the container.
     */
    private static final String HOME_LIST = "\"adHomeList\":{\"enabled\":true,\"flows\":["
            + "{\"provider\":0,\"format\":1,\"autoShow\":true},"
            + "{\"provider\":0,\"format\":1,\"adUnitId\":\"home-2\",\"bannerSize\":\"320x50_mb\",\"autoShow\":true}]}";
    private static final String SWITCH = "\"switch\":{\"enabled\":true,\"flows\":["
            + "{\"provider\":0,\"format\":2,\"adUnitId\":\"switch-1\",\"autoShow\":true}]}";

    private final AppHost host = new AppHost();

    /**
     * The slot config is stored as a JSON string under the "inner" key, not as a nested object.
     */
    private void writeConfig(String inner) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(host.app.getFilesDir(), "remote_config.json"))) {
            out.write(new JSONObject().put("inner", inner).toString().getBytes("UTF-8"));
        }
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventTracker")) {
            events.add(item.msg.trim());
        }
        return events;
    }

    private void resume() {
        // Pausing and then resuming the activity replays the resume path that asks for the home
        // list ad. settle then lets the queued work finish.
        host.controller.pause().resume();
        host.settle();
    }

    @Test
    public void withoutConfigResumesReportConfigNotPrepared() {
        host.start();
        resume();
        assertTrue(events().contains("Remote_Cfg_Fail"));
        assertTrue(events().contains("AD_MAIN_LIST_ERROR_config not prepared"));
    }

    @Test
    public void homeListFallsBackToTheSecondBanner() throws Exception {
        writeConfig("{\"slots\":{" + HOME_LIST + "}}");
        host.start();
        ViewGroup container = host.activity.findViewById(ViewIds.adContainer);
        assertEquals(0, container.getChildCount());

        // Clearing the log here keeps start-up events out of the resume assertions.
        ShadowLog.clear();
        resume();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals("home-2", ((TextView) container.getChildAt(0)).getText().toString());
        assertTrue(events().contains("AdmobAdshowBannerFailed null, 1"));
        assertFalse(events().toString().contains("AD_MAIN_LIST_ERROR"));
    }

    @Test
    public void disabledSlotReportsNotEnabled() throws Exception {
        // Swapping true for false flips only the slot's enabled flag; its flows stay the same.
        writeConfig("{\"slots\":{" + HOME_LIST.replace("true,\"flows", "false,\"flows") + "}}");
        host.start();
        resume();
        assertTrue(events().contains("AD_MAIN_LIST_ERROR_ad not enable"));
    }

    @Test
    public void tickingTheCheckboxOpensTheSwitchInterstitial() throws Exception {
        writeConfig("{\"slots\":{" + SWITCH + "}}");
        // The filter is stored as off before start, and clicking the box is then expected to open
        // the switch slot's interstitial.
        PreferenceStore.putInt(host.app, "color_enable", 0);
        host.start();
        host.fragment.enableCheckBox.performClick();
        host.settle();
        assertTrue(events().contains("AD_SWITCH_LOADED"));
        assertTrue(events().contains("AdmobAdshowInterstitialAdOpened switch-1"));
    }

    @Test
    public void successEventsFollowTheConfig() throws Exception {
        String[][] cases = {
            {"{not json", "Remote_Cfg_NULL"},
            {"{}", "Remote_Cfg_AdCfg_NULL"},
            {"{\"slots\":{}}", "Remote_Cfg_AdCfg_EMPTY"},
            {"{\"slots\":{" + HOME_LIST + "," + SWITCH + "}}", "Remote_Cfg_Normal_2"},
        };
        for (String[] outcome : cases) {
            writeConfig(outcome[0]);
            ShadowLog.clear();
            // Clearing InnerHelper's static instance makes getInstance load the newly written
            // config instead of reusing the first one.
            ReflectionHelpers.setStaticField(InnerHelper.class, "instance", null);
            InnerHelper.getInstance(host.app);
            // Idling the main looper runs the work the load posted, so its events are logged
            // before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            // Every case logs Remote_Cfg_Success first, even for unparsable text; the second event
            // names the outcome.
            assertEquals("Remote_Cfg_Success", events().get(0));
            assertEquals(outcome[1], events().get(1));
        }
        // After the loop the log holds only the last case, whose two slots are each reported by
        // name.
        assertTrue(events().contains("Remote_Cfg_Normal_adHomeList"));
        assertTrue(events().contains("Remote_Cfg_Normal_switch"));
    }
}
