package com.welnorix;

public class ShowMessages {

	//Setting default message level to be 1 [second parameter of showMessage function]
	public static int msg_level = 1;

	/**
	 * This method is used to show messages of all sorts to the dev and can be used to display debug messages too. 
	 * @param messageString is the message to be shown
	 * @param importanceLevel is the level of importance of message in relation to global message level.
	 */
	public static void showMessage(String messageString, int importanceLevel) {

		if(importanceLevel < msg_level)
			System.out.println("## WELNORIX :: " + messageString);
	}

	/**
	 * This method sets the global messages level for all messages to be logged in log console.
	 * @param lvl only messages with an importance level below lvl are shown.
	 */
	public static void setMessageLevel(int lvl) {
		msg_level = lvl;
	}

}
