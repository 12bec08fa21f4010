/*
 * Loads a list of team entries and adds a user to a team, each as one request whose callbacks run
 * on the Android main thread. Neither method calls the other, and the view hears of each success
 * through its own callback. The two methods handle failure differently, so a view that watches
 * only the success callbacks sees nothing on most failures.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.beans.TeamBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.TuiJianGongHuiView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TuiJianGongHuiPresenter extends BasePresenterImp<TuiJianGongHuiView> {

    /**
     * Only a transport failure reaches the view, as a fixed toast. A non-OK server reply is only
     * logged by its message, so the view's list stays as it was.
     */
    public void GetTradeUnionList(String data) {
        Subscription subscription = Net.getService().GetTradeUnionList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<TeamBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.toast("加载失败");
                    }

                    @Override
                    public void onNext(Res<ArrayList<TeamBean>> pojo) {
                        if (pojo.code == Const.OK) {
                            view.successTuiJian(pojo.data);
                        } else {
                            ToolsUtils.print("message", pojo.message);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * The view is told only of success. It gets no callback when the server rejects the request,
     * which is logged, or when the transport fails.
     */
    public void AddTradeUnionUser(String data) {
        Subscription subscription = Net.getService().AddTradeUnionUser(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here a transport failure is only printed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res pojo) {
                        // The reply's payload is never read; the code alone decides success.
                        if (pojo.code == Const.OK) {
                            view.successAddTradeUnionUser();
                        } else {
                            ToolsUtils.print("message", pojo.message);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
