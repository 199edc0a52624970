// Stand-in for the Tapdaq ad SDK (not served by any registry here): an ad's callbacks, empty until overridden.
package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.common.TMAdError;

/**
 * Callbacks the stub SDK calls; each does nothing.
 */
public class TMAdListener {
	public void willDisplay() {}
	public void didDisplay() {}
	public void didClose() {}
	public void didClick() {}
	public void didFailToLoad(TMAdError error) {}
	public void didLoad() {}
}
