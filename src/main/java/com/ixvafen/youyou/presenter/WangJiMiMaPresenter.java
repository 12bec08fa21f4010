/*
 * Sends one forgotten-password request and reports the result to a general state view on the main
 * thread. Each failure path closes the view's dialog. The OK path calls only success and leaves
 * the dialog to the view.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.StateView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WangJiMiMaPresenter extends BasePresenterImp<StateView> {

    /**
     * The reply's UserBean payload is never read; only its code is checked.
     */
    public void ForgetPassword(String data) {
        Subscription subscription = Net.getService().ForgetPassword(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<UserBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<UserBean> pojo) {
                        if (pojo.code == Const.OK) {
                            view.success();
                        } else {
                            view.dismissDialog();
                            // A non-OK code is logged, not shown, so the view only sees its dialog
                            // close.
                            ToolsUtils.print("code", pojo.code + "");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
