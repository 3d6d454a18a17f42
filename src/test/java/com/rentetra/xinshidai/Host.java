package com.rentetra.xinshidai;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import com.google.gson.Gson;
import com.rentetra.xinshidai.entity.LoginResponse;
import com.rentetra.xinshidai.util.SharedPreferencesManager;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test host helpers: the server stand-in in this JVM (every http URL of the app reaches it through
 * the proxy setting), waiting for the app's network calls, and the screen started next.
 */
public final class Host {
    private static StubServer server;
    /** The requests the app sent since its start in this test, oldest first. */
    static final List<Request> sent = new CopyOnWriteArrayList<>();

    private Host() {
    }

    /** The running server stand-in; started once, its state reloaded from the seed by reset(). */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer();
                int port = server.start(0);
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(port));
                OkHttpUtils.getInstance().getOkHttpClient().interceptors().add(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        sent.add(chain.request());
                        return chain.proceed(chain.request());
                    }
                });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** The last request the app sent to the path (after /api/), null when none. */
    public static Request sentTo(String path) {
        Request last = null;
        for (Request r : sent) {
            if (r.httpUrl().encodedPath().endsWith("/" + path)) {
                last = r;
            }
        }
        return last;
    }

    /** Runs the main looper until no call of the app's client is running and nothing is queued. */
    public static void settle() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().getDispatcher();
        long end = System.currentTimeMillis() + 60000;
        int quiet = 0;
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.getRunningCallCount() == 0 && dispatcher.getQueuedCallCount() == 0) {
                quiet++;
            } else {
                quiet = 0;
            }
            if (System.currentTimeMillis() > end) {
                fail("network calls did not finish");
            }
            sleep(30);
        }
    }

    /** Settles, then waits until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        settle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            sleep(30);
            settle();
        }
    }

    /** Logs in at the server stand-in and stores what LoginPresenter stores: token and login_mobile. */
    public static void loggedIn(String mobile, String password) {
        try {
            Request request = new Request.Builder().url("http://203.0.113.10:8080/consumption/api/session")
                    .post(new FormEncodingBuilder().add("name", mobile).add("password", password).build()).build();
            String body = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute().body().string();
            LoginResponse response = new Gson().fromJson(body, LoginResponse.class);
            if (!"success".equals(response.getType())) {
                fail("login refused: " + body);
            }
            SharedPreferencesManager preferences = SharedPreferencesManager.getInstance();
            preferences.put("token", response.getContent().getToken());
            preferences.put("login_mobile", response.getContent().getRealMobile());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity that the given one started last, created, started and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** The device's geocoder, which knows the city of any fix (Robolectric's answers nothing). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            return Collections.singletonList(address);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
