// Stand-in for Play services' internal ads logger zzcgg: zzg logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzcgg {
    public static void zzg(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
