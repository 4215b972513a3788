package com.solvivo.chaoshimerchants.ui.frgament;

import android.support.v4.view.ViewPager;

import com.solvivo.chaoshimerchants.AppTest;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;

/** Base of the mine tab's tests: opens MainAct on 我的. */
public abstract class MineTabTest extends AppTest {

    /** MainAct on the 我的 tab, once the account info is shown. */
    protected MainAct mainOnMine() {
        return toMine(open(MainAct.class, null));
    }

    protected static MainAct toMine(MainAct main) {
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(2);
        waitFor(() -> main.findViewById(R.id.mine_account) != null && !text(main, R.id.mine_account).isEmpty());
        return main;
    }
}
