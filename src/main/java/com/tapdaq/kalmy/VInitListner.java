/*
 * Requests the "appbackpopup" video once the SDK reports initialisation, using an inline
 * VAdListner subclass. On display it queues the next video, and on failure it retries after one
 * second. Later videos are handled by plain VAdListner instances, which keep reloading themselves.
 */
package com.tapdaq.kalmy;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMInitListener;

public class VInitListner extends TMInitListener {
	private Activity mActivity;
	String mtag="appbackpopup";
	
    public VInitListner(Activity activity) {
		mActivity = activity;
	}

    
    @Override
    public void didInitialise() {
        super.didInitialise();
        Log.i("TAPDAQ-BOOTUP-SAMPLE", "didInitialise");

    	Tapdaq.getInstance().loadVideo(mActivity, "appbackpopup", new VAdListner(mActivity,mtag) {
	    public void didLoad() {
	    	// VAdListner.didLoad logs too, so each load of this first video prints the message
	    	// twice.
	    	super.didLoad();
	    	
			System.out.println("Tapdaq loaded");
		
			}
		public void didFailToLoad(TMAdError e) {
			System.out.println(e.getErrorMessage());

			new Handler().postDelayed(
					new Runnable() {
						@Override
						public void run()  {
							// Retries with a plain VAdListner, whose own failure retries call
							// loadVideo.
							Tapdaq.getInstance().loadVideo(mActivity, "appbackpopup", new VAdListner(mActivity,mtag));
						}
					}, 1000);
		}
		@Override
		public void willDisplay() {
			
		}

		@Override
		public void didDisplay() {

			Tapdaq.getInstance().loadVideo(mActivity, "appbackpopup", new VAdListner(mActivity,mtag) );
		}

		// Left empty, which replaces VAdListner's reload on close; the next video is already
		// requested in didDisplay.
		@Override
		public void didClose() {
			
		}

		@Override
		public void didClick() {
			
		}

    });
    	

}}
