/*
 * Sends a registration request and hands the resulting UserBean to EntityView through model. The
 * request runs on the io scheduler, with results on the main thread.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.EntityView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter  extends BasePresenterImp<EntityView<UserBean>> {
    public void  Register(String json){
        Subscription subscription = Net.getService()
                .Register(json)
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
                        // Only success leaves the dialog alone. A non-OK code or a network error
                        // dismisses it; in the non-OK case the code is logged under aa and no
                        // message is shown to the user.
                        if (res.code==Const.OK){
                            view.model(res.data);
                        }else {
                            view.dismissDialog();
                            ToolsUtils.print("aa",""+res.code);
                        }
                    }
                });
        addSubscription(subscription);

    }
}
