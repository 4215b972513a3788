package com.solvivo.chaoshimerchants.comm;

import android.content.Context;

import com.solvivo.chaoshimerchants.base.BasePresenter;

import okhttp3.RequestBody;

public class PayPresenter extends BasePresenter<IPayContract.PayView> implements IPayContract.Presenter {
    private Context mContext;

    /**
     * The given Context is held for as long as the presenter lives, so passing an Activity keeps
     * that Activity reachable.
     */
    public PayPresenter(IPayContract.PayView view, Context context) {
        super(view);
        this.mContext = context;
    }

    @Override
    public void pay(RequestBody requestBody, int payMethod) {

    }

    /**
     * 微信支付
     *
     * @param appId     应用ID
     * @param partnerid 商户号
     * @param prepayid  预支付交易会话ID
     * @param noncestr  随机字符串
     * @param timestamp 时间戳
     * @param sign      签名
     */
    public void startWXPay(String appId, String partnerid, String prepayid,
                           String noncestr, String timestamp, String sign) {
    }


    /**
     * 支付宝支付
     *
     */
    public void startAliPay(String alipayString) {
    }

}
