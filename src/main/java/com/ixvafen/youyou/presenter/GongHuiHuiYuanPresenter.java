/*
 * Fetches a list of users through GetTradeUnionUserList in one request and passes the parsed
 * UserBean list to the view's success callback, with the usual IO-thread call and main-thread
 * delivery.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.GongHuiHuiYuanView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GongHuiHuiYuanPresenter extends BasePresenterImp<GongHuiHuiYuanView> {
    /**
     * The data string goes to the service unchanged. For a code other than Const.OK only res.error
     * is logged, and a network failure only prints its stack trace, so in neither case is the view
     * called.
     */
    public void GetTradeUnionUserList(String data) {
        Subscription s;

        s = Net.getService().GetTradeUnionUserList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<UserBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<UserBean>> res) {
                        if (res.code == Const.OK) {
                            view.success(res.data);
                        } else {
                            ToolsUtils.print("error", res.error);
                        }
                    }
                });
        addSubscription(s);


    }
}
