/*
 * Main screen of the screen filter. It inflates and scales the layout, restores the enable flag,
 * filter mode, filter strength and dim level from stored preferences, and wires each control to
 * its own listener class. The mode, the strength, the handler and the views are package-visible
 * fields that those listener, receiver and runnable classes read and write directly. Enable and
 * strength broadcasts reach EvvaTraReceiver, which posts the widget updates onto handler. Overlay
 * and notification permission checks run when the view is created, and the home list ad is
 * requested on every resume.
 */
package com.evvatra;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import night.eye.shift.ScreenFilterService;

public class MainFragment extends Fragment {

	/**
	 * Bound to the looper of the thread that constructs the fragment. Both the receiver's
	 * runnables and the delayed first-run check are posted to it.
	 */
	Handler handler = new Handler();

	CheckBox enableCheckBox;

	private ImageView mode0Indicator;
	private ImageView mode1Indicator;
	private ImageView mode2Indicator;
	private ImageView mode3Indicator;
	private ImageView mode4Indicator;

	private ImageView mode0Button;
	private ImageView mode1Button;
	private ImageView mode2Button;
	private ImageView mode3Button;
	private ImageView mode4Button;

	private ViewGroup adContainer;

	/**
	 * colorMode runs from 0 to 4 and picks one of the five mode buttons. alpha is the filter
	 * strength, shown as a fraction of 255. The default of 38 matches the fallback used when
	 * reading the stored preference.
	 */
	int colorMode = 0;
	int alpha = 38;

	TextView filterPercentText;
	SeekBar filterSeekBar;

	TextView dimPercentText;
	SeekBar dimSeekBar;

	private View rootView;

	/**
	 * Turns the filter on in the service and broadcasts the enable action with color_enable set to
	 * 1. This fragment's own registered receiver catches that broadcast and checks the enable box.
	 */
	final void enableEvvaTra() {
		ScreenFilterService.setColorEnabled(getActivity().getApplicationContext(), true);
		// 屏幕蓝光过滤是否启用广播
		Intent i = new Intent(EvvatraMessages.enableColorChangedBroadcastAction);
		i.putExtra("color_enable", 1);
		getActivity().getApplicationContext().sendBroadcast(i);
	}


	/**
	 * selectId is a view id, not a mode number. Each indicator is shown and each icon switched to
	 * its selected form only when its button id matches. An id that matches none leaves all five
	 * modes unselected.
	 */
	void updateSelection(int selectId) {
		EvvatraLogger.log("updateClickItem container_id: " + selectId);

		mode0Indicator.setVisibility(selectId == ViewIds.mode0Button ? View.VISIBLE : View.INVISIBLE);
		mode1Indicator.setVisibility(selectId == ViewIds.mode1Button ? View.VISIBLE : View.INVISIBLE);
		mode2Indicator.setVisibility(selectId == ViewIds.mode2Button ? View.VISIBLE : View.INVISIBLE);
		mode3Indicator.setVisibility(selectId == ViewIds.mode3Button ? View.VISIBLE : View.INVISIBLE);
		mode4Indicator.setVisibility(selectId == ViewIds.mode4Button ? View.VISIBLE : View.INVISIBLE);

		mode0Button.setImageResource(selectId == ViewIds.mode0Button ? IconResources.mode0SelectedIcon : IconResources.mode0NormalIcon);
		mode1Button.setImageResource(selectId == ViewIds.mode1Button ? IconResources.mode1SelectedIcon : IconResources.mode1NormalIcon);
		mode2Button.setImageResource(selectId == ViewIds.mode2Button ? IconResources.mode2SelectedIcon : IconResources.mode2NormalIcon);
		mode3Button.setImageResource(selectId == ViewIds.mode3Button ? IconResources.mode3SelectedIcon : IconResources.mode3NormalIcon);
		mode4Button.setImageResource(selectId == ViewIds.mode4Button ? IconResources.mode4SelectedIcon : IconResources.mode4NormalIcon);
	}

	CustomPopupWindow overlayPopup;

	// popup button
	Button confirmButton;
	TextView dismissText;

	private void initViews(View view) {
		enableCheckBox = view.findViewById(ViewIds.enableCheckBox);
		enableCheckBox.setOnClickListener(new EnableSwitchListener(this));

		// 根据用户配置初始化
		int enableSaved = PreferenceStore.getInt(getActivity().getApplicationContext(), "color_enable", 1);

		// The saved flag falls back to 1 when no value is stored, so a first launch starts
		// enabled. The service and the checkbox are both set from this same value.
		ScreenFilterService.setColorEnabled(getActivity().getApplicationContext(), enableSaved == 1);
		enableCheckBox.setChecked(enableSaved == 1);

		mode0Indicator = view.findViewById(ViewIds.mode0Indicator);
		mode0Button = view.findViewById(ViewIds.mode0Button);
		mode0Button.setOnClickListener(new Mode0ClickListener(this));

		mode1Indicator = view.findViewById(ViewIds.mode1Indicator);
		mode1Button = view.findViewById(ViewIds.mode1Button);
		mode1Button.setOnClickListener(new Mode1ClickListener(this));

		mode2Indicator = view.findViewById(ViewIds.mode2Indicator);
		mode2Button = view.findViewById(ViewIds.mode2Button);
		mode2Button.setOnClickListener(new Mode2ClickListener(this));

		mode3Indicator = view.findViewById(ViewIds.mode3Indicator);
		mode3Button = view.findViewById(ViewIds.mode3Button);
		mode3Button.setOnClickListener(new Mode3ClickListener(this));

		mode4Indicator = view.findViewById(ViewIds.mode4Indicator);
		mode4Button = view.findViewById(ViewIds.mode4Button);
		mode4Button.setOnClickListener(new Mode4ClickListener(this));

		{
			filterPercentText = view.findViewById(ViewIds.filterPercentText);
			dimPercentText = view.findViewById(ViewIds.dimPercentText);

			// 滤镜模式、透明度
			filterSeekBar = view.findViewById(ViewIds.filterSeekBar);
			// colorMode must be loaded here, before the selection block below picks a button from
			// it. A stored value outside 0 to 4 leaves every mode button unselected.
			colorMode = PreferenceStore.getInt(getActivity().getApplicationContext(), "color_index", 0);
			alpha = PreferenceStore.getInt(getActivity().getApplicationContext(), "alpha", 38);

			filterSeekBar.setProgress(alpha);
			// Example: the default 38 gives 38 / 255 ≈ 0.149, which is truncated and shown as
			// "14%".
			filterPercentText.setText(((int)((alpha / 255.0f) * 100)) + "%");

			// Both seek listeners are attached only after setProgress. That way restoring the
			// saved values does not fire them or reapply the filter.
			filterSeekBar.setOnSeekBarChangeListener(new FilterSeekListener(this));

			// 系统亮度
			dimSeekBar = view.findViewById(ViewIds.dimSeekBar);
			// The dim bar is the inverse of brightness. Example: a brightness of 200 puts the bar
			// at 55 and shows "21%".
			int brightness = EvvatraMessages.getScreenBrightness(getActivity());
			dimSeekBar.setProgress(255 - brightness);
			dimPercentText.setText(((int)(((255 - brightness) / 255.0f) * 100)) + "%");

			dimSeekBar.setOnSeekBarChangeListener(new DimSeekListener(this));
		}

		// 设置默认选中
		if (colorMode == 0) {
			updateSelection(ViewIds.mode0Button);
		} else if (colorMode == 1) {
			updateSelection(ViewIds.mode1Button);
		} else if (colorMode == 2) {
			updateSelection(ViewIds.mode2Button);
		} else if (colorMode == 3) {
			updateSelection(ViewIds.mode3Button);
		} else if (colorMode == 4) {
			updateSelection(ViewIds.mode4Button);
		}
	}

	/**
	 * A new popup is built and shown only when none exists or the last one is no longer showing,
	 * so repeated calls do not stack popups. It is 640 by 840 design units scaled by ScreenAdapter
	 * and is centred over this fragment's root view.
	 */
	final void showOverlayPopup() {
		if (overlayPopup == null || !overlayPopup.isShowing()) {
			overlayPopup = new CustomPopupBuilder(getActivity())
				.setLayoutRes(LayoutIds.popupLayout)
				.setSize(ScreenAdapter.scaleWidth(640), ScreenAdapter.scaleHeight(840))
				.setElevation(200.0f)
				.setFocusable(false)
				.setViewListener(new OverlayPopupViewListener(this))
				.build();
			overlayPopup.showAtLocation(getView(), Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Created in onCreateView. ConfirmClickListener and FirstRunCheckTask call it through this
	 * field.
	 */
	FeatureChecker overlayPermissionChecker;
	private FeatureChecker notificationPermissionChecker;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Registers receiver for both filter actions when true and unregisters it when false. Calls
	 * must alternate, because unregistering a receiver that is not registered throws.
	 */
	public void setReceiverRegistered(boolean isRegistered) {
		if (isRegistered) {
			IntentFilter intentFilter = new IntentFilter();
			// 屏幕蓝光过滤是否启用广播
			intentFilter.addAction(EvvatraMessages.enableColorChangedBroadcastAction);
			// 屏幕蓝光过滤强度广播
			intentFilter.addAction(EvvatraMessages.colorChangedBroadcastAction);
			getActivity().registerReceiver(receiver, intentFilter);
		} else {
			getActivity().unregisterReceiver(receiver);
		}
	}

	/**
	 * The field initializer runs at construction, so the receiver already exists when onCreateView
	 * registers it.
	 */
	private BroadcastReceiver receiver = new EvvaTraReceiver(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The root is scaled once by ScreenAdapter.adaptView right after inflation. That call does
		// nothing unless ScreenAdapter.setupScreen has already stored a screen size.
		rootView = inflater.inflate(LayoutIds.mainLayout, container, false);

		// ----------适配代码------------
		ScreenAdapter.adaptView(rootView);

		adContainer = rootView.findViewById(ViewIds.adContainer);
		TextView appName = rootView.findViewById(ViewIds.appNameText);
		appName.setText(AppInfo.getAppName(getActivity().getApplicationContext()));

		// 检查悬浮窗权限
		overlayPermissionChecker = new FeatureChecker(getActivity(), FeatureChecker.TYPE_OVERLAY, null);
		if (!overlayPermissionChecker.isEnabled()) {
			// The first-run check is scheduled only when overlay permission is missing, and it
			// runs one second later on handler.
			handler.postDelayed(new FirstRunCheckTask(this), 1000L);
		}

		// 检查 Notification 权限
		notificationPermissionChecker = new FeatureChecker(getActivity(), FeatureChecker.TYPE_NOTIFICATION, null);
		if (!notificationPermissionChecker.isEnabled()) {
			notificationPermissionChecker.requestPermission(true);
		}

		// initViews must come before the filter update below, because it loads alpha and colorMode
		// from preferences.
		initViews(rootView);

		ScreenFilterService.updateColorFilter(getActivity().getApplicationContext(), alpha, colorMode);

		// schedule notification update
		NotificationHelper.scheduleNotificationUpdate(getActivity().getApplicationContext());

		// Paired with the unregister call in onDestroy.
		setReceiverRegistered(true);
		
		// 记录是否第一次运行
		PreferenceStore.putInt(getActivity().getApplicationContext(), "first_run", 1);

		return rootView;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreateView. This relies on getActivity still returning
		// the activity at this point.
		setReceiverRegistered(false);
	}

	@Override
	public void onResume() {
		super.onResume();

		// These guards skip the ad request when the fragment is detached or its view has not been
		// created yet. adContainer is only assigned in onCreateView.
		if (getActivity() == null) {
			return;
		}

		if (adContainer == null) {
			return;
		}

		Log.e("MainFragment", "AD_MAIN_LIST start");
		EventTracker.getInstance(getActivity()).onEvent("AD_MAIN_LIST_LOAD", "");
		InnerHelper.getInstance(getActivity()).showAd("adHomeList", new AdParamsBuilder()
			.setContainer(adContainer).setListener(new MainAdListener(this)).build());
	}

}
