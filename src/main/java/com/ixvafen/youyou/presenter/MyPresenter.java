/*
 * Serves the profile screen: it loads the user's info, fetches the sign-in notice and performs the
 * sign-in. Each call sends the caller's string as it is, runs on the io scheduler and reports to
 * MyView on the main thread. Failures are only logged; the view is not told.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.QianDaoBean;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.MyView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPresenter extends BasePresenterImp<MyView<UserBean>> {
    /**
     * Passes the loaded UserBean to view.model when the code is Const.OK. With any other code the
     * code is logged and nothing reaches the view.
     */
    public void GetUserInfo(String json){

        Subscription subscription = Net.getService()
                .GetUserInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<UserBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<UserBean> res) {
                        if (res.code==Const.OK){
                           view.model(res.data);
                        }else {
                            ToolsUtils.print("code",""+res.code);
                        }
                    }
                });
        addSubscription(subscription);
    }
    //签到通知
    public void AddSignExplain(String json){
        Subscription subscription = Net.getService()
                .AddSignExplain(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<QianDaoBean>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(Res<QianDaoBean> res) {

                        // Success for the notice is code 300, checked as a literal rather than
                        // through Const.OK as in the other two calls. With any other code the
                        // QianDaoBean is dropped and only the error is logged.
                        if (res.code==300){
                           view.successAddSignExplain(res.data);
                        }else {
                            ToolsUtils.print("error",""+res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
    //开始签到
    public void AddSign(String json){
        Subscription subscription = Net.getService()
                .AddSign(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<QianDaoBean>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(Res<QianDaoBean> res) {

                        // A successful sign-in passes its QianDaoBean to successAddSign; any other
                        // code is logged.
                        if (res.code==Const.OK){
                           view.successAddSign(res.data);
                        }else {
                            ToolsUtils.print("error",""+res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
