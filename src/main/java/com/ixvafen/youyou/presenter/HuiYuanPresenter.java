/*
 * Loads membership info and the membership price list for the view. Both methods log the incoming
 * data string before sending it, and both compare the response code with the literal 200 rather
 * than Const.OK. Only the price list request reports a rejected code back to the view.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.HuiYuanBean;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.HuiYuanView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HuiYuanPresenter extends BasePresenterImp<HuiYuanView> {
    /**
     * On 200 the parsed HuiYuanBean goes to successGetMemberInfo. Otherwise only res.error is
     * logged, and a network error only prints its stack trace.
     */
    public void GetMemberInfo(String data) {

        ToolsUtils.print("data",data);

        Subscription s;

        s = Net.getService().GetMemberInfo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<HuiYuanBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<HuiYuanBean> res) {
                        if (res.code == 200) {
                            view.successGetMemberInfo(res.data);
                        } else {
                            ToolsUtils.print("error", res.error);
                        }
                    }
                });
        addSubscription(s);


    }

    /**
     * The response body is not passed on: successGetMemberPriceList takes no arguments, so the
     * view learns only that the call succeeded.
     */
    public void GetMemberPriceList(String data) {
        ToolsUtils.print("data",data);
        Subscription s;

        s = Net.getService().GetMemberPriceList(data)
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
                        if (res.code == 200) {
                            view.successGetMemberPriceList();
                        } else {
                            // Any code other than 200 hands res.error to errorGetMemberPriceList.
                            // This is the one failure path in this file that reaches the view; a
                            // network error still does not.
                            view.errorGetMemberPriceList(res.error);
                            ToolsUtils.print("error", res.error);
                        }
                    }
                });
        addSubscription(s);


    }
}
