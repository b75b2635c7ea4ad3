/*
 * Stand-in for the club's server (the chain's API gateway that the app posts to), not the real server
 * and no part of the app. One local HTTP endpoint on 127.0.0.1 answers the POSTs of
 * hammer.system.onsport.network.ApiRequest, dispatched on the "request" header, from the data file
 * stubs/standin/club-server.json, and keeps what the app sends where a later answer depends on it
 * (sign-in phone and code, tokens, bookings, orders, payments). The app reaches it through the
 * system property fizkult.api.url (see ApiRequest.kt BASE_URL).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ClubServer {
    /** The path of the app's gateway; the server answers on any path. */
    public static final String PATH = "/APIGate/hs/external";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern DATE_MACRO = Pattern.compile("@d([+-]\\d+)(?: (\\d\\d:\\d\\d))?");
    private static final String RETURN_URL = "fizkult://payment/return", FAIL_URL = "fizkult://payment/fail";
    private static final int PAGE = 10;

    /** The device and the signed-in customer behind one auth-key. */
    private static final class Session {
        int chain = 1;
        String user, phone, code;
        JsonObject device = new JsonObject();
    }

    /** An answer other than 200: the app shows description. */
    private static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String description) { super(description); this.status = status; }
    }

    private final JsonObject data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Session anonymous = new Session();
    private final Map<String, JsonObject> customers = new LinkedHashMap<>();
    private final List<JsonObject> bookings = new ArrayList<>();
    private final Map<String, JsonObject> orders = new HashMap<>(), preparations = new HashMap<>(), payments = new LinkedHashMap<>();
    private HttpServer http;
    private boolean forceUpdate;
    private String lastSmsCode;
    private int counter = 1000;

    /** Reads the data file: property fizkult.standin.data, else stubs/standin/club-server.json, else the class path. */
    public ClubServer() throws IOException {
        this(Paths.get(System.getProperty("fizkult.standin.data", "stubs/standin/club-server.json")));
    }

    public ClubServer(Path dataFile) throws IOException {
        String text;
        if (Files.exists(dataFile)) {
            text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        } else try (InputStream in = ClubServer.class.getResourceAsStream("/standin/club-server.json")) {
            if (in == null) throw new IOException("No data file " + dataFile);
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        data = resolveDates(JsonParser.parseString(text)).getAsJsonObject();
        for (JsonObject c : list(data, "customers")) customers.put(str(c.getAsJsonObject("profile"), "uid"), c);
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns this server. */
    public synchronized ClubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The value for fizkult.api.url. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
    }

    /** On: config asks for a version above the app's 11301, so the app opens its update screen. */
    public synchronized void setForceUpdate(boolean on) { forceUpdate = on; }

    /** The code of the last sign-in SMS (the SMS itself is not sent). */
    public synchronized String lastSmsCode() { return lastSmsCode; }

    /** Drops every issued token, so the app's next request gets 401 and registers again. */
    public synchronized void forgetTokens() { sessions.clear(); }

    /** Other customers take every place of the class with this docId ("sch-{template}-{yyyyMMdd}"). */
    public synchronized void fillClass(String docId) {
        int places = (int) num(list(data, "scheduleTemplate").get(Integer.parseInt(docId.split("-")[1])), "places");
        for (int i = 0; i < places; i++) bookings.add(obj("docId", docId, "docType", "group", "customer", "walk-in-" + i));
    }

    /** What the bank page does: the payment (or card binding) with this orderId succeeds or fails. */
    public synchronized void completePayment(String orderId, boolean ok) {
        JsonObject pay = payments.get(orderId);
        if (pay == null) throw new IllegalArgumentException("No payment " + orderId);
        settle(pay, ok);
    }

    public static void main(String[] args) throws IOException {
        List<String> a = Arrays.asList(args);
        ClubServer server = new ClubServer().start(a.stream().filter(s -> s.matches("\\d+")).findFirst().map(Integer::parseInt).orElse(0));
        server.setForceUpdate(a.contains("--force-update"));
        System.out.println(server.url());
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            if ("GET".equals(ex.getRequestMethod()) && ex.getRequestURI().getPath().startsWith("/bank/")) {
                bankPage(ex);
                return;
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String op = ex.getRequestHeaders().getFirst("request");
            String key = ex.getRequestHeaders().getFirst("auth-key");
            answer = dispatch(op == null ? "" : op, key == null ? "" : key, body);
        } catch (Fail f) {
            status = f.status;
            answer = obj("result", "error", "description", f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = obj("result", "error", "description", "Server error: " + e);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** The bank's payment page: /bank/{orderId} offers both outcomes, each redirects to the app's url. */
    private void bankPage(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        JsonObject pay = parts.length > 2 ? payments.get(parts[2]) : null;
        if (pay != null && parts.length > 3) {
            boolean ok = parts[3].equals("pay");
            settle(pay, ok);
            ex.getResponseHeaders().set("Location", ok ? RETURN_URL : FAIL_URL);
            ex.sendResponseHeaders(302, -1);
            ex.close();
            return;
        }
        String html = pay == null ? "<p>Unknown payment</p>" : "<h3>Pay " + num(pay, "amount") + "</h3><a href=\"/bank/" + parts[2]
                + "/pay\">Pay</a> <a href=\"/bank/" + parts[2] + "/cancel\">Cancel</a>";
        byte[] bytes = ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(pay == null ? 404 : 200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private JsonElement dispatch(String op, String key, JsonObject b) {
        switch (op) {
            case "config": return config(sessions.getOrDefault(key, anonymous));
            case "registerDevice": return registerDevice(key, b);
            case "chainList": return data.get("chains");
            case "countryCodeList": return data.get("countryCodes");
        }
        Session s = key.isEmpty() ? anonymous : sessions.get(key);
        if (s == null) throw new Fail(401, "The device is not registered");
        switch (op) {
            // device and account
            case "unregisterDevice": sessions.remove(key); return ok("Device removed");
            case "availableFeatures": return obj("availableFeatures", chain(s.chain).get("availableSections"));
            case "signin": return signIn(s, b);
            case "confirmPhone": return confirmPhone(s, b);
            case "addUserToToken": case "changeUserInToken": return switchUser(s, key, str(b, "uid"), op.equals("addUserToToken"));
            case "signOut": return signOut(key, s);
            case "restore": return restorePassword(b);
            case "userProfile": return s.user == null ? obj("status", "unauthorized") : profile(user(s));
            case "changeProfile": return changeProfile(user(s), b);
            case "changeSubscribe": return changeSubscribe(user(s), b);
            case "relatedCustomers": return map(related(user(s)), c -> ref(profile(c), nameOf(profile(c))));
            case "relatedCustomersProfile": return relatedProfiles(user(s));
            case "getCustomer": return searchCustomers(user(s), str(b, "subStr"));
            case "addNewCustomer": return addCustomer(user(s), b);
            case "getOfferData": return offerData(user(s));
            case "changeOfferData": return changeOfferData(user(s), b);
            case "userRating": return rating(user(s));
            // clubs, staff, services
            case "gymList": return gymList(b);
            case "gymInfo": return strip(gym(str(b, "uid")), "chain");
            case "gymLoading": return obj("number", load(str(b, "uid")));
            case "employeeList": return employees(b);
            case "employeeInfo": return strip(byUid(data, "employees", str(b, "uid")), "gymIds", "kinds");
            case "employeeListForPrebooking": return employeesForBooking(b);
            case "serviceKindList": return data.get("serviceKinds");
            case "productList": return services(s, b, false);
            case "myCourses": return services(s, b, true);
            case "productInfo": return serviceInfo(s, b);
            case "addToMyCourses": case "delFromMyCourses": return myCourse(user(s), str(b, "uid"), op.equals("addToMyCourses"));
            case "courseInfo": return data.getAsJsonObject("courseContent").has(str(b, "uid")) ? data.getAsJsonObject("courseContent").get(str(b, "uid")) : new JsonArray();
            case "fileInfo": return courseFile(str(b, "uid"));
            // schedule and booking
            case "gymSchedule": return schedule(s, b);
            case "scheduleRegistration": return scheduleRegistration(user(s), b);
            case "serviceListForPrebooking": return servicesForBooking(b);
            case "dateListForPrebooking": return bookingDates(b);
            case "personalRegistration": return personalRegistration(user(s), b);
            case "cancelPersonalRegistration": return cancelBooking(user(s), str(b, "docId"));
            case "dateListForPrebookingVisit": return visitDates();
            case "visitRegistration": return visitRegistration(user(s), b);
            case "roomList": return map(rooms(str(b, "uid"), str(b, "type")), this::roomData);
            case "roomListForPrebooking": return roomRent(str(b, "uid"), str(b, "type"));
            case "userActivity": return userActivity(user(s), b);
            case "eventInfo": return eventInfo(s, str(b, "docId"));
            case "clickExternalLink": return ok("Saved");
            case "generalCache": return generalCache(s, b);
            // memberships, packs, lockers, certificates
            case "membershipList": return membershipList(user(s), b);
            case "membershipActivation": return activate(user(s), b);
            case "membershipFreezing": return freeze(user(s), b);
            case "membershipFreezeList": return map(list(data, "freezePrices"), p -> strip(p, "days"));
            case "contractHistory": return history(user(s), str(b, "uid"));
            case "membershipServiceList": return membershipGifts();
            case "membershipPriceList": return priceList(user(s), b);
            case "membershipPriceInfo": return priceInfo(b);
            case "availableInstallment": return installments(price(str(b, "uid")));
            case "bankLoanList": return bankLoans(b);
            case "packageList": return packageList(user(s), b);
            case "packagePriceList": return map(filter(list(data, "packagePrices"), p -> inGym(p, str(b, "gymId"))),
                    p -> strip(p, "gymIds", "items", "service", "photoList"));
            case "packageConstructor": return packageConstructor(str(b, "uid"));
            case "rentedLockerList": return user(s).get("lockers");
            case "availableLockerList": return lockerPrices(user(s), b);
            case "certificateList": return user(s).get("certificates");
            case "certificatePriceList": return map(filter(list(data, "certificatePrices"), p -> inGym(p, str(b, "gymId"))), p -> strip(p, "gymIds"));
            case "certificateFind": return findCertificate(str(b, "serialNumber"));
            case "certificateActivation": return activateCertificate(user(s), b);
            // money
            case "updateBalance": return obj("amount", num(user(s), "balance"));
            case "updateBonus": return obj("amount", num(user(s), "bonus"));
            case "paymentServiceList": return debts(user(s));
            case "financialHistory": return financialHistory(user(s), b);
            case "bindingList": return obj("cards", user(s).get("cards"), "fps", arr(obj("uid", "sbp", "name", "Faster Payments System", "issuer", "NSPK")));
            case "bindCard": return bindCard(user(s), b);
            case "unBindCard": return unbindCard(user(s), str(b, "uid"));
            case "customerOrder": return customerOrder(user(s), b);
            case "paymentPreparation": return paymentPreparation(user(s), b);
            case "payment": return payment(user(s), b);
            case "paymentStatus": return paymentStatus(str(b, "uid"));
            // notifications, polls, events, help
            case "notificationList": return s.user == null ? new JsonArray() : notifications(user(s), str(b, "date"));
            case "unReadNotificationCount": return obj("quantity", s.user == null ? 0 : unread(user(s)));
            case "readNotification": case "openNotification": return readNote(user(s), str(b, "noteId"));
            case "pollList": return polls(user(s));
            case "pollInfo": return pollInfo(user(s), str(b, "pollId"));
            case "pollAnswer": return pollAnswer(user(s), b);
            case "pollComplete": return pollComplete(user(s), str(b, "pollId"));
            case "eventList": return obj("games", games(user(s)));
            case "registrateEvent": return registerEvent(user(s), b);
            case "faqlist": return data.get("faq");
            case "feedbackData": return data.get("feedbackData");
            case "feedback": return obj("result", "ok", "description", "Thank you! We will answer within a working day.", "requestToken", "FB-" + (++counter));
            default: throw new Fail(400, "Unknown request " + op);
        }
    }

    // ---- device and account ----

    private JsonObject config(Session s) {
        JsonObject device = s.device;
        return obj("minVersion", forceUpdate ? data.get("forcedMinVersion") : data.get("minVersion"), "url", data.get("updateUrl"),
                "tokenInfo", obj("appType", "Customer", "appVersion", device.has("appVersion") ? device.get("appVersion") : data.get("appVersion"),
                        "chainCode", s.chain, "deviceModel", device.get("deviceModel"), "deviceToken", device.get("deviceToken"),
                        "systemType", "Android", "systemVersion", device.get("systemVersion"),
                        "availableSections", chain(s.chain).get("availableSections")));
    }

    /** A device registering again under its key keeps it (a new push token, another chain); an unknown one gets a new key. */
    private JsonObject registerDevice(String key, JsonObject b) {
        int chain = b.has("chainCode") && !b.get("chainCode").isJsonNull() ? b.get("chainCode").getAsInt() : 0;
        chain(chain);
        Session s = sessions.containsKey(key) ? sessions.get(key) : new Session();
        if (s.chain != chain) s.user = s.phone = null;
        s.chain = chain;
        s.device = b;
        if (sessions.containsKey(key)) return obj("token", key);
        String token = "tok-" + UUID.randomUUID();
        sessions.put(token, s);
        return obj("token", token);
    }

    private JsonObject signIn(Session s, JsonObject b) {
        String phone = str(b, "phone");
        if (phone == null || phone.replaceAll("\\D", "").length() < 10) throw new Fail(400, "Enter the full phone number");
        if (b.has("chainCode")) s.chain = b.get("chainCode").getAsInt();
        s.phone = "+" + phone.replaceAll("\\D", "");
        s.code = lastSmsCode = str(data, "smsCode");
        return obj("result", "ok", "retryTime", data.get("retryTime"));
    }

    private JsonObject confirmPhone(Session s, JsonObject b) {
        if (s.phone == null) throw new Fail(400, "Ask for a code first");
        if (!s.code.equals(str(b, "password"))) throw new Fail(400, "Wrong code");
        List<JsonObject> accounts = filter(customers.values(), c -> s.phone.equals(str(profile(c), "phone")));
        if (accounts.isEmpty()) accounts.add(newCustomer(obj("phone", s.phone, "status", "missingPersonalData", "gender", "none")));
        Session signed = new Session();
        signed.chain = s.chain;
        signed.device = s.device;
        signed.phone = s.phone;
        s.phone = s.code = null;
        if (accounts.size() == 1) signed.user = str(profile(accounts.get(0)), "uid");
        String token = "tok-" + UUID.randomUUID();
        sessions.put(token, signed);
        return obj("token", token, "userProfile", signed.user == null ? null : profile(accounts.get(0)),
                "userList", accounts.size() == 1 ? null : map(accounts, c -> ref(profile(c), nameOf(profile(c)))));
    }

    private JsonObject switchUser(Session s, String key, String uid, boolean sameAccount) {
        JsonObject c = customers.get(uid);
        boolean allowed = c != null && (s.phone != null && s.phone.equals(str(profile(c), "phone"))
                || !sameAccount && s.user != null && contains(customers.get(s.user).getAsJsonArray("related"), uid));
        if (!allowed) throw new Fail(403, "This customer is not available for your phone");
        s.user = uid;
        return obj("userProfile", profile(c), "token", key);
    }

    /** Restoring access by phone: the customers with that phone (the real server sends them a new password). */
    private JsonObject restorePassword(JsonObject b) {
        String phone = str(b, "phone") == null ? "" : "+" + str(b, "phone").replaceAll("\\D", "");
        List<JsonObject> accounts = filter(customers.values(), c -> phone.equals(str(profile(c), "phone")));
        if (accounts.isEmpty()) throw new Fail(404, "No customer with this phone");
        return obj("result", "active", "users", map(accounts, c -> ref(profile(c), nameOf(profile(c)))));
    }

    /** The token stays the device's; only the customer leaves it. */
    private JsonObject signOut(String key, Session s) {
        s.user = s.phone = null;
        return obj("token", key);
    }

    private JsonObject changeProfile(JsonObject u, JsonObject b) {
        JsonObject p = profile(u);
        for (String f : new String[]{"firstName", "lastName", "secondName", "email", "gender", "birthday", "photo"})
            if (b.has(f) && !b.get(f).isJsonNull()) p.add(f, b.get(f));
        if ("missingPersonalData".equals(str(p, "status")) && str(p, "firstName") != null && str(p, "lastName") != null) p.addProperty("status", "active");
        return ok("Profile saved");
    }

    private JsonObject changeSubscribe(JsonObject u, JsonObject b) {
        if (b.has("noSubscriptionEmail")) profile(u).addProperty("subscriptionEmail", !b.get("noSubscriptionEmail").getAsBoolean());
        if (b.has("noSubscriptionSms")) profile(u).addProperty("subscriptionSms", !b.get("noSubscriptionSms").getAsBoolean());
        return ok("Subscriptions saved");
    }

    private JsonArray relatedProfiles(JsonObject u) {
        JsonObject relation = u.has("relation") ? u.getAsJsonObject("relation") : new JsonObject();
        return map(related(u), c -> obj("uid", str(profile(c), "uid"), "name", nameOf(profile(c)),
                "relateType", relation.has(str(profile(c), "uid")) ? relation.get(str(profile(c), "uid")) : "Other", "userCode", profile(c).get("userCode")));
    }

    private JsonArray searchCustomers(JsonObject u, String query) {
        String q = query == null ? "" : query.trim().toLowerCase();
        if (q.length() < 3) return new JsonArray();
        return map(filter(customers.values(), c -> c != u && (nameOf(profile(c)).toLowerCase().contains(q)
                || String.valueOf(str(profile(c), "phone")).contains(q) || String.valueOf(str(profile(c), "userCode")).contains(q))),
                c -> strip(profile(c), "email", "personalManager", "barcode"));
    }

    private JsonObject addCustomer(JsonObject u, JsonObject b) {
        String phone = str(b, "phoneNumber") == null ? null : "+" + str(b, "phoneNumber").replaceAll("\\D", "");
        if (str(b, "firstName") == null || str(b, "lastName") == null) return obj("error", "IncorrectParameter");
        for (JsonObject c : customers.values()) {
            JsonObject p = profile(c);
            if (phone != null && phone.equals(str(p, "phone"))) return obj("error", "CustomerAlreadyExistPhone");
            if (str(b, "firstName").equalsIgnoreCase(str(p, "firstName")) && str(b, "lastName").equalsIgnoreCase(str(p, "lastName"))
                    && day(str(b, "birthdate")) != null && day(str(b, "birthdate")).equals(day(str(p, "birthday"))))
                return obj("error", "CustomerAlreadyExistName");
        }
        JsonObject c = newCustomer(obj("phone", phone, "firstName", b.get("firstName"), "lastName", b.get("lastName"), "secondName", b.get("secondName"),
                "email", b.get("email"), "gender", b.get("gender"), "birthday", b.get("birthdate"), "status", "active"));
        String uid = str(profile(c), "uid");
        u.getAsJsonArray("related").add(uid);
        if (!u.has("relation")) u.add("relation", new JsonObject());
        u.getAsJsonObject("relation").add(uid, b.has("relation") ? b.get("relation") : new JsonPrimitive("Other"));
        c.getAsJsonArray("related").add(str(profile(u), "uid"));
        return obj("uid", uid, "userCode", profile(c).get("userCode"));
    }

    private JsonObject newCustomer(JsonObject profile) {
        int n = ++counter;
        profile.addProperty("uid", "cust-" + n);
        profile.addProperty("userCode", String.valueOf(200000 + n));
        profile.addProperty("barcode", "20000020" + n + "0");
        profile.addProperty("registrationDate", ISO.format(LocalDate.now().atStartOfDay()));
        profile.addProperty("rating", "base");
        profile.addProperty("canUpdatePersonalData", true);
        JsonObject c = obj("profile", profile, "balance", 0, "bonus", 0, "points", 0);
        for (String k : new String[]{"related", "cards", "memberships", "packages", "lockers", "debts", "certificates", "operations"}) c.add(k, new JsonArray());
        customers.put(str(profile, "uid"), c);
        return c;
    }

    private JsonObject offerData(JsonObject u) {
        JsonObject p = profile(u);
        return obj("firstName", p.get("firstName"), "secondName", p.get("secondName"), "lastName", p.get("lastName"), "gender", p.get("gender"),
                "birthDate", p.get("birthday"), "email", p.get("email"), "address", u.get("address"),
                "documents", u.has("documents") ? u.get("documents") : data.get("offerDocuments"));
    }

    private JsonObject changeOfferData(JsonObject u, JsonObject b) {
        if (b.has("documents")) u.add("documents", b.get("documents"));
        if (b.has("address")) u.add("address", b.get("address"));
        if (b.has("birthDate")) b.add("birthday", b.get("birthDate"));
        return changeProfile(u, b);
    }

    private JsonArray rating(JsonObject u) {
        double points = num(u, "points");
        JsonObject current = null;
        for (JsonObject level : list(data, "loyalty")) if (num(level, "levelPoints") <= points) current = level;
        final JsonObject reached = current;
        return map(list(data, "loyalty"), l -> with(l.deepCopy(), "current", l == reached));
    }

    // ---- clubs, staff, services ----

    private JsonArray gymList(JsonObject b) {
        int chain = b.has("chain") && !b.get("chain").isJsonNull() ? b.get("chain").getAsInt() : 1;
        String type = str(b, "type"), roomType = str(b, "roomType");
        return map(filter(list(data, "gyms"), g -> num(g, "chain") == chain && (type == null || type.equals(str(g, "type")))
                && (roomType == null || !rooms(str(g, "uid"), roomType).isEmpty())), g -> strip(g, "chain"));
    }

    private int load(String gymUid) {
        int hour = LocalTime.now().getHour();
        int base = hour < 7 || hour > 22 ? 5 : hour >= 18 && hour <= 21 ? 75 : hour >= 7 && hour <= 9 ? 50 : 30;
        return Math.min(100, base + Math.abs(String.valueOf(gymUid).hashCode()) % 15);
    }

    private JsonArray employees(JsonObject b) {
        List<String> gyms = strings(b, "gymIds"), kinds = strings(b, "serviceKindIds");
        return map(filter(list(data, "employees"), e -> (gyms.isEmpty() || gyms.stream().anyMatch(g -> contains(e.getAsJsonArray("gymIds"), g)))
                && (kinds.isEmpty() || kinds.stream().anyMatch(k -> contains(e.getAsJsonArray("kinds"), k)))), e -> strip(e, "gymIds", "kinds"));
    }

    private JsonArray employeesForBooking(JsonObject b) {
        JsonObject entry = entry(str(b, "serviceId"));
        String kind = entry == null ? null : str(entry, "employeeKind");
        return map(filter(list(data, "employees"), e -> (str(b, "uid") == null || contains(e.getAsJsonArray("gymIds"), str(b, "uid")))
                && (kind == null || contains(e.getAsJsonArray("kinds"), kind))), e -> strip(e, "gymIds", "kinds"));
    }

    private JsonArray services(Session s, JsonObject b, boolean mine) {
        String gym = str(b, "gymId"), direction = str(b, "direction");
        List<String> types = strings(b, "entryType");
        JsonArray my = s.user == null ? new JsonArray() : myCourses(customers.get(s.user));
        if (mine && s.user == null) user(s);
        return map(filter(list(data, "services"), v -> (mine ? contains(my, str(v, "uid")) : inGym(v, gym) && (direction == null || direction.equals(str(v, "serviceType"))))
                && (types.isEmpty() || list(v, "entryList").stream().anyMatch(e -> types.contains(str(e, "entryType"))))),
                v -> with(strip(v, "gymIds"), "isMyCourse", contains(my, str(v, "uid"))));
    }

    private JsonObject serviceInfo(Session s, JsonObject b) {
        JsonObject v = byUid(data, "services", str(b, "uid"));
        if (v == null) for (JsonObject e : list(b, "entryList")) if (serviceOfEntry(str(e, "uid")) != null) v = serviceOfEntry(str(e, "uid"));
        if (v == null) throw new Fail(404, "Service not found");
        JsonArray my = s.user == null ? new JsonArray() : myCourses(customers.get(s.user));
        return with(strip(v, "gymIds"), "isMyCourse", contains(my, str(v, "uid")));
    }

    private JsonObject myCourse(JsonObject u, String uid, boolean add) {
        JsonArray my = myCourses(u);
        if (add && !contains(my, uid)) my.add(uid);
        if (!add) my.remove(new JsonPrimitive(uid));
        return ok(add ? "Added to my courses" : "Removed from my courses");
    }

    private JsonObject courseFile(String uid) {
        for (Map.Entry<String, JsonElement> course : data.getAsJsonObject("courseContent").entrySet())
            for (JsonElement f : course.getValue().getAsJsonArray())
                if (uid != null && uid.equals(str(f.getAsJsonObject(), "uid"))) {
                    JsonObject file = f.getAsJsonObject();
                    boolean video = "video".equals(str(file, "type"));
                    return obj("availableForDownload", file.get("availableForDownload"), "name", file.get("name"), "type", file.get("type"),
                            "description", str(file, "groupName") + ", " + str(byUid(data, "services", course.getKey()), "name"),
                            "url", "https://static.example/fizkult/media/" + uid + (video ? ".mp4" : ".pdf"));
                }
        throw new Fail(404, "File not found");
    }

    // ---- schedule and booking ----

    private JsonArray schedule(Session s, JsonObject b) {
        JsonObject u = s.user == null ? null : customers.get(s.user);
        String docId = str(b, "docId");
        List<JsonObject> items = new ArrayList<>();
        if (docId != null) {
            JsonObject one = scheduleItem(docId, u);
            if (one != null) items.add(one);
            return map(items, x -> x);
        }
        List<String> gyms = strings(b, "gymList");
        LocalDate from = day(str(b, "startDate")) == null ? LocalDate.now() : day(str(b, "startDate"));
        LocalDate to = day(str(b, "endDate")) == null ? from.plusDays(7) : day(str(b, "endDate"));
        List<JsonObject> templates = list(data, "scheduleTemplate");
        for (LocalDate d = from; !d.isAfter(to) && d.isBefore(from.plusDays(62)); d = d.plusDays(1))
            for (int i = 0; i < templates.size(); i++) {
                JsonObject t = templates.get(i);
                if ((gyms.isEmpty() || gyms.contains(str(t, "gym"))) && contains(t.getAsJsonArray("days"), d.getDayOfWeek().getValue())
                        && (str(b, "serviceDescriptionId") == null || str(b, "serviceDescriptionId").equals(str(t, "service")))
                        && (str(b, "employeeId") == null || str(b, "employeeId").equals(str(t, "employee"))))
                    items.add(scheduleItem("sch-" + i + "-" + d.format(DateTimeFormatter.BASIC_ISO_DATE), u));
            }
        return map(items, x -> x);
    }

    /** One class of the week's template on one day; docId is "sch-{template index}-{yyyyMMdd}". */
    private JsonObject scheduleItem(String docId, JsonObject u) {
        Matcher m = Pattern.compile("sch-(\\d+)-(\\d{8})").matcher(docId);
        List<JsonObject> templates = list(data, "scheduleTemplate");
        if (!m.matches() || Integer.parseInt(m.group(1)) >= templates.size()) return null;
        int i = Integer.parseInt(m.group(1));
        JsonObject t = templates.get(i), service = byUid(data, "services", str(t, "service")), room = byUid(data, "rooms", str(t, "room"));
        JsonObject entry = list(service, "entryList").get(0);
        LocalDate d = LocalDate.parse(m.group(2), DateTimeFormatter.BASIC_ISO_DATE);
        LocalDateTime start = d.atTime(LocalTime.parse(str(t, "time")));
        int duration = (int) num(entry, "duration");
        double price = num(service, "price");
        long taken = bookings.stream().filter(x -> docId.equals(str(x, "docId"))).count();
        boolean recorded = u != null && booking(u, docId) != null;
        int places = (int) num(t, "places");
        int free = (int) Math.max(0, places - taken - (i * 7 + d.getDayOfMonth() * 3) % (places / 2 + 1));
        boolean future = start.isAfter(LocalDateTime.now());
        JsonObject g = gym(str(t, "gym"));
        return obj("docId", docId, "date", ISO.format(start), "startDate", ISO.format(start), "endDate", ISO.format(start.plusMinutes(duration)),
                "duration", duration, "price", price, "paymentDescription", price > 0 ? "Paid separately, " + (int) price + " " + str(chain(1), "currencySymbol") : null,
                "isPrePaid", price > 0, "isPreBooked", false, "recorded", recorded, "availablePlaces", free,
                "canRecord", future && free > 0 && !recorded, "canCancel", future && recorded,
                "ageMin", t.get("ageMin"), "ageMax", t.get("ageMax"), "onlyMembers", bool(t, "onlyMembers"), "onlyWithParents", bool(t, "onlyWithParents"),
                "outdoor", bool(t, "outdoor"), "studentLevel", t.get("level"),
                "gym", obj("uid", g.get("uid"), "name", g.get("name"), "address", g.get("address")),
                "room", roomData(room), "roomName", room.get("name"),
                "service", obj("uid", service.get("uid"), "name", service.get("name"), "shortDescription", service.get("shortDescription"),
                        "photo", service.get("photo"), "tagList", service.get("tagList")),
                "serviceKindName", byUid(data, "serviceKinds", "serviceKindId", str(service, "serviceKind")).get("name"),
                "employee", strip(byUid(data, "employees", str(t, "employee")), "gymIds", "kinds"),
                "externalRefs", "online".equals(str(g, "type")) ? arr(obj("type", "zoom", "ref", "https://zoom.example/j/" + docId)) : new JsonArray());
    }

    private JsonObject scheduleRegistration(JsonObject u, JsonObject b) {
        String docId = str(b, "docId");
        JsonObject item = docId == null ? null : scheduleItem(docId, u);
        if (item == null) throw new Fail(404, "Class not found");
        String customer = str(profile(u), "uid");
        if ("cancel".equals(str(b, "type"))) {
            if (!bool(item, "canCancel")) throw new Fail(409, "This class can no longer be cancelled");
            bookings.remove(booking(u, docId));
            return obj("services", new JsonArray(), "pageType", "activity");
        }
        if (!bool(item, "recorded")) {
            if (!bool(item, "canRecord")) throw new Fail(409, "No free places left in this class");
            JsonObject service = item.getAsJsonObject("service");
            bookings.add(obj("docId", docId, "docType", "group", "customer", customer, "startDate", item.get("startDate"), "endDate", item.get("endDate"),
                    "gym", ref(item.getAsJsonObject("gym"), null), "room", item.get("room"), "employee", item.get("employee"),
                    "service", obj("uid", service.get("uid"), "name", service.get("name")), "price", item.get("price"), "paid", num(item, "price") == 0));
        }
        return obj("services", arr(obj("docId", docId, "docType", "group", "customer", customer)), "pageType", num(item, "price") > 0 ? "payment" : "activity");
    }

    private JsonArray servicesForBooking(JsonObject b) {
        JsonObject employee = byUid(data, "employees", str(b, "employeeId"));
        List<String> wanted = strings(b, "services");
        JsonArray out = new JsonArray();
        for (JsonObject v : list(data, "services")) {
            JsonObject copy = strip(v, "gymIds");
            JsonArray entries = map(filter(list(v, "entryList"), e -> "personal".equals(str(e, "entryType")) && (wanted.isEmpty() || wanted.contains(str(e, "uid")))), e -> e);
            copy.add("entryList", entries);
            if (entries.size() > 0 && inGym(v, str(b, "uid")) && (employee == null || contains(employee.getAsJsonArray("kinds"), str(v, "serviceKind")))) out.add(copy);
        }
        return out;
    }

    private JsonArray bookingDates(JsonObject b) {
        String employee = byUid(data, "employees", str(b, "employeeId")) != null ? str(b, "employeeId") : str(b, "serviceId");
        JsonArray out = new JsonArray();
        for (int i = 0; i < 14; i++) {
            LocalDate d = LocalDate.now().plusDays(i);
            JsonArray hours = new JsonArray();
            for (int h = 9; h <= 20; h++) {
                LocalDateTime at = d.atTime(h, 0);
                boolean taken = bookings.stream().anyMatch(x -> employee != null && x.has("employee") && x.get("employee").isJsonObject()
                        && employee.equals(str(x.getAsJsonObject("employee"), "uid")) && ISO.format(at).equals(str(x, "startDate")));
                if (at.isAfter(LocalDateTime.now()) && !taken) hours.add(ISO.format(at));
            }
            if (hours.size() > 0) out.add(obj("date", ISO.format(d.atStartOfDay()), "hoursList", hours));
        }
        return out;
    }

    private JsonObject personalRegistration(JsonObject u, JsonObject b) {
        JsonObject g = gym(str(b, "gymId"));
        JsonArray services = new JsonArray();
        boolean pay = false;
        for (JsonObject ev : list(b, "eventDetails")) {
            LocalDateTime start = time(str(ev, "dateStart"));
            if (start == null) throw new Fail(400, "Choose the time");
            String first = strings(ev, "serviceList").isEmpty() ? null : strings(ev, "serviceList").get(0);
            JsonObject entry = entry(first), room = byUid(data, "rooms", str(ev, "roomId"));
            JsonObject employee = byUid(data, "employees", str(ev, "employeeId"));
            String name;
            double price;
            int minutes;
            if (entry != null) {
                name = str(entry, "name");
                price = num(entry, "price");
                minutes = (int) num(entry, "duration");
            } else if (room != null) {
                name = "Rent: " + str(room, "name");
                price = num(data.getAsJsonObject("roomRentPrices"), str(room, "type"));
                minutes = 60;
            } else throw new Fail(404, "Service not found");
            LocalDateTime end = time(str(ev, "dateEnd")) != null ? time(str(ev, "dateEnd")) : start.plusMinutes(minutes);
            boolean busy = bookings.stream().anyMatch(x -> ISO.format(start).equals(str(x, "startDate")) && (employee != null && x.get("employee") != null
                    && x.get("employee").isJsonObject() && str(employee, "uid").equals(str(x.getAsJsonObject("employee"), "uid"))
                    || room != null && x.get("room") != null && x.get("room").isJsonObject() && str(room, "uid").equals(str(x.getAsJsonObject("room"), "uid"))));
            if (busy) throw new Fail(409, "This time is already taken");
            String docId = "pb-" + (++counter);
            bookings.add(obj("docId", docId, "docType", "personal", "customer", str(profile(u), "uid"), "startDate", ISO.format(start), "endDate", ISO.format(end),
                    "gym", ref(g, null), "room", room == null ? null : roomData(room), "employee", employee == null ? null : strip(employee, "gymIds", "kinds"),
                    "service", obj("uid", first, "name", name), "price", price, "paid", price == 0));
            services.add(obj("docId", docId, "docType", "personal", "customer", str(profile(u), "uid")));
            pay |= price > 0;
        }
        return obj("pageType", pay ? "payment" : "activity", "services", services);
    }

    private JsonObject visitRegistration(JsonObject u, JsonObject b) {
        LocalDateTime start = time(str(b, "dateStart"));
        if (start == null) throw new Fail(400, "Choose the time");
        LocalDateTime end = time(str(b, "dateEnd")) == null ? start.plusHours(1) : time(str(b, "dateEnd"));
        JsonObject room = byUid(data, "rooms", str(b, "roomId"));
        String docId = "visit-" + (++counter);
        double price = num(data, "visitPrice") * Math.max(1, ChronoUnit.HOURS.between(start, end));
        bookings.add(obj("docId", docId, "docType", "visit", "customer", str(profile(u), "uid"), "startDate", ISO.format(start), "endDate", ISO.format(end),
                "gym", ref(gym(str(b, "gymId")), null), "room", room == null ? null : roomData(room), "employee", null,
                "service", obj("uid", "visit", "name", "Single visit"), "price", price, "paid", false));
        return obj("pageType", "payment", "services", arr(obj("docId", docId, "docType", "visit", "customer", str(profile(u), "uid"))));
    }

    private JsonObject cancelBooking(JsonObject u, String docId) {
        JsonObject x = booking(u, docId);
        if (x == null) throw new Fail(404, "Booking not found");
        if (!time(str(x, "startDate")).isAfter(LocalDateTime.now())) throw new Fail(409, "The booking has already started");
        bookings.remove(x);
        return ok("Booking cancelled");
    }

    private JsonArray visitDates() {
        JsonArray out = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate d = LocalDate.now().plusDays(i);
            JsonArray ranges = new JsonArray();
            for (int duration : new int[]{1, 2}) { // hours: the picker adds them to the start as hours
                JsonArray hours = new JsonArray();
                for (int h = 8; h + duration <= 22; h++) if (d.atTime(h, 0).isAfter(LocalDateTime.now())) hours.add(ISO.format(d.atTime(h, 0)));
                ranges.add(obj("duration", duration, "hoursList", hours));
            }
            out.add(obj("date", ISO.format(d.atStartOfDay()), "timeRangeList", ranges));
        }
        return out;
    }

    private JsonArray roomRent(String gym, String type) {
        JsonArray out = new JsonArray();
        List<JsonObject> rooms = rooms(gym, type == null ? "forBooking" : type);
        for (int i = 0; i < 3; i++)
            for (int h = 9; h <= 21; h++) {
                LocalDateTime start = LocalDate.now().plusDays(i).atTime(h, 0);
                if (!start.isAfter(LocalDateTime.now())) continue;
                out.add(obj("startDate", ISO.format(start), "endDate", ISO.format(start.plusHours(1)), "rooms", map(rooms, r -> obj("price",
                        num(data.getAsJsonObject("roomRentPrices"), str(r, "type")), "room", roomData(r), "serviceId", "rent-" + str(r, "uid"),
                        "status", bookings.stream().anyMatch(x -> ISO.format(start).equals(str(x, "startDate")) && x.get("room") != null
                                && x.get("room").isJsonObject() && str(r, "uid").equals(str(x.getAsJsonObject("room"), "uid"))) ? "busy" : "free"))));
            }
        return out;
    }

    private JsonArray userActivity(JsonObject u, JsonObject b) {
        LocalDateTime from = time(str(b, "startDate")), to = time(str(b, "endDate"));
        return map(filter(myBookings(u), x -> (from == null || !time(str(x, "endDate")).isBefore(from)) && (to == null || !time(str(x, "startDate")).isAfter(to))),
                x -> obj("docId", x.get("docId"), "docType", x.get("docType"), "startDate", x.get("startDate"), "endDate", x.get("endDate"),
                        "gym", x.get("gym"), "room", x.get("room"), "employee", x.get("employee"),
                        "serviceList", arr(obj("name", str(x.getAsJsonObject("service"), "name"), "uid", str(x.getAsJsonObject("service"), "uid"),
                                "debt", !bool(x, "paid"), "quantity", 1))));
    }

    private JsonObject eventInfo(Session s, String docId) {
        JsonObject u = s.user == null ? null : customers.get(s.user);
        JsonObject x = u == null ? null : booking(u, docId);
        JsonObject item = docId != null && docId.startsWith("sch-") ? scheduleItem(docId, u) : null;
        if (x == null && item == null) throw new Fail(404, "Event not found");
        JsonObject src = x != null ? x : item;
        JsonObject service = src.getAsJsonObject("service");
        double price = num(src, "price");
        LocalDateTime start = time(str(src, "startDate"));
        return obj("docId", docId, "docType", x != null ? x.get("docType") : "group", "startDate", src.get("startDate"), "endDate", src.get("endDate"),
                "duration", ChronoUnit.MINUTES.between(start, time(str(src, "endDate"))), "gym", ref(src.getAsJsonObject("gym"), null),
                "room", src.get("room"), "employee", src.get("employee"), "canCancel", x != null && start.isAfter(LocalDateTime.now()),
                "externalRefs", item != null ? item.get("externalRefs") : new JsonArray(),
                "additionalParameter", obj("studentLevel", item != null ? item.get("studentLevel") : "any", "ageMin", item != null ? item.get("ageMin") : null,
                        "ageMax", item != null ? item.get("ageMax") : null, "onlyMembers", item != null && bool(item, "onlyMembers"),
                        "onlyWithParents", item != null && bool(item, "onlyWithParents"), "isPrePaid", price > 0, "isPreBooked", x != null),
                "serviceList", arr(obj("uid", service.get("uid"), "price", price, "amount", price, "debt", x != null && !bool(x, "paid"),
                        "service", obj("name", service.get("name"), "serviceType", "service", "quantity", 1, "unlimited", false,
                        "entryList", arr(entry(str(service, "uid")) != null ? entry(str(service, "uid")) : obj("uid", service.get("uid"), "name", service.get("name"), "price", price))))));
    }

    private JsonObject generalCache(Session s, JsonObject b) {
        List<String> types = strings(b, "types");
        JsonObject out = new JsonObject();
        if (types.isEmpty() || types.contains("bannerList")) out.add("bannerList", data.get("banners"));
        if (s.user == null) return out;
        JsonObject u = customers.get(s.user);
        if (types.isEmpty() || types.contains("balance")) out.addProperty("balance", num(u, "balance"));
        if (types.isEmpty() || types.contains("bonus")) out.addProperty("bonus", num(u, "bonus"));
        if (types.isEmpty() || types.contains("paymentPackage")) {
            JsonArray debts = debts(u);
            double sum = 0;
            for (JsonElement d : debts) sum += num(d.getAsJsonObject(), "discountedAmount");
            out.add("paymentPackage", obj("quantity", debts.size(), "amount", sum));
        }
        if (types.isEmpty() || types.contains("nearestService")) {
            JsonObject next = myBookings(u).stream().filter(x -> time(str(x, "startDate")).isAfter(LocalDateTime.now())).findFirst().orElse(null);
            if (next != null) out.add("nearestService", obj("docId", next.get("docId"), "docType", next.get("docType"), "startDate", next.get("startDate"),
                    "endDate", next.get("endDate"), "gym", next.get("gym"), "employee", next.get("employee"), "service", next.get("service"),
                    "room", next.get("room") != null && next.get("room").isJsonObject() ? ref(next.getAsJsonObject("room"), null) : null));
        }
        return out;
    }

    // ---- memberships, packs, lockers, certificates ----

    private JsonArray membershipList(JsonObject u, JsonObject b) {
        String me = str(profile(u), "uid"), who = str(b, "customerType");
        List<String> uids = strings(b, "uidList");
        List<JsonObject> ms = filter(list(u, "memberships"), m -> (uids.isEmpty() || uids.contains(str(m, "uid")))
                && (who == null || who.equals("self&other") || who.equals("self") == me.equals(str(m.getAsJsonObject("owner"), "uid"))));
        if ("firstActual".equals(str(b, "requestType")))
            ms = filter(ms, m -> "active".equals(str(m, "status")) || "frozen".equals(str(m, "status"))).stream().limit(1).collect(Collectors.toList());
        return map(ms, m -> m);
    }

    private JsonObject membership(JsonObject u, String uid) {
        JsonObject m = byUid(u, "memberships", uid);
        if (m == null) throw new Fail(404, "Membership not found");
        return m;
    }

    private JsonObject activate(JsonObject u, JsonObject b) {
        JsonObject pack = byUid(u, "packages", str(b, "uid"));
        if (pack != null) return activatePack(pack);
        JsonObject m = membership(u, str(b, "uid"));
        if (!"pending".equals(str(m, "status"))) throw new Fail(409, "The membership is already active");
        LocalDate start = day(str(b, "activationDate")) == null ? LocalDate.now() : day(str(b, "activationDate"));
        m.addProperty("status", start.isAfter(LocalDate.now()) ? "pending" : "active");
        m.addProperty("startDate", ISO.format(start.atStartOfDay()));
        m.addProperty("endDate", ISO.format(start.plusDays((long) num(m, "duration")).atStartOfDay()));
        note(u, str(m, "uid"), "Activation", "Activated from " + start);
        return obj("startDate", m.get("startDate"), "endDate", m.get("endDate"));
    }

    /** A paid pack starts when activated and runs its duration in months. */
    private JsonObject activatePack(JsonObject pack) {
        if (!"inactive".equals(str(pack, "status"))) throw new Fail(409, "The pack is already active");
        LocalDate start = LocalDate.now();
        pack.addProperty("status", "active");
        pack.addProperty("endDate", ISO.format(start.plusMonths((long) num(pack, "duration")).atStartOfDay()));
        return obj("startDate", ISO.format(start.atStartOfDay()), "endDate", pack.get("endDate"));
    }

    private JsonObject freeze(JsonObject u, JsonObject b) {
        JsonObject m = membership(u, str(b, "uid"));
        LocalDate start = day(str(b, "startDate")), end = day(str(b, "endDate")), oldEnd = day(str(m, "freezingEndDate"));
        int left = (int) num(m, "freezing");
        switch (String.valueOf(str(b, "type"))) {
            case "freezing": {
                if (start == null || end == null || end.isBefore(start)) throw new Fail(400, "Choose the freezing dates");
                int days = (int) ChronoUnit.DAYS.between(start, end) + 1;
                if (days < num(m, "minFreezingAmount")) throw new Fail(400, "Freeze for at least " + (int) num(m, "minFreezingAmount") + " days");
                if (days > left) throw new Fail(400, "Only " + left + " freezing days left");
                m.addProperty("freezing", left - days);
                m.addProperty("freezingStartDate", ISO.format(start.atStartOfDay()));
                m.addProperty("freezingEndDate", ISO.format(end.atStartOfDay()));
                shiftEnd(m, days);
                m.addProperty("status", start.isAfter(LocalDate.now()) ? "active" : "frozen");
                note(u, str(m, "uid"), "Freezing", "Frozen for " + days + " days from " + start);
                break;
            }
            case "unfreezing": {
                LocalDate from = day(str(m, "freezingStartDate"));
                if (oldEnd == null || oldEnd.isBefore(LocalDate.now())) throw new Fail(409, "The membership is not frozen");
                boolean started = !from.isAfter(LocalDate.now());
                int unused = (int) ChronoUnit.DAYS.between(started ? LocalDate.now() : from, oldEnd) + 1;
                m.addProperty("freezing", left + unused);
                m.add("freezingStartDate", started ? m.get("freezingStartDate") : JsonNull.INSTANCE);
                m.add("freezingEndDate", started ? new JsonPrimitive(ISO.format(LocalDate.now().minusDays(1).atStartOfDay())) : JsonNull.INSTANCE);
                shiftEnd(m, -unused);
                m.addProperty("status", "active");
                note(u, str(m, "uid"), "Unfreezing", unused + " freezing days returned");
                break;
            }
            case "extendfreezing": {
                if (oldEnd == null || end == null || !end.isAfter(oldEnd)) throw new Fail(400, "Choose a later end date");
                int extra = (int) ChronoUnit.DAYS.between(oldEnd, end);
                if (extra > left) throw new Fail(400, "Only " + left + " freezing days left");
                m.addProperty("freezing", left - extra);
                m.addProperty("freezingEndDate", ISO.format(end.atStartOfDay()));
                shiftEnd(m, extra);
                note(u, str(m, "uid"), "Freezing", "Freezing extended by " + extra + " days");
                break;
            }
            default: throw new Fail(400, "Unknown freezing action");
        }
        return obj("freezing", m.get("freezing"), "startDate", m.get("freezingStartDate"), "endDate", m.get("freezingEndDate"));
    }

    private void shiftEnd(JsonObject m, int days) {
        if (day(str(m, "endDate")) != null) m.addProperty("endDate", ISO.format(day(str(m, "endDate")).plusDays(days).atStartOfDay()));
    }

    private JsonArray history(JsonObject u, String uid) {
        membership(u, uid);
        List<JsonObject> h = list(contractHistory(u), uid);
        h.sort(Comparator.comparing((JsonObject x) -> str(x, "date")).reversed());
        return map(h, x -> x);
    }

    private void note(JsonObject u, String membership, String operation, String description) {
        JsonObject all = contractHistory(u);
        if (!all.has(membership)) all.add(membership, new JsonArray());
        all.getAsJsonArray(membership).add(obj("date", ISO.format(LocalDateTime.now().withNano(0)), "operation", operation, "description", description));
    }

    private JsonObject membershipGifts() {
        JsonArray gifts = map(list(list(data, "giftGroups").get(0), "giftGroupList"), g -> obj("uid", g.get("giftUid"), "name", g.get("giftName"),
                "type", g.get("giftType"), "quantity", g.get("quantity"), "description", "Gift with the membership", "photo", null));
        return obj("giftList", gifts, "serviceList", data.get("membershipServices"));
    }

    private JsonArray priceList(JsonObject u, JsonObject b) {
        List<String> tags = strings(b, "filterList");
        JsonObject upgrade = str(b, "uidUpgrade") == null ? null : byUid(u, "memberships", str(b, "uidUpgrade"));
        return map(filter(list(data, "membershipPrices"), p -> inGym(p, str(b, "gymId"))
                && (tags.isEmpty() || list(p, "tagList").stream().anyMatch(t -> tags.contains(str(t, "uid"))))
                && (upgrade == null || num(p, "duration") >= num(upgrade, "duration") && !str(p, "name").equals(str(upgrade, "name")))), p -> strip(p, "gymIds"));
    }

    private JsonObject price(String uid) {
        JsonObject p = byUid(data, "membershipPrices", uid);
        if (p == null) throw new Fail(404, "Price item not found");
        return p;
    }

    private JsonObject priceInfo(JsonObject b) {
        JsonObject p = price(str(b, "uid"));
        JsonArray schedule = new JsonArray();
        if ("installment".equals(str(p, "paymentType")))
            for (int i = 1; i <= 3; i++) schedule.add(obj("paymentNumber", i, "amount", Math.round(num(p, "price") / 3), "amountDiscount", Math.round(num(p, "price") / 3)));
        return obj("fullDescription", str(p, "shortDescription") + ". " + (int) num(p, "duration") + " days, " + (int) num(p, "freezing") + " days of freezing.",
                "photoList", arr(p.get("photo")), "paymentSchedule", schedule, "paymentType", p.get("paymentType"),
                "serviceList", data.get("membershipServices"), "giftList", data.get("giftGroups"), "available", true,
                "gymList", map(filter(list(data, "gyms"), g -> inGym(p, str(g, "uid"))), g -> obj("uid", g.get("uid"), "name", g.get("name"),
                        "main", str(g, "uid").equals(str(b, "gymId")))));
    }

    private JsonArray installments(JsonObject p) {
        JsonArray out = new JsonArray();
        for (int parts : new int[]{3, 6}) {
            JsonArray schedule = new JsonArray();
            for (int i = 0; i < parts; i++)
                schedule.add(obj("amount", Math.round(num(p, "price") / parts), "date", ISO.format(LocalDate.now().plusMonths(i).atStartOfDay()), "percent", Math.round(1000.0 / parts) / 10.0));
            out.add(obj("uid", "inst-" + parts + "-" + str(p, "uid"), "name", parts + " monthly payments", "paymentSchedule", schedule));
        }
        return out;
    }

    private JsonArray bankLoans(JsonObject b) {
        double amount = b.has("amount") && !b.get("amount").isJsonNull() ? num(b, "amount") : num(price(str(b, "uid")), "price");
        return map(list(data, "bankLoans"), l -> with(strip(l, "parts"), "details",
                map(strings(l, "parts"), n -> obj("partsCount", Integer.parseInt(n), "amount", Math.round(amount / Integer.parseInt(n))))));
    }

    private JsonArray packageList(JsonObject u, JsonObject b) {
        List<String> uids = strings(b, "uidList");
        return map(filter(list(u, "packages"), p -> uids.isEmpty() || uids.contains(str(p, "uid"))), p -> p);
    }

    private JsonObject packageConstructor(String uid) {
        JsonObject p = byUid(data, "packagePrices", uid);
        if (p == null) throw new Fail(404, "Package not found");
        return obj("photoList", p.get("photoList"), "packageList", map(list(p, "items"), i -> with(i.deepCopy(), "serviceList",
                arr(with(p.getAsJsonObject("service").deepCopy(), "quantity", i.get("quantity"))))));
    }

    private JsonArray lockerPrices(JsonObject u, JsonObject b) {
        JsonObject locker = byUid(u, "lockers", str(b, "lockerId"));
        LocalDate start = locker != null && day(str(locker, "endDate")) != null ? day(str(locker, "endDate")) : LocalDate.now();
        String type = locker != null ? str(locker, "type") : str(b, "type");
        return map(filter(list(data, "lockerPrices"), p -> type == null || type.equals(str(p, "type"))), p -> with(with(strip(p, "days"),
                "startDate", ISO.format(start.atStartOfDay())), "endDate", ISO.format(start.plusDays((long) num(p, "days")).atStartOfDay())));
    }

    private JsonObject findCertificate(String serial) {
        for (JsonObject c : list(data, "certificatePool"))
            if (serial != null && serial.trim().equalsIgnoreCase(str(c, "code")) && "inactive".equals(str(c, "status")))
                return obj("uid", c.get("uid"), "uidSerialNumber", c.get("uidSerialNumber"));
        throw new Fail(404, "No certificate with this code");
    }

    private JsonObject activateCertificate(JsonObject u, JsonObject b) {
        JsonObject c = byUid(data, "certificatePool", "uidSerialNumber", str(b, "uidSerialNumber"));
        if (c == null || !"inactive".equals(str(c, "status"))) throw new Fail(404, "The certificate is not available");
        JsonObject owner = str(b, "customer") == null ? u : customers.get(str(b, "customer"));
        if (owner == null) throw new Fail(404, "Customer not found");
        c.addProperty("status", "active");
        c.add("customer", ref(profile(owner), nameOf(profile(owner))));
        owner.getAsJsonArray("certificates").add(c);
        return obj("result", "ok");
    }

    // ---- money ----

    private JsonArray debts(JsonObject u) {
        JsonArray out = new JsonArray();
        list(u, "debts").forEach(out::add);
        for (JsonObject x : myBookings(u))
            if (!bool(x, "paid")) out.add(obj("amount", num(x, "price"), "discountedAmount", num(x, "price"), "date", x.get("startDate"), "docId", x.get("docId"),
                    "docType", x.get("docType"), "gym", x.get("gym"), "customerObject", ref(profile(u), nameOf(profile(u))),
                    "serviceList", arr(obj("name", str(x.getAsJsonObject("service"), "name"), "quantity", 1, "amount", num(x, "price"), "price", num(x, "price")))));
        return out;
    }

    private JsonObject financialHistory(JsonObject u, JsonObject b) {
        List<JsonObject> ops = list(u, "operations");
        ops.sort(Comparator.comparing((JsonObject o) -> str(o, "date")).reversed());
        String before = b.has("currentDoc") && b.get("currentDoc").isJsonObject() ? str(b.getAsJsonObject("currentDoc"), "date") : null;
        String doc = before == null ? null : str(b.getAsJsonObject("currentDoc"), "uid");
        int from = 0;
        while (before != null && from < ops.size() && str(ops.get(from), "date").compareTo(before) > 0) from++;
        while (before != null && from < ops.size() && str(ops.get(from), "date").equals(before))
            if (String.valueOf(doc).equals(str(ops.get(from++).getAsJsonObject("doc"), "uid"))) break;
        List<JsonObject> page = ops.subList(Math.min(from, ops.size()), Math.min(from + PAGE, ops.size()));
        return obj("isLastPage", from + PAGE >= ops.size(), "operations", map(page, o -> o));
    }

    private JsonObject unbindCard(JsonObject u, String uid) {
        JsonObject card = byUid(u, "cards", uid);
        if (card == null) throw new Fail(404, "Card not found");
        u.getAsJsonArray("cards").remove(card);
        return ok("The card is removed");
    }

    private JsonObject bindCard(JsonObject u, JsonObject b) {
        JsonObject g = gym(str(b, "gymId"));
        String orderId = "bind-" + (++counter);
        payments.put(orderId, obj("orderId", orderId, "kind", "bind", "customer", str(profile(u), "uid"), "amount", 1, "status", "waiting",
                "organization", g.get("name"), "qr", "qr".equals(str(b, "connectionType"))));
        return obj("uid", orderId, "amount", 1, "orderId", orderId, "formUrl", base() + "/bank/" + orderId, "returnUrl", RETURN_URL, "failUrl", FAIL_URL);
    }

    /** Turns what the app wants to buy into orders; each order's amount comes from the price data. */
    private JsonArray customerOrder(JsonObject u, JsonObject b) {
        String me = str(profile(u), "uid");
        JsonArray out = new JsonArray();
        if (b.has("packages") && b.get("packages").isJsonObject()) {
            JsonObject p = b.getAsJsonObject("packages");
            String uid = str(p, "uid");
            JsonObject membership = byUid(data, "membershipPrices", uid), cert = byUid(data, "certificatePrices", uid), item = null, pack = null;
            for (JsonObject pp : list(data, "packagePrices"))
                if (byUid(pp, "items", uid) != null) { pack = pp; item = byUid(pp, "items", uid); }
            String customer = str(p, "customerId") == null ? me : str(p, "customerId");
            if (membership != null) {
                double amount = num(membership, "price");
                if (str(p, "uidInstallment") != null) amount = Math.round(amount / Integer.parseInt(str(p, "uidInstallment").replaceAll("inst-(\\d+)-.*", "$1")));
                out.add(order(me, "package", amount, membership.get("name"), obj("kind", "membership", "item", uid, "gymId", p.get("gymId"), "customer", customer,
                        "upgrade", p.get("uidUpgrade"), "installment", p.get("uidInstallment"))));
            } else if (item != null) {
                out.add(order(me, "package", num(item, "amountDiscount"), new JsonPrimitive(str(pack, "name") + ", " + (int) num(item, "quantity")),
                        obj("kind", "package", "item", uid, "pack", pack.get("uid"), "gymId", p.get("gymId"), "customer", customer)));
            } else if (cert != null) {
                out.add(order(me, "package", num(cert, "price"), cert.get("name"), obj("kind", "certificate", "item", uid, "customer", customer)));
            } else throw new Fail(404, "Price item not found");
        }
        if (b.has("addPackage") && b.get("addPackage").isJsonObject()) {
            JsonObject a = b.getAsJsonObject("addPackage");
            JsonObject freeze = byUid(data, "freezePrices", str(a, "serviceId"));
            double amount = freeze != null ? num(freeze, "amountDiscount") : num(data.getAsJsonObject("addPackagePrices"), str(a, "packageType"));
            out.add(order(me, "package", amount, freeze != null ? freeze.get("name") : a.get("packageType"), obj("kind", "addPackage", "membership", a.get("packageId"),
                    "days", freeze == null ? 0 : num(freeze, "days"))));
        }
        if (b.has("rentedLocker") && b.get("rentedLocker").isJsonObject()) {
            JsonObject l = b.getAsJsonObject("rentedLocker");
            JsonObject price = byUid(data, "lockerPrices", "serviceId", str(l, "serviceId"));
            if (price == null) throw new Fail(404, "Locker price not found");
            int times = Math.max(1, (int) num(l, "duration"));
            out.add(order(me, "package", num(price, "price") * times, price.get("name"), obj("kind", "locker", "locker", l.get("lockerId"), "gymId", l.get("gymId"),
                    "type", price.get("type"), "days", num(price, "days") * times, "startDate", l.get("startDate"))));
        }
        if (b.has("services") && b.get("services").isJsonArray() && b.getAsJsonArray("services").size() > 0) {
            JsonArray docs = new JsonArray();
            double amount = 0;
            for (JsonObject sv : list(b, "services")) {
                for (JsonElement d : debts(u))
                    if (str(d.getAsJsonObject(), "docId").equals(str(sv, "docId"))) amount += num(d.getAsJsonObject(), "discountedAmount");
                docs.add(sv.get("docId"));
            }
            out.add(order(me, "invoice", amount, new JsonPrimitive("Services"), obj("kind", "services", "docs", docs)));
        }
        if (b.has("basket") && b.get("basket").isJsonObject()) {
            double amount = 0;
            List<JsonObject> cart = list(b.getAsJsonObject("basket"), "cartList");
            JsonElement name = new JsonPrimitive("Shop");
            for (JsonObject c : cart) {
                JsonObject product = byUid(data, "shopProducts", str(c, "productId"));
                if (product == null) product = byUid(data, "certificatePrices", str(c, "productId"));
                if (product != null) amount += num(product, "price") * Math.max(1, num(c, "quantity"));
                if (product != null && cart.size() == 1) name = product.get("name");
            }
            out.add(order(me, "invoice", amount, name, obj("kind", "basket", "cartList", map(cart, c -> c))));
        }
        if (out.size() == 0) throw new Fail(400, "Nothing to order");
        return out;
    }

    private JsonObject order(String customer, String uidType, double amount, JsonElement name, JsonObject what) {
        int n = ++counter;
        JsonObject o = obj("uid", "order-" + n, "uidType", uidType, "amount", amount, "number", "WEB-" + n);
        if (str(what, "customer") == null) what.addProperty("customer", customer);
        orders.put("order-" + n, with(with(what, "name", name), "order", o));
        return o;
    }

    /** A membership paid from its card (by its own uid): an order for the first part of its payment schedule, the amount its card asks. */
    private JsonObject membershipPart(JsonObject u, String uid) {
        JsonObject m = membership(u, uid);
        List<JsonObject> schedule = list(m, "paymentSchedule");
        if (schedule.isEmpty()) throw new Fail(409, "The membership is paid");
        return order(str(profile(u), "uid"), "package", num(schedule.get(0), "amount"), m.get("name"),
                obj("kind", "membershipPart", "membership", uid, "date", schedule.get(0).get("date")));
    }

    private JsonObject paymentPreparation(JsonObject u, JsonObject b) {
        List<String> ids = new ArrayList<>();
        double amount = 0;
        for (JsonObject po : list(b, "paymentObject")) {
            JsonObject o = orders.get(str(po, "uid"));
            if (o == null && byUid(u, "memberships", str(po, "uid")) != null) o = orders.get(str(membershipPart(u, str(po, "uid")), "uid"));
            if (o == null) throw new Fail(404, "Order not found");
            ids.add(str(o.getAsJsonObject("order"), "uid"));
            if (!bool(o, "paid")) amount += num(o.getAsJsonObject("order"), "amount");
        }
        boolean topUp = ids.isEmpty();
        if (topUp) {
            double sum = b.has("amount") && !b.get("amount").isJsonNull() ? num(b, "amount")
                    : b.has("account") && b.get("account").isJsonObject() ? num(b.getAsJsonObject("account"), "amount") : 0;
            JsonObject o = order(str(profile(u), "uid"), "invoice", sum, new JsonPrimitive("Balance top-up"), obj("kind", "topUp"));
            ids.add(str(o, "uid"));
            amount = sum;
        } else if (b.has("amount") && !b.get("amount").isJsonNull()) amount = Math.min(amount, num(b, "amount"));
        String uid = "prep-" + (++counter);
        JsonArray orderIds = new JsonArray();
        ids.forEach(orderIds::add);
        preparations.put(uid, obj("uid", uid, "orders", orderIds, "amount", amount, "customer", str(profile(u), "uid")));
        final double total = amount;
        JsonArray cards = map(list(u, "cards"), c -> obj("type", c.get("paymentSystem"), "name", c.get("name"), "uid", c.get("uid"), "amount", total));
        cards.add(obj("type", "bankCard", "name", "New card", "uid", "", "amount", total));
        cards.add(obj("type", "qr", "name", "Faster Payments System", "uid", "sbp", "amount", total));
        JsonArray deposits = topUp ? new JsonArray() : arr(
                obj("type", "account", "balance", num(u, "balance"), "min", 0, "max", Math.min(num(u, "balance"), total)),
                obj("type", "bonus", "balance", num(u, "bonus"), "min", 0, "max", Math.min(num(u, "bonus"), Math.floor(total / 2))));
        JsonObject p = profile(u);
        return obj("uid", uid, "paymentAmount", total, "amountRange", obj("min", topUp ? 100 : Math.min(total, 1), "max", topUp ? 100000 : total),
                "paymentOptions", arr(obj("owner", obj("uid", p.get("uid"), "firstName", p.get("firstName"), "lastName", p.get("lastName")),
                        "cards", cards, "deposits", deposits, "personal", true)));
    }

    private JsonObject payment(JsonObject u, JsonObject b) {
        JsonObject prep = preparations.get(str(b, "uid"));
        if (prep == null) throw new Fail(404, "Payment preparation not found");
        double rest = num(prep, "amount");
        for (JsonObject d : list(b, "deposits")) {
            String field = "bonus".equals(str(d, "type")) ? "bonus" : "balance";
            if (num(d, "paymentAmount") > num(u, field) + 0.001) throw new Fail(400, "Not enough funds: " + field);
            rest -= num(d, "paymentAmount");
        }
        String orderId = "pay-" + (++counter);
        JsonObject pay = obj("orderId", orderId, "kind", "payment", "prep", prep.get("uid"), "customer", str(profile(u), "uid"), "amount", Math.max(0, rest),
                "deposits", b.has("deposits") ? b.get("deposits") : new JsonArray(), "card", b.get("card"), "status", "waiting");
        payments.put(orderId, pay);
        if (rest <= 0.001) {
            settle(pay, true);
            return obj("uid", prep.get("uid"), "amount", null, "orderId", orderId);
        }
        if (byUid(u, "cards", str(b, "card")) != null) {
            settle(pay, true);
            return obj("uid", prep.get("uid"), "amount", rest, "orderId", orderId);
        }
        return obj("uid", prep.get("uid"), "amount", rest, "orderId", orderId, "formUrl", base() + "/bank/" + orderId, "returnUrl", RETURN_URL, "failUrl", FAIL_URL);
    }

    private JsonObject paymentStatus(String uid) {
        JsonObject pay = payments.get(uid);
        if (pay == null) for (JsonObject p : payments.values()) if (uid != null && uid.equals(str(p, "prep"))) pay = p;
        if (pay == null) throw new Fail(404, "Payment not found");
        return obj("result", "paid".equals(str(pay, "status")) ? "ok" : "fail");
    }

    /** The outcome of a payment: a paid one takes the deposits and delivers what its orders bought. */
    private void settle(JsonObject pay, boolean ok) {
        if (!"waiting".equals(str(pay, "status"))) return;
        pay.addProperty("status", ok ? "paid" : "failed");
        if (!ok) return;
        JsonObject u = customers.get(str(pay, "customer"));
        if ("bind".equals(str(pay, "kind"))) {
            int n = ++counter;
            u.getAsJsonArray("cards").add(bool(pay, "qr") ? obj("uid", "card-" + n, "name", "SBP account", "paymentSystem", "qr", "organization", pay.get("organization"))
                    : obj("uid", "card-" + n, "name", "Mastercard •• " + (5400 + n % 100), "paymentSystem", "masterCard", "organization", pay.get("organization")));
            return;
        }
        for (JsonObject d : list(pay, "deposits")) {
            String field = "bonus".equals(str(d, "type")) ? "bonus" : "balance";
            u.addProperty(field, num(u, field) - num(d, "paymentAmount"));
        }
        JsonObject prep = preparations.get(str(pay, "prep"));
        JsonArray services = new JsonArray();
        boolean topUp = false;
        for (String id : strings(prep, "orders")) {
            JsonObject o = orders.get(id);
            if (bool(o, "paid")) continue;
            o.addProperty("paid", true);
            services.add(obj("name", o.get("name"), "amount", num(o.getAsJsonObject("order"), "amount")));
            topUp |= "topUp".equals(str(o, "kind"));
            deliver(u, o);
        }
        JsonArray paidWith = new JsonArray();
        for (JsonObject d : list(pay, "deposits")) paidWith.add(obj("name", "bonus".equals(str(d, "type")) ? "Bonus" : "Balance", "amount", d.get("paymentAmount"), "holder", nameOf(profile(u))));
        if (num(pay, "amount") > 0) paidWith.add(obj("name", "Card", "amount", num(pay, "amount"), "holder", nameOf(profile(u))));
        u.getAsJsonArray("operations").add(obj("amount", num(prep, "amount"), "date", ISO.format(LocalDateTime.now().withNano(0)), "direction", topUp ? "income" : "expense",
                "doc", obj("uid", pay.get("orderId"), "name", services.size() == 1 ? services.get(0).getAsJsonObject().get("name") : "Purchase", "objectType", "invoice"),
                "paymentList", paidWith, "serviceList", services, "type", "payment"));
    }

    private void deliver(JsonObject u, JsonObject o) {
        JsonObject owner = customers.getOrDefault(str(o, "customer"), u);
        int n = ++counter;
        switch (str(o, "kind")) {
            case "topUp": u.addProperty("balance", num(u, "balance") + num(o.getAsJsonObject("order"), "amount")); break;
            case "membership": {
                JsonObject p = price(str(o, "item"));
                JsonObject g = gym(str(o, "gymId") != null ? str(o, "gymId") : strings(p, "gymIds").get(0));
                JsonArray schedule = new JsonArray();
                if (str(o, "installment") != null) {
                    int parts = Integer.parseInt(str(o, "installment").replaceAll("inst-(\\d+)-.*", "$1"));
                    for (int i = 1; i < parts; i++) {
                        String date = ISO.format(LocalDate.now().plusMonths(i).atStartOfDay());
                        schedule.add(obj("amount", Math.round(num(p, "price") / parts), "amountMin", Math.round(num(p, "price") / parts), "date", date, "dateMin", date));
                    }
                }
                if (str(o, "upgrade") != null && byUid(u, "memberships", str(o, "upgrade")) != null) byUid(u, "memberships", str(o, "upgrade")).addProperty("status", "inactive");
                u.getAsJsonArray("memberships").add(obj("uid", "ms-" + n, "code", "W-" + n, "name", p.get("name"), "shortDescription", p.get("shortDescription"),
                        "photo", p.get("photo"), "duration", p.get("duration"), "startDate", null, "endDate", null, "freezing", p.get("freezing"),
                        "canPurchaseFreezing", true, "minFreezingAmount", 7, "owner", ref(profile(owner), nameOf(profile(owner))),
                        "paymentSchedule", schedule, "paymentStatus", schedule.size() > 0 ? "waiting" : "paid", "serviceQuantity", p.get("serviceQuantity"),
                        "useType", "forUse", "upgradeList", new JsonArray(), "status", "pending",
                        "gymList", arr(obj("uid", g.get("uid"), "name", g.get("name"), "main", true)),
                        "customerList", arr(obj("uid", str(profile(owner), "uid"), "name", nameOf(profile(owner)), "main", true))));
                note(u, "ms-" + n, "Sale", p.get("name").getAsString() + " bought in the app");
                break;
            }
            case "package": {
                JsonObject pack = byUid(data, "packagePrices", str(o, "pack")), item = byUid(pack, "items", str(o, "item"));
                JsonObject g = gym(str(o, "gymId") != null ? str(o, "gymId") : strings(pack, "gymIds").get(0));
                owner.getAsJsonArray("packages").add(obj("uid", "sp-" + n, "name", o.get("name"), "code", "W-" + n, "shortDescription", pack.get("shortDescription"),
                        "photo", pack.get("photo"), "endDate", ISO.format(LocalDate.now().plusDays((long) num(item, "duration")).atStartOfDay()),
                        "serviceQuantity", item.get("quantity"), "gymList", arr(obj("uid", g.get("uid"), "name", g.get("name"), "main", true)),
                        "serviceList", arr(with(pack.getAsJsonObject("service").deepCopy(), "quantity", item.get("quantity"))), "status", "active",
                        "amount", num(o.getAsJsonObject("order"), "amount"), "customerList", arr(obj("uid", str(profile(owner), "uid"), "name", nameOf(profile(owner)), "main", true)),
                        "paymentStatus", "paid", "reserve", new JsonArray(), "reserveQuantity", 0));
                break;
            }
            case "certificate": addCertificate(owner, byUid(data, "certificatePrices", str(o, "item")), n); break;
            case "basket": {
                for (JsonObject line : list(o, "cartList")) {
                    JsonObject c = byUid(data, "certificatePrices", str(line, "productId"));
                    for (int i = 0; c != null && i < Math.max(1, num(line, "quantity")); i++) addCertificate(owner, c, ++counter);
                }
                break;
            }
            case "membershipPart": {
                JsonObject m = byUid(u, "memberships", str(o, "membership"));
                List<JsonObject> left = filter(list(m, "paymentSchedule"), x -> !String.valueOf(str(x, "date")).equals(str(o, "date")));
                m.add("paymentSchedule", map(left, x -> x));
                // Paid up to now: a pending membership can be activated (as a paid one waiting to start), a fully paid one is paid.
                m.addProperty("paymentStatus", "pending".equals(str(m, "status")) ? "confirming" : left.isEmpty() ? "paid" : str(m, "paymentStatus"));
                note(u, str(m, "uid"), "Payment", "Paid " + (long) num(o.getAsJsonObject("order"), "amount") + " in the app");
                break;
            }
            case "addPackage": {
                JsonObject m = byUid(u, "memberships", str(o, "membership"));
                if (m != null) m.addProperty("freezing", (int) (num(m, "freezing") + num(o, "days")));
                break;
            }
            case "locker": {
                JsonObject locker = byUid(u, "lockers", str(o, "locker"));
                if (locker != null) {
                    locker.addProperty("endDate", ISO.format(day(str(locker, "endDate")).plusDays((long) num(o, "days")).atStartOfDay()));
                    break;
                }
                JsonObject g = gym(str(o, "gymId"));
                List<JsonObject> rooms = rooms(str(g, "uid"), "locker".equals(str(o, "type")) ? "lockerRoom" : "safeRoom");
                LocalDate start = day(str(o, "startDate")) == null ? LocalDate.now() : day(str(o, "startDate"));
                u.getAsJsonArray("lockers").add(obj("gym", ref(g, null), "room", rooms.isEmpty() ? null : ref(rooms.get(0), null), "uid", "locker-" + n,
                        "name", ("safe".equals(str(o, "type")) ? "Safe " : "Locker ") + (100 + n % 200), "type", o.get("type"),
                        "startDate", ISO.format(start.atStartOfDay()), "endDate", ISO.format(start.plusDays((long) num(o, "days")).atStartOfDay())));
                break;
            }
            case "services": {
                List<String> docs = strings(o, "docs");
                for (JsonObject x : myBookings(u)) if (docs.contains(str(x, "docId"))) x.addProperty("paid", true);
                List<JsonObject> left = filter(list(u, "debts"), d -> !docs.contains(str(d, "docId")));
                u.add("debts", map(left, d -> d));
                break;
            }
            default: break;
        }
    }

    private void addCertificate(JsonObject owner, JsonObject c, int n) {
        owner.getAsJsonArray("certificates").add(obj("amount", c.get("price"), "code", "GIFT-" + n, "customer", ref(profile(owner), nameOf(profile(owner))),
                "discription", c.get("description"), "endDate", c.get("endDate"), "name", c.get("name"), "photo", c.get("photo"),
                "shortDiscription", c.get("shortDescription"), "status", "active", "type", c.get("type"), "uid", "cert-" + n, "uidSerialNumber", "serial-" + n));
    }

    // ---- notifications, polls, events ----

    private JsonArray notifications(JsonObject u, String before) {
        JsonArray read = readNotes(u);
        List<JsonObject> notes = filter(list(data, "notifications"), x -> before == null || str(x, "date").compareTo(before) < 0);
        notes.sort(Comparator.comparing((JsonObject x) -> str(x, "date")).reversed());
        return map(notes.subList(0, Math.min(PAGE, notes.size())), x -> with(x.deepCopy(), "read", bool(x, "read") || contains(read, str(x, "noteId"))));
    }

    private int unread(JsonObject u) {
        JsonArray read = readNotes(u);
        return filter(list(data, "notifications"), x -> !bool(x, "read") && !contains(read, str(x, "noteId"))).size();
    }

    private JsonObject readNote(JsonObject u, String noteId) {
        if (byUid(data, "notifications", "noteId", noteId) == null) throw new Fail(404, "Notification not found");
        if (!contains(readNotes(u), noteId)) readNotes(u).add(noteId);
        return ok("Marked as read");
    }

    private JsonArray polls(JsonObject u) {
        JsonArray done = field(u, "pollsDone");
        return map(list(data, "polls"), p -> with(strip(p, "info"), "isCompleted", contains(done, str(p, "pollId"))));
    }

    /** The poll's info with the customer's saved answers marked, so the app resumes at the first unanswered question. */
    private JsonArray pollInfo(JsonObject u, String pollId) {
        JsonObject poll = byUid(data, "polls", "pollId", pollId);
        if (poll == null) throw new Fail(404, "Poll not found");
        JsonObject info = poll.getAsJsonObject("info").deepCopy();
        for (JsonObject saved : filter(list(field(u, "pollAnswers")), x -> pollId.equals(str(x, "pollId")))) {
            for (JsonObject option : list(byUid(info, "content", str(saved, "questionId")), "answerList")) {
                JsonObject given = byUid(saved, "answerList", "variantId", str(option, "uid"));
                option.addProperty("isSelected", given != null);
                if (given != null && str(option, "type") != null) option.addProperty("answer", str(given, "answer"));
                if (given != null) option.addProperty("comment", str(given, "comment"));
            }
        }
        return arr(info);
    }

    private JsonObject pollAnswer(JsonObject u, JsonObject b) {
        JsonObject poll = byUid(data, "polls", "pollId", str(b, "pollId"));
        if (poll == null || byUid(poll.getAsJsonObject("info"), "content", str(b, "questionId")) == null) throw new Fail(404, "Question not found");
        field(u, "pollAnswers").add(b);
        return ok("Answer saved");
    }

    private JsonObject pollComplete(JsonObject u, String pollId) {
        if (byUid(data, "polls", "pollId", pollId) == null) throw new Fail(404, "Poll not found");
        if (!contains(field(u, "pollsDone"), pollId)) field(u, "pollsDone").add(pollId);
        return ok("Thank you!");
    }

    private JsonArray games(JsonObject u) {
        List<String> mine = new ArrayList<>();
        for (JsonObject r : list(u, "games")) mine.add(str(r, "eventId") + "/" + str(r, "categoryId"));
        return map(list(data, "games"), g -> {
            JsonObject copy = g.deepCopy();
            boolean registered = mine.stream().anyMatch(k -> k.startsWith(str(g, "uid") + "/"));
            copy.addProperty("registered", registered);
            copy.addProperty("availableCount", String.valueOf((int) num(g, "availableCount") - mine.stream().filter(k -> k.startsWith(str(g, "uid") + "/")).count()));
            for (JsonObject c : list(copy, "categories")) c.addProperty("registered", mine.contains(str(g, "uid") + "/" + str(c, "uid")));
            return copy;
        });
    }

    private JsonObject registerEvent(JsonObject u, JsonObject b) {
        JsonObject g = byUid(data, "games", str(b, "eventId"));
        if (g == null) throw new Fail(404, "Event not found");
        for (JsonObject r : list(u, "games"))
            if (str(r, "eventId").equals(str(g, "uid")) && !bool(g, "multiplyRegistration")) throw new Fail(409, "You are already registered");
        field(u, "games").add(obj("eventId", g.get("uid"), "categoryId", b.get("categoryId"), "email", b.get("email")));
        return ok("You are registered");
    }

    // ---- lookups ----

    private JsonObject user(Session s) {
        if (s.user == null || !customers.containsKey(s.user)) throw new Fail(403, "Sign in to continue");
        return customers.get(s.user);
    }

    private static JsonObject profile(JsonObject customer) { return customer.getAsJsonObject("profile"); }

    private JsonObject chain(int code) {
        for (JsonObject c : list(data, "chains")) if (num(c, "code") == code) return c;
        throw new Fail(400, "Unknown chain " + code);
    }

    private JsonObject gym(String uid) {
        JsonObject g = byUid(data, "gyms", uid);
        if (g == null) throw new Fail(404, "Club not found");
        return g;
    }

    private List<JsonObject> rooms(String gym, String type) {
        return filter(list(data, "rooms"), r -> (gym == null || gym.equals(str(r, "gym"))) && (type == null || type.equals(str(r, "type"))));
    }

    private JsonObject roomData(JsonObject room) { return obj("uid", room.get("uid"), "name", room.get("name"), "type", room.get("type")); }

    private List<JsonObject> related(JsonObject u) {
        return filter(customers.values(), c -> contains(u.getAsJsonArray("related"), str(profile(c), "uid")));
    }

    private JsonObject entry(String uid) {
        for (JsonObject v : list(data, "services")) {
            if (str(v, "uid").equals(uid)) return list(v, "entryList").get(0);
            JsonObject e = byUid(v, "entryList", uid);
            if (e != null) return e;
        }
        return null;
    }

    private JsonObject serviceOfEntry(String uid) {
        for (JsonObject v : list(data, "services")) if (byUid(v, "entryList", uid) != null) return v;
        return null;
    }

    private List<JsonObject> myBookings(JsonObject u) {
        List<JsonObject> mine = filter(bookings, x -> str(profile(u), "uid").equals(str(x, "customer")));
        mine.sort(Comparator.comparing((JsonObject x) -> str(x, "startDate")));
        return mine;
    }

    private JsonObject booking(JsonObject u, String docId) {
        return myBookings(u).stream().filter(x -> x.get("docId").getAsString().equals(docId)).findFirst().orElse(null);
    }

    private JsonArray myCourses(JsonObject u) { return field(u, "myCourses"); }
    private JsonArray readNotes(JsonObject u) { return field(u, "readNotes"); }

    private JsonObject contractHistory(JsonObject u) {
        if (!u.has("contractHistory")) u.add("contractHistory", new JsonObject());
        return u.getAsJsonObject("contractHistory");
    }

    private static JsonArray field(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static boolean inGym(JsonObject item, String gym) { return gym == null || contains(item.getAsJsonArray("gymIds"), gym); }

    private String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    // ---- JSON and dates ----

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    private static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(json(x));
        return a;
    }

    private static JsonElement json(Object x) {
        if (x == null) return JsonNull.INSTANCE;
        if (x instanceof JsonElement) return (JsonElement) x;
        if (x instanceof Boolean) return new JsonPrimitive((Boolean) x);
        if (x instanceof Number) return new JsonPrimitive((Number) x);
        return new JsonPrimitive(x.toString());
    }

    private static JsonObject with(JsonObject o, String key, Object value) {
        o.add(key, json(value));
        return o;
    }

    private static JsonObject ok(String description) { return obj("result", "ok", "description", description); }

    /** A copy without the given keys (those the server keeps for itself). */
    private static JsonObject strip(JsonObject o, String... keys) {
        if (o == null) throw new Fail(404, "Not found");
        JsonObject copy = o.deepCopy();
        for (String k : keys) copy.remove(k);
        return copy;
    }

    private static JsonObject ref(JsonObject o, String name) { return obj("uid", o.get("uid"), "name", name != null ? name : o.get("name")); }

    private static String nameOf(JsonObject profile) {
        String first = str(profile, "firstName"), last = str(profile, "lastName");
        return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? 0 : e.getAsDouble();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonArray() ? new ArrayList<>() : list(e.getAsJsonArray());
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) out.add(x.getAsString());
        return out;
    }

    private static boolean contains(JsonArray a, Object value) {
        if (a == null || value == null) return false;
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(value.toString())) return true;
        return false;
    }

    private static JsonObject byUid(JsonObject o, String key, String uid) { return byUid(o, key, "uid", uid); }

    private static JsonObject byUid(JsonObject o, String key, String field, String value) {
        for (JsonObject x : list(o, key)) if (value != null && value.equals(str(x, field))) return x;
        return null;
    }

    private static List<JsonObject> filter(Iterable<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : items) if (keep.test(x)) out.add(x);
        return out;
    }

    private static <T> JsonArray map(List<T> items, java.util.function.Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T x : items) a.add(f.apply(x));
        return a;
    }

    private static LocalDateTime time(String s) {
        if (s == null || s.length() < 10) return null;
        String t = s.replace(' ', 'T');
        return t.length() >= 19 ? LocalDateTime.parse(t.substring(0, 19), ISO) : LocalDate.parse(t.substring(0, 10)).atStartOfDay();
    }

    private static LocalDate day(String s) { return time(s) == null ? null : time(s).toLocalDate(); }

    /** "@d+N" and "@d+N HH:mm" in the data become dates N days from today. */
    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(resolveDates(x.getValue()));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, resolveDates(e.getAsJsonArray().get(i)));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = DATE_MACRO.matcher(e.getAsString());
            if (m.matches()) {
                LocalDate d = LocalDate.now().plusDays(Integer.parseInt(m.group(1)));
                return new JsonPrimitive(ISO.format(m.group(2) == null ? d.atStartOfDay() : d.atTime(LocalTime.parse(m.group(2)))));
            }
        }
        return e;
    }
}
