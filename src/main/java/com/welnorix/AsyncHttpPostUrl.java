/*
 * doInBackground encodes the pairs as a UTF-8 form body on the worker thread and reads the
 * response body, whether the request succeeded or failed. It keeps the HTTP code in a field that
 * onPostExecute passes along on the main thread. Subclasses set the pairs before execute and
 * implement onPostComplete.
 */
package com.welnorix;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Posts the given pairs as a form to the URL given to execute, and hands the answer to onPostComplete
 * on the main thread. A failed request hands an empty body.
 */
public abstract class AsyncHttpPostUrl extends AsyncTask<String, Void, String> {

	private List<NameValuePair> params = new ArrayList<NameValuePair>();
	/**
	 * Set on the worker thread and read in onPostExecute. It stays 0 when the request fails before
	 * a response code is read.
	 */
	private int status = 0;

	public void setParams(List<NameValuePair> nameValuePairs) {
		params = nameValuePairs;
	}

	@Override
	protected String doInBackground(String... urls) {
		HttpURLConnection connection = null;
		try {
			StringBuilder form = new StringBuilder();
			for (NameValuePair pair : params) {
				if (form.length() > 0)
					form.append('&');
				// Name and value are encoded separately and joined as name=value&name=value, so
				// the pair purpose / inapp data becomes purpose=inapp+data.
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
			connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();

			status = connection.getResponseCode();
			// Codes of 400 and above deliver their body through the error stream, so the server's
			// error text still reaches onPostComplete. A null stream yields an empty body.
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; in != null && (n = in.read(buffer)) > 0; )
				body.write(buffer, 0, n);
			return body.toString("UTF-8");
		} catch (Exception e) {
			ShowMessages.showMessage("POST TO " + urls[0] + " FAILED :: " + e, 0);
			return "";
		} finally {
			// Runs on success and on failure, releasing the connection either way.
			if (connection != null)
				connection.disconnect();
		}
	}

	@Override
	protected void onPostExecute(String responseBody) {
		onPostComplete(responseBody, status);
	}

	public abstract void onPostComplete(String responseBody, int status);
}
