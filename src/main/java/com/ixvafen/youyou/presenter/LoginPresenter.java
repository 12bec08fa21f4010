/*
 * Runs password login and third-party login for LoginView, each as one request on the io scheduler
 * with its result on the main thread. A successful login hands the UserBean to the view. On
 * failure, only the password path shows the server message as a toast and closes the progress
 * dialog.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.LoginView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenterImp<LoginView<UserBean>> {
    //登录
    public void Login(String json){

        // The dialog is dismissed here only on failure, that is on a network error or a non-OK
        // code. On success the UserBean goes to view.model and the dialog is not touched.
        Subscription subscription = Net.getService()
                .Login(json)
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
                    public void onNext(Res<UserBean> res) {
                        if (res.code==Const.OK){
                            view.model(res.data);
                        }else {
                            view.dismissDialog();
                            ToolsUtils.toast(view.getContext(),res.message);
                            ToolsUtils.print("code",""+res.code);
                        }
                    }
                });
        addSubscription(subscription);
    }

    //第三方登录
    public void ThirdLogin(String json){
        // Third-party login neither dismisses a dialog nor tells the view about a failure. A
        // non-OK code is only logged, and an error only prints its stack trace.
        Subscription subscription = Net.getService()
                .ThirdLogin(json)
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
                            view.successThird(res.data);
                        }else {
                            ToolsUtils.print("code",""+res.code);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
