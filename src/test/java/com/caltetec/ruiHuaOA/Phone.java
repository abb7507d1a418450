package com.caltetec.ruiHuaOA;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import standin.Backend;
import standin.ChatServer;
import standin.PhoneContacts;
import standin.WsRelay;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a person uses a phone: starts the stand-in servers and points the
 * app's setting at them, grants what the manifest asks for, starts each activity and service the app
 * starts, finishes what it finishes, and finds, taps and types into views by their id names.
 */
public class Phone {
    public static Backend backend;
    public static ChatServer chat;
    public static WsRelay relay;

    /** Starts the stand-in servers once and writes the setting that MyApplication reads at start. */
    public static void startServers() throws IOException {
        if (backend != null) return;
        backend = Backend.start("stubs/servers/backend-seed.json");
        chat = ChatServer.start(backend, "localhost");
        relay = WsRelay.open();
        Properties setting = new Properties();
        setting.setProperty("baseUrl", backend.baseUrl());
        for (String server : new String[]{"devBaseUrl", "onlineBaseUrl", "testBaseUrl"}) setting.setProperty(server, backend.baseUrl());
        setting.setProperty("xmppHost", "127.0.0.1");
        setting.setProperty("xmppPort", String.valueOf(chat.port()));
        setting.setProperty("xmppService", chat.service);
        setting.setProperty("wsUrl", relay.url());
        File file = File.createTempFile("ruihua", ".properties");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            setting.store(out, "points the app at this machine");
        }
        System.setProperty("ruihua.settings", file.getPath());
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** The phone made last: a new one closes its screens first, so that none of them still acts on the app's events. */
    private static Phone last;

    public Phone() throws Exception {
        if (last != null) last.close();
        last = this;
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The app as installed is signed with its release key, as an update it downloads must be.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(Files.readAllBytes(Paths.get("stubs/servers/app-signing-cert.der")))};
        wifi();
    }

    /** The Wi-Fi networks around, one of them connected, from stubs/servers/wifi.txt (SSID, BSSID, level, * if connected). */
    private void wifi() throws IOException {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> around = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/servers/wifi.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (line.startsWith("#") || f.length < 3) continue;
            around.add(ShadowScanResult.newInstance(f[0], f[1], "[WPA2-PSK-CCMP][ESS]", Integer.parseInt(f[2]), 2437));
            if (f.length > 3 && f[3].equals("*")) {
                WifiInfo info = ShadowWifiInfo.newInstance();
                shadowOf(info).setSSID(f[0]);
                shadowOf(info).setBSSID(f[1]);
                shadowOf(info).setRssi(Integer.parseInt(f[2]));
                shadowOf(wifi).setConnectionInfo(info);
            }
        }
        shadowOf(wifi).setScanResults(around);
    }

    /** Stops this phone's screens and their fragments from listening for the app's events, as when the app is swiped away. */
    public void close() {
        for (ActivityController<? extends Activity> c : stack) {
            quiet(c.get());
            if (c.get() instanceof android.support.v4.app.FragmentActivity) {
                quiet(((android.support.v4.app.FragmentActivity) c.get()).getSupportFragmentManager().getFragments());
            }
        }
    }

    private static void quiet(Object listener) {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(listener)) org.greenrobot.eventbus.EventBus.getDefault().unregister(listener);
    }

    private static void quiet(List<android.support.v4.app.Fragment> fragments) {
        for (android.support.v4.app.Fragment f : fragments) {
            quiet(f);
            quiet(f.getChildFragmentManager().getFragments());
        }
    }

    /** Starts the manifest's launcher activity. */
    public void launch() throws Exception {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        pump();
    }

    /** Closes the app as a user does (its screens finished, what it stored kept) and starts the launcher activity again. */
    public void reopen() throws Exception {
        close();
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).stop().destroy();
        stack.clear();
        outside = null;
        launch();
    }

    /** Opens a screen of the app directly, as a tap elsewhere would. */
    public void open(Class<? extends Activity> type) throws Exception {
        open(new Intent(app, type));
    }

    public void open(Intent intent) throws Exception {
        start(intent);
        pump();
    }

    /** Logs in through the login screen and waits for the main screen with its tabs loaded. */
    public void login(String mobile, String password) throws Exception {
        open(com.caltetec.ruiHuaOA.ui.login.LoginActivity.class);
        type("et_account", mobile);
        type("et_pwd", password);
        tap("btn_login", 0);
        if (!waitFor(com.caltetec.ruiHuaOA.ui.main.mainactivity.MainActivity.class, 5000)) {
            throw new AssertionError("no main screen after login: " + screen());
        }
        waitMs(3000);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The last intent that left the app (dialler, browser, chooser...): the phone's other apps. */
    public Intent outside;
    /** The screen that sent it, which waits for its result when it asked for one. */
    private Activity outsideFrom;

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            outside = intent;
            outsideFrom = top();
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.get().isFinishing()) below.pause();
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (below != null && !below.get().isFinishing()) below.stop();
    }

    /** Runs what is due on the main thread, then starts and finishes activities and services as asked. */
    public void pump() throws Exception {
        for (boolean changed = true; changed; ) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                Class<?> type = Class.forName(next.getComponent().getClassName());
                Robolectric.buildService(type.asSubclass(android.app.Service.class), next).create().startCommand(0, 1);
                changed = true;
            }
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                start(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (!c.get().isFinishing()) continue;
                stack.remove(i);
                boolean wasTop = i == stack.size();
                if (wasTop) c.pause();
                if (wasTop && !stack.isEmpty()) {
                    Activity under = top();
                    try {
                        shadowOf(under).receiveResult(c.getIntent(), shadowOf(c.get()).getResultCode(),
                                shadowOf(c.get()).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started without a result asked for
                    }
                    stack.get(stack.size() - 1).restart().resume();
                }
                c.stop().destroy();
                changed = true;
            }
        }
    }

    /** Lets the app run for ms milliseconds, its clock kept with the real one: network answers and timers arrive meanwhile. */
    public void waitMs(long ms) throws Exception {
        long start = System.currentTimeMillis(), advanced = 0;
        do {
            pump();
            Thread.sleep(20);
            long due = Math.min(ms, System.currentTimeMillis() - start);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(due - advanced));
            advanced = due;
        } while (advanced < ms);
        pump();
    }

    /** Waits up to ms milliseconds until the top activity is of the given class. */
    public boolean waitFor(Class<? extends Activity> type, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!type.isInstance(top()) && System.currentTimeMillis() < end) waitMs(50);
        return type.isInstance(top());
    }

    /** The windows of the top activity, the one on top first. */
    public List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field field = global.getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> all = new ArrayList<>((List<View>) field.get(instance));
        Collections.reverse(all);
        List<View> shown = new ArrayList<>();
        View decor = top() == null ? null : top().getWindow().getDecorView();
        for (View root : all) {
            if (root.getVisibility() != View.VISIBLE) continue;
            shown.add(root);
            if (root == decor) break;
        }
        // a dialog that the screen opened while it was created stands above it too
        for (View root : all.subList(all.indexOf(decor) + 1, all.contains(decor) ? all.size() : 0)) {
            if (root.getVisibility() == View.VISIBLE && token(root) != null && token(root) == token(decor)) shown.add(0, root);
        }
        return shown;
    }

    private static android.os.IBinder token(View root) {
        return root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams ? ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).token : null;
    }

    /** Every shown view in the order `screen` lists them. */
    public List<View> views() throws Exception {
        List<View> out = new ArrayList<>();
        for (View root : windows()) collect(root, out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (!v.isShown()) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The toast and the intent that left that the screen printed last: each is printed once. */
    private Object printedToast, printedOutside;

    /** The screen as text: the top activity, a toast or an intent that left since the last, then each shown view with an id or a text. */
    public String screen() throws Exception {
        StringBuilder sb = new StringBuilder(top() == null ? "(no activity)" : top().getClass().getName()).append('\n');
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != printedToast) sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        if (outside != null && outside != printedOutside) sb.append("left the app: ").append(outside).append(outside.getData() == null ? "" : " " + outside.getDataString()).append('\n');
        printedToast = toast;
        printedOutside = outside;
        for (View v : views()) {
            if (v.getParent() instanceof AdapterView) {
                sb.append("row ").append(((AdapterView<?>) v.getParent()).getPositionForView(v)).append('\n');
            } else if (v.getParent() instanceof RecyclerView) {
                sb.append("row ").append(((RecyclerView) v.getParent()).getChildAdapterPosition(v)).append('\n');
            }
            String id = idName(v);
            String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
            if (id.isEmpty() && text.isEmpty()) continue;
            sb.append("  ").append(id.isEmpty() ? "-" : id).append("  ").append(v.getClass().getSimpleName());
            if (!text.isEmpty()) sb.append("  \"").append(text.replace("\n", "\\n")).append('"');
            if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? "  [x]" : "  [ ]");
            sb.append('\n');
        }
        return sb.toString();
    }

    /** The nth shown view (from 0) with that id name. */
    public View find(String id, int nth) throws Exception {
        for (View v : views()) {
            if (id.equals(idName(v)) && nth-- == 0) return v;
        }
        throw new IllegalArgumentException("no view " + id + " on " + top());
    }

    /** The text of the nth shown view (from 0) with that id name. */
    public String text(String id, int nth) throws Exception {
        return ((TextView) find(id, nth)).getText().toString();
    }

    /** Whether a view with that id name is shown. */
    public boolean shown(String id) throws Exception {
        return screen().contains("  " + id + "  ");
    }

    /**
     * Clicks the view; a view that takes no clicks passes the tap to what holds it, a list row to its list, as a finger would;
     * where nothing holding it takes clicks (a calendar's day, an option under a swiped row) a finger's touch lands on it.
     */
    public void tap(String id, int nth) throws Exception {
        View v = find(id, nth), touched = v;
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView) && v.getParent() instanceof View
                && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        if (!v.hasOnClickListeners() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else if (!v.isClickable()) {
            drag(touched, .5f, .5f, .5f, .5f);
        } else {
            v.performClick();
        }
        pump();
    }

    /** Drags a finger over the nth view with that id: left (a row, to show its options), up (to see what is below) or down (to pull a list to refresh). */
    public void swipe(String id, int nth, String dir) throws Exception {
        float[] f = dir.equals("up") ? new float[]{.5f, .8f, .5f, .2f} : dir.equals("down") ? new float[]{.5f, .2f, .5f, .8f} : new float[]{.9f, .5f, .1f, .5f};
        drag(find(id, nth), f[0], f[1], f[2], f[3]);
        pump();
    }

    /** A finger down at a point of the view (fractions of its width and height), moved to another, and up. */
    private void drag(View v, float fx0, float fy0, float fx1, float fy1) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x0 = at[0] + v.getWidth() * fx0, y0 = at[1] + v.getHeight() * fy0, x1 = at[0] + v.getWidth() * fx1, y1 = at[1] + v.getHeight() * fy1;
        long t = android.os.SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; (x0 != x1 || y0 != y1) && i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Opens a push's notification as the push service does: the "notification opened" broadcast with its JSON, then its text if any. */
    public void push(String json) throws Exception {
        int end = json.lastIndexOf('}') + 1;
        app.sendBroadcast(new Intent(cn.jpush.android.api.JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(cn.jpush.android.api.JPushInterface.EXTRA_EXTRA, json.substring(0, end))
                .putExtra(cn.jpush.android.api.JPushInterface.EXTRA_ALERT, json.substring(end).trim()));
        pump();
    }

    /**
     * Answers the last intent that left the app for a result (gallery, camera, file chooser) with the file,
     * as the phone's other app would: a camera gives it as the asked output, the others hand back its URI.
     * A screen with its own camera open (the QR scan) is shown the picture instead; the app's own file
     * picker returns it as picked.
     */
    public void pick(File file) throws Exception {
        if (top() instanceof com.nbsp.materialfilepicker.ui.FilePickerActivity) {
            top().setResult(Activity.RESULT_OK, new Intent().putExtra(com.nbsp.materialfilepicker.ui.FilePickerActivity.RESULT_FILE_PATH, file.getAbsolutePath()));
            top().finish();
            pump();
            return;
        }
        for (java.lang.reflect.Field f : top().getClass().getDeclaredFields()) {
            if (f.getType() == android.hardware.Camera.class && f.trySetAccessible() && f.get(top()) != null) {
                showCamera((android.hardware.Camera) f.get(top()), file);
                return;
            }
        }
        Intent result = new Intent();
        Uri output = outside.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            shadowOf(app.getContentResolver()).registerInputStream(output, new java.io.FileInputStream(file));
        } else {
            result.setData(Uri.fromFile(file.getAbsoluteFile()));
        }
        shadowOf(outsideFrom).receiveResult(outside, Activity.RESULT_OK, result);
        outside = null;
        pump();
    }

    /** Shows the picture, fitted and centred on white, to the screen's open camera as one preview frame (NV21). */
    private void showCamera(android.hardware.Camera camera, File file) throws Exception {
        java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(file);
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        float scale = Math.min((float) w / img.getWidth(), (float) h / img.getHeight());
        byte[] nv21 = new byte[w * h * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int ix = (int) ((x - (w - img.getWidth() * scale) / 2) / scale), iy = (int) ((y - (h - img.getHeight() * scale) / 2) / scale);
                int rgb = ix >= 0 && iy >= 0 && ix < img.getWidth() && iy < img.getHeight() ? img.getRGB(ix, iy) : 0xFFFFFF;
                nv21[y * w + x] = (byte) (((rgb >> 16 & 255) * 299 + (rgb >> 8 & 255) * 587 + (rgb & 255) * 114) / 1000);
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
        pump();
    }

    /** Sets an edit field's text, or turns a wheel (NumberPicker) to the shown value with that text, or to that number. */
    public void type(String id, String text) throws Exception {
        View v = find(id, 0);
        if (v instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) v;
            wheel.setValue(wheel.getDisplayedValues() == null ? Integer.parseInt(text)
                    : wheel.getMinValue() + java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(text));
        } else {
            ((TextView) v).setText(text);
        }
        pump();
    }

    /** Presses a key (ENTER, DEL, ...) on the first shown view with that id, as the keyboard does. */
    public void key(String id, String name) throws Exception {
        View v = find(id, 0);
        int code = android.view.KeyEvent.keyCodeFromString("KEYCODE_" + name);
        v.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
        v.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
        pump();
    }

    /** Presses the back key: a dialog or popup on top that can be closed gets it, else the screen's key handling, as on a phone. */
    public void back() throws Exception {
        View window = windows().get(0);
        if (window != top().getWindow().getDecorView()) {
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            // closed by the key, not by an answer that arrives while the phone runs on
            boolean closed = !window.isAttachedToWindow();
            pump();
            if (closed) return;
        }
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        pump();
    }

    /** Saves a PNG picture of the top activity's windows, dialogs centred over it. */
    public void shot(String file) throws Exception {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = windows();
        Collections.reverse(windows);
        for (View w : windows) {
            canvas.save();
            canvas.translate(w == decor ? 0 : (decor.getWidth() - w.getWidth()) / 2f, w == decor ? 0 : (decor.getHeight() - w.getHeight()) / 2f);
            w.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
