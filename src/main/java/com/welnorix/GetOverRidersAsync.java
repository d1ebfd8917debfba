package com.welnorix;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Asks the panel for the three overrider networks ("A+B+C") and applies them.
 */
public class GetOverRidersAsync extends AsyncHttpPostUrl {

	public List<NameValuePair> nameValuePairs;

	@Override
	protected String doInBackground(String... urls) {
		setParams(nameValuePairs);
		return super.doInBackground(urls);
	}

	@Override
	public void onPostComplete(String responseBody, int status) {
		IP_adMaster.updateOverRidersAfterAsync(responseBody);
	}
}
