// Stand-in for the ads SDK: no ad server can be reached here, so nothing is initialised.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
