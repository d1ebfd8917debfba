package com.diwublog.AnalyticX;

import android.content.Context;

/**
 * Stand-in for the AnalyticX analytics bridge (analytics are not rebuilt here): it keeps the session's context.
 */
public class AnalyticXBridge {

	public static Context sessionContext;
}
