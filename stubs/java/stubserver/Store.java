// Stand-in for the app's REST server, which can't be had here: the server's state held in memory
// (drivers, access tokens, places, banks, campaigns and applications, uploads, payment logs,
// devices, measurement sessions and trackings) and the rules behind each endpoint.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The server's state and rules. Places, banks and campaigns keep the shape of data.json, which
 * links them by id (countryId, cityId, cityIds, areaIds); replies nest the linked objects and
 * turn image names into URLs under uploads/.
 */
class Store {

    /** Same pattern as AppUtils.isValidEmailAddress. */
    private static final Pattern EMAIL = Pattern.compile("^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$");
    private static final List<String> STATUSES = Arrays.asList("pending", "wrapping", "ongoing", "finished", "canceled", "rejected");
    private static final List<String> ACTIVE = Arrays.asList("pending", "wrapping", "ongoing");

    /** An error reply: the HTTP status and the body AppUtils.ApiError reads. */
    static class Fail extends RuntimeException {
        final int status;
        final JsonObject body = new JsonObject();

        Fail(int status, int errorCode, String detail, JsonArray invalidParams) {
            super(detail);
            this.status = status;
            body.addProperty("isSuccess", false);
            body.addProperty("status", status);
            body.addProperty("errorCode", errorCode);
            body.addProperty("detail", detail);
            body.add("invalidParams", invalidParams == null ? new JsonArray() : invalidParams);
        }

        Fail(int status, int errorCode, String detail) {
            this(status, errorCode, detail, null);
        }
    }

    /** Collects invalid parameters; done() fails with all of them, the first one's code on top. */
    static class Check {
        final JsonArray params = new JsonArray();
        final StringBuilder detail = new StringBuilder();

        void add(String name, String code, String message) {
            JsonObject m = new JsonObject();
            m.addProperty("code", code);
            m.addProperty("message", message);
            JsonObject p = new JsonObject();
            p.addProperty("name", name);
            p.add("message", m);
            params.add(p);
            detail.append(detail.length() > 0 ? " " : "").append(message);
        }

        void done() {
            if (params.size() > 0) {
                String code = params.get(0).getAsJsonObject().getAsJsonObject("message").get("code").getAsString();
                throw new Fail(400, Integer.parseInt(code), detail.toString(), params);
            }
        }
    }

    /** A multipart part or a stored image. */
    static class Part {
        String filename;
        String type;
        byte[] data;
    }

    /** A driver; the seeds in data.json use these field names. */
    static class Driver {
        int id;
        String email, password, firstName, lastName, phoneNumber, dateOfBirth, countryCode, locale;
        Integer cityId, areaId;
        String profileImage, driverLicenceImage, biketaxiLicenceImage;
        JsonObject car, bankAccount;
        List<JsonObject> payments = new ArrayList<>();
        /** {campaignId, wrappingId, status}, the newest last. */
        List<JsonObject> applications = new ArrayList<>();
        /** Tracking blocks by their id: {date, campaignId, sessionId, trajectoryHash, distance, trajectory}. */
        Map<String, JsonObject> blocks = new LinkedHashMap<>();
        /** Devices by push token: {id, deviceToken, devicePlatform, deviceName, osVersion}. */
        Map<String, JsonObject> devices = new LinkedHashMap<>();
    }

    final String base;
    final Map<String, Part> images = new LinkedHashMap<>();
    private final JsonArray countries, cities, areas, banks, campaigns;
    private final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final Map<String, Integer> facebookTokens = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> sessions = new LinkedHashMap<>();
    private int nextId = 100;

    /** Loads data.json from the class path; base is the server's URL ending in '/'. */
    Store(String base) {
        this.base = base;
        JsonObject data;
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("/stubserver/data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        countries = data.getAsJsonArray("countries");
        cities = data.getAsJsonArray("cities");
        areas = data.getAsJsonArray("areas");
        banks = data.getAsJsonArray("banks");
        campaigns = data.getAsJsonArray("campaigns");
        Gson gson = new Gson();
        for (JsonElement e : data.getAsJsonArray("drivers")) {
            Driver d = gson.fromJson(e, Driver.class);
            drivers.put(d.id, d);
        }
        for (JsonElement e : countries) seedImage(e.getAsJsonObject().get("flagImage").getAsString());
        for (JsonElement e : campaigns) {
            seedImage(e.getAsJsonObject().get("brandImage").getAsString());
            for (JsonElement w : e.getAsJsonObject().getAsJsonArray("wrappings")) seedImage(w.getAsJsonObject().get("url").getAsString());
        }
    }

    // ---- sign-in and sign-up

    Driver auth(String authorization) {
        Integer id = authorization != null && authorization.startsWith("Bearer ")
                ? tokens.get(authorization.substring(7)) : null;
        if (id == null) throw new Fail(401, 1003, "Please sign in.");
        return drivers.get(id);
    }

    JsonObject signUp(Map<String, String> f) {
        Check c = new Check();
        String email = f.get("email");
        if (blank(email)) c.add("email", "4000", "The email is required.");
        else if (!EMAIL.matcher(email).matches()) c.add("email", "4000", "The email format is invalid.");
        else if (byEmail(email) != null) c.add("email", "4003", "The email has already been registered.");
        String password = f.get("password");
        if (password == null || !password.matches("\\S{6,50}")) {
            c.add("password", "4000", "The password must be 6 to 50 characters without spaces.");
        }
        checkProfile(f, c);
        c.done();
        Driver d = new Driver();
        d.id = nextId++;
        d.email = email;
        d.password = password;
        d.locale = "en";
        setProfile(d, f);
        drivers.put(d.id, d);
        return token(d);
    }

    JsonObject signIn(JsonObject body) {
        Driver d = byEmail(str(body, "email"));
        if (d == null) throw new Fail(404, 1004, "The email has not been registered.");
        if (!d.password.equals(str(body, "password"))) throw new Fail(401, 1012, "The password is wrong.");
        return token(d);
    }

    /** A well-formed token (8 or more characters, no spaces) signs in the driver bound to it. */
    JsonObject facebookSignIn(JsonObject body) {
        String fbToken = str(body, "fb_token");
        // Only the token's form is checked and Facebook is never asked about it, so any such
        // string signs in, and a token not seen before gets a new driver with no email or profile.
        if (fbToken == null || !fbToken.matches("\\S{8,}")) throw new Fail(401, 4101, "Facebook sign-in failed.");
        Integer id = facebookTokens.get(fbToken);
        if (id == null) {
            Driver d = new Driver();
            d.id = nextId++;
            d.locale = "en";
            drivers.put(d.id, d);
            facebookTokens.put(fbToken, id = d.id);
        }
        return token(drivers.get(id));
    }

    JsonObject forgotPassword(String email) {
        Check c = new Check();
        if (blank(email) || !EMAIL.matcher(email).matches()) c.add("email", "4000", "The email format is invalid.");
        c.done();
        if (byEmail(email) == null) throw new Fail(404, 1004, "The email has not been registered.");
        // Nothing is mailed; only this reply says a link was sent.
        return result("A link to reset your password has been sent to " + email + ".");
    }

    JsonObject signOut(String authorization) {
        Driver d = auth(authorization);
        tokens.remove(authorization.substring(7));
        return result("Driver " + d.id + " signed out.");
    }

    // ---- profile

    JsonObject updateProfile(Driver d, Map<String, String> f) {
        Check c = new Check();
        checkProfile(f, c);
        c.done();
        setProfile(d, f);
        return driver(d);
    }

    JsonObject updateLocale(Driver d, Map<String, String> f) {
        Check c = new Check();
        String locale = f.get("locale");
        if (locale == null || !locale.matches("[a-z]{2}")) c.add("locale", "4000", "The locale must be a two-letter language code.");
        c.done();
        d.locale = locale;
        return driver(d);
    }

    /** Stores the part as the driver's image of that kind (the part's name). */
    JsonElement upload(Driver d, Map<String, Part> parts, String partName) {
        Part p = parts.get(partName);
        Check c = new Check();
        if (p == null || p.data.length == 0) c.add(partName, "4000", "The image " + partName + " is required.");
        c.done();
        String ext = p.filename != null && p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : ".jpg";
        String name = partName.replace('_', '-') + "-" + d.id + "-" + (nextId++) + ext;
        images.put(name, p);
        switch (partName) {
            case "profile_image": d.profileImage = name; return driver(d);
            case "licence_image": d.driverLicenceImage = name; return driver(d);
            case "biketaxi_licence_image": d.biketaxiLicenceImage = name; return driver(d);
            case "car_image":
                if (d.car == null) {
                    d.car = new JsonObject();
                    d.car.addProperty("id", nextId++);
                    d.car.addProperty("driverId", d.id);
                }
                d.car.addProperty("image", name);
                return car(d);
            default:
                JsonObject image = new JsonObject();
                image.addProperty("url", url(name));
                return image;
        }
    }

    JsonObject getCar(Driver d) {
        if (d.car == null) throw new Fail(404, 4064, "No car photo has been uploaded.");
        return car(d);
    }

    /** The licence in the Car shape the app's RetrofitService declares for it. */
    JsonObject getDriverLicence(Driver d) {
        if (d.driverLicenceImage == null) throw new Fail(404, 4060, "No driver licence has been uploaded.");
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("driverId", d.id);
        o.addProperty("image", url(d.driverLicenceImage));
        return o;
    }

    JsonObject registerDevice(Driver d, Map<String, String> f) {
        Check c = new Check();
        String token = f.get("device_token");
        if (blank(token)) c.add("device_token", "4000", "The device token is required.");
        c.done();
        JsonObject device = d.devices.get(token);
        if (device == null) {
            d.devices.put(token, device = new JsonObject());
            device.addProperty("id", nextId++);
            device.addProperty("deviceToken", token);
        }
        device.addProperty("devicePlatform", f.get("device_platform"));
        device.addProperty("deviceName", f.get("device_name"));
        device.addProperty("osVersion", f.get("os_version"));
        JsonObject o = new JsonObject();
        o.addProperty("id", device.get("id").getAsInt());
        o.addProperty("deviceToken", token);
        return o;
    }

    // ---- places and banks

    JsonObject countries() {
        JsonArray items = new JsonArray();
        for (JsonElement e : countries) items.add(country(e.getAsJsonObject().get("id").getAsInt()));
        return items(items);
    }

    JsonObject cities(String countryCode) {
        JsonObject country = find(countries, "code", countryCode);
        JsonArray items = new JsonArray();
        for (JsonElement e : cities) {
            if (country != null && e.getAsJsonObject().get("countryId").equals(country.get("id"))) {
                items.add(city(e.getAsJsonObject().get("id").getAsInt()));
            }
        }
        return items(items);
    }

    JsonObject areas(String cityId) {
        JsonArray items = new JsonArray();
        for (JsonElement e : areas) {
            if (e.getAsJsonObject().get("cityId").getAsString().equals(cityId)) {
                items.add(area(e.getAsJsonObject().get("id").getAsInt()));
            }
        }
        return items(items);
    }

    JsonObject banks() {
        return items(banks.deepCopy());
    }

    JsonObject updateBankAccount(Driver d, Map<String, String> f) {
        Check c = new Check();
        Integer bankId = num(f.get("bank_id"));
        if (bankId == null || find(banks, "id", String.valueOf(bankId)) == null) c.add("bank_id", "4000", "The bank is unknown.");
        if (blank(f.get("owner_name"))) c.add("owner_name", "4000", "The account owner's name is required.");
        if (blank(f.get("account_info"))) c.add("account_info", "4000", "The account number is required.");
        c.done();
        if (d.bankAccount == null) {
            d.bankAccount = new JsonObject();
            d.bankAccount.addProperty("id", nextId++);
        }
        d.bankAccount.addProperty("bankId", bankId);
        d.bankAccount.addProperty("branchName", f.get("branch_name"));
        d.bankAccount.addProperty("ownerName", f.get("owner_name"));
        d.bankAccount.addProperty("accountInfo", f.get("account_info"));
        return driver(d);
    }

    /** The driver's payments, newest first. */
    JsonObject paymentLogs(Driver d) {
        List<JsonObject> sorted = new ArrayList<>(d.payments);
        sorted.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        JsonArray items = new JsonArray();
        for (JsonObject p : sorted) items.add(p.deepCopy());
        JsonObject o = items(items);
        // Every payment comes back in one page: hasNext is always false, offset is always 0, and
        // limit grows to the list's size when it passes 20, so no later page is ever asked for.
        o.addProperty("hasNext", false);
        o.addProperty("offset", 0);
        o.addProperty("limit", Math.max(20, items.size()));
        return o;
    }

    // ---- campaigns

    /** Campaigns that cover the city, or all of them without a city_id. */
    JsonObject campaigns(String cityId) {
        Check c = new Check();
        if (cityId != null && num(cityId) == null) c.add("city_id", "4000", "The city id must be a number.");
        c.done();
        JsonArray items = new JsonArray();
        for (JsonElement e : campaigns) {
            JsonObject k = e.getAsJsonObject();
            if (cityId == null || k.getAsJsonArray("cityIds").contains(new JsonParser().parse(cityId))) items.add(campaign(k));
        }
        JsonObject o = items(items);
        // Paging works as in paymentLogs: every matching campaign is in this one reply.
        o.addProperty("hasNext", false);
        o.addProperty("offset", 0);
        o.addProperty("limit", Math.max(20, items.size()));
        return o;
    }

    JsonObject apply(Driver d, String campaignId, Map<String, String> f) {
        JsonObject k = campaignById(campaignId);
        if (active(d) != null) throw new Fail(409, 4061, "You are already in a campaign.");
        if (d.driverLicenceImage == null) throw new Fail(400, 4060, "Please upload your driver licence.");
        if (d.car == null || !d.car.has("image")) throw new Fail(400, 4064, "Please upload a photo of your car.");
        Check c = new Check();
        Integer wrappingId = num(f.get("campaign_image_id"));
        if (wrappingId == null || find(k.getAsJsonArray("wrappings"), "id", String.valueOf(wrappingId)) == null) {
            c.add("campaign_image_id", "4000", "The wrapping is not one of this campaign's.");
        }
        c.done();
        JsonObject a = new JsonObject();
        a.addProperty("campaignId", k.get("id").getAsInt());
        a.addProperty("wrappingId", wrappingId);
        a.addProperty("status", "pending");
        d.applications.add(a);
        return campaign(k);
    }

    JsonObject myCampaign(Driver d) {
        if (d.applications.isEmpty()) throw new Fail(404, 1001, "You have not applied to a campaign.");
        return application(d.applications.get(d.applications.size() - 1));
    }

    /** Cancels the driver's pending or wrapping application to the campaign. */
    JsonObject cancel(Driver d, String campaignId) {
        JsonObject k = campaignById(campaignId);
        JsonObject a = active(d);
        if (a == null || !a.get("campaignId").equals(k.get("id")) || a.get("status").getAsString().equals("ongoing")) {
            throw new Fail(404, 1001, "You have no application to this campaign that can be canceled.");
        }
        a.addProperty("status", "canceled");
        return application(a);
    }

    // ---- measurement and trackings

    JsonObject startMeasurement(Driver d, Map<String, String> f) {
        JsonObject s = new JsonObject();
        int id = nextId++;
        s.addProperty("id", id);
        s.addProperty("driverId", d.id);
        s.addProperty("userId", num(f.get("user_id")));
        s.addProperty("campaignId", num(f.get("campaign_id")));
        s.addProperty("startDate", f.get("date"));
        sessions.put(id, s);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    JsonObject stopMeasurement(Driver d, String sessionId, Map<String, String> f) {
        JsonObject s = sessions.get(num(sessionId));
        if (s == null || s.get("driverId").getAsInt() != d.id) throw new Fail(404, 1002, "The measurement session was not found.");
        s.addProperty("stopCampaignId", num(f.get("campaign_id")));
        s.addProperty("endDate", f.get("date"));
        s.addProperty("closed", true);
        return s.deepCopy();
    }

    /** Keeps the block under its id (a resent block replaces itself) and answers the day's Report. */
    JsonObject tracking(Driver d, JsonObject body) {
        JsonArray points = body.has("trajectory") && body.get("trajectory").isJsonArray() ? body.getAsJsonArray("trajectory") : new JsonArray();
        if (points.size() == 0) throw new Fail(400, 4001, "The trajectory is required.");
        String date = str(body, "date");
        Check c = new Check();
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) c.add("date", "4000", "The date must be yyyy-MM-dd.");
        c.done();
        double km = 0;
        JsonObject prev = null;
        for (JsonElement e : points) {
            JsonObject p = e.getAsJsonObject();
            if (prev != null) km += haversine(prev, p);
            prev = p;
        }
        JsonObject block = new JsonObject();
        block.addProperty("date", date);
        Integer campaignId = num(str(body, "campaign_id")), sessionId = num(str(body, "session_id"));
        block.addProperty("campaignId", campaignId == null ? 0 : campaignId);
        block.addProperty("sessionId", sessionId == null ? 0 : sessionId);
        block.addProperty("trajectoryHash", str(body, "trajectory_hash"));
        block.addProperty("distance", km);
        block.add("trajectory", points);
        String id = str(body, "id");
        d.blocks.put(id != null ? id : UUID.randomUUID().toString(), block);
        return report(d, date);
    }

    /** Totals of the blocks whose date starts with period ("yyyy-MM-dd" or "yyyy-MM"). */
    JsonObject report(Driver d, String period) {
        Check c = new Check();
        if (!period.matches("\\d{4}-\\d{2}(-\\d{2})?")) c.add("date", "4000", "The date must be yyyy-MM-dd or yyyy-MM.");
        c.done();
        double km = 0, earning = 0;
        JsonObject last = null;
        for (JsonObject b : d.blocks.values()) {
            if (!b.get("date").getAsString().startsWith(period)) continue;
            JsonObject k = find(campaigns, "id", b.get("campaignId").getAsString());
            double distance = b.get("distance").getAsDouble();
            km += distance;
            earning += k == null ? 0 : distance * Double.parseDouble(k.get("maximumEarningRate").getAsString());
            if (k != null) last = k;
        }
        if (last == null && !d.applications.isEmpty()) {
            last = find(campaigns, "id", d.applications.get(d.applications.size() - 1).get("campaignId").getAsString());
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalDistance", Math.round(km * 1000) / 1000.0);
        o.addProperty("totalEarning", Math.round(earning * 100) / 100.0);
        o.addProperty("currencyCode", last == null ? "THB" : last.get("budgetCurrencyCode").getAsString());
        o.addProperty("earningType", last == null ? "flat-rate" : last.get("earningType").getAsString());
        return o;
    }

    JsonObject measurement(int sessionId) {
        JsonObject s = sessions.get(sessionId);
        return s == null ? null : s.deepCopy();
    }

    JsonObject trackings(int driverId) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonObject> e : drivers.get(driverId).blocks.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    // ---- what the back office does

    /** Sets the status of the driver's latest application. */
    void setApplicationStatus(int driverId, String status) {
        Driver d = drivers.get(driverId);
        if (d == null || d.applications.isEmpty()) throw new IllegalArgumentException("driver " + driverId + " has no application");
        if (!STATUSES.contains(status)) throw new IllegalArgumentException("unknown status " + status);
        d.applications.get(d.applications.size() - 1).addProperty("status", status);
    }

    List<String> deviceTokens(int driverId) {
        return new ArrayList<>(drivers.get(driverId).devices.keySet());
    }

    void addPaymentLog(int driverId, double amount, String currencyCode, String date) {
        Driver d = drivers.get(driverId);
        if (d == null) throw new IllegalArgumentException("no driver " + driverId);
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId++);
        p.addProperty("amount", amount);
        p.addProperty("currencyCode", currencyCode);
        p.addProperty("date", LocalDate.parse(date).toString());
        d.payments.add(p);
    }

    // ---- replies

    JsonObject driver(Driver d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("email", d.email);
        o.addProperty("firstName", d.firstName);
        o.addProperty("lastName", d.lastName);
        o.addProperty("phoneNumber", d.phoneNumber);
        o.addProperty("dateOfBirth", d.dateOfBirth);
        o.addProperty("locale", d.locale);
        if (d.countryCode != null) o.add("country", country(find(countries, "code", d.countryCode).get("id").getAsInt()));
        if (d.cityId != null) o.add("city", city(d.cityId));
        if (d.areaId != null) o.add("area", area(d.areaId));
        o.addProperty("profileImage", url(d.profileImage));
        o.addProperty("driverLicenceImage", url(d.driverLicenceImage));
        o.addProperty("biketaxiLicenceImage", url(d.biketaxiLicenceImage));
        if (d.car != null) o.add("car", car(d));
        JsonArray accounts = new JsonArray();
        if (d.bankAccount != null) accounts.add(d.bankAccount.deepCopy());
        o.add("bankAccounts", accounts);
        return o;
    }

    private JsonObject car(Driver d) {
        JsonObject o = d.car.deepCopy();
        if (o.has("image")) o.addProperty("image", url(o.get("image").getAsString()));
        return o;
    }

    private JsonObject country(int id) {
        JsonObject o = find(countries, "id", String.valueOf(id)).deepCopy();
        o.addProperty("flagImage", url(o.get("flagImage").getAsString()));
        return o;
    }

    private JsonObject city(int id) {
        JsonObject o = find(cities, "id", String.valueOf(id)).deepCopy();
        o.add("country", country(o.remove("countryId").getAsInt()));
        return o;
    }

    private JsonObject area(int id) {
        JsonObject o = find(areas, "id", String.valueOf(id)).deepCopy();
        o.add("city", city(o.remove("cityId").getAsInt()));
        return o;
    }

    private JsonObject campaign(JsonObject k) {
        JsonObject o = k.deepCopy();
        JsonArray cityIds = o.remove("cityIds").getAsJsonArray(), areaIds = o.remove("areaIds").getAsJsonArray();
        JsonArray cityList = new JsonArray(), areaList = new JsonArray();
        for (JsonElement id : cityIds) cityList.add(city(id.getAsInt()));
        for (JsonElement a : areas) {
            JsonObject area = a.getAsJsonObject();
            if (k.get("isAllAreas").getAsBoolean() ? cityIds.contains(area.get("cityId")) : areaIds.contains(area.get("id"))) {
                areaList.add(area(area.get("id").getAsInt()));
            }
        }
        JsonObject city = cityList.get(0).getAsJsonObject();
        o.add("city", city);
        o.add("country", city.get("country"));
        o.add("cities", cityList);
        o.add("areas", areaList);
        o.addProperty("brandImage", url(o.get("brandImage").getAsString()));
        for (JsonElement w : o.getAsJsonArray("wrappings")) {
            w.getAsJsonObject().addProperty("url", url(w.getAsJsonObject().get("url").getAsString()));
        }
        return o;
    }

    private JsonObject campaignById(String id) {
        JsonObject k = find(campaigns, "id", id);
        if (k == null) throw new Fail(404, 1001, "The campaign was not found.");
        return k;
    }

    private JsonObject application(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("status", a.get("status").getAsString());
        o.add("campaign", campaign(find(campaigns, "id", a.get("campaignId").getAsString())));
        return o;
    }

    private JsonObject active(Driver d) {
        for (JsonObject a : d.applications) if (ACTIVE.contains(a.get("status").getAsString())) return a;
        return null;
    }

    private JsonObject token(Driver d) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, d.id);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", token);
        return o;
    }

    private static JsonObject result(String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", true);
        o.addProperty("status", 200);
        o.addProperty("errorCode", 0);
        o.addProperty("detail", detail);
        return o;
    }

    private static JsonObject items(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    private String url(String name) {
        return name == null ? null : base + "uploads/" + name;
    }

    // ---- helpers

    private void checkProfile(Map<String, String> f, Check c) {
        for (String name : new String[]{"first_name", "last_name"}) {
            String v = f.get(name);
            if (v == null || v.trim().length() < 2 || v.trim().length() > 50) c.add(name, "4000", "The " + name.replace('_', ' ') + " must be 2 to 50 characters.");
        }
        String phone = f.get("phone_number");
        if (phone == null || !phone.matches("\\+?[0-9]{9,12}")) c.add("phone_number", "4000", "The phone number must be 9 to 12 digits.");
        LocalDate dob = null;
        try {
            dob = LocalDate.parse(String.valueOf(f.get("date_of_birth")));
        } catch (RuntimeException e) {
            c.add("date_of_birth", "4000", "The date of birth must be yyyy-MM-dd.");
        }
        if (dob != null && Period.between(dob, LocalDate.now()).getYears() < 18) c.add("date_of_birth", "4000", "You must be 18 years or older.");
        JsonObject country = find(countries, "code", f.get("country_code"));
        JsonObject city = find(cities, "id", f.get("city_id"));
        JsonObject area = find(areas, "id", f.get("main_area_id"));
        if (country == null) c.add("country_code", "4000", "The country is unknown.");
        if (city == null || country == null || !city.get("countryId").equals(country.get("id"))) c.add("city_id", "4000", "The city is unknown in this country.");
        if (area == null || city == null || !area.get("cityId").equals(city.get("id"))) c.add("main_area_id", "4000", "The area is unknown in this city.");
    }

    private void setProfile(Driver d, Map<String, String> f) {
        d.firstName = f.get("first_name").trim();
        d.lastName = f.get("last_name").trim();
        d.phoneNumber = f.get("phone_number");
        d.dateOfBirth = f.get("date_of_birth");
        d.countryCode = f.get("country_code");
        d.cityId = num(f.get("city_id"));
        d.areaId = num(f.get("main_area_id"));
        if (f.get("locale") != null) d.locale = f.get("locale");
    }

    private Driver byEmail(String email) {
        for (Driver d : drivers.values()) if (d.email != null && d.email.equalsIgnoreCase(email)) return d;
        return null;
    }

    /** The element of list whose key, as a string, equals value. */
    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static Integer num(String s) {
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Kilometres between two {lat, lng} points. */
    private static double haversine(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("lat").getAsDouble()), lat2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.get("lng").getAsDouble() - a.get("lng").getAsDouble());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    /** A small one-colour PNG, made without java.awt, served for a starting image name. */
    private void seedImage(String name) {
        // Starting images are generated placeholders, not real pictures: a 48 by 32 PNG in one
        // colour taken from the name's hash, so a name keeps its colour from run to run. Each raw
        // row is filter byte 0 followed by three bytes per pixel, which fits the IHDR bytes below
        // (bit depth 8, colour type 2 for RGB, no interlace).
        int w = 48, h = 32, rgb = name.hashCode() & 0xffffff;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(z)) {
            raw.writeTo(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        Part p = new Part();
        p.type = "image/png";
        p.data = png.toByteArray();
        images.put(name, p);
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(t);
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
