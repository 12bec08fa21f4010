/*
 * Sends a recharge request built by the caller and, on code 200, hands the response's data to the
 * view as text. Any other code is only logged, and a failed call only prints its stack trace.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.QianBaoView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Creates a recharge order; the order data goes to the view as a string.
 */
public class QianBaoPresenter extends BasePresenterImp<QianBaoView> {

    public void UserPay(String data) {
        Subscription subscription = Net.getService().UserPay(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            // res.data is turned into a string by concatenation, so a null data
                            // arrives at the view as the text "null".
                            view.successChongZhi(res.data + "");
                        } else {
                            ToolsUtils.print("error", res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
