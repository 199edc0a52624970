/*
 * Shows the launcher, initialises the ad SDK twice on one singleton with two listeners built on
 * this activity, and starts second with the tapped button's tag as "listing". On return it reads
 * and clears second.backPressed, then spends backInterstitialLoaded: interstitial if set, video
 * otherwise.
 */
package com.tapdaq.kalmy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.listeners.TMAdListener;

/**
 * Launcher: a button for each kalma, and the ad SDK set going with the interstitial and video listeners.
 */
public class MainActivity extends Activity {
	/** Set once the "appbackpopup" interstitial has loaded. */
	public static boolean backInterstitialLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Tapdaq.getInstance().initialize(this, new InitListener(this));
		Tapdaq.getInstance().initialize(this, new VInitListner(this));
	}

	/** Back from a kalma: the back interstitial if one has loaded, else the back video. */
	@Override
	protected void onResume() {
		super.onResume();
		if (second.backPressed) {
			// Cleared first so that a later resume, such as the one after the ad itself closes,
			// shows no second ad.
			second.backPressed = false;
			if (backInterstitialLoaded) {
				backInterstitialLoaded = false;
				Tapdaq.getInstance().showInterstitial(this, "appbackpopup", new TMAdListener());
			} else
				Tapdaq.getInstance().showVideo(this, "appbackpopup", new TMAdListener());
		}
	}

	/** Opens the kalma whose number is the tapped button's tag. */
	public void open(View button) {
		startActivity(new Intent(this, second.class).putExtra("listing", (String) button.getTag()));
	}
}
