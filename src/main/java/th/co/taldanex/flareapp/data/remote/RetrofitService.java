/*
 * Declares the REST API as Retrofit methods that each return an RxJava Observable, and builds the
 * Retrofit instance that implements them. Authenticated calls take the Accept and Authorization
 * header values as arguments on every call. Sign-up, login, forgot-password and the country, city
 * and area lookups send neither header. Creator.newRetrofitInstance wires an OkHttp client with a
 * disk cache, an offline cache-forcing interceptor, fixed device headers and basic logging, then
 * adds Gson and the base URL from resources. Retrofit.create on that instance yields the
 * implementation.
 */
package th.co.taldanex.flareapp.data.remote;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import th.co.taldanex.flareapp.BuildConfig;
import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.models.Areas;
import th.co.taldanex.flareapp.data.models.Banks;
import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.data.models.Car;
import th.co.taldanex.flareapp.data.models.Cities;
import th.co.taldanex.flareapp.data.models.Countries;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.data.models.Image;
import th.co.taldanex.flareapp.data.models.PaymentHistories;
import th.co.taldanex.flareapp.data.models.Report;
import th.co.taldanex.flareapp.data.models.StartTrackingLogResult;
import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.data.models.request.Campaigns;
import th.co.taldanex.flareapp.data.models.request.DeviceResponse;
import th.co.taldanex.flareapp.data.models.request.DriverRequest;
import th.co.taldanex.flareapp.data.models.request.LocationTrackingRequest;
import th.co.taldanex.flareapp.data.models.request.LoginFacebook;
import th.co.taldanex.flareapp.data.models.request.SignInResponse;
import th.co.taldanex.flareapp.utils.AppUtils;

/**
 * Paths have no leading slash, so they resolve under the base URL, which Creator forces to end in
 * '/'.
 */
public interface RetrofitService {

    /**
     * Form-encoded. Client credentials and device details travel with the profile fields, and the
     * reply parses into the same SignInResponse as login.
     */
    @FormUrlEncoded
    @POST("signup")
    Observable<SignInResponse> signUp(
            @Field("email") String email,
            @Field("password") String password,
            @Field("first_name") String firstName,
            @Field("last_name") String lastName,
            @Field("phone_number") String phoneNumber,
            @Field("country_code") String countryCode,
            @Field("city_id") String cityId,
            @Field("date_of_birth") String dob,
            @Field("main_area_id") String mainArea,
            @Field("locale") String locale,
            @Field("grant_type") String grantType,
            @Field("client_id") Integer clientId,
            @Field("client_secret") String clientSecret,
            @Field("device_platform") String devicePlatform,
            @Field("device_name") String deviceName,
            @Field("os_version") String osVersion
    );

    /**
     * Sends DriverRequest as a JSON body through the Gson converter, not as form fields like
     * signUp.
     */
    @POST("token")
    Observable<SignInResponse> login(
            @Body DriverRequest driverRequest
    );

    /**
     * LoginFacebook goes as JSON, and its grant_type is always "password".
     */
    @POST("facebook-signin")
    Observable<SignInResponse> loginFacebook(
            @Body LoginFacebook loginRequest
    );

    /**
     * The email is sent in the query string, and the Void type means no response model is parsed.
     */
    @POST("forgot-password")
    Observable<Void> apiForgotPasswordPost(
            @Query("email") String email
    );

    @HTTP(method = "DELETE", path = "me/signout", hasBody = true)
    Observable<AppUtils.ApiError> logout(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
    );

    @GET("me")
    Observable<Driver> getProfile(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
    );

    @FormUrlEncoded
    @PUT("me")
    Observable<Driver> updateProfile(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Field("first_name") String firstName
            , @Field("last_name") String lastName
            , @Field("phone_number") String phoneNumber
            , @Field("date_of_birth") String dob
            , @Field("country_code") String countryCode
            , @Field("city_id") String cityId
            , @Field("main_area_id") String mainAreaId
            , @Field("locale") String locale
    );

    @FormUrlEncoded
    @PUT("me/locale")
    Observable<Driver> updateDeviceLanguge(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Field("locale") String locale
    );

    @Multipart
    @POST("me/avatar")
    Observable<Driver> uploadProfileAvatar(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Part MultipartBody.Part avatar
    );

    /**
     * Takes no headers. Like every GET, it can be answered from the disk cache when the client is
     * offline.
     */
    @GET("countries")
    Observable<Countries> getCountries();

    /**
     * The country code is URL-encoded into the path segment.
     */
    @GET("cities/{country_code}")
    Observable<Cities> getCities(
            @Path("country_code") String countryCode
    );

    @GET("areas/{city_id}")
    Observable<Areas> getAreas(
            @Path("city_id") String cityId
    );

    @GET("banks")
    Observable<Banks> getBanks(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
    );

    @FormUrlEncoded
    @POST("me/bank-account")
    Observable<Driver> updateBankAccount(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Field("bank_id") Integer bankId
            , @Field("branch_name") String branchName
            , @Field("owner_name") String ownerName
            , @Field("account_info") String accountInfo
    );

    @GET("me/payment-logs")
    Observable<PaymentHistories> getPaymentHistory(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
    );

    @FormUrlEncoded
    @POST("campaigns/{id}/apply")
    Observable<Campaign> campaignApply(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Path("id") String id
            , @Field("campaign_image_id") String campaignImageId
    );

    @GET("me/campaign")
    Observable<CampaignResponse> getMyCampaign(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
    );

    /**
     * A null cityId leaves the city_id query parameter out. The reply maps to the Realm-backed
     * Campaigns page, whose driverId stays null until set.
     */
    @GET("campaigns")
    Observable<Campaigns> getCampaigns(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Query("city_id") String cityId
    );

    @GET("me/trackings/{date}")
    Observable<Report> getDailyTracking(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Path("date") String date
    );

    /**
     * Same path template as getDailyTracking, so only the string passed decides which report the
     * server returns.
     */
    @GET("me/trackings/{month}")
    Observable<Report> getMonthlyTracking(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Path("month") String month
    );

    /**
     * hasBody is not set, so this DELETE goes without a body, unlike logout.
     */
    @HTTP(method = "DELETE", path = "campaigns/{campaign_id}")
    Observable<CampaignResponse> cancelApplyCampaign(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Path("campaign_id") String campaignId
    );

    /**
     * The Gson converter serializes the request, so null fields are omitted. session_id is always
     * present unless it was set to null.
     */
    @POST("me/trackings")
    Observable<Report> locationTracking(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Body LocationTrackingRequest request
    );

    @FormUrlEncoded
    @POST("measurement")
    Observable<StartTrackingLogResult> postStartTracking(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Field("user_id") Integer userId
            , @Field("campaign_id") Integer campaignId
            , @Field("date") String date
    );

    /**
     * The session id goes in the path and the rest as form fields. ResponseBody is returned raw,
     * with no Gson conversion.
     */
    @FormUrlEncoded
    @PUT("measurement/{session_id}")
    Observable<ResponseBody> postStopTracking(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Path("session_id") Integer sessionId
            , @Field("user_id") Integer userId
            , @Field("campaign_id") Integer campaignId
            , @Field("date") String date
    );

    @Multipart
    @POST("me/car")
    Observable<Car> uploadCarImage(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Part MultipartBody.Part image
    );

    @Multipart
    @POST("me/biketaxi-licence")
    Observable<Driver> uploadBiketaxiLicenseImage(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Part MultipartBody.Part image
    );

    @Multipart
    @POST("me/message-image")
    Observable<Image> uploadImageMessage(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Part MultipartBody.Part messageImage
    );

    @GET("me/car")
    Observable<Car> getCarImage(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
    );

    /**
     * Parses the licence image response into Car, the same type as getCarImage.
     */
    @GET("me/driver-licence")
    Observable<Car> getDriverLicenseImage(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
    );

    @Multipart
    @POST("me/driver-licence")
    Observable<Driver> uploadDriverLicenseImage(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Part MultipartBody.Part image
    );

    @FormUrlEncoded
    @POST("me/devices")
    Observable<DeviceResponse> registerDeviceToken(
            @Header("Accept") String acceptHeader
            , @Header("Authorization") String tokenHeader
            , @Field("device_token") String deviceToken
            , @Field("device_platform") String devicePlatform
            , @Field("device_name") String deviceName
            , @Field("os_version") String osVersion
    );

    /**
     * Builds a new Retrofit and OkHttp client on every call. isNetworkAvailable is captured when
     * the client is built: a client built offline serves GETs from the cache while the device
     * stays offline; one built online needs a new instance to do so.
     */
    class Creator {

        /**
         * Static and overwritten by each newRetrofitInstance call. Clients already built keep the
         * interceptor they were given.
         */
        private static Interceptor cacheInterceptor;

        /**
         * Each call opens a new Cache object on the same OKHttpCache directory and reads the end
         * point again.
         */
        public static Retrofit newRetrofitInstance(Context context, boolean isNetworkAvailable) {

            cacheInterceptor =
                    new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // All three conditions are needed: the flag captured at build time, a
                            // live connectivity check at request time, and a GET. A client built
                            // offline therefore uses the network again once the device reconnects.
                            // max-stale is 60*60*24*28 = 2,419,200 seconds, and only-if-cached
                            // makes OkHttp answer 504 when no usable entry exists.
                            if (!isNetworkAvailable && !NetworkUtils.isConnected()
                                    && "GET".equals(request.method())) {
                                // offline: serve cached responses up to four weeks old
                                request = request.newBuilder().removeHeader("Pragma").
                                        removeHeader("Cache-Control")
                                        .header("Cache-Control", "public, only-if-cached,"
                                                + " max-stale=" + 60 * 60 * 24 * 28).build();
                            }
                            // The cache runs after application interceptors, so it sees the
                            // rewritten Cache-Control header.
                            return chain.proceed(request);
                        }
                    };

            // BASIC logs only the request and response lines, not headers or bodies.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

            Interceptor headerInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // header() replaces any existing value with the same name. The version values
                    // come from BuildConfig and are not read from the package info.
                    request = request.newBuilder()
                            .header("Platform", Consts.DEVICE_PLATFORM)
                            .header("VersionCode", String.valueOf(BuildConfig.VERSION_CODE))
                            .header("VersionName", BuildConfig.VERSION_NAME)
                            .header("DeviceName", android.os.Build.MODEL)
                            .header("Os", android.os.Build.VERSION.RELEASE)
                            .header("Client-App-Type", BuildConfig.CLIENT_APP_TYPE)
                            .build();
                    return chain.proceed(request);
                }
            };

            // Inside the app's private cache directory. The 10 * 1024 * 1024 limit below is
            // 10,485,760 bytes.
            File cacheDirectory = new File(context.getCacheDir().getAbsolutePath(), "OKHttpCache");

            // 10 MB for Cache
            Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);

            // Connect and read timeouts are each 45 * 1000 ms = 45 s. The write timeout keeps
            // OkHttp's default. Application interceptors run in the order added: the cache one
            // first (before the cache is consulted), then headers, then logging.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(cacheInterceptor)
                    .connectTimeout(45 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(45 * 1000, TimeUnit.MILLISECONDS)
                    .cache(cache)
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(logging)
                    .build();

            // The pattern applies only to java.util.Date fields. The date and time values in the
            // request models above are plain strings, which Gson passes through unchanged.
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:SSS'Z'")
                    .create();

            String endPoint = context.getResources().getString(R.string.api_end_point);

            // Retrofit rejects a base URL whose path does not end in '/'. For example, "host/api"
            // becomes "host/api/", and "host/api/" is left as is.
            endPoint = endPoint.endsWith("/") ? endPoint : endPoint + "/";

            // RxJavaCallAdapterFactory.create() runs each call synchronously when subscribed, so
            // callers pick the thread with subscribeOn.
            return new Retrofit.Builder()
                    .baseUrl(endPoint)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
        }
    }
}
