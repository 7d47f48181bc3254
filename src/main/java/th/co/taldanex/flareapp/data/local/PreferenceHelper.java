/*
 * Keeps account and session values in the app's default SharedPreferences, storing each one as a
 * string under a fixed key. The static get and set methods do all the reads and writes, and the
 * instance methods wrap them with typed conversions. The id getters default to "0" and the
 * battery-guide flag defaults to "true". The static sharedPreferences field is reassigned from the
 * passed Context on every call.
 */
package th.co.taldanex.flareapp.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferenceHelper {

    public static final String USERNAME = "username";
    public static final String ACCESS_TOKEN= "accessToken";
    private static final String CAMPAIGN_ID ="campaign_id";
    private static final String DRIVER_ID = "driver_id";
    private static final String SESSION_ID = "session_id";

    private static final String WILL_SHOW_BATTERY_SETTING_GUIDE = "will_show_battery_setting_guide";

    @Inject
    public PreferenceHelper() {
    }

    /**
     * Returns defaultValue when the key is absent or the read throws, for example when a
     * non-string value sits under the key. Any key object is turned into its String.valueOf text.
     */
    public static String get (Context ctx, Object key, String defaultValue ) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);

        String result = defaultValue;

        try {
            result = sharedPreferences.getString(String.valueOf(key), defaultValue);
        } catch ( Exception ex ) {
        }
        return result;
    }
    /**
     * Shared by every instance and every call, and overwritten by each get and set, so it only
     * reflects the last Context used.
     */
    static SharedPreferences sharedPreferences;

    /**
     * commit writes synchronously, but its boolean result is ignored and exceptions are only
     * printed. A null value removes the key, so later reads return their default.
     */
    public static void set(Context ctx, Object key, String value) {

        try {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(String.valueOf(key), value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveAccountInfor(Context context ,String username, String accessToken){
        set(context,USERNAME,username);
        set(context,ACCESS_TOKEN,accessToken);
    }

    public String getAccountInforUsername(Context context){
        return get(context,USERNAME,null);
    }

    /**
     * Leaves the username and session id untouched. Afterward getAccessToken returns null, and
     * both the driver id and campaign id read as 0.
     */
    public void clearAccountInfor(Context context){
        set(context,ACCESS_TOKEN,null);
        setDriverId(context,0);
        setCampaignId(context,0);
    }

    public String getAccessToken(Context context){
        return get(context,ACCESS_TOKEN,null);
    }

    /**
     * Ids are stored as decimal text. For example, setCampaignId(ctx, 42) writes "42", which reads
     * back as 42, and an unset key gives "0", which reads as 0. Non-numeric text would make
     * parseInt throw NumberFormatException.
     */
    public int getCampaignId(Context context){
        return Integer.parseInt(get(context,CAMPAIGN_ID,"0"));
    }

    public void setCampaignId(Context context,int campaignId){
        set(context,CAMPAIGN_ID,String.valueOf(campaignId));
    }

    public int getDriverId(Context context){
        return Integer.parseInt(get(context,DRIVER_ID,"0"));
    }

    public void setDriverId(Context context,int driverId){
        set(context,DRIVER_ID,String.valueOf(driverId));
    }

    public int getSessionId(Context context){
        return Integer.parseInt(get(context,SESSION_ID,"0"));
    }

    public void setSessionId(Context context,int sessionId){
        set(context,SESSION_ID,String.valueOf(sessionId));
    }

    public void setWillShowBatterySettingGuide(Context context, boolean state){
        set(context,WILL_SHOW_BATTERY_SETTING_GUIDE,String.valueOf(state));
    }

    /**
     * Returns true until a value is set. After that, any stored text other than "true" (case
     * ignored) reads as false.
     */
    public boolean willShowBatterySettingGuide(Context context){
        return Boolean.parseBoolean(get(context,WILL_SHOW_BATTERY_SETTING_GUIDE,String.valueOf(true)));
    }
}
