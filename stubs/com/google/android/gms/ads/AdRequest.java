package com.google.android.gms.ads;

import android.location.Location;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the AdMob SDK's AdRequest, for running the game off-device: error codes and a keyword set. */
public final class AdRequest {
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;

	private final Set<String> keywords;

	private AdRequest(Set<String> keywords) {
		this.keywords = Collections.unmodifiableSet(new LinkedHashSet<String>(keywords));
	}

	public Set<String> getKeywords() {
		return keywords;
	}

	/** No location is ever attached off-device. */
	public Location getLocation() {
		return null;
	}

	public static final class Builder {
		private final Set<String> keywords = new LinkedHashSet<String>();

		public Builder addKeyword(String keyword) {
			keywords.add(keyword);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(keywords);
		}
	}
}
