// Stand-in for the ads SDK's banner: a placeholder strip that shows the word "Ad" and keeps the
// last request loaded into it; no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The SDK's AdView is a ViewGroup.
 */
public class AdView extends TextView {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public AdRequest getRequest() {
        return request;
    }
}
