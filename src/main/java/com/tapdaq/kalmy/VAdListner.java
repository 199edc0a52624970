/*
 * Drives a self-reloading video cycle. Each display queues another "appbackpopup" video, each
 * close reloads this listener's tag with the same instance, and each load failure retries that tag
 * after one second. A successful load only logs and sets no shared flag.
 */
package com.tapdaq.kalmy;

import android.app.Activity;
import android.os.Handler;

import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;

class VAdListner extends TMAdListener {
	private Activity mActivity;
	private String mTag;
	public VAdListner(Activity activity, String tag) {
		mActivity = activity;
		mTag = tag;
	}

	@Override
	public void willDisplay() {

	}

	@Override
	public void didDisplay() {

		// Queues the next "appbackpopup" video with a new VAdListner for the same tag.
		Tapdaq.getInstance().loadVideo(mActivity, "appbackpopup", new VAdListner(mActivity,mTag) );
	}

	@Override
	public void didClose() {
		System.out.println("After closing ad is loaded"); 
		// Reuses this instance as the listener, so its tag and callbacks carry over to the next
		// video.
		Tapdaq.getInstance().loadVideo(mActivity,mTag, this);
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
						Tapdaq.getInstance().loadVideo(mActivity,mTag, VAdListner.this);
					}
				}, 1000);
	}

	@Override
	public void didLoad() {
		super.didLoad();
		
		System.out.println("Tapdaq loaded");
		
		
	}

}
