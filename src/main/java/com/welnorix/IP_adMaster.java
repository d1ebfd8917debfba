package com.welnorix;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class IP_adMaster {
    public static String main_app_package;
    public static AdView ADMOB_BANNER_300X250_ADVIEW;
    public static InterstitialAd ADMOB_INTERSTITIAL;

    static IP_adMaster instance;
    private static SharedPreferences sharedPref;
    public static String overrider_network_pri_1 = "DEFAULT";
    public static String overrider_network_pri_2 = "DEFAULT";
    public static String overrider_network_pri_3 = "DEFAULT";
    private static String encryptionKey = "YOUR_16_CHAR_KEY";
    private static final String LOG_TAG = "ICE_PANEL_LOG :: ";

    public View tempStorageView;
    public static int counter_of_network_list = 0;
    public static int master_counter = 0;
    public static int total_count_of_network_list = 0;
    public static String device_id = "";
    public static String network_list = IP_adUnitIDs.DEFAULT_NETWORK_LIST;
    private static String ad_type_to_show = "";
    private static boolean ad_found = false;
    private static boolean ad_mob_banner_loaded = false;
    public static boolean inmobi_banner_loaded = false;
    public static boolean revmob_loaded = false;
    public static int rewardReadyForVideo = 0;
    public static String urlParameters = "";
    public static String cnt_welnorix = "0,0,0,WELNORIX,WELNORIX_COUNTER"; //Rqs,Imp,Clk,Network,Source
    public static String cnt_admob_banner = "0,0,0," + IP_adUnitIDs.TYPE_ADMOB_BANNER + "," + IP_adUnitIDs.ADMOB_BANNER_300X250_ID;
    public static String cnt_admob_interstitial = "0,0,0," + IP_adUnitIDs.TYPE_ADMOB_INTERSTITIAL + "," + IP_adUnitIDs.ADMOB_INTERSTITIAL_ID;
    public static String cnt_inmobi_banner = "0,0,0," + IP_adUnitIDs.TYPE_INMOBI_BANNER + "," + IP_adUnitIDs.INMOBI_BANNER_300x250_ID;
    public static String cnt_inmobi_interstitial = "0,0,0," + IP_adUnitIDs.TYPE_INMOBI_INTERSTITIAL + "," + IP_adUnitIDs.INMOBI_INTERSTITIAL_ID;
    public static String cnt_chartboost_interstitial = "0,0,0," + IP_adUnitIDs.TYPE_CHARTBOOST_INTERSTITIAL + "," + IP_adUnitIDs.CHARTBOOST_APP_ID;
    public static String cnt_chartboost_video = "0,0,0," + IP_adUnitIDs.TYPE_CHARTBOOST_REWARDED_VIDEO_AD + "," + IP_adUnitIDs.CHARTBOOST_APP_ID;
    public static String cnt_mopub = "0,0,0," + IP_adUnitIDs.TYPE_MOPUB_BANNER + "," + IP_adUnitIDs.MOPUB_BANNER_KEY;
    public static String cnt_revmob = "0,0,0," + IP_adUnitIDs.TYPE_REVMOB_INTERSTITIAL + "," + IP_adUnitIDs.REVMOB_INTERSTITIAL_ID;
    public static String cnt_adcolony = "0,0,0," + IP_adUnitIDs.TYPE_ADCOLONY_INTERSTITIAL_VIDEO + "," + IP_adUnitIDs.ADCOLONY_APP_ID;
    public static String cnt_unomer = "0,0,0," + IP_adUnitIDs.TYPE_UNOMER_SURVEY + "," + IP_adUnitIDs.UNOMER_PUBLISHER_KEY;

    public int admob_enabled = 0;
    public int inmobi_enabled = 0;
    public int chartboost_enabled = 0;
    public int mopub_enabled = 1;
    public int revmob_enabled = 0;
    public int adcolony_enabled = 0;
    public int unomer_enabled = 0;
    static RelativeLayout allAdViewsContainerView;
    static final int REQUESTS = 0;
    static final int IMPRESSIONS = 1;
    static final int CLICKS = 2;
    String tmp = "";
    IP_master ipmasterref;
    static Activity yourMainActivityThatCallsWelnoRix;
    static List<NameValuePair> nameValuePairsGlobal = new ArrayList<NameValuePair>();

    public IP_adMaster(Activity activity, IP_master ipmaster) {

        ShowMessages.showMessage("WELNORIX VERSION :: 5.0", 0);
        ipmasterref = ipmaster;
        yourMainActivityThatCallsWelnoRix = activity;
        allAdViewsContainerView = new RelativeLayout(yourMainActivityThatCallsWelnoRix.getApplicationContext());
        main_app_package = yourMainActivityThatCallsWelnoRix.getApplicationContext().getPackageName();

        sharedPref = yourMainActivityThatCallsWelnoRix.getSharedPreferences(main_app_package, Context.MODE_PRIVATE);

        instance = this;

        //shared network list should be more important than default network list
        //shared networks can be updated any time
        try {
            network_list = IP_adUnitIDs.DEFAULT_NETWORK_LIST;
        } catch (Exception e) {
            ShowMessages.showMessage(" :: ERROR :: It looks like you have not set DEFAULT_NETWORK_LIST in  IP_adUnitIDs", 0);
            e.printStackTrace();
        }


        if (!sharedPref.getString("ip_networkList", "").equalsIgnoreCase("")) {
            network_list = sharedPref.getString("ip_networkList", IP_adUnitIDs.DEFAULT_NETWORK_LIST);
        }
        if (!sharedPref.getString("ip_overriders","").equalsIgnoreCase("")) {
            updateOverRidersAfterAsync(sharedPref.getString("ip_overriders","DEFAULT+DEFAULT+DEFAULT"));
        }
        String[] netarray = network_list.split("\\+");
        total_count_of_network_list = netarray.length;

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }


    //Call this function if you want to update the network list
    public void updateNetworkList(String networklist) {
        network_list = networklist;
    }

    public String getANetwork(int count) {
        String[] netarray = network_list.split("\\+");
        total_count_of_network_list = netarray.length;

        if (counter_of_network_list >= total_count_of_network_list) {
            counter_of_network_list = 0;
            count = 0;
        }
        return netarray[count];
    }
    public static void getOverRiderNetworks() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        try {

            nameValuePairs.add(new BasicNameValuePair("app_package_name", URLEncoder
                    .encode(yourMainActivityThatCallsWelnoRix.getApplicationContext().getPackageName(), "UTF-8")));
            nameValuePairs.add(new BasicNameValuePair("app_id", URLEncoder
                    .encode(IP_adUnitIDs.APP_ID, "UTF-8")));
            nameValuePairs.add(new BasicNameValuePair("app_version", URLEncoder
                    .encode(IP_adUnitIDs.APP_VERSION, "UTF-8")));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetOverRidersAsync callAsyncPostobj = new GetOverRidersAsync();
        callAsyncPostobj.nameValuePairs = nameValuePairs;
        callAsyncPostobj.execute(new String[]{"http://www.adserver.example/ipanel/api_V1/api.php"});
    }


    public static void updateOverRidersAfterAsync(String networks) {
        // Expects three network names joined by '+'
        try {
            String [] overrider_list = networks.split("\\+");
            if (overrider_list != null && overrider_list.length == 3) {
                overrider_network_pri_1 = overrider_list[0];
                overrider_network_pri_2 = overrider_list[1];
                overrider_network_pri_3 = overrider_list[2];
                ShowMessages.showMessage("######### DEBUG :: OVERRIDER UPDATED :: 1 :: " + overrider_network_pri_1, 0);
                ShowMessages.showMessage("######### DEBUG :: OVERRIDER UPDATED :: 2 :: " + overrider_network_pri_2, 0);
                ShowMessages.showMessage("######### DEBUG :: OVERRIDER UPDATED :: 3 :: " + overrider_network_pri_3, 0);
            } else {
                ShowMessages.showMessage("######### DEBUG :: SOME ERROR OCCURED 1, NOT GOING TO CHANGE OVERRIDER", 0);
            }
        } catch (Exception e) {
            ShowMessages.showMessage("######### DEBUG :: SOME ERROR OCCURED 2, NOT GOING TO CHANGE THE OVERRIDER", 0);
            e.printStackTrace();
        }

    }


    public String showAds() {
        //increase welnorix requests count
        cnt_welnorix = setValueOfCounter("cnt_welnorix", cnt_welnorix, REQUESTS);

        boolean ad_loaded_status = false;
        String ad_name = "";
        int breaker = 0;
        ShowMessages.showMessage("########## DEBUG :: WELNORIX REQUEST ", 0);

        ShowMessages.showMessage("########## DEBUG :: AD_ATTEMPT_SHOWADFORANETWORK :: OVERRIDER_1 :: " + overrider_network_pri_1, 0);
        if (!overrider_network_pri_1.equals("DEFAULT")) {
            ad_loaded_status = showAdForANetwork(overrider_network_pri_1);
            //here showads have already shown the ad if it is loaded
            ad_name = overrider_network_pri_1;
        }
        ShowMessages.showMessage("########## DEBUG :: AD_ATTEMPT_SHOWADFORANETWORK :: OVERRIDER_2 :: " + overrider_network_pri_2, 0);
        if (!ad_loaded_status && !overrider_network_pri_2.equals("DEFAULT")) {
            ad_loaded_status = showAdForANetwork(overrider_network_pri_2);
            ad_name = overrider_network_pri_2;
        }
        ShowMessages.showMessage("########## DEBUG :: AD_ATTEMPT_SHOWADFORANETWORK :: OVERRIDER_3 :: " + overrider_network_pri_3, 0);
        if (!ad_loaded_status && !overrider_network_pri_3.equals("DEFAULT")) {
            ad_loaded_status = showAdForANetwork(overrider_network_pri_3);
            ad_name = overrider_network_pri_3;
        }
        uploadAllCounters();

        if (ad_loaded_status) {
            ShowMessages.showMessage("########## DEBUG :: WELNORIX IMPRESSION ", 0);
            return ad_name;
        }
        else {
            for (int myCount = counter_of_network_list; myCount <= total_count_of_network_list; myCount++) {
                if (counter_of_network_list == total_count_of_network_list) {
                    myCount = 0;
                    counter_of_network_list = 0;
                }


                try {
                    ad_name = getANetwork(myCount);
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowMessages.showMessage("########## DEBUG :: AD STATUS UPDATE :: GOT STUCK IN EXCEPTION", 0);
                    return "FAILED_WITH_ERROR";
                }
                ShowMessages.showMessage("########## DEBUG :: AD STATUS UPDATE :: GOING TO ATTEMPT NETWORK AT NUMBER :: " + myCount + " :: " + ad_name, 0);
                ad_loaded_status = showAdForANetwork(ad_name);
                if (ad_loaded_status) {
                    ShowMessages.showMessage("########## DEBUG :: WELNORIX IMPRESSION ", 0);
                    uploadAllCounters();
                    return ad_name;
                }

                breaker++;
                if (breaker == total_count_of_network_list) {
                    break;
                }

            }
            ShowMessages.showMessage("########## DEBUG :: AD STATUS UPDATE :: FAILED ALL NETWORKS ", 0);
            ad_name = "FAILED_ALL_AD_NETWORKS";

        }


        return ad_name;
    }

    public static void sendHeartBeat() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // Get the device INFO
        device_id = Settings.Secure.getString(yourMainActivityThatCallsWelnoRix.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String q = "{\"purpose\":\"heart beat\",\"app_id\":\"" + IP_adUnitIDs.APP_ID + "\",\"device_id\":\"" + device_id + "\",\"app_version\":\"" + IP_adUnitIDs.APP_VERSION + "\"}";
        String data = Security.encrypt(q, encryptionKey);
        ShowMessages.showMessage("DEBUG :: q = " + data, 0);


        AsyncHttpPostUrl callAsyncPostobj = new AsyncHttpPostUrl() {
            public void onPostComplete(String responseBody, int status) {
                try {
                    JSONObject result = new JSONObject(responseBody);
                    int responseCode = result.getInt("responseId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


        };


        nameValuePairs.add(new BasicNameValuePair("q", data));


        callAsyncPostobj.setParams(nameValuePairs);
        callAsyncPostobj.execute(new String[]{"http://www.adserver.example/ipanel/api_V1/api.php"});


    }

    public static void inappAlert(String inappItem) {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // Get the device INFO
        device_id = Settings.Secure.getString(yourMainActivityThatCallsWelnoRix.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String emailPatternString = "";

        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(yourMainActivityThatCallsWelnoRix.getApplicationContext()).getAccounts();
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                emailPatternString = account.name;

            }
        }


        String q = "{\"purpose\":\"inapp data\",\"inapp_item\":\"" + inappItem + "\",\"app_id\":\"" + IP_adUnitIDs.APP_ID + "\",\"device_id\":\"" + device_id + "\",\"customer_email\":\"" + emailPatternString + "\",\"app_version\":\"" + IP_adUnitIDs.APP_VERSION + "\"}";
        String data = Security.encrypt(q, encryptionKey);
        ShowMessages.showMessage("DEBUG :: q = " + data, 0);


        AsyncHttpPostUrl callAsyncPostobj = new AsyncHttpPostUrl() {
            public void onPostComplete(String responseBody, int status) {
                try {
                    JSONObject result = new JSONObject(responseBody);
                    int responseCode = result.getInt("responseId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


        };


        nameValuePairs.add(new BasicNameValuePair("q", data));


        callAsyncPostobj.setParams(nameValuePairs);
        callAsyncPostobj.execute(new String[]{"http://www.adserver.example/ipanel/api_V1/api.php"});


    }


    public static void uploadAllCounters() {

        if (master_counter > IP_adUnitIDs.NETWORK_STAT_UPLOAD_FREQ) {
            master_counter = 0;

            //We'll upload the counters
            // Get the device INFO
            device_id = Settings.Secure.getString(yourMainActivityThatCallsWelnoRix.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            String all_counters = cnt_welnorix
                    + "#:#" + cnt_admob_banner
                    + "#:#" + cnt_admob_interstitial
                    + "#:#" + cnt_inmobi_banner
                    + "#:#" + cnt_inmobi_interstitial
                    + "#:#" + cnt_chartboost_interstitial
                    + "#:#" + cnt_chartboost_video
                    + "#:#" + cnt_revmob
                    + "#:#" + cnt_adcolony
                    + "#:#" + cnt_unomer
                    + "#:#" + cnt_mopub;

            String netVer = sharedPref.getString("ip_networkListVersion", "0");
            String q = "{\"purpose\":\"upload counters\",\"network_list_version\":\"" + netVer + "\",\"app_id\":\"" + IP_adUnitIDs.APP_ID + "\",\"device_id\":\"" + device_id + "\",\"counters\":\"" + all_counters + "\",\"app_version\":\"" + IP_adUnitIDs.APP_VERSION + "\"}";
            String data = Security.encrypt(q, encryptionKey);
            ShowMessages.showMessage("DEBUG :: q = " + data, 0);


            AsyncHttpPostUrl callAsyncPostobj = new AsyncHttpPostUrl() {
                public void onPostComplete(String responseBody, int status) {
                    try {
                        JSONObject result = new JSONObject(responseBody);
                        int responseCode = result.getInt("responseId");
                        if (responseCode == 0) {
                            // Reset ALL COUNTERS
                            resetAllCounters();

                            if (!result.getString("networkListVersion").equalsIgnoreCase(sharedPref.getString("ip_networkListVersion", "0"))) {
                                SharedPreferences.Editor editor = sharedPref.edit();
                                if (!result.getString("adNetworks").equalsIgnoreCase("")) {
                                    editor.putString("ip_networkListVersion", result.getString("networkListVersion"));
                                    editor.putString("ip_networkList", result.getString("adNetworks"));
                                    //Update the network list
                                    network_list = result.getString("adNetworks");
                                }

                                if (!result.getString("overriders").equalsIgnoreCase("")) {
                                    updateOverRidersAfterAsync(result.getString("overriders"));
                                    editor.putString("ip_overriders", result.getString("overriders"));
                                }
                                editor.commit();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            };

            nameValuePairs.add(new BasicNameValuePair("q", data));

            callAsyncPostobj.setParams(nameValuePairs);
            callAsyncPostobj.execute(new String[]{"http://www.adserver.example/ipanel/api_V1/api.php"});

        }

    }

    public static void resetAllCounters() {
        ShowMessages.showMessage("###### DEBUG :: INSIDE RESETALLCOUNTERS", 0);
        cnt_welnorix = "0,0,0,WELNORIX,WELNORIX_COUNTER"; //Rqs,Imp,Clk,Network,Source
        cnt_admob_banner = "0,0,0," + IP_adUnitIDs.TYPE_ADMOB_BANNER + "," + IP_adUnitIDs.ADMOB_BANNER_300X250_ID;
        cnt_admob_interstitial = "0,0,0," + IP_adUnitIDs.TYPE_ADMOB_INTERSTITIAL + "," + IP_adUnitIDs.ADMOB_INTERSTITIAL_ID;
        cnt_inmobi_banner = "0,0,0," + IP_adUnitIDs.TYPE_INMOBI_BANNER + "," + IP_adUnitIDs.INMOBI_BANNER_300x250_ID;
        cnt_inmobi_interstitial = "0,0,0," + IP_adUnitIDs.TYPE_INMOBI_INTERSTITIAL + "," + IP_adUnitIDs.INMOBI_INTERSTITIAL_ID;
        cnt_chartboost_interstitial = "0,0,0," + IP_adUnitIDs.TYPE_CHARTBOOST_INTERSTITIAL + "," + IP_adUnitIDs.CHARTBOOST_APP_ID;
        cnt_chartboost_video = "0,0,0," + IP_adUnitIDs.TYPE_CHARTBOOST_REWARDED_VIDEO_AD + "," + IP_adUnitIDs.CHARTBOOST_APP_ID;
        cnt_mopub = "0,0,0," + IP_adUnitIDs.TYPE_MOPUB_BANNER + "," + IP_adUnitIDs.MOPUB_BANNER_KEY;
        cnt_revmob = "0,0,0," + IP_adUnitIDs.TYPE_REVMOB_INTERSTITIAL + "," + IP_adUnitIDs.REVMOB_INTERSTITIAL_ID;
        cnt_unomer = "0,0,0," + IP_adUnitIDs.TYPE_UNOMER_SURVEY + "," + IP_adUnitIDs.UNOMER_PUBLISHER_KEY;
        cnt_adcolony = "0,0,0," + IP_adUnitIDs.TYPE_ADCOLONY_INTERSTITIAL_VIDEO + "," + IP_adUnitIDs.ADCOLONY_APP_ID;
    }




    public String getRegistered() {
        if (!sharedPref.getString("ip_userRegisteredStatus", "0").equalsIgnoreCase("1")) { // user is not registered
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // Get the device INFO
            device_id = Settings.Secure.getString(yourMainActivityThatCallsWelnoRix.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

            String emailPatternString = "";

            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            Account[] accounts = AccountManager.get(yourMainActivityThatCallsWelnoRix.getApplicationContext()).getAccounts();
            for (Account account : accounts) {
                if (emailPattern.matcher(account.name).matches()) {
                    emailPatternString = account.name;

                }
            }


            String q = "{\"purpose\":\"user registration\",\"app_package_name\":\"" + yourMainActivityThatCallsWelnoRix.getApplicationContext().getPackageName() + "\",\"app_id\":\"" + IP_adUnitIDs.APP_ID + "\",\"device_id\":\"" + device_id + "\",\"user_email\":\"" + emailPatternString + "\",\"app_version\":\"" + IP_adUnitIDs.APP_VERSION + "\"}";
            String data = Security.encrypt(q, encryptionKey);
            ShowMessages.showMessage("DEBUG :: q = " + data, 0);


            AsyncHttpPostUrl callAsyncPostobj = new AsyncHttpPostUrl() {
                public void onPostComplete(String responseBody, int status) {
                    try {
                        JSONObject result = new JSONObject(responseBody);
                        int responseCode = result.getInt("responseId");
                        if (responseCode == 0) {

                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("ip_userRegisteredStatus", "1");

                            if (!result.getString("adNetworks").equalsIgnoreCase("")) {
                                editor.putString("ip_networkListVersion", result.getString("networkListVersion"));
                                editor.putString("ip_networkList", result.getString("adNetworks"));
                                //Update the network list

                                network_list = result.getString("adNetworks");
                            }

                            if (!result.getString("overriders").equalsIgnoreCase("")) {
                                updateOverRidersAfterAsync(result.getString("overriders"));
                                editor.putString("ip_overriders", result.getString("overriders"));
                            }

                            editor.commit();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            };

            nameValuePairs.add(new BasicNameValuePair("q", data));


            callAsyncPostobj.setParams(nameValuePairs);
            callAsyncPostobj.execute(new String[]{"http://www.adserver.example/ipanel/api_V1/api.php"});

        } else {
            network_list = sharedPref.getString("ip_networkList", IP_adUnitIDs.DEFAULT_NETWORK_LIST);
        }
        return "OK";
    }

    public static void updateNetworkListAfterUploadResponse(String networks) {
        try {
            // Expects ten network names joined by '+'
            String [] list = networks.split("\\+");
            if (list != null && list.length == 10) {
                network_list = networks;
                getOverRiderNetworks();
                ShowMessages.showMessage("######### DEBUG 1 :: NETWORK LIST UPDATED = " + network_list, 0);
            } else {
                ShowMessages.showMessage("######### DEBUG 1 :: SOME ERROR OCCURED 1, NOT GOING TO CHANGE THE NETWORK LIST", 0);
            }
        } catch (Exception e) {
            ShowMessages.showMessage("######### DEBUG 1 :: SOME ERROR OCCURED 2, NOT GOING TO CHANGE THE NETWORK LIST", 0);
            e.printStackTrace();
        }

    }

    public boolean showAdForANetwork(String network) {
        getANetwork(counter_of_network_list);
        counter_of_network_list++;
        master_counter++;
        ad_type_to_show = network;

        ShowMessages.showMessage("########## DEBUG :: AD_ATTEMPT_SHOWADFORANETWORK :: GOING TO ATTEMPT NETWORK AT NUMBER :: " + counter_of_network_list + " :: " + ad_type_to_show, 0);
        ad_found = false;


        if (admob_enabled == 1 && ad_type_to_show.equalsIgnoreCase(IP_adUnitIDs.TYPE_ADMOB_BANNER)) {
            if (ad_mob_banner_loaded) {

                try {
                    allAdViewsContainerView.removeAllViews();
                    allAdViewsContainerView = new RelativeLayout(yourMainActivityThatCallsWelnoRix.getApplicationContext());
                    allAdViewsContainerView.addView(ADMOB_BANNER_300X250_ADVIEW);
                    ipmasterref.onRectangleAdShown(ad_type_to_show, allAdViewsContainerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ad_found = true;
                cnt_admob_banner = setValueOfCounter("cnt_admob_banner", cnt_admob_banner, REQUESTS);
                cnt_admob_banner = setValueOfCounter("cnt_admob_banner", cnt_admob_banner, IMPRESSIONS);

            } else {
                AdRequest adRequest = new AdRequest.Builder().addKeyword("game").addKeyword("movie").build();
                ShowMessages.showMessage("LOCATION :: " + adRequest.getLocation(), 0);
                cnt_admob_banner = setValueOfCounter("cnt_admob_banner", cnt_admob_banner, REQUESTS);

                try {
                    ADMOB_BANNER_300X250_ADVIEW.loadAd(adRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else if (admob_enabled == 1 && ad_type_to_show.equalsIgnoreCase(IP_adUnitIDs.TYPE_ADMOB_INTERSTITIAL)) {
            if (ADMOB_INTERSTITIAL.isLoaded()) {
                ADMOB_INTERSTITIAL.show();
                ad_found = true;

                cnt_admob_interstitial = setValueOfCounter("cnt_admob_interstitial", cnt_admob_interstitial, REQUESTS);
                cnt_admob_interstitial = setValueOfCounter("cnt_admob_interstitial", cnt_admob_interstitial, IMPRESSIONS);

            } else {
                cnt_admob_interstitial = setValueOfCounter("cnt_admob_interstitial", cnt_admob_interstitial, REQUESTS);
                AdRequest adRequest = new AdRequest.Builder().build();
                try {
                    ADMOB_INTERSTITIAL.loadAd(adRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (unomer_enabled == 1 && ad_type_to_show.equalsIgnoreCase(IP_adUnitIDs.TYPE_UNOMER_SURVEY))
        {
            ad_found = IP_connector_unomer.showSurvey(yourMainActivityThatCallsWelnoRix);
            if (ad_found) {
                cnt_unomer = setValueOfCounter("cnt_unomer", cnt_unomer, REQUESTS);
                cnt_unomer = setValueOfCounter("cnt_unomer", cnt_unomer, IMPRESSIONS);
            } else {
                cnt_unomer = setValueOfCounter("cnt_unomer", cnt_unomer, REQUESTS);
            }

        } else if (inmobi_enabled == 1 && ad_type_to_show.equalsIgnoreCase(IP_adUnitIDs.TYPE_INMOBI_BANNER)) {

            IP_connector_inmobi inmobi = new IP_connector_inmobi();
            if (inmobi_banner_loaded) {
                try {
                    allAdViewsContainerView.removeAllViews();
                    allAdViewsContainerView = new RelativeLayout(yourMainActivityThatCallsWelnoRix.getApplicationContext());
                    allAdViewsContainerView.addView(inmobi.showAd());
                    ipmasterref.onRectangleAdShown(ad_type_to_show, allAdViewsContainerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ad_found = true;
                cnt_inmobi_banner = setValueOfCounter("cnt_inmobi_banner", cnt_inmobi_banner, REQUESTS);
                cnt_inmobi_banner = setValueOfCounter("cnt_inmobi_banner", cnt_inmobi_banner, IMPRESSIONS);
            } else {
                try {
                    cnt_inmobi_banner = setValueOfCounter("cnt_inmobi_banner", cnt_inmobi_banner, REQUESTS);
                    inmobi.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else if (inmobi_enabled == 1 && ad_type_to_show.equalsIgnoreCase(IP_adUnitIDs.TYPE_INMOBI_INTERSTITIAL)) {

            IP_connector_inmobi inmobi = new IP_connector_inmobi();
            if (inmobi.isInterstitialReady()) {
                inmobi.showInterstitial();
                ad_found = true;
                cnt_inmobi_interstitial = setValueOfCounter("cnt_inmobi_interstitial", cnt_inmobi_interstitial, IMPRESSIONS);
                cnt_inmobi_interstitial = setValueOfCounter("cnt_inmobi_interstitial", cnt_inmobi_interstitial, REQUESTS);
            } else {
                cnt_inmobi_interstitial = setValueOfCounter("cnt_inmobi_interstitial", cnt_inmobi_interstitial, REQUESTS);
                inmobi.loadInterstitial();
            }

        } else if (chartboost_enabled == 1 && ad_type_to_show.equalsIgnoreCase(IP_adUnitIDs.TYPE_CHARTBOOST_INTERSTITIAL)) //chartboost interstitial
        {
            IP_connector_chartboost cb = new IP_connector_chartboost();
            cb.getChartboostStarted(yourMainActivityThatCallsWelnoRix);
            if (cb.isInterstitialReady()) {
                cb.showInterstitial();
                ad_found = true;
                cnt_chartboost_interstitial = setValueOfCounter("cnt_chartboost_interstitial", cnt_chartboost_interstitial, IMPRESSIONS);
                cnt_chartboost_interstitial = setValueOfCounter("cnt_chartboost_interstitial", cnt_chartboost_interstitial, REQUESTS);
            } else {
                cnt_chartboost_interstitial = setValueOfCounter("cnt_chartboost_interstitial", cnt_chartboost_interstitial, REQUESTS);
                cb.cacheInterstitial();
            }

        } else if (chartboost_enabled == 1 && ad_type_to_show.equalsIgnoreCase(IP_adUnitIDs.TYPE_CHARTBOOST_REWARDED_VIDEO_AD)) {
            //chartboost reward video
            IP_connector_chartboost cb = new IP_connector_chartboost();

            cb.getChartboostStarted(yourMainActivityThatCallsWelnoRix);
            if (cb.isRewardedVideoReady()) {

                cb.showRewardedVideo();
                cnt_chartboost_video = setValueOfCounter("cnt_chartboost_video", cnt_chartboost_video, IMPRESSIONS);
                cnt_chartboost_video = setValueOfCounter("cnt_chartboost_video", cnt_chartboost_video, REQUESTS);
                ShowMessages.showMessage("SHOWING THE REWARDED VIDEO  ", 0);
                ad_found = true;
            } else {
                cnt_chartboost_video = setValueOfCounter("cnt_chartboost_video", cnt_chartboost_video, REQUESTS);
                cb.cacheRewardedVideo();
                ShowMessages.showMessage("CACHING THE REWARDED VIDEO  ", 0);
            }
        }
        else if (revmob_enabled == 1 && ad_type_to_show.equalsIgnoreCase(IP_adUnitIDs.TYPE_REVMOB_INTERSTITIAL)) {

            IP_connector_revmob revmb = new IP_connector_revmob();

            if (revmob_loaded) {
                revmb.showInterstitial();
                revmob_loaded = false;
                ad_found = true;
                cnt_revmob = setValueOfCounter("cnt_revmob", cnt_revmob, REQUESTS);
                cnt_revmob = setValueOfCounter("cnt_revmob", cnt_revmob, IMPRESSIONS);
            } else {
                revmb.loadInterstitial(yourMainActivityThatCallsWelnoRix);
                cnt_revmob = setValueOfCounter("cnt_revmob", cnt_revmob, REQUESTS);
            }
        }

        else if (adcolony_enabled == 1 && ad_type_to_show.equalsIgnoreCase(IP_adUnitIDs.TYPE_ADCOLONY_INTERSTITIAL_VIDEO)) {
            IP_connector_adcolony adcol = new IP_connector_adcolony();
            ad_found = adcol.checkZonesAndShowAdIfAvailable(yourMainActivityThatCallsWelnoRix, false);
            if (ad_found) {
                cnt_adcolony = setValueOfCounter("cnt_adcolony", cnt_adcolony, REQUESTS);
                cnt_adcolony = setValueOfCounter("cnt_adcolony", cnt_adcolony, IMPRESSIONS);
            } else {
                cnt_adcolony = setValueOfCounter("cnt_adcolony", cnt_adcolony, REQUESTS);
            }


        }
        else if (adcolony_enabled == 1 && ad_type_to_show.equalsIgnoreCase(IP_adUnitIDs.TYPE_ADCOLONY_REWARDED_VIDEO)) {
            IP_connector_adcolony adcol = new IP_connector_adcolony();
            ad_found = adcol.checkZonesAndShowAdIfAvailable(yourMainActivityThatCallsWelnoRix, true);
            if (ad_found) {
                cnt_adcolony = setValueOfCounter("cnt_adcolony", cnt_adcolony, REQUESTS);
                cnt_adcolony = setValueOfCounter("cnt_adcolony", cnt_adcolony, IMPRESSIONS);
            } else {
                cnt_adcolony = setValueOfCounter("cnt_adcolony", cnt_adcolony, REQUESTS);
            }


        }


        if (ad_found) {
            ShowMessages.showMessage("########## DEBUG :: AD STATUS UPDATE :: TYPE :: " + ad_type_to_show + " ::  LOADED '", 0);
            cnt_welnorix = setValueOfCounter("cnt_welnorix", cnt_welnorix, IMPRESSIONS);
        } else {
            ShowMessages.showMessage("########## DEBUG :: AD STATUS UPDATE :: TYPE :: " + ad_type_to_show + " ::  FAILED '", 0);
        }
        return ad_found;
    }

    public void loadAds() {
        ShowMessages.showMessage(" ############ LOAD ADS CALLED ###########", 0);
        if (revmob_enabled == 1) {
            IP_connector_revmob revmb = new IP_connector_revmob();
            revmb.init(yourMainActivityThatCallsWelnoRix);

        }

        if (unomer_enabled == 1) {
            IP_connector_unomer unomer = new IP_connector_unomer();
            unomer.init(yourMainActivityThatCallsWelnoRix);

        }

        if (adcolony_enabled == 1) {
            IP_connector_adcolony adcol = new IP_connector_adcolony();
            adcol.init(yourMainActivityThatCallsWelnoRix, ipmasterref);

        }
        if (chartboost_enabled == 1) {
            IP_connector_chartboost chartboostInstance = new IP_connector_chartboost();
            chartboostInstance.init(yourMainActivityThatCallsWelnoRix, ipmasterref);
        }

        if (inmobi_enabled == 1) {
            IP_connector_inmobi inmobiInstance = new IP_connector_inmobi();
            inmobiInstance.init(yourMainActivityThatCallsWelnoRix);
        }


        if (admob_enabled == 1) { //Create and load the banner
            ADMOB_BANNER_300X250_ADVIEW = new AdView(yourMainActivityThatCallsWelnoRix);
            ADMOB_BANNER_300X250_ADVIEW.setAdSize(AdSize.MEDIUM_RECTANGLE);
            ADMOB_BANNER_300X250_ADVIEW.setAdUnitId(IP_adUnitIDs.ADMOB_BANNER_300X250_ID);
            AdRequest adRequest = new AdRequest.Builder().addKeyword("game").addKeyword("movie").build();

            Log.d(LOG_TAG, "##### DEBUG :: ADMOB BANNER KEYWORDS ::   " + adRequest.getKeywords());

            ADMOB_BANNER_300X250_ADVIEW.loadAd(adRequest);

            ADMOB_BANNER_300X250_ADVIEW.setTag(IP_adUnitIDs.TYPE_ADMOB_BANNER);
            Log.d(LOG_TAG, "Sending Admob request with ID ::  " + ADMOB_BANNER_300X250_ADVIEW.getAdUnitId());
            ADMOB_BANNER_300X250_ADVIEW.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Log.d(LOG_TAG, "Admob Closed");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    String log = "Admob failed to load. Reason :: " + getErrorReason(i);
                    Log.d(LOG_TAG, log);
                    ad_mob_banner_loaded = false;
                }

                @Override
                public void onAdLeftApplication() {
                    cnt_admob_banner = setValueOfCounter("cnt_admob_banner", cnt_admob_banner, CLICKS);
                    cnt_welnorix = setValueOfCounter("cnt_welnorix", cnt_welnorix, CLICKS);
                    Log.d(LOG_TAG, "Admob left application");
                }

                @Override
                public void onAdOpened() {
                    Log.d(LOG_TAG, "Admob Opened");
                }

                @Override
                public void onAdLoaded() {
                    Log.d(LOG_TAG, "Admob has been loaded");
                    ad_mob_banner_loaded = true;
                }
            });

        }

        if (admob_enabled == 1) { //Create and load the interstitial
            ADMOB_INTERSTITIAL = new InterstitialAd(yourMainActivityThatCallsWelnoRix);
            ADMOB_INTERSTITIAL.setAdUnitId(IP_adUnitIDs.ADMOB_INTERSTITIAL_ID);
            AdRequest adRequest = new AdRequest.Builder().addKeyword("game").build();
            Log.d(LOG_TAG, "##### DEBUG :: ADMOB INTERSTITIAL KEYWORDS ::   " + adRequest.getKeywords());
            // Begin loading your interstitial.
            ADMOB_INTERSTITIAL.loadAd(adRequest);
            ADMOB_INTERSTITIAL.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    Log.d(LOG_TAG, "##### DEBUG :: ADMOB INTERSTITIAL LOADED :: Details " + ADMOB_INTERSTITIAL.getAdListener().toString());
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Log.d(LOG_TAG, "##### DEBUG :: ADMOB INTERSTITIAL FAILED TO LOAD WITH CODE ::   " + getErrorReason(i));

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Load the next interstitial once this one is closed.
                    ShowMessages.showMessage("##### DEBUG :: ADMOB INTERSTITIAL CLOSED ", 0);
                    ADMOB_INTERSTITIAL.loadAd(adRequest);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    cnt_admob_interstitial = setValueOfCounter("cnt_admob_interstitial", cnt_admob_interstitial, CLICKS);
                    cnt_welnorix = setValueOfCounter("cnt_welnorix", cnt_welnorix, CLICKS);
                    ShowMessages.showMessage("##### DEBUG :: ADMOB INTERSTITIAL CLICKED ", 0);
                }
            });

        }

    }

    private static String getErrorReason(int errorCode) {
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "ADMOB FAILURE :: REASON :: Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "ADMOB FAILURE :: REASON :: Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "ADMOB FAILURE :: REASON :: Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "ADMOB FAILURE :: REASON :: No fill";
                break;
        }
        return errorReason;
    }

    public static String setValueOfCounter(String internalCounterName, String oldValue, int counterType) {
        // Counter is a comma separated string which looks like this :: "0,0,0,ADMOB_BANNER,af9qj39agj0qgj09"
        String valueForCounter = "";
        Log.d(LOG_TAG, "##### DEBUG :: Counter " + internalCounterName + " old value:: " + oldValue);
        String[] splitCounter = oldValue.split(",");
        splitCounter[counterType] = String.valueOf(Integer.parseInt(splitCounter[counterType]) + 1);
        valueForCounter = splitCounter[0];
        for (int i = 1; i < 3; i++) {
            valueForCounter = valueForCounter + "," + splitCounter[i];
        }
        valueForCounter += "," + splitCounter[3];
        valueForCounter += "," + splitCounter[4];

        Log.d(LOG_TAG, "##### DEBUG :: Counter " + internalCounterName + " new value:: " + valueForCounter);
        return valueForCounter;
    }


    public static String makeAPostRequest(String urlParam, List<NameValuePair> nameValuePairs) {

        AsyncHttpPostUrl callAsyncPostobj = new AsyncHttpPostUrl() {
            public void onPostComplete(String responseBody, int status) {
            }


        };

        callAsyncPostobj.setParams(nameValuePairs);
        callAsyncPostobj.execute(new String[]{urlParam});
        return "OK";
    }

    
    public void onPause() {
        if (adcolony_enabled == 1) {
            IP_connector_adcolony adcol = new IP_connector_adcolony();
            adcol.onPause();
        }
    }


    public void onResume() {
        if (adcolony_enabled == 1) {
            IP_connector_adcolony adcol = new IP_connector_adcolony();
            adcol.onResume(yourMainActivityThatCallsWelnoRix);
        }
    }
    
            
}
