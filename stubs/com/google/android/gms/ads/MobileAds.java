// Stand-in for the ads SDK: ads are not rebuilt. It keeps the app id it was started with.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String appId;

    public static void initialize(Context context, String applicationCode) {
        appId = applicationCode;
    }

    public static String getAppId() {
        return appId;
    }
}
