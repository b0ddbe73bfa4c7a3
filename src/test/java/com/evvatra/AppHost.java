/*
 * Drives the app's activity and its one filter service inside a Robolectric test. start builds and
 * sets up the activity, then calls settle. settle alternates idling the main looper with passing
 * each started service intent to deliver, and deliver settles again itself, until no intent is
 * left in the queue. The ServiceController is built on the first delivered intent and reused for
 * every later one, so the service keeps its state across intents. after and deliver both end by
 * settling, so a test can assert right after calling them.
 */
package com.evvatra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import night.eye.shift.MainActivity;
import night.eye.shift.ScreenFilterService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the system's part for the app under Robolectric: starts its launcher activity, hands each
 * service intent it starts to the service the manifest names, and lets time pass.
 */
final class AppHost {
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> controller;
    MainActivity activity;
    MainFragment fragment;
    private ServiceController<ScreenFilterService> service;

    AppHost start() {
        // Sets the static instance field of each singleton to null so that one left by an earlier
        // test is not reused; this must happen before the activity is built.
        for (Class<?> singleton : new Class<?>[] {InnerHelper.class, AdmobAdManager.class, NativeAdManager.class}) {
            ReflectionHelpers.setStaticField(singleton, "instance", null);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Null if no fragment sits in the content container.
        fragment = (MainFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        settle();
        return this;
    }

    /**
     * Runs what is due on the main thread and the service intents it starts, until nothing is left.
     */
    void settle() {
        Intent intent;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                deliver(intent);
            }
            // Idles again because a delivered command may post work, and the loop repeats if that
            // work started another service.
            shadowOf(Looper.getMainLooper()).idle();
        } while (shadowOf(app).peekNextStartedService() != null);
    }

    /**
     * Hands an intent to the service that the manifest resolves it to.
     */
    void deliver(Intent intent) {
        ResolveInfo resolved = app.getPackageManager().resolveService(intent, 0);
        // Fails the test unless the manifest routes the intent to ScreenFilterService, the only
        // service this host can run.
        assertEquals(ScreenFilterService.class.getName(), resolved.serviceInfo.name);
        if (service == null) {
            service = Robolectric.buildService(ScreenFilterService.class).create();
        }
        // Flags are always 0 and the start id always 1.
        service.withIntent(intent).startCommand(0, 1);
        settle();
    }

    void after(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    void destroyService() {
        // Throws NullPointerException if no intent was delivered yet, since only deliver builds
        // the controller.
        service.destroy();
    }

    /**
     * The filter in the window manager, or null.
     */
    ColorOverlayView overlay() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windowManager.getViews()) {
            if (view instanceof ColorOverlayView) {
                return (ColorOverlayView) view;
            }
        }
        return null;
    }
}
