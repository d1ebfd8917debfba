package com.chartboost.sdk.Model;

/** Stand-in for the Chartboost SDK's CBError, for running the game off-device: just the error enums the game reads. */
public final class CBError {
	public enum CBImpressionError {
		INTERNAL, NO_AD_FOUND
	}

	public enum CBClickError {
		INTERNAL
	}

	private CBError() {
	}
}
