/*
 * Shows one merchant's shop record and keeps it current. All fetching goes through
 * mPresenter.getShopInfo, which is started by pull-to-refresh, by the automatic refresh at the end
 * of initViews and by two EventBus events. Results come back through the ShopDetailsContract.View
 * methods. upDateShopInfo fills the text views, license links and picture tabs, and
 * refreshComplete ends the pull state. The autoPrint and printerTime fields keep values from the
 * latest bean between calls, so a tap on the settings row can forward them to AdjustMentAct.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshimerchants.MyApplication;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.base.BaseFragment;
import com.solvivo.chaoshimerchants.bean.ShopDetailsBean;
import com.solvivo.chaoshimerchants.event.AdjustManetEvent;
import com.solvivo.chaoshimerchants.event.ShopFormInforEvent;
import com.solvivo.chaoshimerchants.tweet.ImageGalleryActivity;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.ShopDetailsContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.ShopDetailsPresenter;
import com.solvivo.chaoshimerchants.ui.adapter.FragLazyAdp;
import com.solvivo.chaoshimerchants.ui.frgament.ShopPictureFragment;
import com.solvivo.chaoshimerchants.utils.SizeUtils;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.ScrollViewFinal;
import com.solvivo.chaoshimerchants.widget.tab.TabPageIndicator;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*店铺详情的界面*/
public class ShopDetailsActivity extends BaseActivity<ShopDetailsPresenter> implements ShopDetailsContract.View {


    /**
     * The layout must contain every id bound below and every id looked up in initViews, or those
     * lookups fail.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_details;
    }

    @BindView(R.id.scroll_view_final)
    ScrollViewFinal scrollView;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.needsx)
    TextView needsx;
    @BindView(R.id.my_tabs)
    TabPageIndicator myTab;
    @BindView(R.id.my_vp)
    ViewPager myVp;
    @BindView(R.id.activity_shop_details_liner)
    LinearLayout shopLinear;

    /**
     * These fields are not bound; initViews assigns them with findViewById, and they stay null
     * until then.
     */
    TextView shopName, shopAddress, shopType, tableware, businessTime, businessOutTime,
            shopIntroduceOne, shopIntroduce, shopInvoiceIntroduce, companyName, companyAddress, companyNumber,
            companyTelephone, companyLicense, foodLicense, bank, bankNumber, contactsPeople, contactsPhone, shopInvoice;
    private TextView bankName, bankAccount;
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @BindView(R.id.item_shop_details_status)
    TextView shopStatus;
    /**
     * Copied from each loaded bean in upDateShopInfo; it stays an empty string if the settings row
     * is tapped before the first load.
     */
    private String autoPrint = "";
    private String printerTime = "";
    /**
     * Stored as fields so that the license click listeners read the URLs of the latest load at tap
     * time.
     */
    private String companyLicenseUrl, foodLicenseUrl;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("店铺信息", R.color.white);
        needsx.setText("营业信息维护");
        shopName = findViewById(R.id.card_shop_name);
        shopAddress = findViewById(R.id.card_shop_address);
        shopType = findViewById(R.id.card_shop_type);
        tableware = findViewById(R.id.card_shop_tableware);
        businessTime = findViewById(R.id.card_shop_business_time);
        businessOutTime = findViewById(R.id.card_shop_business_out_time);
        shopInvoice = findViewById(R.id.card_shop_invoice);
        shopIntroduceOne = findViewById(R.id.card_shop_introduce_one);
        shopIntroduce = findViewById(R.id.card_shop_introduce);
        shopInvoiceIntroduce = findViewById(R.id.card_shop_invoice_introduce);
        companyName = findViewById(R.id.card_shop_company_name);
        companyAddress = findViewById(R.id.card_shop_company_address);
        companyNumber = findViewById(R.id.card_shop_company_number);
        companyTelephone = findViewById(R.id.card_shop_company_telephone);
        companyLicense = findViewById(R.id.card_shop_company_license);
        foodLicense = findViewById(R.id.card_shop_food_license);
        bank = findViewById(R.id.card_shop_bank);
        bankNumber = findViewById(R.id.card_shop_bank_number);
        contactsPeople = findViewById(R.id.card_shop_contacts_people);
        contactsPhone = findViewById(R.id.card_shop_contacts_phone);
        bankName = findViewById(R.id.card_shop_bank_name);
        bankAccount = findViewById(R.id.card_shop_bank_account);
        // Pull-to-refresh setup; onRefreshBegin is the only place a pull gesture reaches the
        // presenter.
        ptr.setLastUpdateTimeRelateObject(this);
        // Keeps horizontal swipes, such as those on the picture ViewPager, from being taken as a
        // pull-down.
        ptr.disableWhenHorizontalMove(true);
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The spinner this starts is stopped later by refreshComplete.
                mPresenter.getShopInfo();
            }
        });
        needsx.setOnClickListener((view) -> {
            startActString(ShopFormationAct.class, null);
        });

        // throttleFirst drops further taps for one second after an accepted tap, so a double tap
        // opens AdjustMentAct once.
        RxView.clicks(shopLinear)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(aVoid -> {
                    Intent intent = new Intent(ShopDetailsActivity.this, AdjustMentAct.class);
                    // The extras are keyed "autoPrint" and "printTime", and their values come from
                    // the last upDateShopInfo call.
                    intent.putExtra("autoPrint", autoPrint);
                    intent.putExtra("printTime", printerTime);
                    startActivity(intent);
                });
        // Starts the first load right away through onRefreshBegin, so the screen needs no separate
        // initial fetch.
        ptr.autoRefresh();


    }

    //刷新店铺信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShopFormInforEvent(ShopFormInforEvent event) {
        // Reloads the shop record on the main thread when a ShopFormInforEvent is posted.
        mPresenter.getShopInfo();
    }
    //刷新店铺信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdjustManet(AdjustManetEvent event) {
        // Does the same reload for an AdjustManetEvent, so changes to print settings show up after
        // returning.
        mPresenter.getShopInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored, and every caller shares the single MProgressDialog.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        // Returning true opts this screen into EventBus, and both @Subscribe handlers above depend
        // on it.
        return true;
    }

    @Override
    protected ShopDetailsPresenter createPresenter() {
        return new ShopDetailsPresenter(this);
    }

    @Override
    public void upDateShopInfo(ShopDetailsBean shopDetailsBean) {
        // Kept for the AdjustMentAct extras, which are sent on the next tap.
        autoPrint = shopDetailsBean.getAutoPrint();
        printerTime = shopDetailsBean.getPrintTime();
        shopName.setText(shopDetailsBean.getCorpName());
        shopAddress.setText(shopDetailsBean.getAddress());
        shopType.setText(shopDetailsBean.getCorpTypeStr());
        // "0" shows "否" (no), and any other value shows "是" (yes).
        shopStatus.setText(shopDetailsBean.getAutoPrint().equals("0") ? "否" : "是");
        // Only "0" and "1" update the text; any other value leaves the text from an earlier load.
        if (shopDetailsBean.getTablewareCharge().equals("0")) {
            tableware.setText("否");
        } else if (shopDetailsBean.getTablewareCharge().equals("1")) {
            tableware.setText("是");
        }
        /* 营业时间 */
        String openHour = "";
        // Joins the opening hours with newlines and no trailing newline: ["9-12","14-20"] gives
        // "9-12\n14-20", and an empty list gives "".
        for (int i = 0; i < shopDetailsBean.getOpenHourListApp().size(); i++) {
            if ((i + 1) == shopDetailsBean.getOpenHourListApp().size()) {
                openHour = openHour + shopDetailsBean.getOpenHourListApp().get(i).getCorpHourStr();
            } else {
                openHour = openHour + shopDetailsBean.getOpenHourListApp().get(i).getCorpHourStr() + "\n";
            }
        }

        businessTime.setText(openHour);
        String closeDay = "";
        // Rest days are joined the same way.
        for (int i = 0; i < shopDetailsBean.getRecessDateListApp().size(); i++) {
            if ((i + 1) == shopDetailsBean.getRecessDateListApp().size()) {
                closeDay = closeDay + shopDetailsBean.getRecessDateListApp().get(i).getRecessDateStr();
            } else {
                closeDay = closeDay + shopDetailsBean.getRecessDateListApp().get(i).getRecessDateStr() + "\n";
            }
        }
        // A blank joined result, from an empty list or whitespace-only entries, shows "/" instead.
        if (closeDay.trim().equals("") || closeDay == null) {
            businessOutTime.setText("/");

        } else {
            businessOutTime.setText(closeDay);
        }
        // Only "1" shows yes, and every other value shows no.
        shopInvoice.setText(shopDetailsBean.getBilledByPlatform().equals("1") ? "是" : "否");
        /* 店铺介绍 */
        shopIntroduceOne.setText(shopDetailsBean.getShortIntro());
        shopIntroduce.setText(shopDetailsBean.getCorpIntro());
        shopInvoiceIntroduce.setText(shopDetailsBean.getInvoiceDescription());
        //营业信息
        companyName.setText(shopDetailsBean.getOperateCorpName());
        companyAddress.setText(shopDetailsBean.getContactAddress());
        companyNumber.setText(shopDetailsBean.getOperatingLicense());
        companyTelephone.setText(shopDetailsBean.getTelephone());
        //平台打款信息
        bank.setText(shopDetailsBean.getOpenBank());
        bankNumber.setText(shopDetailsBean.getOpenBankAcc());
        bankName.setText(shopDetailsBean.getOpenAccount());
        bankAccount.setText(shopDetailsBean.getOpenNumber());
        //联系人信息
        contactsPeople.setText(shopDetailsBean.getContactUser());
        contactsPhone.setText(shopDetailsBean.getContactPhone());

        companyLicenseUrl = shopDetailsBean.getOperatingLicenseUrl();
        foodLicenseUrl = shopDetailsBean.getCateringLicenseUrl();

         // A URL of "/" means no image, so the label becomes a disabled plain "/". Any other value
         // turns the label into a blue, underlined, tappable link.
         if (shopDetailsBean.getOperatingLicenseUrl().equals("/")) {
            //企业执照
            companyLicense.setEnabled(false);
            companyLicense.setText("/");
            companyLicense.setTextColor(getResources().getColor(R.color.text_ff222222));
        } else {
            companyLicense.setText("点击查看大图");
            companyLicense.setEnabled(true);
            companyLicense.setTextColor(getResources().getColor(R.color.blue));
            // ORs the underline flag into the existing paint flags, so other paint flags stay set.
            companyLicense.getPaint().setFlags(companyLicense.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        }

        if (shopDetailsBean.getCateringLicenseUrl().equals("/")) {
            //食品许可证
            foodLicense.setEnabled(false);
            foodLicense.setText("/");
            foodLicense.setTextColor(getResources().getColor(R.color.text_ff222222));
        } else {
            foodLicense.setEnabled(true);
            foodLicense.setText("点击查看大图");
            foodLicense.setTextColor(getResources().getColor(R.color.blue));
            foodLicense.getPaint().setFlags(foodLicense.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        // The listeners are set again on each update. A null or empty URL makes the tap do
        // nothing, and otherwise the gallery opens a one-image array at index 0.
        companyLicense.setOnClickListener(v -> {
            if (!StringUtils.isEmptyOrNull(companyLicenseUrl)) {
                String[] picUrls = new String[1];
                picUrls[0] = companyLicenseUrl;
                ImageGalleryActivity.show(ShopDetailsActivity.this, picUrls, 0);
            }
        });

        foodLicense.setOnClickListener(v -> {
            if (!StringUtils.isEmptyOrNull(foodLicenseUrl)) {
                String[] picUrls = new String[1];
                picUrls[0] = foodLicenseUrl;
                ImageGalleryActivity.show(ShopDetailsActivity.this, picUrls, 0);
            }
        });



        // Tabs are built only on the first update. Later refreshes keep the existing titles and
        // fragments even if the picture list has changed.
        if (titles.size() == 0) {
            // Each picture group adds one title and one fragment in the same order, so
            // titles.get(i) labels fragments.get(i).
            for (int i = 0; i < shopDetailsBean.getPictureList().size(); i++) {
                titles.add(shopDetailsBean.getPictureList().get(i).getPictureTypeName());
                ArrayList<String> gridUrl = new ArrayList<>();
                // Copies the group's URLs into a new ArrayList before handing them to the
                // fragment.
                gridUrl.addAll(shopDetailsBean.getPictureList().get(i).getPictureUrlArray());
                fragments.add(ShopPictureFragment.getInstance(gridUrl));
            }
            myVp.setPageMargin(SizeUtils.dp2px(this, 0));
            // The limit equals the tab count, so every picture page stays alive once it has been
            // created.
            myVp.setOffscreenPageLimit(titles.size());
            myVp.setAdapter(new FragLazyAdp(getSupportFragmentManager(), titles, fragments));
            myTab.setViewPager(myVp);
            setTabPagerIndicator();
        }
        // The content is made visible only after every field above has been filled.
        scrollView.setVisibility(View.VISIBLE);


    }


    @Override
    public void refreshComplete() {
        // Ends the refresh that autoRefresh or a pull gesture started.
        ptr.onRefreshComplete();
    }

    /**
     * 设置Viewpager的下划线部分
     */
    private void setTabPagerIndicator() {
        // Styles the tabs only after setViewPager has linked them to myVp. Two text sizes are
        // passed, 13sp and 16sp converted to pixels.
        myTab.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME);
        myTab.setDividerPadding(SizeUtils.dp2px(MyApplication.getContext(), 0));//分割线间距
        myTab.setIndicatorColor(Color.parseColor("#0099E6"));//指示器颜色
        myTab.setTextColorSelected(Color.parseColor("#222222"));//文字选择颜色
        myTab.setTextColor(Color.parseColor("#666666"));//文字颜色
        myTab.setTextSize(SizeUtils.sp2px(MyApplication.getContext(), 13), SizeUtils.sp2px(MyApplication.getContext(), 16));
    }
}
