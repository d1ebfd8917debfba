package com.welnorix;

import android.app.Activity;

import com.surveyone.library.Survey;
import com.surveyone.library.UnomerListener;

/**
 * Connector that fetches Unomer surveys, shows them when ready and counts completions.
 */
public class IP_connector_unomer {
	/**
	 * Class Name
	 **/
	private static final String LOG_TAG = "ICE_PANEL_LOG :: UNOMER :: ";
	
	/**
	 * Reference to an object of SurveyOne Class
	 **/
	public static Survey survey;
	
	/**
	 * Reference to an object of SurveyOne Listener Class
	 **/
	private static UnomerListener unomerListener;
	
	/**
	 * Function to init object for Unomer
	 * 
	 * @param yourMainActivityThatCallsWelnoRix
	 * 			Reference to the User Activity/App.
	 * 
	 */
	
	public void init(final Activity yourMainActivityThatCallsWelnoRix){
		unomerListener = new UnomerListener() {
	        
	        public void unomerSurveyFetchStarted()
	        {
	            ShowMessages.showMessage( "##### APPLICATION :: SurveyFetchStarted", 0);
	        }
	 
	        public void unomerSurveyFetchSuccess()
	        {
	            ShowMessages.showMessage( "##### APPLICATION :: unomerSurveyFetchSuccess", 0);
	        }
	 
	        public void unomerSurveyFetchFailed(String reason)
	        {}
	        
	    	public void unomerSurveyFetchProgress(int count) 
	    	{}
	        
	        public void unomerSurveyDisplayed()
	        {
	            ShowMessages.showMessage( "##### APPLICATION :: unomerSurveyDisplayed", 0);
	        }
	        
	        public void unomerSurveyClosed()
	        {
	            ShowMessages.showMessage( "##### APPLICATION :: unomerSurveyClosed", 0);
	        }
	        
	        public void unomerSurveyComplete()
	        {
	            ShowMessages.showMessage("##### APPLICATION :: unomerSurveyComplete", 0);
	            // Completion is the only survey event that updates counters: the Unomer counter
	            // and the overall WelnoRix counter.
	            IP_adMaster.cnt_unomer = IP_adMaster.setValueOfCounter("cnt_unomer", IP_adMaster.cnt_unomer, IP_adMaster.CLICKS);
				IP_adMaster.cnt_welnorix = IP_adMaster.setValueOfCounter("cnt_welnorix", IP_adMaster.cnt_welnorix, IP_adMaster.CLICKS);
	        }
	        
	     };
		 // The listener is built first so the Survey receives it at construction; a fetch starts
		 // immediately.
		 survey = new Survey(yourMainActivityThatCallsWelnoRix, IP_adUnitIDs.UNOMER_PUBLISHER_KEY, unomerListener);
		 survey.fetchSurvey();
	}
	
	/**
	 * Function to show Unomer survey
	 * 
	 * @param act
	 * 			Reference to the User Activity/App.
	 * 
	 */
	public static boolean showSurvey(Activity act)
	{
		// When no survey is ready a new fetch starts and false is returned, so a later call can
		// show the fetched survey.
		boolean isSurveyReady;
		if (survey.isSurveyReady())
			{
				survey.showSurvey();
				isSurveyReady = true;
			}			
		else
			{
				survey.fetchSurvey();
				isSurveyReady = false;
			}
		return isSurveyReady;
	} 
}
