/*
 * Shared UI helpers: numeric error codes the server returns, dialog and toast builders, number and
 * email formatting, a store link, and getError. getError turns any request failure into an
 * ApiError whose detail is ready to show. It parses HTTP error bodies with the Retrofit instance's
 * converter into the nested ApiError, InvalidParam and Message types, then swaps in localized text
 * for some codes; network exceptions get connection messages. For a NOT_SIGNIN code raised in
 * HomeActivity, it also logs an analytics event through FirebaseUtils and calls logout.
 */
package th.co.taldanex.flareapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.MalformedJsonException;

import es.dmoral.toasty.Toasty;

import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

import th.co.taldanex.flareapp.BuildConfig;
import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.ui.home.HomeActivity;

public class AppUtils {
    public static final String GENERIC_ERROR = "General error, please try again later";

    /**
     * Codes are compared with equals against the Integer from ApiError.getErrorCode(), because ==
     * would compare boxed objects, and values such as 4101 lie outside the small range Java
     * caches. WRONG_INPUT and EMAIL_HAS_NOT_BEEN_REGISTERED_ALREADY share 1004.
     */
    public static Integer
            DRIVER_LICENSE_EMPTY = 4060,
            ALREADY_APPLIED_CAMPAIGN = 4061,
            CAR_IMAGE_EMPTY = 4064,
            THE_TRAJECTORY_IS_REQUIRED = 4001,
            TRACKING_LOGS_DUPLICATE = 4063,
            SIGNUP_EMAIL_DUPLICATE = 4003,
            SIGN_IN_FACEBOOK_FAILED = 4101,
            CAMPAIGN_FINISHED = 4161,
            CAMPAIGN_NOT_FOUND = 1001,
            NOT_SIGNIN = 1003,
            WRONG_INPUT = 1004,
            SEVER_ERROR = 1005,
            WRONG_PASSWORD = 1012,
            EMAIL_HAS_NOT_BEEN_REGISTERED_ALREADY = 1004;

    /**
     * Used with formatPrice: 1234567.5 formats as "1,234,567.50", and the 0 before the point keeps
     * a leading zero, so 0.5 gives "0.50".
     */
    public static final String ANNUAL_PATTERN = "#,###,###,##0.00";


    /**
     * Cancelable dialog with the given title, whose message is the please-wait string.
     */
    public static MaterialDialog createProgress(Context context, String title) {
        return new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                .title(null, title)
                .cancelable(true)
                .message(null, context.getString(R.string.please_wait), null);
    }

    /**
     * Unlike createProgress, this dialog cannot be cancelled and has an OK button with no
     * callback; its message is also preset to the please-wait string.
     */
    public static MaterialDialog createAlertDialog(Context context, String title) {
        return new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                .title(null, title)
                .cancelable(false)
                .positiveButton(R.string.action_ok, null, null)
                .message(null, context.getString(R.string.please_wait), null);
    }

    public static void showErrorMessage(Context context, String message) {
        Toasty.error(context, message).show();
    }

    public static void showInfoMessage(Context context, String message) {
        Toasty.info(context, message).show();
    }

    public static void showWarningMessage(Context context, String message) {
        Toasty.warning(context, message).show();
    }

    public static void showSuccessMessage(Context context, String message) {
        Toasty.success(context, message).show();
    }

    /**
     * Never returns null: each path either converts the error body or fills in the detail of a
     * fresh ApiError.
     */
    public static ApiError getError(Context context, Throwable e, Retrofit retrofit) {
        ApiError apiError = new ApiError();
        if (e instanceof HttpException) {
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            try {
                // The converter is whichever one the Retrofit instance was built with, so the
                // error body is parsed the same way as normal responses.
                Converter<ResponseBody, ApiError> errorConverter =
                        retrofit.responseBodyConverter(ApiError.class, new Annotation[0]);

                apiError = errorConverter.convert(responseBody);
                // Only the codes below replace the server's detail; any other code keeps the
                // detail from the body. A null errorCode throws here and ends in the generic
                // catch.
                if (apiError.getErrorCode().equals(AppUtils.SIGN_IN_FACEBOOK_FAILED)) {
                    apiError.detail = context.getString(R.string.facebook_register_fail);
                } else if (apiError.getErrorCode().equals(NOT_SIGNIN) && context instanceof HomeActivity) {
                    // The event is logged before logout(), so the userId it reads from
                    // PreferenceHelper is the one stored at that moment.
                    FirebaseUtils.logEvent(context, FirebaseUtils.AUTO_LOGOUT);
                    ((HomeActivity) context).logout();
                } else if (apiError.getErrorCode().equals(CAR_IMAGE_EMPTY)) {
                    apiError.detail = context.getString(R.string.please_upload_car_photo);
                } else if (apiError.getErrorCode().equals(WRONG_PASSWORD)) {
                    apiError.detail = context.getString(R.string.wrong_password);
                } else if (apiError.getErrorCode().equals(EMAIL_HAS_NOT_BEEN_REGISTERED_ALREADY)) {
                    apiError.detail = context.getString(R.string.email_has_not_been_registered_already);
                }
            } catch (MalformedJsonException js) {
                apiError.detail = context.getString(R.string.fail_to_connect_to_server);
            } catch (Exception ex) {
                // apiError is null only when convert returned null; the getErrorCode call that
                // followed then threw and landed here.
                if (apiError == null) apiError = new ApiError();
                apiError.detail = GENERIC_ERROR;
            }
        } else if (e instanceof UnknownHostException) {
            // An unknown host can mean there is no network at all or that the server is
            // unreachable; NetworkUtils tells the two apart.
            if (!NetworkUtils.isConnected())
                apiError.detail = context.getString(R.string.no_internet_connections);
            else
                apiError.detail = context.getString(R.string.fail_to_connect_to_server);
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
            apiError.detail = context.getString(R.string.fail_to_connect_to_server);
        } else {
            apiError.detail = GENERIC_ERROR;
        }
        return apiError;
    }


    /**
     * Symbols come from Locale.UK, so the point and comma in the pattern stay "." and "," whatever
     * the device locale is.
     */
    public static String formatPrice(Double value, String pattern) {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.UK);
        DecimalFormat decimalFormat = new DecimalFormat(pattern, decimalFormatSymbols);
        return decimalFormat.format(value);
    }


    public static boolean isValidEmailAddress(String email) {
        String ePattern = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(ePattern);
        java.util.regex.Matcher m = p.matcher(email);
        return m.matches();
    }


    /**
     * Builds "#." followed by one 0 per requested decimal. Decimal 2 gives "#.00", so 3.456
     * formats as "3.46" and 0.5 as ".50", because '#' drops a lone leading zero.
     */
    public static DecimalFormat getDecimalFormat(int decimal) {
        Locale locale = new Locale("en", "UK");
        String pattern = "#.";
        for (int i = 1; i <= decimal; i++) {
            pattern += "0";
        }

        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        decimalFormat.applyPattern(pattern);
        return decimalFormat;
    }


    /**
     * Opens the app's own store page through a market: URI built from the application id.
     */
    public static void openMyAppPlayStore(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
    }



    /**
     * Shape of the server's error body. Field initializers give a new instance false, empty
     * strings, 0 for the numbers and an empty invalidParams list, which is what getError returns
     * for non-HTTP failures.
     */
    public static class ApiError {

        @SerializedName("isSuccess")
        @Expose
        private Boolean isSuccess = false;
        @SerializedName("type")
        @Expose
        private String type = "";
        @SerializedName("title")
        @Expose
        private String title = "";
        @SerializedName("status")
        @Expose
        private Integer status = 0;
        @SerializedName("errorCode")
        @Expose
        private Integer errorCode = 0;
        @SerializedName("detail")
        @Expose
        private String detail = "";
        @SerializedName("invalidParams")
        @Expose
        private List<InvalidParam> invalidParams = new ArrayList<>();

        public Boolean getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(Boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(Integer errorCode) {
            this.errorCode = errorCode;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public List<InvalidParam> getInvalidParams() {
            return invalidParams;
        }

        public void setInvalidParams(List<InvalidParam> invalidParams) {
            this.invalidParams = invalidParams;
        }

        /**
         * One rejected request parameter, with its name and a Message carrying a code.
         */
        public class InvalidParam {

            @SerializedName("name")
            @Expose
            private String name = "";
            @SerializedName("message")
            @Expose
            private Message message;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Message getMessage() {
                return message;
            }

            public void setMessage(Message message) {
                this.message = message;
            }

        }

        /**
         * Its code is a String, unlike ApiError's Integer errorCode, so callers compare it against
         * String.valueOf of a constant.
         */
        public class Message {

            @SerializedName("code")
            @Expose
            private String code= "";
            @SerializedName("message")
            @Expose
            private String message= "";

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

        }
    }

}
