/*
 * Sends a phone binding request on an IO thread and handles the reply on the main thread for the
 * attached StateView. A Res whose code equals Const.OK calls success; any other code is toasted
 * with res.message and logged. The subscription is added to BasePresenterImp, so detaching the
 * view cancels it.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.StateView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds a phone number to the user; a refusal shows the server's message.
 */
public class BangDingShouJiPresenter extends BasePresenterImp<StateView> {

    public void UpdateUserPhone(String data) {
        // data is the request string the caller has already built; it is passed to the service as
        // it is.
        Subscription subscription = Net.getService().UpdateUserPhone(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure is only printed; the view gets no callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res res) {
                        // Only Const.OK counts as success; every other code is a refusal.
                        if (res.code == Const.OK) {
                            view.success();
                        } else {
                            view.toast(res.message);
                            ToolsUtils.print("code", res.code + "");
                        }
                    }
                });
        // Registering it lets detachView cancel a reply still in flight.
        addSubscription(subscription);
    }
}
