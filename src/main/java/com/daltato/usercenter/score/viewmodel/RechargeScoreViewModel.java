/*
 * Backs a score recharge page. loadPriceList fetches the price options and the member record,
 * finds the index of the server's default option and then signals priceListLoaded. selectWxPay and
 * selectAliPay store a mode in payMode and fire payModeChanged. createOrder reads that mode when
 * it is called and sends one of two order requests. Their replies reach observers as a WeChat
 * PayReq in wxPayRequest or as an Alipay URL in aliPayUrl.
 */
package com.daltato.usercenter.score.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.daltato.common.entity.UserEntity;
import com.daltato.usercenter.api.ScoreApi;
import com.daltato.usercenter.model.entity.AliOrderEntity;
import com.daltato.usercenter.model.entity.GetPriceListREntity;
import com.daltato.usercenter.model.entity.PriceEntity;
import com.daltato.usercenter.model.entity.WXOrderREntity;

import java.util.List;

public class RechargeScoreViewModel extends BaseViewModel {
    /**
     * Sent with both order requests and read when createOrder runs, so it must be assigned before
     * ordering.
     */
    public String userId;

    /**
     * 获取积分列表后设置
     */
    public MutableLiveData<Boolean> priceListLoaded = new MutableLiveData<>();
    public List<PriceEntity> priceList;
    /**
     * Index into priceList of the default option. If no id matches, it keeps its previous value,
     * which starts at 0.
     */
    public int selectedPriceIndex;

    /**
     * 支付方式改变
     */
    public MutableLiveData<Boolean> payModeChanged = new MutableLiveData<>();

    /**
     * 微信支付
     */
    public MutableLiveData<PayReq> wxPayRequest = new MutableLiveData<>();

    /**
     * 支付宝支付
     */
    public MutableLiveData<String> aliPayUrl = new MutableLiveData<>();

    /**
     * 支付宝支付模式为 0
     */
    private int aliPayMode = 0;
    /**
     * 微信支付为 1
     */
    private int wxPayMode = 1;
    /**
     * 当前的支付模式
     */
    private int payMode = 0;

    /**
     * Filled from the price-list reply together with priceList; it stays null until that reply
     * succeeds.
     */
    public UserEntity member;

    private void handleAliOrder(String s) throws Exception {
        AliOrderEntity aliOrderEntity;
        aliOrderEntity = JsonParser2.parse(s, AliOrderEntity.class);
        if (aliOrderEntity != null) {
            if (aliOrderEntity.isOk()) {
                aliPayUrl.setValue(aliOrderEntity.getUrl());
            } else {
                postErrorInfo(aliOrderEntity.getErrcode(), aliOrderEntity.getErrMessage());
            }
        } else {
            postErrorMessage(s);
        }
    }

    /**
     * Unlike the two order handlers, this one reports an unparsable reply through
     * postDialogMessage rather than postErrorMessage.
     */
    private void handlePriceList(String s) throws Exception {
        GetPriceListREntity entity;
        entity = JsonParser2.parse(s, GetPriceListREntity.class);
        if (entity != null) {
            if (entity.isOk()) {
                priceList = entity.price_list;
                member = entity.member;

                PriceEntity defaultItem = entity.defaultX;
                int size = priceList.size();
                for (int i = 0; i < size; i++) {
                    // Compares ids rather than objects. For a list with ids A, B, C and a default
                    // of B, the loop stops at i = 1.
                    if (defaultItem.getId().equals(priceList.get(i).getId())) {
                        selectedPriceIndex = i;
                        break;
                    }
                }
                // Fired only after priceList, member and selectedPriceIndex are all set, so
                // observers can read them as soon as it fires.
                priceListLoaded.setValue(true);
            } else {
                postErrorInfo(entity.getErrcode(), entity.getErrMessage());
            }
        } else {
            postDialogMessage(s);
        }
    }

    private void handleWxOrder(String s) throws Exception {
        WXOrderREntity entity;
        entity = JsonParser2.parse(s, WXOrderREntity.class);
        if (entity != null) {
            if (entity.isOk()) {
                wxPayRequest.setValue(entity.getWXorder());
            } else {
                postErrorInfo(entity.getErrcode(), entity.getErrMessage());
            }
        } else {
            postErrorMessage(s);
        }
    }

    public void selectWxPay() {
        payMode = wxPayMode;
        payModeChanged.setValue(true);
    }

    public void selectAliPay() {
        payMode = aliPayMode;
        payModeChanged.setValue(true);
    }

    /**
     * True while payMode is 0, which is both its initial value and the value selectAliPay stores.
     */
    public boolean isAliPayMode() {
        return payMode == aliPayMode;
    }

    /**
     * The branch is picked from payMode at call time. The page's WeChat row selects mode 0 and its
     * Alipay row mode 1, so mode 0 orders through WeChat; priceId is sent only with getWxOrder.
     */
    public void createOrder(String priceId) {
        if (isAliPayMode()) {
            subscribeWithDialogError(ScoreApi.getWxOrder(priceId, userId), s -> handleWxOrder(s));
        } else {
            subscribeWithDialogError(ScoreApi.createAliOrder(userId), s -> handleAliOrder(s));
        }
    }

    public void loadPriceList() {
        subscribeWithError(ScoreApi.getPriceList(), s -> handlePriceList(s));
    }
}
