package com.ixlerel.arabicwordbook.Utility;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * This class is used for Finding Internet connection.
 * */
public class ConnectionDetector {

    public static boolean isConnectingToInternet(Context context) {

        // True for any active network, even one still connecting or lacking internet access.
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()
                != null;
    }
}
