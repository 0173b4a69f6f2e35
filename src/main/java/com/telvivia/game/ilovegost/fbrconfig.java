/*
 * Holds three ad tuning values in static fields and refreshes them from Firebase Remote Config.
 * Initialize sets up the default Firebase app, checks Google Play services, then configures remote
 * config and starts a fetch. Only after a successful fetch and the activate call does
 * ApplyDefaultRermoteConfig read each key as a long and pass it through the range-checked setters.
 * The getters clamp again, so callers see values inside fixed ranges even before any fetch
 * finishes.
 */
package com.telvivia.game.ilovegost;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;

public class fbrconfig
{
    private static final String REWARD_ADS_TIME_GAP = "REWARD_ADS_TIME_GAP";
    private static final String FULL_ADS_RATE_CNT = "FULL_ADS_RATE_CNT";
    private static final String GOSTOP_BANNER_CNT = "GOSTOP_BANNER_CNT";

    private static final boolean DEVELOPER_ENABLE = false;
    private static final int FETCH_TIME = 0;

    /**
     * Built-in values used until a fetched value passes its setter; they are not taken from the
     * XML defaults.
     */
    private static int reward_ads_time_gap = 5;
    private static int full_ads_rate_cnt = 7;
    private static int gostop_banner_cnt = 5;

    /**
     * Clamps to 5..10 on read, so a stored 3 reads as 5 and 12 reads as 10.
     */
    public static int getFULL_ADS_RATE_CNT()
    {
        if(full_ads_rate_cnt < 5) return 5;
        else if(full_ads_rate_cnt > 10) return 10;
        else return full_ads_rate_cnt;
    }

    /**
     * Out-of-range values are ignored rather than clamped, keeping the previous count.
     */
    public static void setFULL_ADS_RATE_CNT(int cnt)
    {
        if(cnt >= 5 && cnt <= 10) full_ads_rate_cnt = cnt;
    }

    public static int getREWARD_ADS_TIME_GAP()
    {
        if(reward_ads_time_gap < 2) return 2;
        else if(reward_ads_time_gap > 10) return 10;
        else return reward_ads_time_gap;
    }

    public static void setREWARD_ADS_TIME_GAP(int time)
    {
        if(time >= 2 && time <= 10) reward_ads_time_gap = time;
    }

    public static int getGOSTOP_BANNER_CNT()
    {
        if(gostop_banner_cnt < 0) return 0;
        else if(gostop_banner_cnt > 10) return 10;
        else return gostop_banner_cnt;
    }

    public static void setGOSTOP_BANNER_CNT(int cnt)
    {
        if(cnt >= 0 && cnt <= 10) gostop_banner_cnt = cnt;
    }

    public static void Initialize(Activity a, Context c)
    {
        // Order matters: remote config needs the Firebase app initialized first. A failed Play
        // services check only shows UI and does not stop the later steps.
        if(a == null || c == null) return;

        FirebaseAppInitialize(c);
        checkGooglePlayServices(a, c);
        FirebaseRemoteConfigInitialize();
    }

    private static void FirebaseAppInitialize(Context c)
    {
        if(c == null) return;

        List<FirebaseApp> list = FirebaseApp.getApps(c);
        // Initializing the default app a second time throws, so an existing app is reused.
        if(!list.isEmpty()) return;
        else FirebaseApp.initializeApp(c, FirebaseOptions.fromResource(c));
    }

    private static void checkGooglePlayServices(Activity a, Context c)
    {
        GoogleApiAvailability gApi = GoogleApiAvailability.getInstance();
        int state = gApi.isGooglePlayServicesAvailable(c);

        if(state != ConnectionResult.SUCCESS)
        {
            // getErrorDialog can return null for codes it cannot resolve, hence the two null
            // checks; the notification is posted either way.
            Dialog d = gApi.getErrorDialog(a, state, -1);
            if(d != null) d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface di) {
                    Toast.makeText(a, "dismiss listener", Toast.LENGTH_SHORT).show();
                }
            });
            if(d != null) d.show();
            gApi.showErrorNotification(c, state);
        }
    }

    private static void FirebaseRemoteConfigInitialize()
    {
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        if(rc == null) return;

        // Fetches are throttled to one per 3600 seconds; a cached result younger than that is
        // returned instead.
        FirebaseRemoteConfigSettings s = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        rc.setConfigSettingsAsync(s);
        rc.setDefaultsAsync(R.xml.remote_default_config);
        rc.fetch().addOnCompleteListener(task -> {
            if(task.isSuccessful())
            {
                // Values are applied whenever activate completes, whether or not it succeeds, so
                // the setters run once per successful fetch.
                rc.activate().addOnCompleteListener(t -> ApplyDefaultRermoteConfig());
            }
        });
    }

    private static void ApplyDefaultRermoteConfig()
    {
        // A key with no remote or default value reads as 0, which the banner setter accepts and
        // the other two reject.
        setFULL_ADS_RATE_CNT((int)getConfigValueToLong(FULL_ADS_RATE_CNT));
        setREWARD_ADS_TIME_GAP((int)getConfigValueToLong(REWARD_ADS_TIME_GAP));
        setGOSTOP_BANNER_CNT((int)getConfigValueToLong(GOSTOP_BANNER_CNT));
    }

    private static String getConfigValueToString(String name)
    {
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        return rc.getString(getKey(name));
    }

    private static long getConfigValueToLong(String name)
    {
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        return rc.getLong(getKey(name));
    }

    private static boolean getConfigValueToBoolean(String name)
    {
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        return rc.getBoolean(getKey(name));
    }

    /**
     * Parses the string value with Gson; a malformed value makes parseString throw.
     */
    private static JsonElement getConfigJson(String key)
    {
        String json = fbrconfig.getConfigValueToString(key);
        return JsonParser.parseString(json);
    }

    private static String getKey(String key)
    {
        return key;
    }
}
