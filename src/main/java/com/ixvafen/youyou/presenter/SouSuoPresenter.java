/*
 * Sends one search request for a list of team entries and routes the result to the view. The
 * request runs on the IO scheduler and its callbacks on the Android main thread, so every view
 * method here is called on the UI thread. The subscription is passed to the base presenter's
 * addSubscription.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.beans.TeamBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.view.SouSuoView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SouSuoPresenter extends BasePresenterImp<SouSuoView> {

    /**
     * The data string goes to the service unchanged, so the caller must build the request string.
     */
    public void SearchTradeUnionList(String data) {
        Subscription subscription = Net.getService().SearchTradeUnionList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<TeamBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A transport failure sends a fixed message through the same error method
                        // that a server rejection uses.
                        view.error("搜索失败");
                    }

                    @Override
                    public void onNext(Res<ArrayList<TeamBean>> pojo) {
                        // Any code other than Const.OK counts as a rejection, and the server's own
                        // error text is sent to the view instead of the list.
                        if (pojo.code == Const.OK) {
                            view.successSearchTradeUnionList(pojo.data);
                        } else {
                            view.error(pojo.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
