// Stand-in for the Tapdaq ad SDK (not served by any registry here): no ad network is reached. A load
// fails without a connected network, else keeps the ad with its listener; a show of a kept ad is a Toast.
package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one listener per kind-and-placement key. A show removes it, so each load allows one show.
 * The show runs the display callbacks on both listeners and does nothing when none is kept.
 */
public class Tapdaq {
	private static final Tapdaq instance = new Tapdaq();
	private final Map<String, TMAdListener> loaded = new HashMap<>();

	public static Tapdaq getInstance() {
		return instance;
	}

	public void initialize(Activity activity, TMInitListener listener) {
		listener.didInitialise();
	}

	public void loadInterstitial(Activity activity, String placement, TMAdListener listener) {
		load(activity, "interstitial " + placement, listener);
	}

	public void loadVideo(Activity activity, String placement, TMAdListener listener) {
		load(activity, "video " + placement, listener);
	}

	public void showInterstitial(Activity activity, String placement, TMAdListener listener) {
		show(activity, "interstitial " + placement, listener);
	}

	public void showVideo(Activity activity, String placement, TMAdListener listener) {
		show(activity, "video " + placement, listener);
	}

	private void load(Activity activity, String ad, TMAdListener listener) {
		NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			listener.didFailToLoad(new TMAdError("No network to load " + ad));
			return;
		}
		loaded.put(ad, listener);
		listener.didLoad();
	}

	private void show(Activity activity, String ad, TMAdListener listener) {
		TMAdListener loadedWith = loaded.remove(ad);
		if (loadedWith == null)
			return;
		Toast.makeText(activity, "Ad: " + ad, Toast.LENGTH_SHORT).show();
		for (TMAdListener each : new TMAdListener[] {loadedWith, listener}) {
			each.willDisplay();
			each.didDisplay();
			each.didClose();
		}
	}
}
