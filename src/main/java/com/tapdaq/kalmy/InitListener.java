/*
 * Starts ad loading once the SDK reports initialisation. It requests the "appbackpopup"
 * interstitial with an inline AdListner subclass, and the "applaunchpopup" interstitial with a
 * listener that shows it as soon as it loads. The launch ad therefore shows once per
 * initialisation, while the back ad keeps reloading through AdListner.
 */
package com.tapdaq.kalmy;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;

public  class InitListener extends TMInitListener {
	private Activity mActivity;
	String mtag="appbackpopup";
	
    public InitListener(Activity activity) {
		mActivity = activity;
	}

    
    @Override
    public void didInitialise() {
        super.didInitialise();
        Log.i("TAPDAQ-BOOTUP-SAMPLE", "didInitialise");

    	Tapdaq.getInstance().loadInterstitial(mActivity, "appbackpopup", new AdListner(mActivity,mtag) {
	    public void didLoad() {
	    	super.didLoad();
	    	MainActivity.backInterstitialLoaded=true;
			System.out.println("Tapdaq loaded");
		
			}
		public void didFailToLoad(TMAdError e) {
			System.out.println(e.getErrorMessage());

			// After one second this retries with a plain AdListner, so later failures fall back to
			// AdListner's own retry on the same instance.
			new Handler().postDelayed(
					new Runnable() {
						@Override
						public void run()  {
							Tapdaq.getInstance().loadInterstitial(mActivity, "appbackpopup", new AdListner(mActivity,mtag));
						}
					}, 1000);
		}
		@Override
		public void willDisplay() {
			
		}

		@Override
		public void didDisplay() {

			Tapdaq.getInstance().loadInterstitial(mActivity, "appbackpopup", new AdListner(mActivity,mtag) );
		}

		// Left empty, which replaces AdListner's reload on close; the next back ad is already
		// requested in didDisplay.
		@Override
		public void didClose() {
			
		}

		@Override
		public void didClick() {
			
		}

    });
    	// show the launch interstitial as soon as it has loaded
    	Tapdaq.getInstance().loadInterstitial(mActivity, "applaunchpopup", new TMAdListener() {
		        public void didLoad() {
			super.didLoad();
			System.out.println("Tapdaq loaded");
			Tapdaq.getInstance().showInterstitial(mActivity, "applaunchpopup", new TMAdListener());

		 }

	});

}}
