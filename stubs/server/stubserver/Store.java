/*
 * The server stand-in (stubs/server), part 2 of 3: its in-memory state. Customers with their
 * tokens, identity, credit modules, basic info and contacts; borrowing forms with their repayment
 * phases; bank and quick-pay cards; notices; uploaded files. Seeded from seed.json; the JSON views
 * here carry the field names and value types of the app's entity classes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

    static final String[] MODULES = {"IDCARD", "PERSON", "LINKMAN", "OPERATOR", "ZHIMASCORE"};
    static final String UNPAID = "INITIALIZED", PAID = "PAYMENT";

    static final class Customer {
        int id;
        String mobile, password, name = "", idCard = "", registerDate, loginDate = "", location = "", lat = "", lng = "";
        String idName, idNumber;            // the identity the OCR stand-in reads off the card
        double amount;
        boolean amountIncrease, hasIdCard, hasIdFace;
        String idFront, idBack, face;       // uploaded file names
        JsonObject basicInfo, device;
        JsonArray linkMans;
        int addressListCount;
        final Map<String, String> auth = new HashMap<>();   // OPERATOR, ZHIMASCORE -> state
        final List<Card> cards = new ArrayList<>();
        final List<Form> forms = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();
    }

    static final class Card {
        int id, bankId, purpose;            // purpose bits: 1 payout card, 2 quick pay to be opened, 4 quick pay open
        String bank, number, mobile, province = "", city = "", county = "";
        boolean preferred;
    }

    static final class Form {
        int id, status, period;             // status -1 cancelled, 0 applying, 1..4 under review / waiting for payout
        double capital, rate;
        String interestMethod;
        LocalDate created, lentOn;
        Customer owner;
        final List<Phase> phases = new ArrayList<>();
    }

    static final class Phase {
        int id, phase;
        Form form;
        double capital, interest, jm;
        LocalDate start, end, paid;
        String status = UNPAID;
    }

    static final class Notice {
        int id;
        String title, content, type;
        LocalDate date;
    }

    final Path seedFile;
    JsonObject product;
    JsonArray banks, areas, ads;
    String appVersion, apkName;
    boolean forceApp;
    int smsDigits;
    final List<Customer> customers = new ArrayList<>();
    final Map<String, Customer> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<Integer, Form> forms = new HashMap<>();
    final Map<Integer, Phase> phases = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();     // mobile|purpose -> last code sent
    final Map<String, String> captchas = new HashMap<>();     // mobile -> captcha code drawn
    final Map<String, Boolean> smsUsed = new HashMap<>();     // mobile|purpose -> last code used up
    final Map<String, Boolean> smsVerified = new HashMap<>(); // mobile|purpose -> code checked (register, findPassword)
    final Map<String, String> bindPending = new HashMap<>();  // mobile -> card number a binding code was sent for
    private int nextId;

    Store(Path seedFile) {
        this.seedFile = seedFile;
    }

    /** (Re)loads every value from the seed file; all earlier state is dropped. */
    void load() throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        customers.clear(); tokens.clear(); files.clear(); forms.clear(); phases.clear();
        smsCodes.clear(); captchas.clear(); smsUsed.clear(); smsVerified.clear(); bindPending.clear();
        nextId = 1;
        smsDigits = seed.get("smsDigits").getAsInt();
        JsonObject app = seed.getAsJsonObject("app");
        appVersion = app.get("version").getAsString();
        forceApp = app.get("forceAPP").getAsBoolean();
        apkName = app.get("apk").getAsString();
        product = seed.getAsJsonObject("product");
        banks = seed.getAsJsonArray("banks");
        areas = seed.getAsJsonArray("areas");
        ads = seed.getAsJsonArray("ads");
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject s = e.getAsJsonObject();
            Customer c = newCustomer(s.get("mobile").getAsString(), s.get("password").getAsString());
            c.id = s.get("id").getAsInt();
            c.amount = s.get("amount").getAsDouble();
            c.amountIncrease = s.has("amountIncrease") && s.get("amountIncrease").getAsBoolean();
            if (s.has("identity")) {
                c.idName = s.getAsJsonObject("identity").get("name").getAsString();
                c.idNumber = s.getAsJsonObject("identity").get("idCard").getAsString();
            }
            if (s.has("verified") && s.get("verified").getAsBoolean()) {   // ID card read and face checked
                c.name = c.idName;
                c.idCard = c.idNumber;
                c.hasIdCard = c.hasIdFace = true;
                c.idFront = addFile("jpg", Outside.Captcha.png("ID FRONT " + c.idNumber));
                c.idBack = addFile("jpg", Outside.Captcha.png("ID BACK " + c.idNumber));
                c.face = addFile("jpg", Outside.Captcha.png("FACE " + c.id));
            }
            if (s.has("basicInfo")) saveBasicInfo(c, flat(s.getAsJsonObject("basicInfo")));
            if (s.has("linkMans")) c.linkMans = s.getAsJsonArray("linkMans");
            if (s.has("auth")) for (Map.Entry<String, JsonElement> a : s.getAsJsonObject("auth").entrySet()) c.auth.put(a.getKey(), a.getValue().getAsString());
            for (JsonElement ce : arr(s, "cards")) {
                JsonObject cs = ce.getAsJsonObject();
                Card card = addCard(c, cs.get("bankId").getAsInt(), cs.get("number").getAsString(), cs.get("mobile").getAsString(), cs.get("purpose").getAsInt());
                card.preferred = cs.get("preferred").getAsBoolean();
            }
            for (JsonElement fe : arr(s, "forms")) {
                JsonObject fs = fe.getAsJsonObject();
                Form f = newForm(c, fs.get("capital").getAsDouble(), fs.get("period").getAsInt(), today.minusDays(fs.get("createdDaysAgo").getAsInt()));
                f.status = fs.get("status").getAsInt();
                if (fs.has("lentDaysAgo")) f.lentOn = today.minusDays(fs.get("lentDaysAgo").getAsInt());
                for (JsonElement pe : arr(fs, "phases")) {
                    JsonObject ps = pe.getAsJsonObject();
                    int count = ps.has("count") ? ps.get("count").getAsInt() : 1;
                    for (int i = 0; i < count; i++) {
                        int shift = i * (ps.has("stepDays") ? ps.get("stepDays").getAsInt() : 0);
                        Phase p = addPhase(f, ps.get("capital").getAsDouble(), ps.get("interest").getAsDouble(),
                                today.plusDays(ps.get("endInDays").getAsInt() + shift));
                        if (ps.has("jmAmount")) p.jm = ps.get("jmAmount").getAsDouble();
                        if (ps.has("paidDaysAgo")) {
                            p.status = PAID;
                            p.paid = today.minusDays(ps.get("paidDaysAgo").getAsInt()).plusDays(shift);
                        }
                    }
                }
            }
            for (JsonElement ne : arr(s, "notices")) {
                JsonObject ns = ne.getAsJsonObject();
                int count = ns.has("count") ? ns.get("count").getAsInt() : 1;
                for (int i = 1; i <= count; i++) {
                    addNotice(c, ns.get("title").getAsString().replace("{n}", "" + i), ns.get("content").getAsString().replace("{n}", "" + i),
                            ns.get("type").getAsString(), today.minusDays(ns.get("daysAgo").getAsInt() + count - i));
                }
            }
        }
        for (Customer c : customers) nextId = Math.max(nextId, c.id + 1);
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static Map<String, String> flat(JsonObject o) {
        Map<String, String> m = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) m.put(e.getKey(), e.getValue().getAsString());
        return m;
    }

    int nextId() {
        return nextId++;
    }

    Customer newCustomer(String mobile, String password) {
        Customer c = new Customer();
        c.id = nextId();
        c.mobile = mobile;
        c.password = password;
        c.amount = product.get("maxCapital").getAsDouble();
        c.registerDate = LocalDate.now().toString();
        customers.add(c);
        return c;
    }

    Customer byMobile(String mobile) {
        for (Customer c : customers) if (c.mobile.equals(mobile)) return c;
        return null;
    }

    String newToken(Customer c) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, c);
        c.loginDate = LocalDate.now().toString();
        return token;
    }

    String addFile(String ext, byte[] data) {
        String name = UUID.randomUUID().toString().replace("-", "") + "." + ext;
        files.put(name, data);
        return name;
    }

    Card addCard(Customer c, int bankId, String number, String mobile, int purpose) {
        Card card = new Card();
        card.id = nextId();
        card.bankId = bankId;
        card.bank = bankName(bankId);
        card.number = number;
        card.mobile = mobile;
        card.purpose = purpose;
        c.cards.add(card);
        return card;
    }

    String bankName(int bankId) {
        for (JsonElement b : banks) {
            if (b.getAsJsonObject().get("id").getAsInt() == bankId) return b.getAsJsonObject().get("name").getAsString();
        }
        return null;
    }

    Form newForm(Customer c, double capital, int period, LocalDate created) {
        Form f = new Form();
        f.id = nextId();
        f.owner = c;
        f.capital = capital;
        f.period = period;
        f.rate = rateFor(period);
        f.interestMethod = product.get("interestMethod").getAsString();
        f.created = created;
        c.forms.add(f);
        forms.put(f.id, f);
        return f;
    }

    /** The product's interest rate for a period, or -1 when the product offers no such period. */
    double rateFor(int period) {
        for (JsonElement r : product.getAsJsonArray("periodInterestRates")) {
            if (r.getAsJsonObject().get("period").getAsInt() == period) return r.getAsJsonObject().get("rate").getAsDouble();
        }
        return -1;
    }

    Phase addPhase(Form f, double capital, double interest, LocalDate end) {
        Phase p = new Phase();
        p.id = nextId();
        p.form = f;
        p.phase = f.phases.size() + 1;
        p.capital = capital;
        p.interest = interest;
        p.start = f.phases.isEmpty() ? (f.lentOn != null ? f.lentOn : f.created) : f.phases.get(f.phases.size() - 1).end;
        p.end = end;
        f.phases.add(p);
        phases.put(p.id, p);
        return p;
    }

    /** Pays the form out: one phase of capital plus interest, due after the period. */
    void lend(Form f) {
        f.lentOn = LocalDate.now();
        addPhase(f, f.capital, round2(f.capital * f.rate), f.lentOn.plusDays(f.period));
    }

    void addNotice(Customer c, String title, String content, String type, LocalDate date) {
        Notice n = new Notice();
        n.id = nextId();
        n.title = title;
        n.content = content;
        n.type = type;
        n.date = date;
        c.notices.add(n);
    }

    void saveBasicInfo(Customer c, Map<String, String> p) {
        if (c.basicInfo == null) c.basicInfo = new JsonObject();
        for (String k : new String[]{"addressProvince", "addressCity", "addressCounty", "addressDetail", "education", "marital",
                "corpName", "corpProperty", "corpPost", "corpPhone", "corpProvince", "corpCity", "corpCounty", "corpDetail",
                "corpLevel", "status", "profession", "settleTime"}) {
            if (p.get(k) != null) c.basicInfo.addProperty(k, p.get(k));
        }
        if (p.get("incomes") != null) c.basicInfo.addProperty("incomes", parseMoney(p.get("incomes")));
    }

    /** A form that still counts for the customer: the latest one, unless its loan is fully repaid. */
    Form currentForm(Customer c) {
        if (c.forms.isEmpty()) return null;
        Form f = c.forms.get(c.forms.size() - 1);
        return f.lentOn != null && unpaid(f).isEmpty() ? null : f;
    }

    List<Phase> unpaid(Form f) {
        List<Phase> list = new ArrayList<>();
        for (Phase p : f.phases) if (UNPAID.equals(p.status)) list.add(p);
        return list;
    }

    /** Phases of the customer's loans, unpaid ones by due date, or paid ones latest first. */
    List<Phase> phasesOf(Customer c, final boolean paid) {
        List<Phase> list = new ArrayList<>();
        for (Form f : c.forms) for (Phase p : f.phases) if (PAID.equals(p.status) == paid) list.add(p);
        Collections.sort(list, new Comparator<Phase>() {
            @Override
            public int compare(Phase a, Phase b) {
                return paid ? b.paid.compareTo(a.paid) : a.end.compareTo(b.end);
            }
        });
        return list;
    }

    String moduleState(Customer c, String type) {
        switch (type) {
            case "IDCARD": return c.hasIdCard && c.hasIdFace ? "authorized" : "unauthorized";
            case "PERSON": return c.basicInfo != null ? "authorized" : "unauthorized";
            case "LINKMAN": return c.linkMans != null ? "authorized" : "unauthorized";
            default: return c.auth.containsKey(type) ? c.auth.get(type) : "unauthorized";
        }
    }

    boolean allAuthorized(Customer c) {
        for (String m : MODULES) if (!"authorized".equals(moduleState(c, m))) return false;
        return true;
    }

    Card payoutCard(Customer c) {
        Card found = null;
        for (Card card : c.cards) if ((card.purpose & 1) != 0 && (found == null || card.preferred)) found = card;
        return found;
    }

    // ---- money of a phase ----

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double parseMoney(String s) {
        try {
            return Double.parseDouble(s.replace(",", "").trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    long lagDays(Phase p) {
        return UNPAID.equals(p.status) ? Math.max(0, ChronoUnit.DAYS.between(p.end, LocalDate.now())) : 0;
    }

    boolean pastDue(Phase p) {
        return lagDays(p) > product.get("repaymentLagStartTime").getAsInt();
    }

    /** Late interest: the product's lag penalty rate (per mille a day) on the phase amount. */
    double lagInterest(Phase p) {
        return pastDue(p) ? round2((p.capital + p.interest) * product.get("repaymentLagPenaltyRate").getAsInt() / 1000.0 * lagDays(p)) : 0;
    }

    /** The one-off overdue fee: the product's repayment fee rate (percent) on the phase amount. */
    double penalty(Phase p) {
        return pastDue(p) ? round2((p.capital + p.interest) * product.get("repaymentFeeRate").getAsInt() / 100.0) : 0;
    }

    double due(Phase p) {
        return round2(p.capital + p.interest + lagInterest(p) + penalty(p) - p.jm);
    }

    // ---- JSON views, in the entity classes' names and types ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static String date(LocalDate d) {
        return d == null ? null : d.toString();
    }

    static String masked(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** CustomerResponse / LoginResponse / RegisterResponse content. */
    JsonObject customerJson(Customer c) {
        Form f = currentForm(c);
        boolean hasId = c.idCard.length() == 18;
        double waiting = 0;
        for (Phase p : phasesOf(c, false)) waiting += due(p);
        int done = 0;
        for (String m : MODULES) if ("authorized".equals(moduleState(c, m))) done++;
        JsonObject o = obj("customerId", c.id, "username", c.mobile, "mobile", masked(c.mobile), "realMobile", c.mobile,
                "name", c.name, "idCard", c.idCard,
                "age", hasId ? "" + (LocalDate.now().getYear() - Integer.parseInt(c.idCard.substring(6, 10))) : "",
                "birthdate", hasId ? c.idCard.substring(6, 10) + "-" + c.idCard.substring(10, 12) + "-" + c.idCard.substring(12, 14) : "",
                "gender", hasId ? ((c.idCard.charAt(16) - '0') % 2 == 1 ? "MALE" : "FEMALE") : "",
                "formId", f == null ? null : "" + f.id, "formStatus", f == null ? "" : "" + f.status,
                "hasBankcard", payoutCard(c) != null, "hasIdCard", c.hasIdCard, "hasIdFace", c.hasIdFace,
                "amountIncrease", c.amountIncrease, "balance", 0, "ticketCount", 0, "discountTickets", 0,
                "generalWaitRepaymentAmount", (int) Math.round(waiting), "installmentWaitRepaymentAmount", 0,
                "credit_progress", "" + done, "registerIp", "", "loginIp", "", "loginDate", c.loginDate,
                "validDate", "", "customerType", "GENERAL", "amountRoundMethod", "ROUND", "hasHouseFund", "", "houseFundSign", "",
                "hasSocialSecurity", "", "socialSecuritySign", "", "hasMobile", true, "hasPaymentPassword", false, "setting", false,
                "hasOfficeWorker", false, "hasStudent", false, "hasCfca", false, "hasEmail", false, "hasGesture", false,
                "gestureEnabled", false, "hasCreditAccount", false, "avatar", null, "email", null, "salesMan", null);
        return o;
    }

    static final String[] FORM_STATUS = {"CANCELLED", "APPLYING", "RISK_AUDITING", "CREDIT_AUDITING", "LOAN_AUDITING", "WAITING_LENDING"};

    /** The borrowing form as OrderInfoResponse / RepaymentOrderResponse / OrderListResponse carry it. */
    JsonObject formJson(Form f, List<Phase> shown) {
        double feeRate = product.get("borrowingFeeRate").getAsInt() / 100.0;
        double fee = round2(f.capital * feeRate);
        Phase cur = unpaid(f).isEmpty() ? (f.phases.isEmpty() ? null : f.phases.get(f.phases.size() - 1)) : unpaid(f).get(0);
        String productName = product.get("name").getAsString();
        JsonObject borrowing = obj("createDate", date(f.created), "period", f.period, "periodType", product.get("periodType").getAsString(),
                "interestRate", f.rate, "capital", f.capital, "feeRate", feeRate, "fee", fee, "paymentAmount", round2(f.capital - fee),
                "interest", round2(f.capital * f.rate), "interestPayments", Math.max(1, f.phases.size()),
                "interestTime", product.get("interestTime").getAsInt(), "interestMethod", f.interestMethod,
                "purpose", null, "automatic", false, "memo", null, "paymentDate", date(f.lentOn));
        JsonObject repayment = cur == null ? null : obj("phase", cur.phase, "capital", cur.capital, "interest", cur.interest,
                "fee", 0, "feeRate", 0, "feeBalance", 0, "lagPenalty", lagInterest(cur) + penalty(cur),
                "lagPenaltyRate", product.get("repaymentLagPenaltyRate").getAsInt() / 1000.0, "lagTimes", pastDue(cur) ? 1 : 0,
                "lagTime", (int) lagDays(cur), "lagStartTime", product.get("repaymentLagStartTime").getAsInt(),
                "leadPenalty", 0, "leadPenaltyRate", 0, "paymentStatus", cur.status,
                "startDate", date(cur.start), "endDate", date(cur.end), "paymentDate", date(cur.paid));
        JsonArray list = new JsonArray();
        for (Phase p : shown) list.add(phaseJson(p));
        Card card = payoutCard(f.owner);
        return obj("id", f.id, "borrowing", borrowing, "repayment", repayment, "repaymentPhases", list,
                "lendingAccount", card == null ? "" : card.number, "description", "", "borrowingProduct", productName,
                "borrowingStatus", f.lentOn != null ? "LENT" : FORM_STATUS[f.status + 1],
                "repaymentStatus", f.lentOn == null ? "" : unpaid(f).isEmpty() ? "FINISHED" : "REPAYING");
    }

    /** RepaymentOrderResponse...RepaymentPhasesBean. */
    JsonObject phaseJson(Phase p) {
        Form f = p.form;
        boolean open = UNPAID.equals(p.status);
        double lag = lagInterest(p), pen = penalty(p);
        return obj("id", p.id, "phase", p.phase, "totalPhase", f.phases.size(), "borrowingFormId", f.id,
                "borrowingFormCreateDate", date(f.created), "borrowingProductName", product.get("name").getAsString(),
                "borrowingInterestMethod", f.interestMethod, "interestRate", f.rate, "type", "GENERAL",
                "capital", p.capital, "interest", p.interest, "borrowingCapital", round2(p.capital + p.interest),
                "capitalBalance", open ? p.capital : 0, "interestBalance", open ? p.interest : 0, "fee", 0, "feeBalance", 0,
                "lagInterest", lag, "penalty", pen, "jmAmount", p.jm, "overdueAmount", pastDue(p) ? due(p) : 0,
                "pastDue", pastDue(p), "lagDays", (int) lagDays(p), "locked", false, "lockedDate", null, "memo", null,
                "paymentStatus", p.status, "paymentDate", date(p.paid), "createDate", date(f.lentOn),
                "startDate", date(p.start), "endDate", date(p.end), "endDateF", date(p.end),
                "isCurrentRepaymentPhase", open && unpaid(f).get(0) == p);
    }

    JsonObject cardJson(Card c) {
        return obj("id", c.id, "bankId", c.bankId, "bank", c.bank, "number", c.number, "mobile", c.mobile,
                "purpose", c.purpose, "preferred", c.preferred, "bankProvince", c.province, "bankCity", c.city, "bankCounty", c.county);
    }

    JsonObject noticeJson(Notice n) {
        return obj("id", n.id, "title", n.title, "content", n.content, "type", n.type, "releaseDate", date(n.date));
    }

    /** GetBasicInfoResponse content: the saved fields (an unset one is left out, so null), incomes a number. */
    JsonObject basicInfoJson(Customer c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"addressProvince", "addressCity", "addressCounty", "addressDetail", "education", "marital",
                "corpName", "corpProperty", "corpPost", "corpPhone", "corpProvince", "corpCity", "corpCounty", "corpDetail",
                "corpLevel", "status", "profession", "settleTime", "incomes"}) {
            if (c.basicInfo != null && c.basicInfo.has(k)) o.add(k, c.basicInfo.get(k));
        }
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("idCardFront", c.idFront == null ? "" : c.idFront);
        o.addProperty("idCardBack", c.idBack == null ? "" : c.idBack);
        o.addProperty("idFaceImage", c.face == null ? "" : c.face);
        return o;
    }

    /** A page of items: total, totalPages, pageSize, pageNumber (below 1 is the first), content. */
    static JsonObject page(List<JsonObject> all, Map<String, String> params) {
        int size = intParam(params, "pageSize", 10);
        if (size < 1) size = 10;
        int number = Math.max(1, intParam(params, "pageNumber", 1));
        JsonArray content = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) content.add(all.get(i));
        return obj("total", all.size(), "totalPages", (all.size() + size - 1) / size, "pageSize", size, "pageNumber", number,
                "content", content);
    }

    static int intParam(Map<String, String> params, String key, int dflt) {
        try {
            return Integer.parseInt(params.get(key).trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>(list);
        Collections.reverse(r);
        return r;
    }
}
