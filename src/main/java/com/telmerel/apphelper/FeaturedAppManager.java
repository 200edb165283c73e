/*
 * Keeps the process-wide featured-app list and the views that display it. loadFromJson parses a
 * JSON config into AdInfo entries and resolves each icon from a bundled drawable first, then from
 * BitmapCache, then through ImageDownloader. It keeps only entries that have an icon and whose
 * pkgname is not installed. It then posts RefreshFeaturedRunnable to redraw every registered
 * FeatureView and sends code 103 to the same handler. appList and the flags are static, while
 * featureViews belongs to the singleton, so reset drops the registered views but leaves both
 * config flags as they were.
 */
package com.telmerel.apphelper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeaturedAppManager {

    private static FeaturedAppManager instance;
    
    public static ArrayList appList = new ArrayList();

    public static boolean showAdAfterDialog = false;

    public static boolean showBeginAdIfNone = false;

    public static boolean featuredListLoaded = false;

    public ArrayList featureViews = new ArrayList();

    public static FeaturedAppManager getInstance() {
        if(instance == null) {
            instance = new FeaturedAppManager();
        }
        return instance;
    }

    /**
     * Round-robin pick stored on the view. With 3 apps and instanceId 2 the new id is 0, and an id
     * of 7 left over from a longer list becomes 8 % 3 = 2. With an empty list the id is still
     * advanced, and null is returned.
     */
    public static AdInfo nextFeaturedApp(FeatureView view) {
        AdInfo app = null;
        if(appList.size() > 0) {
            int size = appList.size();
            view.instanceId = (view.instanceId+1) % size;
            app = (AdInfo)appList.get(view.instanceId);
        } else {
            view.instanceId++;
        }
        return app;
    }
    
    /**
     * Clears the list and the loaded flag and forgets the singleton; showAdAfterDialog and
     * showBeginAdIfNone keep their values.
     */
    public static void reset() {
        featuredListLoaded = false;
        appList.clear();
        instance = null;
    }

    /**
     * Without a network nothing changes: the old list, both flags and featuredListLoaded stay as
     * they were, and no message is sent.
     */
    public final void loadFromJson(Activity activity, String json, Handler handler) {
        if(!AdUtils.isNetworkAvailable(activity)) {
            Log.w("AdAppsFactory", "no network");
        } else {
            // The list is cleared before the input checks, so an empty, ";" or full-width
            // semicolon string still empties it and still triggers the refresh and code 103.
            appList.clear();
            if((json != null) && (!json.equals(""))
                    && (!json.equals(";")) && (!json.equals("；"))) {
                ArrayList temp = new ArrayList();

                BitmapCache cache = BitmapCache.getInstance(activity);

                // Icons are fetched inside this block, so the calling thread can wait on a
                // download for every entry that is neither bundled nor cached.
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    String arrValue = jsonObj.getString("data");
                    // The flags are read before the array is parsed. If "adafterdialog" or
                    // "showbeginadifnone" is missing, getInt throws, so a flag not yet reread
                    // keeps its previous value and the list stays empty.
                    int v = jsonObj.getInt("adafterdialog");
                    if(v == 1) {
                        showAdAfterDialog = true;
                    } else {
                        showAdAfterDialog = false;
                    }
                    v = jsonObj.getInt("showbeginadifnone");
                    if(v == 1) {
                        showBeginAdIfNone = true;
                    } else {
                        showBeginAdIfNone = false;
                    }
                    JSONArray jsonArray = new JSONArray(arrValue);
                    int size = jsonArray.length();

                    for(int i = 0; i < size; i++) {
                        // get throws JSONException for a missing key, and the String cast throws
                        // ClassCastException for a non-string value. The JSONException is caught
                        // below; the ClassCastException is not.
                        JSONObject obj = (JSONObject)jsonArray.get(i);
                        String appname = (String)obj.get("appname");
                        String comment = (String)obj.get("comment");//要收集的推广应用id
                        String pkgname = (String)obj.get("pkgname");//要显示的图标应用id
                        String imguri = (String)obj.get("imguri");
                        String okbtn = (String)obj.get("okbtn");
                        String cancbtn = (String)obj.get("cancbtn");

                        Bitmap icon = null;
                        Log.v("AdAppsFactory", "---------load img----pkg = "+pkgname);

                        for(String pkg : KnownPackages.PACKAGES) {
                            if(pkg.equals(pkgname)) {
                                // Looks up the drawable by name: "com.telmerel.remote.control.tv"
                                // is searched for as drawable com_telmerel_remote_control_tv, and
                                // an id of 0 means no such drawable exists.
                                String resId = pkg.replace(".", "_");
                                int id = activity.getResources().getIdentifier(resId, "drawable", activity.getPackageName());
                                if(id != 0) {
                                    Log.v("AdAppsFactory", "decode from resource pkg = "+pkg);
                                    icon = BitmapFactory.decodeResource(activity.getResources(), id);
                                }
                            }
                        }
                        // A cached copy is used before the network. Downloaded bytes are stored in
                        // the cache even if decoding them returned null.
                        if(icon == null) {
                            if(cache.exists(imguri)) {
                                Log.v("AdAppsFactory", "decode from cache");
                                icon = cache.loadBitmap(imguri);
                            } else {
                                byte[] bytes = ImageDownloader.download(activity, imguri);
                                if((bytes == null) || (bytes.length == 0)) {
                                    Log.v("AdAppsFactory", "decode from net fail");
                                } else {
                                    Log.v("AdAppsFactory", "decode from net success");
                                    icon = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                                    cache.store(imguri, bytes);
                                }
                            }
                        }

                        boolean isInstalled = AdUtils.isAppInstalled(activity, pkgname);

                        // Drops the entry when no icon could be loaded or the pkgname package is
                        // already installed on the device.
                        if((icon != null)&&(!isInstalled)) {
                            AdInfo info = new AdInfo(comment, appname, pkgname, icon, okbtn, cancbtn);
                            temp.add(info);
                        }
                    }
                } catch(JSONException e) {
                    Log.w("AdAppsFactory", "parse json error");
                    MobclickAgent.onEvent(activity, "parse_json_error");
                }

                // Runs after the catch, so entries parsed before a JSONException are kept. For
                // example, if the third entry lacks "imguri", the first two still reach appList.
                appList.addAll(temp);
            }

            Log.v("AdAppsFactory", "featured list loaded1");

            // The refresh runs on the handler's thread. featuredListLoaded is set right after
            // posting, before that refresh has run.
            handler.post(new RefreshFeaturedRunnable(this));

            featuredListLoaded = true;

            Log.v("AdAppsFactory", "featured list loaded2");
            
            // An AdMessageHandler answers code 103 by queuing code 0, which calls
            // controller.onEnter.
            handler.sendEmptyMessage(103);
        }
    }
    
    /**
     * Removes any registered view that has the same view id and then appends the new one, so a
     * re-created view with a reused id is the one that gets refreshed. Any exception is printed,
     * and the view may then be left unregistered.
     */
    public final void registerView(FeatureView view) {
        try {
            for(int i = 0; i < featureViews.size(); i++) {
                FeatureView vv = (FeatureView)featureViews.get(i);
                if(vv.getId() == view.getId()) {
                    featureViews.remove(i);
                }
            }
            featureViews.add(view);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
