// Stand-in for the app's REST server, which can't be had here: an HTTP server on 127.0.0.1 that
// answers every endpoint of the app's RetrofitService from the in-memory state in Store, and serves
// the images it stores under uploads/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts with fresh state from data.json. Requests are handled one at a time on the server's
 * thread; the admin calls lock the same state.
 */
public class StubServer {

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Store store;
    private final Map<String, String> failures = new LinkedHashMap<>();
    private final Set<String> holding = ConcurrentHashMap.newKeySet();
    private final Queue<HttpExchange> held = new ConcurrentLinkedQueue<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Port from args[0] (default 8089). Admin commands on stdin, one a line:
     * "status DRIVER_ID STATUS" and "payment DRIVER_ID AMOUNT CURRENCY yyyy-MM-dd".
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer server = start(port);
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            try {
                if (w[0].equals("status") && w.length == 3) {
                    server.setApplicationStatus(Integer.parseInt(w[1]), w[2]);
                } else if (w[0].equals("payment") && w.length == 5) {
                    server.addPaymentLog(Integer.parseInt(w[1]), Double.parseDouble(w[2]), w[3], w[4]);
                } else {
                    throw new IllegalArgumentException("commands: status DRIVER_ID STATUS | payment DRIVER_ID AMOUNT CURRENCY yyyy-MM-dd");
                }
                System.out.println("ok");
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    /** Starts a server on 127.0.0.1:port with fresh state. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The back office sets the driver's latest application to wrapping, ongoing, finished, rejected... */
    public void setApplicationStatus(int driverId, String status) {
        synchronized (store) {
            store.setApplicationStatus(driverId, status);
        }
    }

    /** The back office records a payment to the driver (date "yyyy-MM-dd"). */
    public void addPaymentLog(int driverId, double amount, String currencyCode, String date) {
        synchronized (store) {
            store.addPaymentLog(driverId, amount, currencyCode, date);
        }
    }

    /** The back office's view of the push tokens the driver's devices registered (POST me/devices). */
    public List<String> getDeviceTokens(int driverId) {
        synchronized (store) {
            return store.deviceTokens(driverId);
        }
    }

    /** The back office's view of a measurement session (POST and PUT measurement), or null. */
    public JsonObject getMeasurement(int sessionId) {
        synchronized (store) {
            return store.measurement(sessionId);
        }
    }

    /** The back office's view of the driver's tracking blocks (POST me/trackings) by their id. */
    public JsonObject getTrackings(int driverId) {
        synchronized (store) {
            return store.trackings(driverId);
        }
    }

    /** The next request "METHOD path" (e.g. "POST me/car") fails with status 500 and this body. */
    public void failNext(String request, String body) {
        synchronized (store) {
            failures.put(request, body);
        }
    }

    /** Leaves the requests on path (as "cities/jp") unanswered until answerHeld, as a slow network does. */
    public void holdAnswers(String path) {
        holding.add(path);
    }

    /** Answers the requests held so far, after those answered since, and holds no more; false if none is held yet. */
    public boolean answerHeld() {
        if (held.isEmpty()) return false;
        holding.clear();
        for (HttpExchange ex; (ex = held.poll()) != null; ) {
            try {
                handle(ex);
            } catch (IOException e) {
                // the asker has gone
            }
        }
        return true;
    }

    private void handle(HttpExchange ex) throws IOException {
        if (holding.contains(ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", ""))) {
            held.add(ex);
            return;
        }
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (store) {
                String failure = failures.remove(ex.getRequestMethod() + " " + path);
                Store.Part image = ex.getRequestMethod().equals("GET") && path.startsWith("uploads/")
                        ? store.images.get(decode(path.substring(8))) : null;
                if (failure != null) {
                    status = 500;
                    out = failure.getBytes(StandardCharsets.UTF_8);
                } else if (image != null) {
                    type = image.type;
                    out = image.data;
                } else {
                    out = GSON.toJson(route(ex, path, body)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Store.Fail f) {
            status = f.status;
            out = GSON.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(new Store.Fail(500, 1005, String.valueOf(e)).body).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement route(HttpExchange ex, String path, byte[] body) {
        String method = ex.getRequestMethod();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String[] s = path.split("/");
        switch (method + " " + path) {
            case "POST signup": return store.signUp(form(body));
            case "POST token": return store.signIn(json(body));
            case "POST facebook-signin": return store.facebookSignIn(json(body));
            case "POST forgot-password": return store.forgotPassword(fields(ex.getRequestURI().getRawQuery()).get("email"));
            case "DELETE me/signout": return store.signOut(auth);
            case "GET me": return store.driver(store.auth(auth));
            case "PUT me": return store.updateProfile(store.auth(auth), form(body));
            case "PUT me/locale": return store.updateLocale(store.auth(auth), form(body));
            case "POST me/avatar": return store.upload(store.auth(auth), multipart(body, contentType), "profile_image");
            case "POST me/driver-licence": return store.upload(store.auth(auth), multipart(body, contentType), "licence_image");
            case "POST me/biketaxi-licence": return store.upload(store.auth(auth), multipart(body, contentType), "biketaxi_licence_image");
            case "POST me/car": return store.upload(store.auth(auth), multipart(body, contentType), "car_image");
            case "POST me/message-image": return store.upload(store.auth(auth), multipart(body, contentType), "message_image");
            case "GET me/car": return store.getCar(store.auth(auth));
            case "GET me/driver-licence": return store.getDriverLicence(store.auth(auth));
            case "POST me/devices": return store.registerDevice(store.auth(auth), form(body));
            case "GET countries": return store.countries();
            case "GET banks": store.auth(auth); return store.banks();
            case "POST me/bank-account": return store.updateBankAccount(store.auth(auth), form(body));
            case "GET me/payment-logs": return store.paymentLogs(store.auth(auth));
            case "GET me/campaign": return store.myCampaign(store.auth(auth));
            case "GET campaigns": store.auth(auth); return store.campaigns(fields(ex.getRequestURI().getRawQuery()).get("city_id"));
            case "POST me/trackings": return store.tracking(store.auth(auth), json(body));
            case "POST measurement": return store.startMeasurement(store.auth(auth), form(body));
            default:
        }
        String m = method + " " + s[0] + "/" + s.length;
        if (m.equals("GET cities/2")) return store.cities(decode(s[1]));
        if (m.equals("GET areas/2")) return store.areas(decode(s[1]));
        if (m.equals("GET me/3") && s[1].equals("trackings")) return store.report(store.auth(auth), decode(s[2]));
        if (m.equals("POST campaigns/3") && s[2].equals("apply")) return store.apply(store.auth(auth), decode(s[1]), form(body));
        if (m.equals("DELETE campaigns/2")) return store.cancel(store.auth(auth), decode(s[1]));
        if (m.equals("PUT measurement/2")) return store.stopMeasurement(store.auth(auth), decode(s[1]), form(body));
        throw new Store.Fail(404, 1002, "No endpoint " + method + " /" + path + ".");
    }

    private static Map<String, String> form(byte[] body) {
        return fields(new String(body, StandardCharsets.UTF_8));
    }

    /** Fields of a query string or an application/x-www-form-urlencoded body. */
    private static Map<String, String> fields(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static JsonObject json(byte[] body) {
        try {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Store.Fail(400, 4000, "The body must be a JSON object.");
        }
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, Store.Part> multipart(byte[] body, String contentType) {
        Map<String, Store.Part> parts = new LinkedHashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!b.find()) return parts;
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        // the first delimiter has no CRLF before it
        int at = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0) - 2;
        while (at >= -2) {
            int start = at + delimiter.length;
            if (start + 2 > body.length || body[start] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start + 2, headEnd - start - 2, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[^e]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            Store.Part p = new Store.Part();
            p.filename = file.find() ? file.group(1) : null;
            p.type = type.find() ? type.group(1) : "application/octet-stream";
            p.data = Arrays.copyOfRange(body, headEnd + 4, next);
            if (name.find()) parts.put(name.group(1), p);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
