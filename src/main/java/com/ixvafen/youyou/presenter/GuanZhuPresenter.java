/*
 * Fetches the follow counts for one user as a FollowNumBean and shows them through the generic
 * EntityView.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.FollowNumBean;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.EntityView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuanZhuPresenter extends BasePresenterImp<EntityView<FollowNumBean>> {
    /**
     * On Const.OK the bean goes to view.model. Other codes log both code and message, and a
     * network failure only prints its stack trace, so the view is never told that the request
     * failed.
     */
    public void GetUserFollowNum(String data) {
        Subscription s;

        s = Net.getService().GetUserFollowNum(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<FollowNumBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<FollowNumBean> res) {
                        if (res.code == Const.OK) {
                            view.model(res.data);
                        } else {
                            ToolsUtils.print("code", res.code + "");
                            ToolsUtils.print("message", res.message + "");
                        }
                    }
                });
        addSubscription(s);
    }
}
