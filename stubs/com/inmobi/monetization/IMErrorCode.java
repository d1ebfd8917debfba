package com.inmobi.monetization;

/** Stand-in for the InMobi SDK's IMErrorCode, for running the game off-device: the failure reasons used here. */
public enum IMErrorCode {
	INTERNAL_ERROR, INVALID_REQUEST, NO_FILL
}
