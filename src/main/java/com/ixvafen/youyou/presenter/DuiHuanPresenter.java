/*
 * Sends a gold-for-silver exchange on an IO thread and handles the reply on the main thread. Code
 * 200 calls DuiHuanView.SilverExchange; any other code shows res.error as a toast through the
 * application context. The subscription is added to BasePresenterImp, so detaching the view
 * cancels it.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BaseApp;
import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.DuiHuanView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Exchanges gold for silver; a refusal (not enough gold) shows the server's text.
 */
public class DuiHuanPresenter extends BasePresenterImp<DuiHuanView> {

    public void SilverExchange(String data) {
        // data is the caller's prepared request string, passed through unchanged.
        Subscription subscription = Net.getService().SilverExchange(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure is only printed; the view is not told.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res res) {
                        // Success is checked against the literal 200 here, not Const.OK.
                        if (res.code == 200) {
                            view.SilverExchange();
                        } else {
                            // The refusal text comes from res.error and is shown with the
                            // application context, not through the view.
                            ToolsUtils.toast(BaseApp.getContext(), res.error);
                        }
                    }
                });
        // Added so detachView cancels the exchange reply if the screen goes away.
        addSubscription(subscription);
    }
}
