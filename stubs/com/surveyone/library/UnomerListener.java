package com.surveyone.library;

/** Stand-in for the Unomer SDK's UnomerListener, for running the game off-device. */
public interface UnomerListener {
	void unomerSurveyFetchStarted();

	void unomerSurveyFetchSuccess();

	void unomerSurveyFetchFailed(String reason);

	void unomerSurveyFetchProgress(int count);

	void unomerSurveyDisplayed();

	void unomerSurveyClosed();

	void unomerSurveyComplete();
}
