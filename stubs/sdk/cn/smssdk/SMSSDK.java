/*
 * Stand-in for the SMS code SDK (no SMS gateway is reachable): getVerificationCode makes a random
 * 4-digit code for the phone, keeps it, and "sends" it by writing it to the Android log (tag
 * "SMSSDK", message "sms code for <phone> (+<country>): <code>"); submitVerificationCode checks a
 * code against the kept one, which is then used up. Results reach every registered EventHandler
 * from a background thread, as the SDK's own callbacks would.
 */
package cn.smssdk;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 1;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 2;
    public static final int EVENT_GET_SUPPORTED_COUNTRIES = 3;

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    static final String TAG = "SMSSDK";

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "SMSSDK");
            t.setDaemon(true);
            return t;
        }
    });

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    public static void unregisterAllEventHandler() {
        HANDLERS.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        if (!isPhone(phone)) {
            report(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error(603, "请填写正确的手机号码"));
            return;
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        synchronized (CODES) {
            CODES.put(key(country, phone), code);
        }
        // The real SDK has its service send the code to the phone by text message. Here nothing
        // leaves the device, so the code can be read only from this log line.
        Log.i(TAG, "sms code for " + phone + " (+" + country + "): " + code);
        report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (!isPhone(phone)) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(603, "请填写正确的手机号码"));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(466, "请填写验证码"));
            return;
        }
        String sent;
        synchronized (CODES) {
            sent = CODES.get(key(country, phone));
            if (code.equals(sent)) {
                CODES.remove(key(country, phone));
            }
        }
        if (sent == null) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(467, "请先获取验证码"));
        } else if (!code.equals(sent)) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(468, "验证码错误"));
        } else {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        }
    }

    private static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && TextUtils.isDigitsOnly(phone);
    }

    private static String key(String country, String phone) {
        return country + "-" + phone;
    }

    private static Throwable error(int status, String detail) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("detail", detail);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new Throwable(json.toString());
    }

    private static void report(final int event, final int result, final Object data) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : HANDLERS) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
