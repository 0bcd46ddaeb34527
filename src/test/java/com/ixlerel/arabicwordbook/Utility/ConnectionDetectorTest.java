/*
 * Checks that ConnectionDetector.isConnectingToInternet reports a connection while Robolectric's
 * default active network exists, and reports none once the shadow ConnectivityManager has no
 * active network info.
 */
package com.ixlerel.arabicwordbook.Utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionDetectorTest {

    @Test
    public void connectedOnlyWithAnActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(ConnectionDetector.isConnectingToInternet(context));

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the manager return null, which must read as
        // offline.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertFalse(ConnectionDetector.isConnectingToInternet(context));
    }
}
