/*
 * The server stand-in (stubs/server), part 1 of 3: the app's HTTP server can't be had, so this
 * small replacement answers every path the app calls, with real in-memory state (Store) seeded
 * from stubs/server/seed.json, and plain stand-ins for the outside services (Outside). It runs on
 * the JDK's HTTP server and Gson, on 127.0.0.1 only. The app reaches it through the JVM's proxy
 * setting: requests keep their absolute URLs and are routed by path, whatever the host, after the
 * app's base prefixes /consumption/api/ and /consumption/.
 * Envelope: {"type":"success","content":...}; a refusal is {"type":"error","content":"<message>"}
 * with HTTP 200, and "请先登录" answers a missing or unknown token.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {

    /** A refusal: answered as {"type":"error","content":message} with HTTP 200. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String message) {
            super(message);
        }
    }

    /** An answer outside the envelope: a page, a picture, a file; status 404 when data is null. */
    private static final class Raw {
        final String type;
        final byte[] data;

        Raw(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    private static final Gson GSON = new Gson();
    private final Store store;
    private Outside.Bank bank;
    private final String key = Outside.digits(16), iv = Outside.digits(16);
    private HttpServer server;

    /** A stand-in seeded from the system property stubserver.seed, else stubs/server/seed.json under the working dir. */
    public StubServer() {
        this(Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
    }

    public StubServer(Path seedFile) {
        store = new Store(seedFile);
        reset();
    }

    // ---------------------------------------------------------------- the API for tests and main

    /** Starts on 127.0.0.1 at the port (0: a free one) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                StubServer.this.handle(ex);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }
        }));
        server.start();
        int bound = server.getAddress().getPort();
        System.out.println("[stubserver] listening on 127.0.0.1:" + bound);
        return bound;
    }

    /** Drops all state and loads the seed file again. */
    public void reset() {
        synchronized (store) {
            try {
                store.load();
            } catch (IOException e) {
                throw new IllegalStateException("seed file " + store.seedFile.toAbsolutePath(), e);
            }
            bank = new Outside.Bank();
        }
    }

    /** The last SMS code sent to the mobile for the purpose (register, findPassword, bindingBankcard, pay), or null. */
    public String lastSmsCode(String mobile, String purpose) {
        synchronized (store) {
            return store.smsCodes.get(mobile + "|" + purpose);
        }
    }

    /** The code of the last captcha image drawn for the mobile, or null. */
    public String captchaCode(String mobile) {
        synchronized (store) {
            return store.captchas.get(mobile);
        }
    }

    /** The version app/update/update announces (seed: 1.0.0, the app's own) and whether it is forced. */
    public void setAppVersion(String version, boolean force) {
        synchronized (store) {
            store.appVersion = version;
            store.forceApp = force;
        }
    }

    /** The back office moving a borrowing form on (-1..4). */
    public void setFormStatus(int formId, int status) {
        synchronized (store) {
            store.forms.get(formId).status = status;
        }
    }

    /** The back office paying a form out: one repayment phase, due after the period. */
    public void lend(int formId) {
        synchronized (store) {
            store.lend(store.forms.get(formId));
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = args.length > 1 ? new StubServer(Paths.get(args[1])) : new StubServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        String rest = path.startsWith("/consumption/api/") ? path.substring(17)
                : path.startsWith("/consumption/") ? path.substring(13) : path.substring(1);
        while (rest.endsWith("/")) rest = rest.substring(0, rest.length() - 1);
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8", outcome;
        try {
            Map<String, String> params = params(ex);
            Object answer;
            synchronized (store) {
                answer = route(rest, params, ex.getRequestHeaders());
            }
            if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                status = raw.data == null ? 404 : 200;
                type = raw.type;
                out = raw.data == null ? "not found".getBytes(StandardCharsets.UTF_8) : raw.data;
                outcome = "" + status;
            } else {
                JsonObject env = new JsonObject();
                env.addProperty("type", "success");
                env.add("content", answer instanceof JsonElement ? (JsonElement) answer : GSON.toJsonTree(answer));
                out = env.toString().getBytes(StandardCharsets.UTF_8);
                outcome = "success";
            }
        } catch (Refused r) {
            out = error(r.getMessage());
            outcome = "error " + r.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = error("服务器错误");
            outcome = "500 " + e;
        }
        System.out.println("[stubserver] " + ex.getRequestMethod() + " " + rest + " -> " + outcome);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] error(String message) {
        JsonObject env = new JsonObject();
        env.addProperty("type", "error");
        env.addProperty("content", message);
        return env.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Query parameters, then the body's: form fields (post, put) or a JSON object's members (postString). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        String body = buf.toString("UTF-8").trim();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.contains("json") && body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    // ---------------------------------------------------------------- routes

    private Object route(String path, Map<String, String> p, Headers h) {
        String host = h.getFirst("Host") == null ? "127.0.0.1" : h.getFirst("Host");
        String token = h.getFirst("token");
        Store.Customer me = token == null ? null : store.tokens.get(token);
        switch (path) {
            // ---- no login needed
            case "key":
                return Store.obj("key", key, "iv", iv);
            case "app/update/update":
                return Store.obj("version", store.appVersion, "forceAPP", store.forceApp,
                        "url", "http://" + host + "/consumption/app/download/" + store.apkName);
            case "customer/notify/list":
                return store.ads;
            case "area/maps.json":
                return store.areas;
            case "bank":
                return store.banks;
            case "customer/register_agreement":
                return new Raw("text/html;charset=utf-8", AGREEMENT.getBytes(StandardCharsets.UTF_8));
            case "customer/mobileExisted":
                if (store.byMobile(need(p, "mobile", "请输入手机号")) != null) throw new Refused("该手机号已注册");
                return "该手机号未注册";
            case "customer/register/send-texting": {
                String mobile = mobile(p);
                if (store.byMobile(mobile) != null) throw new Refused("该手机号已注册");
                String drawn = store.captchas.remove(mobile);
                if (drawn == null || !drawn.equalsIgnoreCase(need(p, "authCode", "请输入图形验证码").trim())) {
                    throw new Refused("图形验证码错误");
                }
                Outside.Sms.send(store, mobile, "register");
                return "验证码已发送";
            }
            case "customer/findPassword/send-texting": {
                String mobile = mobile(p);
                if (store.byMobile(mobile) == null) throw new Refused("该手机号未注册");
                Outside.Sms.send(store, mobile, "findPassword");
                return "验证码已发送";
            }
            case "customer/verifySmsCode": {
                String mobile = mobile(p), purpose = need(p, "codeType", "参数错误");
                if (!Outside.Sms.matches(store, mobile, purpose, p.get("mobileCaptcha"))) throw new Refused("验证码错误");
                store.smsVerified.put(mobile + "|" + purpose, true);
                return "验证成功";
            }
            case "customer/register": {
                String mobile = mobile(p), password = password(p.get("password"));
                if (store.byMobile(mobile) != null) throw new Refused("该手机号已注册");
                if (store.smsVerified.remove(mobile + "|register") == null) throw new Refused("请先验证手机号");
                Store.Customer c = store.newCustomer(mobile, password);
                locate(c, null, h);
                String newToken = store.newToken(c);
                JsonObject o = store.customerJson(c);
                o.addProperty("token", newToken);
                return o;
            }
            case "customer/find-password": {
                String mobile = mobile(p), password = password(p.get("password"));
                Store.Customer c = store.byMobile(mobile);
                if (c == null) throw new Refused("该手机号未注册");
                if (store.smsVerified.remove(mobile + "|findPassword") == null) throw new Refused("请先验证手机号");
                c.password = password;
                store.tokens.values().removeAll(Collections.singleton(c));
                return "密码重置成功，请使用新密码登录";
            }
            case "session": {
                Store.Customer c = store.byMobile(need(p, "name", "请输入手机号"));
                if (c == null || !c.password.equals(p.get("password"))) throw new Refused("手机号或密码错误");
                locate(c, null, h);
                String newToken = store.newToken(c);
                JsonObject o = store.customerJson(c);
                o.addProperty("token", newToken);
                return o;
            }
            case "customer/updateLocation":
                if (me != null) locate(me, need(p, "location", "位置为空"), h);
                return "位置已更新";
            case "borrowing_product/44": {
                JsonObject product = store.product.deepCopy();
                product.addProperty("customerAmount", me != null ? me.amount : store.product.get("maxCapital").getAsDouble());
                return product;
            }
            default:
                break;
        }
        if (path.equals("customer/getAuthCode")) {
            String mobile = mobile(p);
            String code = Outside.Captcha.newCode();
            store.captchas.put(mobile, code);
            System.out.println("[stubserver captcha] " + mobile + ": " + code);
            return Base64.getEncoder().encodeToString(Outside.Captcha.png(code));
        }
        if (path.startsWith("app/download/")) {
            return new Raw("application/vnd.android.package-archive", path.endsWith("/" + store.apkName) ? apk() : null);
        }
        if (path.equals("file/down")) {
            byte[] data = store.files.get(p.get("file"));
            return new Raw(data != null && data.length > 3 && data[1] == 'P' ? "image/png" : "image/jpeg", data);
        }
        if (path.startsWith("auth/")) {
            return new Raw("text/html;charset=utf-8", Outside.Authorisation.page(path.substring(5)).getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("borrowing_product/")) throw new Refused("产品不存在");
        if (!path.startsWith("customer/") && !path.startsWith("borrowing_form/")) {
            return new Raw("text/plain", null);
        }
        // ---- login needed from here on
        if (me == null) throw new Refused("请先登录");
        return customerRoute(me, path, p, h, host);
    }

    private Object customerRoute(Store.Customer me, String path, Map<String, String> p, Headers h, String host) {
        switch (path) {
            case "customer/customer": {
                JsonObject o = store.customerJson(me);
                me.amountIncrease = false;   // the raised-amount notice is shown once
                return o;
            }
            case "customer/password":
                if (!me.password.equals(p.get("password"))) throw new Refused("原密码错误");
                me.password = password(p.get("newPassword"));
                return "密码修改成功";
            case "customer/updatePhone": {
                if (p.get("borrowFormId") != null) form(me, p.get("borrowFormId"));
                me.device = GSON.toJsonTree(p).getAsJsonObject();
                return "信息已更新";
            }
            // ---- identity, basic info, contacts
            case "customer/idcard": {
                byte[] front = Outside.picture(p.get("idCardBase64Positive")), back = Outside.picture(p.get("idCardBase64Opposite"));
                JsonObject read = Outside.Ocr.read(me, front, back);
                me.idFront = store.addFile("jpg", front);
                me.idBack = store.addFile("jpg", back);
                me.name = me.idName;
                me.idCard = me.idNumber;
                me.hasIdCard = true;
                return read;
            }
            case "customer/face/verifyByMeglive": {
                byte[] best = Outside.picture(p.get("image_best"));
                Outside.Liveness.verify(me, p.get("delta"), best);
                me.face = store.addFile("jpg", best);
                me.hasIdFace = true;
                return "人脸识别成功";
            }
            case "customer/basic_info/saveBasicInfo":
                for (String k : new String[]{"addressProvince", "addressCity", "addressDetail", "education", "marital"}) {
                    need(p, k, "请完善基本信息");
                }
                store.saveBasicInfo(me, p);
                return "保存成功";
            case "customer/basic_info/getBasicInfo":
                return store.basicInfoJson(me);
            case "customer/basic_info/getIdCardImg":
                if (me.idFront == null) throw new Refused("未上传身份证照片");
                return Store.obj("idCardFront", me.idFront, "idCardBack", me.idBack);
            case "customer/linkMan":
                return me.linkMans == null ? new JsonArray() : me.linkMans;
            case "customer/linkMan/updateLinkMans": {
                JsonArray list = jsonArray(p.get("linkManJson"));
                if (list == null || list.size() == 0) throw new Refused("请填写联系人");
                me.linkMans = list;
                return "保存成功";
            }
            case "customer/linkMan/saveAddressList": {
                JsonArray list = jsonArray(p.get("addressListJson"));
                if (list == null) throw new Refused("通讯录数据有误");
                me.addressListCount = list.size();
                return "保存成功";
            }
            // ---- authorisation pages (plain stand-ins), each for the mobile the app names
            case "customer/tianji/collectUser":
                return Outside.Authorisation.start(me, "OPERATOR", host) + "&mobile=" + p.getOrDefault("mobile", "");
            case "customer/zhima/authorizeUrl":
                return Outside.Authorisation.start(me, "ZHIMASCORE", host) + "&mobile=" + p.getOrDefault("mobile", "");
            case "customer/gxb/zzxy":
                return Outside.Authorisation.start(me, null, host) + "&mobile=" + p.getOrDefault("mobile", "");
            // ---- borrowing forms
            case "borrowing_form/isCanApplay": {
                Store.Form f = store.currentForm(me);
                boolean waiting = f != null && f.status >= 2 && f.lentOn == null;
                return Store.obj("isCanApplay", waiting ? 1 : 0, "msg", waiting ? "您的借款正在审核中，请耐心等待" : "可以申请");
            }
            case "customer/borrowing_form/apply_now":
                return applyNow(me, p);
            case "customer/borrowing_form/credit_module": {
                String id = p.get("id");
                if (id != null && !id.trim().isEmpty()) form(me, id);
                JsonArray modules = new JsonArray();
                for (String m : store.product.get("creditModule").getAsString().split(",")) {
                    modules.add(Store.obj("type", m, "state", store.moduleState(me, m)));
                }
                Outside.Authorisation.settle(me);
                return Store.obj("modules", modules);
            }
            case "customer/borrowing_form/submit_info": {
                Store.Form f = form(me, p.get("id"));
                if (f.status != 0) throw new Refused("借款申请状态有误");
                if (!store.allAuthorized(me)) throw new Refused("请先完成全部认证");
                if (store.payoutCard(me) == null) throw new Refused("请先绑定银行卡");
                f.status = 1;
                store.addNotice(me, "借款申请已提交", "尊敬的用户@您的借款申请已提交@消息内容：借款" + String.format("%.2f", f.capital) + "元，期限" + f.period
                        + "天，正在风控审核中@订单编号：" + f.id, "personal", LocalDate.now());
                return "提交成功";
            }
            case "customer/borrowing_form/cancel_form": {
                Store.Form f = form(me, p.get("id"));
                if (f.status != 0 && f.status != 1) throw new Refused("该借款申请不能取消");
                f.status = -1;
                return "借款申请已取消";
            }
            case "customer/borrowing_form/general/un_payment":
            case "customer/borrowing_form/general/payment": {
                List<JsonObject> rows = new ArrayList<>();
                for (Store.Phase ph : store.phasesOf(me, path.endsWith("/payment"))) {
                    List<Store.Phase> one = new ArrayList<>();
                    one.add(ph);
                    rows.add(store.formJson(ph.form, one));
                }
                return Store.page(rows, p);
            }
            case "customer/notice": {
                List<JsonObject> rows = new ArrayList<>();
                for (Store.Notice n : Store.reversed(me.notices)) {
                    if (p.get("type") == null || p.get("type").equals(n.type)) rows.add(store.noticeJson(n));
                }
                return Store.page(rows, p);
            }
            // ---- bank cards and quick pay
            case "customer/bankcard": {
                List<JsonObject> rows = new ArrayList<>();
                for (Store.Card c : me.cards) rows.add(store.cardJson(c));
                return Store.page(rows, p);
            }
            case "customer/quickPay/info": {
                JsonArray list = new JsonArray();
                for (Store.Card c : me.cards) list.add(store.cardJson(c));
                return list;
            }
            case "customer/quickPay/sendBindCardCode": {
                if (me.name.isEmpty()) throw new Refused("请先完成身份认证");
                if (p.get("name") != null && !p.get("name").isEmpty() && !p.get("name").equals(me.name)) {
                    throw new Refused("持卡人与实名信息不一致");
                }
                if (store.bankName(Store.intParam(p, "bankId", -1)) == null) throw new Refused("请选择开户行");
                String number = need(p, "bankcardNum", "请输入银行卡号").replace(" ", "");
                if (!number.matches("\\d{12,19}")) throw new Refused("银行卡号有误");
                String mobile = mobile(p);
                store.bindPending.put(mobile, number);
                Outside.Sms.send(store, mobile, "bindingBankcard");
                return "验证码已发送";
            }
            case "customer/bankcard/affirm_bankcard": {
                Store.Card card = bindCard(me, p);
                card.purpose |= 1 | 4;
                card.purpose &= ~2;
                for (Store.Card c : me.cards) c.preferred = c == card;
                card.province = p.getOrDefault("bankProvince", "");
                card.city = p.getOrDefault("bankCity", "");
                card.county = p.getOrDefault("bankCounty", "");
                return "绑卡成功";
            }
            case "customer/quickPay/bindCard": {
                Store.Card card = bindCard(me, p);
                card.purpose = (card.purpose & ~2) | 4;
                return "" + card.id;
            }
            case "customer/quickPay/sendBindPayCode": {
                Store.Phase ph = payable(me, p);
                Store.Card card = quickPayCard(me, p);
                bank.sendPayCode(store, p.get("mobile") == null || p.get("mobile").isEmpty() ? card.mobile : p.get("mobile"), ph.id, card.id, store.due(ph));
                return "验证码已发送";
            }
            case "customer/quickPay/bindCardPay": {
                Store.Phase ph = payable(me, p);
                Store.Card card = quickPayCard(me, p);
                String mobile = p.get("mobile") == null || p.get("mobile").isEmpty() ? card.mobile : p.get("mobile");
                if (!bank.pay(store, mobile, ph.id, card.id, p.get("verifyCode"))) throw new Refused("验证码错误");
                double paid = store.due(ph);
                ph.status = Store.PAID;
                ph.paid = LocalDate.now();
                store.addNotice(me, "还款成功", "尊敬的用户@您的账单已还款成功@消息内容：第" + ph.phase + "期账单已还清，还款金额" + paid
                        + "元@订单编号：" + ph.form.id, "personal", LocalDate.now());
                return "还款成功";
            }
            default:
                break;
        }
        if (path.matches("customer/borrowing_form/\\d+")) {
            Store.Form f = form(me, path.substring(path.lastIndexOf('/') + 1));
            return store.formJson(f, f.phases);
        }
        return new Raw("text/plain", null);
    }

    private Object applyNow(Store.Customer me, Map<String, String> p) {
        if (!store.product.get("id").getAsString().equals(p.get("borrowingProduct"))) throw new Refused("产品不存在");
        Store.Form open = store.currentForm(me);
        if (open != null && open.status >= 0) throw new Refused("您已有进行中的借款申请");
        if (!store.phasesOf(me, false).isEmpty()) throw new Refused("您有未还清的账单");
        double capital = Store.parseMoney(need(p, "capital", "请选择借款金额"));
        double min = store.product.get("minCapital").getAsDouble();
        int step = store.product.get("capitalMultiple").getAsInt();
        if (Double.isNaN(capital) || capital < min || (capital - min) % step != 0) throw new Refused("借款金额有误");
        if (capital > me.amount) throw new Refused("借款金额超出您的可借额度");
        String digits = need(p, "period", "请选择借款期限").replaceAll("\\D", "");
        int period = digits.isEmpty() ? -1 : Integer.parseInt(digits);
        if (store.rateFor(period) < 0) throw new Refused("借款期限有误");
        Store.Form f = store.newForm(me, capital, period, LocalDate.now());
        return Store.obj("borrowingFormId", f.id);
    }

    /** The card a binding SMS code was sent for, checked against the code; found by id, by number, or new. */
    private Store.Card bindCard(Store.Customer me, Map<String, String> p) {
        String mobile = mobile(p), number = need(p, "bankcardNum", "请输入银行卡号").replace(" ", "");
        if (!number.equals(store.bindPending.get(mobile))) throw new Refused("请先获取验证码");
        if (!Outside.Sms.check(store, mobile, "bindingBankcard", p.get("verifyCode"))) throw new Refused("验证码错误");
        store.bindPending.remove(mobile);
        for (Store.Card c : me.cards) {
            if (String.valueOf(c.id).equals(p.get("id")) || c.number.equals(number)) return c;
        }
        int bankId = Store.intParam(p, "bankId", -1);
        if (store.bankName(bankId) == null) throw new Refused("请选择开户行");
        return store.addCard(me, bankId, number, mobile, 0);
    }

    private Store.Phase payable(Store.Customer me, Map<String, String> p) {
        Store.Phase ph = phase(me, p.get("bindOrderId"));
        double amount = Store.parseMoney(need(p, "amount", "还款金额有误"));
        if (Double.isNaN(amount) || Math.abs(amount - store.due(ph)) > 0.005) throw new Refused("还款金额有误");
        return ph;
    }

    private Store.Card quickPayCard(Store.Customer me, Map<String, String> p) {
        for (Store.Card c : me.cards) {
            if (String.valueOf(c.id).equals(p.get("id"))) {
                if ((c.purpose & 4) == 0) throw new Refused("该银行卡未开通快捷支付");
                return c;
            }
        }
        throw new Refused("银行卡不存在");
    }

    private Store.Phase phase(Store.Customer me, String id) {
        Store.Phase ph = id == null || !id.trim().matches("\\d+") ? null : store.phases.get(Integer.parseInt(id.trim()));
        if (ph == null || ph.form.owner != me) throw new Refused("账单不存在");
        if (!Store.UNPAID.equals(ph.status)) throw new Refused("该账单已还清");
        return ph;
    }

    private Store.Form form(Store.Customer me, String id) {
        Store.Form f = id == null || !id.trim().matches("\\d+") ? null : store.forms.get(Integer.parseInt(id.trim()));
        if (f == null || f.owner != me) throw new Refused("借款申请不存在");
        return f;
    }

    private static void locate(Store.Customer c, String location, Headers h) {
        if (location != null) c.location = location;
        if (h.getFirst("lat") != null) c.lat = h.getFirst("lat");
        if (h.getFirst("lng") != null) c.lng = h.getFirst("lng");
    }

    private static String need(Map<String, String> p, String key, String refusal) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Refused(refusal);
        return v;
    }

    private static String mobile(Map<String, String> p) {
        String m = need(p, "mobile", "请输入手机号").replace(" ", "");
        if (!m.matches("1\\d{10}")) throw new Refused("手机号格式不正确");
        return m;
    }

    private static String password(String password) {
        if (password == null || password.length() < 6) throw new Refused("密码至少6位");
        return password;
    }

    private static JsonArray jsonArray(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The update's download: a plain stand-in package (a zip with a note), not an installable app. */
    private byte[] apk() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Update " + store.appVersion + " served by the server stand-in.\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static final String AGREEMENT = "<html><head><meta charset=\"utf-8\"><title>注册协议</title></head><body>"
            + "<h3>用户注册协议</h3><p>一、用户应提供真实、准确的注册信息，并妥善保管账号与密码。</p>"
            + "<p>二、平台依法保护用户的个人信息，仅为提供借款服务之目的使用。</p>"
            + "<p>三、用户应按期足额还款；逾期将产生罚息与违约金。</p></body></html>";
}
