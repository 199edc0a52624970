// Stand-in for the Tapdaq ad SDK (not served by any registry here): the end of initialisation, empty until overridden.
package com.tapdaq.sdk.listeners;

/**
 * Stub initialize calls didInitialise at once.
 */
public class TMInitListener {
	public void didInitialise() {}
}
