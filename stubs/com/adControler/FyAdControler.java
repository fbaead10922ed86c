/*
 * Stand-in for the ad library com.adControler, which cannot be had here: no ad network exists, so
 * each call is only recorded and logged, and the banner's state is kept.
 */
package com.adControler;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FyAdControler {
	public static final List<String> calls = new ArrayList<String>();
	public static boolean bannerShown;

	static void record(String call) {
		calls.add(call);
		Log.i("FyAdControler", call);
	}

	public static void init(Activity activity, ViewGroup layout) {
		record("init");
	}

	public static void start() {
		record("start");
	}

	public static void showBannerBottom() {
		bannerShown = true;
		record("showBannerBottom");
	}

	public static void hiddenBanner() {
		bannerShown = false;
		record("hiddenBanner");
	}

	public static void showInterstitialAd() {
		record("showInterstitialAd");
	}

	public static void onStart() {
		record("onStart");
	}

	public static void onResume() {
		record("onResume");
	}

	public static void onPause() {
		record("onPause");
	}

	public static void onStop() {
		record("onStop");
	}

	public static void onDestroy() {
		record("onDestroy");
	}
}
