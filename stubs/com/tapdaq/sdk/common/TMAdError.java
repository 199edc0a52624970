// Stand-in for the Tapdaq ad SDK (not served by any registry here): why an ad failed to load.
package com.tapdaq.sdk.common;

/**
 * Carries only a message, given at construction.
 */
public class TMAdError {
	private final String message;

	public TMAdError(String message) {
		this.message = message;
	}

	public String getErrorMessage() {
		return message;
	}
}
