/*
 * Drives a self-reloading interstitial cycle. Each display queues the next "appbackpopup" load,
 * each close reloads this listener's tag with the same instance, and each load failure retries
 * after one second. A successful load sets the shared MainActivity.backInterstitialLoaded flag.
 */
package com.tapdaq.kalmy;

import android.app.Activity;
import android.os.Handler;

import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;

class AdListner extends TMAdListener {
	private Activity mActivity;
	private String mTag;
	public AdListner(Activity activity, String tag) {
		mActivity = activity;
		mTag = tag;
	}

	@Override
	public void willDisplay() {

	}

	@Override
	public void didDisplay() {

		// Loads "appbackpopup" with a fresh listener instead of mTag, so the next ad is already
		// pending while this one is still on screen.
		Tapdaq.getInstance().loadInterstitial(mActivity, "appbackpopup", new AdListner(mActivity,mTag) );
	}

	@Override
	public void didClose() {
		System.out.println("After closing ad is loaded"); 
		Tapdaq.getInstance().loadInterstitial(mActivity,mTag, this);
	}

	@Override
	public void didClick() {

	}

	@Override
	public void didFailToLoad(TMAdError e) {
		System.out.println(e.getErrorMessage());

		// retry loading after a short delay
		new Handler().postDelayed(
				new Runnable() {
					@Override
					public void run()  {
						Tapdaq.getInstance().loadInterstitial(mActivity,mTag, AdListner.this);
					}
				}, 1000);
	}

	@Override
	public void didLoad() {
		super.didLoad();
		MainActivity.backInterstitialLoaded=true;
		System.out.println("Tapdaq loaded");
		
		
	}

}
