/*
 * Gathers fixed values shared across the app: pieces of API requests, Firebase remote config and
 * message keys, and sender names and ids. It also holds keys for saved or broadcast state, input
 * length limits, and the campaign statuses with their text forms.
 */
package th.co.taldanex.flareapp.consts;

public class Consts {
    public static final String SUPPORT_PART = "pages/support?locale=";
    /**
     * Sent as the grant type by DataManager.signUp alongside the client id and secret.
     */
    public static final String GRANT_TYPE = "password";
    /**
     * Ends in a space so that appending a token gives the header value; for example, token abc
     * becomes Bearer abc.
     */
    public static final String AUTHORIZATION = "Bearer ";
    public static final int AGE_LIMIT = 18;
    public static final String HEADER_ACCEPT = "application/json";
    /**
     * Reported as the platform with login, sign-up and device token registration.
     */
    public static final String DEVICE_PLATFORM = "android";
    public static final String FIREBASE_REMOTE_CONFIG_FORCE_UPDATE_VERSION = "min_version";
    public static final String FIREBASE_REMOTE_CONFIG_FLARE_ANALYTICS_ENABLE = "flare_analytics_enable";
    public static final String FIREBASE_REMOTE_CONFIG_FLARE_ANALYTICS_ENABLE_USERS
            = "flare_analytics_enable_users";
    public static final String FIREBASE_MESSAGE_TEXT = "text";
    public static final String FIREBASE_MESSAGE_IMAGE = "image";

    public static final String MD5_KEY = "flare";

    public static final String ADMIN_SENDER_NAME = "admin";
    public static final String USER_SENDER_NAME = "user";
    public static final int ADMIN_SENDER_ID = 0;

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String NOTIFICATION = "notification";

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    public static final int EMPTY_CAMPAIGN_ID = 0;

    //client app type
    public static final String CLIENT_APP_TYPE_FLARE_CAR = "flare-car";
    /**
     * The car value matches the shown BuildConfig.CLIENT_APP_TYPE.
     */
    public static final String CLIENT_APP_TYPE_FLARE_BIKE = "flare-bike";

    //input length constraints
    public static final int NAME_CHARACTERS_MIN = 2;
    public static final int NAME_CHARACTERS_MAX = 50;
    public static final int PHONE_NUMBER_LENGHT_MIN = 9;
    public static final int PHONE_NUMBER_LENGHT_MAX = 12;
    public static final int PASSWORD_CHARACTERS_MIN = 6;
    public static final int PASSWORD_CHARACTERS_MAX = 50;

    public static final String IS_FROM_LOGIN_FB = "isFromLoginFB";

    /**
     * Each status holds a lowercase text form, returned by getCampaignStatus.
     */
    public enum CampaignStatus {
        ONGOING("ongoing"),
        PENDING("pending"),
        WRAPPING("wrapping"),
        CANCELED("canceled"),
        REJECTED("rejected"),
        FINISHED("finished");

        private String campaignStatus;

        CampaignStatus(String campaignStatus) {
            this.campaignStatus = campaignStatus;
        }

        public String getCampaignStatus() {
            return campaignStatus;
        }
    }
}
