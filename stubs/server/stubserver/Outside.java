/*
 * The server stand-in (stubs/server), part 3 of 3: plain stand-ins for the outside services the
 * real server talks to and that can't be had here: the SMS gateway, the captcha drawer, ID-card
 * OCR, liveness verification, the operator / Zhima / e-commerce / contract authorisation pages,
 * and the bank side of quick pay. Each says so at its top.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class Outside {

    static final SecureRandom RANDOM = new SecureRandom();

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    /**
     * SMS gateway: a plain stand-in. No message leaves the machine: the code is kept per mobile and
     * purpose in the store and printed to the log, where a person or a test reads it.
     */
    static final class Sms {
        static String send(Store store, String mobile, String purpose) {
            String code = digits(store.smsDigits);
            String key = mobile + "|" + purpose;
            store.smsCodes.put(key, code);
            store.smsUsed.remove(key);
            store.smsVerified.remove(key);
            System.out.println("[stubserver SMS] to " + mobile + " (" + purpose + "): 验证码 " + code);
            return code;
        }

        /** True when the code is the last one sent to the mobile for the purpose and not yet used. */
        static boolean matches(Store store, String mobile, String purpose, String code) {
            String key = mobile + "|" + purpose;
            return code != null && code.trim().equals(store.smsCodes.get(key)) && !store.smsUsed.containsKey(key);
        }

        /** As matches, and a right code is then used up. */
        static boolean check(Store store, String mobile, String purpose, String code) {
            if (!matches(store, mobile, purpose, code)) return false;
            store.smsUsed.put(mobile + "|" + purpose, true);
            return true;
        }
    }

    /** Captcha images: drawn for real from a random code (headless AWT, PNG). */
    static final class Captcha {
        private static final String CHARS = "23456789ABCDEFGHJKMNPQRSTUVWXYZ";

        static String newCode() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 4; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
            return sb.toString();
        }

        /** A PNG showing the text over a few noise lines. Also used for the placeholder ID and face pictures of the seed. */
        static byte[] png(String text) {
            System.setProperty("java.awt.headless", "true");
            int w = Math.max(100, text.length() * 22), h = 40;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(new Color(0xF2F2F2));
            g.fillRect(0, 0, w, h);
            g.setStroke(new BasicStroke(1.5f));
            for (int i = 0; i < 6; i++) {
                g.setColor(new Color(RANDOM.nextInt(200), RANDOM.nextInt(200), RANDOM.nextInt(200)));
                g.drawLine(RANDOM.nextInt(w), RANDOM.nextInt(h), RANDOM.nextInt(w), RANDOM.nextInt(h));
            }
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
            for (int i = 0; i < text.length(); i++) {
                g.setColor(new Color(RANDOM.nextInt(120), RANDOM.nextInt(120), RANDOM.nextInt(120)));
                g.drawString(String.valueOf(text.charAt(i)), 6 + i * 22, 30 + RANDOM.nextInt(5) - 2);
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        }
    }

    /** Decodes an uploaded base64 picture (line breaks allowed); null when it is missing or not base64. */
    static byte[] picture(String base64) {
        if (base64 == null || base64.trim().isEmpty()) return null;
        try {
            byte[] data = Base64.getMimeDecoder().decode(base64.trim());
            return data.length == 0 ? null : data;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * ID-card OCR: a plain stand-in. It refuses a missing picture and reads nothing from the
     * pictures: the name and number are the ones on the customer's identity record.
     */
    static final class Ocr {
        static JsonObject read(Store.Customer c, byte[] front, byte[] back) {
            if (front == null || back == null) throw new StubServer.Refused("请上传身份证正反面照片");
            if (c.idName == null) throw new StubServer.Refused("身份证识别失败，请重新拍摄");
            JsonObject f = Store.obj("name", c.idName, "id_card_number", c.idNumber, "side", "front",
                    "gender", (c.idNumber.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            JsonObject b = Store.obj("side", "back", "issued_by", "公安局", "valid_date", "2015.01.01-2035.01.01");
            return Store.obj("front", f.toString(), "back", b.toString());
        }
    }

    /**
     * Liveness verification: a plain stand-in. It refuses a missing delta or best image, and passes
     * a customer whose ID card has been read (the record it compares against).
     */
    static final class Liveness {
        static void verify(Store.Customer c, String delta, byte[] best) {
            if (delta == null || delta.trim().isEmpty()) throw new StubServer.Refused("缺少活体检测数据");
            if (best == null) throw new StubServer.Refused("缺少人脸照片");
            if (!c.hasIdCard) throw new StubServer.Refused("请先完成身份证识别");
        }
    }

    /**
     * Operator / Zhima / e-commerce / contract authorisation: a plain stand-in. Asking for the URL
     * puts the module in authentication ("inauthentication"); the page it points at is a plain page
     * of this stand-in, and the next credit_module answer after that finds the module authorised.
     */
    static final class Authorisation {
        static String start(Store.Customer c, String module, String host) {
            if (!c.hasIdCard) throw new StubServer.Refused("请先完成身份认证");
            if (module != null && !"authorized".equals(c.auth.get(module))) c.auth.put(module, "inauthentication");
            return "http://" + host + "/consumption/auth/" + (module == null ? "page" : module.toLowerCase()) + "?customer=" + c.id;
        }

        /** Called after a credit_module answer was built: what was in authentication is now done. */
        static void settle(Store.Customer c) {
            for (Map.Entry<String, String> e : c.auth.entrySet()) {
                if ("inauthentication".equals(e.getValue())) e.setValue("authorized");
            }
        }

        static String page(String what) {
            return "<html><head><meta charset=\"utf-8\"><title>授权</title></head><body><h3>授权页（服务端替身）</h3>"
                    + "<p>" + what + " 授权已提交，请返回应用查看认证状态。</p></body></html>";
        }
    }

    /**
     * The bank side of quick pay: a plain stand-in. Sending a payment code debits nothing; it keeps
     * one SMS code per payment (card, phase, amount), and the right code confirms the payment.
     */
    static final class Bank {
        private final Map<String, String[]> pending = new HashMap<>();   // mobile -> {phaseId, cardId, amount}

        void sendPayCode(Store store, String mobile, int phaseId, int cardId, double amount) {
            pending.put(mobile, new String[]{"" + phaseId, "" + cardId, "" + amount});
            Sms.send(store, mobile, "pay");
        }

        /** True when the code is the one sent for this very payment; the payment is then confirmed. */
        boolean pay(Store store, String mobile, int phaseId, int cardId, String code) {
            String[] p = pending.get(mobile);
            if (p == null || !p[0].equals("" + phaseId) || !p[1].equals("" + cardId)) {
                throw new StubServer.Refused("请先获取验证码");
            }
            if (!Sms.check(store, mobile, "pay", code)) return false;
            pending.remove(mobile);
            System.out.println("[stubserver bank] paid " + p[2] + " with card " + cardId + " for phase " + phaseId);
            return true;
        }
    }
}
