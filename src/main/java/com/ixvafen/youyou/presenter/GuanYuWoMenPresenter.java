/*
 * Loads the about-us content as one AboutMeBean and hands it to the generic EntityView through
 * model.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.AboutMeBean;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.EntityView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuanYuWoMenPresenter extends BasePresenterImp<EntityView<AboutMeBean>> {
    /**
     * The data string is used as given. On Const.OK res.data goes to view.model, and any other
     * code only logs res.message. A network failure only prints a stack trace, so in both failure
     * cases the view receives no call.
     */
    public void GetAboutUs(String data) {
        Subscription s;

        s = Net.getService().GetAboutUs(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<AboutMeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<AboutMeBean> res) {
                        if (res.code == Const.OK) {
                            view.model(res.data);
                        } else {
                            ToolsUtils.print("message", res.message);
                        }
                    }
                });
        addSubscription(s);


    }
}
