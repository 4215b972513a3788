package com.solvivo.chaoshimerchants;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.ui.activity.login.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The app's start (README): the stand-in server with its shipped data, then the app from SplashActivity as a user goes
 * through it: permissions granted, the shipped login, the three tabs, each screen the shop tab opens. A PNG of each screen
 * goes to target/screens/. Run with mvn test -Dtest=StartApp (add -Dbase.url=http://127.0.0.1:PORT/ for a server started alone).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class StartApp extends AppTest {
    private static final File SCREENS = new File("target/screens");
    private int shot;

    /** With -Dbase.url the app goes to a server started alone (README); else to one started here. */
    @Override
    public void startServer() throws Exception {
        if (System.getProperty("base.url") == null) {
            super.startServer();
        }
    }

    @Override
    public void stopServer() {
        if (server != null) {
            super.stopServer();
        }
    }

    @Override
    protected String data() {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void start() throws Exception {
        SCREENS.mkdirs();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash, "splash");
        splash.onRequestPermissionsResult(100, new String[]{"storage", "phone", "camera"}, new int[]{0, 0, 0});

        Activity login = show(waitForStarted(splash), "login");
        type(login, R.id.login_user_name, "demo_shop");
        type(login, R.id.login_pwd, "abc123456");
        click(login, R.id.login_agree);
        click(login, R.id.login_submit);

        Activity main = show(waitForStarted(login), "main_home");
        String[] tabs = {"main_shop", "main_mine"};
        for (int i = 0; i < tabs.length; i++) {
            ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp)).setCurrentItem(i + 1);
            settle();
            save(main, tabs[i]);
        }
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        settle();
        int[] tiles = {R.id.fragment_shop_dish, R.id.fragment_shop_table, R.id.fragment_shop_hotel_package,
                R.id.fragment_shop_stall, R.id.fragment_shop_info, R.id.fragment_shop_bill, R.id.fragment_shop_check,
                R.id.fragment_shop_comment, R.id.fragment_shop_arrears, R.id.fragment_shop_compensation,
                R.id.fragment_shop_management, R.id.fragment_shop_dishes};
        for (int tile : tiles) {
            click(main, tile);
            Intent next = waitForStarted(main);
            Activity screen = show(next, "shop_" + next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            screen.finish();
            settle();
        }
    }

    private Activity show(Intent intent, String name) throws Exception {
        Activity a = launch(intent);
        settle();
        save(a, name);
        return a;
    }

    private void save(Activity a, String name) throws Exception {
        // lets page animations end: the paused looper's clock only moves when told to
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(SCREENS, String.format("%02d_%s.png", ++shot, name));
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen: " + out + " (" + a.getClass().getSimpleName() + ")");
    }
}
