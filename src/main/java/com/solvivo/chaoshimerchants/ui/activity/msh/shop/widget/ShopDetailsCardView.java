/*
 * Shows a store's full profile in one card: store details, introduction and invoice settings,
 * company and bank data, and contacts, all filled by setData from a ShopDetailsBean. The
 * constructor inflates the layout, caches the text views, underlines the two license entries and
 * gives them click handlers. Those handlers read companyLicenseUrl and foodLicenseUrl, which only
 * setData writes. A tap therefore opens the image gallery with the URL from the latest setData
 * call, and skips it while no URL is set.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.bean.ShopDetailsBean;
import com.solvivo.chaoshimerchants.tweet.ImageGalleryActivity;
import com.solvivo.chaoshimerchants.utils.StringUtils;

public class ShopDetailsCardView extends CardView {

    TextView shopName, shopAddress,shopType,tableware,businessTime,businessOutTime,shopInvoice,
            shopIntroduceOne,shopIntroduce,shopInvoiceIntroduce,companyName,companyAddress,companyNumber,
            companyTelephone,companyLicense,foodLicense,bank,bankNumber,contactsPeople,contactsPhone;
    private ShopDetailsBean detailBean;

    /**
     * Image URLs for the two licenses, kept for the click handlers; the license views themselves
     * only show a fixed prompt.
     */
    private String companyLicenseUrl,foodLicenseUrl;


    public ShopDetailsCardView(@NonNull Context context) {
        this(context, null);
    }

    public ShopDetailsCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.card_view_shop_details, this, true);

        //商家资料
        shopName = findViewById(R.id.card_shop_name);//门店名称
        shopAddress = findViewById(R.id.card_shop_address);//门店地址
        shopType = findViewById(R.id.card_shop_type);//门店类型
        tableware = findViewById(R.id.card_shop_tableware);//是否收餐具费
        businessTime = findViewById(R.id.card_shop_business_time);//营业时间
        businessOutTime = findViewById(R.id.card_shop_business_out_time);//营业外时间

        //商家介绍
        shopInvoice= findViewById(R.id.card_shop_invoice);//是否由平台开具发票
        shopIntroduceOne = findViewById(R.id.card_shop_introduce_one);//商家简介
        shopIntroduce = findViewById(R.id.card_shop_introduce);//商家介绍
        shopInvoiceIntroduce = findViewById(R.id.card_shop_invoice_introduce);//发票说明

        //企业资料
        companyName = findViewById(R.id.card_shop_company_name);//运营主体企业名称
        companyAddress = findViewById(R.id.card_shop_company_address);//主体企业联系地址
        companyNumber = findViewById(R.id.card_shop_company_number);//营业执照
        companyTelephone = findViewById(R.id.card_shop_company_telephone);//企业电话
        companyLicense = findViewById(R.id.card_shop_company_license);
        foodLicense = findViewById(R.id.card_shop_food_license);//餐饮经营许可证
        bank = findViewById(R.id.card_shop_bank);//开户行
        bankNumber = findViewById(R.id.card_shop_bank_number);//对公银行账号
        contactsPeople = findViewById(R.id.card_shop_contacts_people);//联系人
        contactsPhone = findViewById(R.id.card_shop_contacts_phone);//联系方式

        // The underline is added to the paint's existing flags.
        companyLicense.getPaint().setFlags(companyLicense.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        foodLicense.getPaint().setFlags(foodLicense.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        companyLicense.setOnClickListener(v -> {
                // Returning early keeps the gallery from opening without a URL; otherwise it opens
                // with a one-image array, starting at index 0.
                if (StringUtils.isEmptyOrNull(companyLicenseUrl)) return;
                String[] urls = new String[]{companyLicenseUrl};
                ImageGalleryActivity.show(getContext(), urls, 0);
        });

        foodLicense.setOnClickListener(v -> {
            if (StringUtils.isEmptyOrNull(foodLicenseUrl)) return;
            String[] urls = new String[]{foodLicenseUrl};
            ImageGalleryActivity.show(getContext(), urls, 0);
        });

    }


    /**
     * Expects every string compared with equals, and both hour lists, to be non-null, since they
     * are used directly.
     */
    public void setData(ShopDetailsBean bean){
        this.detailBean = bean;

        shopName.setText(detailBean.getCorpName());//门店名称
        shopAddress.setText(detailBean.getAddress());//门店地址
        shopType.setText(detailBean.getCorpTypeStr());//门店类型
        // Only "0" and "1" set the text; any other value leaves the text the view already had.
        if (detailBean.getTablewareCharge().equals("0")){
            tableware.setText("否");//是否收餐具费

        }else if (detailBean.getTablewareCharge().equals("1")){
            tableware.setText("是");//是否收餐具费

        }
        //营业时间
        String strTime = "";
        // Each entry is followed by a newline, so two entries A and B give A, a line break, B and
        // a trailing line break.
        for (int i = 0; i < detailBean.getOpenHourListApp().size(); i++) {
            strTime = strTime + detailBean.getOpenHourListApp().get(i).getCorpHourStr()+"\n";
        }
        businessTime.setText(strTime);

        //营业外时间
        String strBuTime = "";
        for (int i = 0; i < detailBean.getRecessDateListApp().size(); i++) {
            strBuTime = strBuTime + detailBean.getRecessDateListApp().get(i).getRecessDateStr()+"\n";
        }
        // Trimming means an empty list, or entries that are only whitespace, show "/" instead of
        // blank lines.
        if (!(strBuTime.trim().equals("")) && strBuTime != null) {
            businessOutTime.setText(strBuTime);
        } else {
            businessOutTime.setText("/");
        }
        // Any value other than "1" counts as not billed by the platform and shows 否.
        if (detailBean.getBilledByPlatform().equals("1")) {
            shopInvoice.setText("是");
        } else {
            shopInvoice.setText("否");
        }
        shopIntroduceOne.setText(detailBean.getShortIntro());
        shopIntroduce.setText(detailBean.getCorpIntro());
        shopInvoiceIntroduce.setText(detailBean.getInvoiceDescription());

        companyName.setText(detailBean.getOperateCorpName());
        companyAddress.setText(detailBean.getContactAddress());
        companyNumber.setText(detailBean.getOperatingLicense());
        companyTelephone.setText(detailBean.getTelephone());
        // Both license rows show the same tap prompt rather than license data; the images open
        // through the URLs stored below.
        companyLicense.setText("点击查看大图");
        foodLicense.setText("点击查看大图");
        bank.setText(detailBean.getOpenBank());
        bankNumber.setText(detailBean.getOpenBankAcc());
        contactsPeople.setText(detailBean.getContactUser());
        contactsPhone.setText(detailBean.getContactPhone());

        // The click handlers read these URLs on the next tap, and a later setData replaces them.
        companyLicenseUrl = detailBean.getOperatingLicenseUrl();
        foodLicenseUrl = detailBean.getCateringLicenseUrl();
    }
}
