/*
 * Static helpers for the ad code: string and boolean preferences, Play Store intents, a check for
 * installed apps and a network check. appName and packageName are shared static state that
 * initAppInfo fills from the activity. openOwnMarketPage reads packageName, so until initAppInfo
 * has run it uses the field's initial literal.
 */
package com.telmerel.apphelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.Random;

/**
 * Static helpers. Every preference here lives in the one private file "__".
 */
public final class AdUtils {

    public static String appName = "YOUR-APP-NAME";

    public static String packageName = "YOUR-PACKAGE-NAME";
    
    static Random random = new Random();
    
    static AlertDialog dialog = null;
    
    /**
     * A missing key yields defaultValue; for example, getStringPref(ctx, "AlreadyShowedApp_Begin",
     * "") returns "" before anything has been saved under that name.
     */
    public static String getStringPref(Context context, String name, String defaultValue) {
        String value = defaultValue;
        SharedPreferences pre = context.getSharedPreferences("__", Context.MODE_PRIVATE);
        if(pre.contains(name)) {
            value = pre.getString(name, defaultValue);
        }
        return value;
    }
    
    public static void initAppInfo(Activity activity) {
        appName = activity.getResources().getString(R.string.app_name);
        packageName = activity.getPackageName();
    }
    
    /**
     * An ActivityNotFoundException (no app handles market: URIs) or a NullPointerException is
     * swallowed, so on failure nothing happens and the caller is not told.
     */
    public static void openOwnMarketPage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch(ActivityNotFoundException e) {
        } catch(NullPointerException e) {
        }

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * becomes false; any other exception reaches the caller.
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
        } catch(PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Builds a publisher search from AD_TestActivity.changeMe and swallows failures the same way
     * openOwnMarketPage does.
     */
    public static void openDeveloperPage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + AD_TestActivity.changeMe)));
        } catch(ActivityNotFoundException e) {
        } catch(NullPointerException e) {
        }

    }

    public static void openDeveloperSearch(Context context, String pub) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + pub)));
        } catch(ActivityNotFoundException e) {
        } catch(NullPointerException e) {
        }

    }

    private static SharedPreferences.Editor editPrefs(Context context) {
        return context.getSharedPreferences("__", Context.MODE_PRIVATE).edit();
    }

    /**
     * commit writes synchronously and its boolean result is ignored, so a failed write goes
     * unreported.
     */
    public static void putStringPref(Context context, String name, String value) {
        SharedPreferences.Editor edit = editPrefs(context);

        edit.putString(name, value);
        edit.commit();
    }
    
    /**
     * Returns false for a missing key, so a stored false and an absent key cannot be told apart.
     */
    public static boolean getBooleanPref(Context context, String name) {
        boolean value = false;
        SharedPreferences pre = context.getSharedPreferences("__", Context.MODE_PRIVATE);
        if(pre.contains(name)) {
            value = pre.getBoolean(name, false);
        }
        return value;
    }

    /**
     * Unlike the open helpers above, nothing is caught here. If no app handles market: URIs, the
     * ActivityNotFoundException from startActivity reaches the caller.
     */
    public static void openMarketDetails(Context context, String pkgName) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=" + pkgName));
        context.startActivity(i);
    }

    public static boolean isDontShowAgain(Context context) {
        return getBooleanPref(context, "dontshowagain");
    }

    /**
     * Only ever writes true, and no method in this class stores false, so once set the flag stays
     * set for as long as the preference file exists.
     */
    public static void setBooleanTrue(Context context, String name) {
        SharedPreferences.Editor edit = editPrefs(context);

        edit.putBoolean(name, true);
        edit.commit();
    }

    /**
     * Wi-Fi is checked first. Mobile is checked only when Wi-Fi is missing or not up.
     * CONNECTING counts as available, so true does not mean traffic can flow yet. i records which
     * type matched, but only whether it is non-zero is returned.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        int i = 0;

        NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if(info != null) {
            NetworkInfo.State state = info.getState();
            if((state == NetworkInfo.State.CONNECTED) || (state == NetworkInfo.State.CONNECTING)) {
                i = 1;
            }
        }
        if((info == null) || (i == 0)) {
            info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if(info != null) {
                NetworkInfo.State state = info.getState();
                if((state == NetworkInfo.State.CONNECTED) || (state == NetworkInfo.State.CONNECTING)) {
                    i = 2;
                }
            }
        }
        return i != 0;
    }

}
