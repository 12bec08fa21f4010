/*
 * Backs a trade union detail screen with two independent requests. GetTradeUnion loads one
 * GongHuiBean and AddTradeUnionUser adds a user. Both run on the IO scheduler and report on the
 * main thread. Both log res.error for any code other than Const.OK and never tell the view about a
 * failure.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.GongHuiBean;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.GongHuiXiangQingView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GongHuiXiangQingPresenter extends BasePresenterImp<GongHuiXiangQingView> {
    /**
     * The parsed GongHuiBean goes to successGetTradeUnion; a network failure is only printed.
     */
    public void GetTradeUnion(String data) {
        Subscription s;

        s = Net.getService().GetTradeUnion(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<GongHuiBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<GongHuiBean> res) {
                        if (res.code == Const.OK) {
                            view.successGetTradeUnion(res.data);
                        } else {
                            ToolsUtils.print("error", res.error);
                        }
                    }
                });
        addSubscription(s);


    }

    /**
     * Success calls successAddTradeUnionUser with no data. This presenter does not call
     * GetTradeUnion afterwards, so any refresh of the detail has to be requested separately.
     */
    public void AddTradeUnionUser(String data) {
        Subscription s;

        s = Net.getService().AddTradeUnionUser(data)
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
                        if (res.code == Const.OK) {
                            view.successAddTradeUnionUser();
                        } else {
                            ToolsUtils.print("error", res.error);
                        }
                    }
                });
        addSubscription(s);


    }
}
