/*
 * Loads the detail of one dynamic entry and changes its praise through five separate requests: the
 * entry itself, its comment list, its praise list, adding a praise and removing one. Each method
 * sends the caller's data string unchanged, runs the call on the IO scheduler and delivers the
 * result on the main thread. On Const.OK each forwards res.data to its own view callback, or, for
 * the two praise changes, calls it with no data; any other code only logs res.message. No method
 * calls another, so a praise change does not reload the praise list from here.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.DongTaiBean;
import com.ixvafen.youyou.beans.PingLunBean;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.beans.ZanBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.DongTaiDetailsView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DongTaiDetailsPresenter extends BasePresenterImp<DongTaiDetailsView> {
    /**
     * This is the only method in this class whose network failure reaches the user, through a
     * toast; the other four only print the stack trace.
     */
    public void GetDynamic(String data) {
        Subscription s;

        s = Net.getService().GetDynamic(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<DongTaiBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.toast("加载失败");
                    }

                    @Override
                    public void onNext(Res<DongTaiBean> res) {
                        if (res.code == Const.OK) {
                            view.successGetDynamic(res.data);
                        } else {
                            ToolsUtils.print("message", res.message);
                        }
                    }
                });
        addSubscription(s);


    }

    /**
     * The comments arrive as the ArrayList parsed from res.data. When the code is not Const.OK the
     * view receives no call at all.
     */
    public void GetDynamicCommentList(String data) {
        Subscription s;

        s = Net.getService().GetDynamicCommentList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<PingLunBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<PingLunBean>> res) {
                        if (res.code == Const.OK) {
                            view.successGetDynamicCommentList(res.data);
                        } else {
                            ToolsUtils.print("message", res.message);
                        }
                    }
                });
        addSubscription(s);


    }

    /**
     * This method follows the same flow as the comment list, passing ZanBean items to
     * successGetDynamicPraiseList.
     */
    public void GetDynamicPraiseList(String data) {
        Subscription s;

        s = Net.getService().GetDynamicPraiseList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<ZanBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<ZanBean>> res) {
                        if (res.code == Const.OK) {
                            view.successGetDynamicPraiseList(res.data);
                        } else {
                            ToolsUtils.print("message", res.message);
                        }
                    }
                });
        addSubscription(s);


    }

    /**
     * Success is reported through successZan without any data. Neither a network error nor a
     * rejected code reaches the view.
     */
    public void AddDynamicPraise(String data) {
        Subscription s;

        s = Net.getService().AddDynamicPraise(data)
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
                            view.successZan();
                        } else {
                            ToolsUtils.print("message", res.message);
                        }
                    }
                });
        addSubscription(s);


    }

    /**
     * This mirrors AddDynamicPraise: success calls successQXZan with no data, and both kinds of
     * failure are only logged.
     */
    public void DeleteDynamicPraise(String data) {
        Subscription s;

        s = Net.getService().DeleteDynamicPraise(data)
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
                            view.successQXZan();
                        } else {
                            ToolsUtils.print("message", res.message);
                        }
                    }
                });
        addSubscription(s);


    }
}
