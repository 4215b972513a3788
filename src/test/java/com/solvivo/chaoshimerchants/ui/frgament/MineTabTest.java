package com.solvivo.chaoshimerchants.ui.frgament;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.solvivo.chaoshimerchants.AppTest;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Base of the mine tab's tests: logs in as LoginPresenter does, opens MainAct on 我的, ends what it opened. */
public abstract class MineTabTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    protected <A extends Activity> A open(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    /** MainAct on the 我的 tab, once the account info is shown. */
    protected MainAct mainOnMine() {
        return toMine(open(MainAct.class, null));
    }

    protected static MainAct toMine(MainAct main) {
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(2);
        waitFor(() -> main.findViewById(R.id.mine_account) != null && !text(main, R.id.mine_account).isEmpty());
        return main;
    }

    @After
    public void closeOpened() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
    }
}
