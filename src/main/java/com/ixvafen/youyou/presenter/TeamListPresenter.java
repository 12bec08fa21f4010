/*
 * Lists guilds page by page and lets the user join one. getList encrypts the stored user id with
 * the page and row count, calls GetTradeUnionList, and appends an OK page to the view with
 * addNews. AddTradeUnionUser sends a caller-built request and, on success, asks the view to
 * reload. Both start on an IO thread, answer on the main thread, and register their subscriptions
 * with addSubscription.
 */
package com.ixvafen.youyou.presenter;

import android.view.View;

import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.beans.TeamBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages through the recommended guilds for the user id held by UserUtil, and joins one.
 */
public class TeamListPresenter extends ListPresenter<ArrayView<TeamBean>> {
    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        // An empty id is sent when UserUtil has no stored user.
        map.put("user_id", new UserUtil(view.getContext()).getUserId());
        map.put("page", page);
        // count is effectively final, which lets the subscriber below pass it on to addNews.
        map.put("rows", count);
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        // The request is a single AES-wrapped JSON string, built the same way as in
        // NearRenPresenter.
        Subscription s = Net.getService().GetTradeUnionList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<TeamBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<TeamBean>> res) {
                        if (res.code == Const.OK) {
                            view.addNews(res.data, count);
                        } else {
                            // This handler logs res.message, while the join handler toasts
                            // res.error.
                            ToolsUtils.print("message", res.message);
                        }
                    }
                });
        addSubscription(s);
    }

    /**
     * On code 200 it shows a toast and reloads the list from page 1; a refusal shows the server's text.
     */
    public void AddTradeUnionUser(String data) {
        Subscription s = Net.getService().AddTradeUnionUser(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed call prints its trace and neither toasts nor reloads.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == Const.OK) {
                            view.toast("加入成功");
                            // a join changes the ranking: the list starts again at page 1
                            view.loadData();
                        } else {
                            // A refusal reaches the user as a toast, and the list is left as it
                            // is.
                            view.toast(res.error);
                        }
                    }
                });
        addSubscription(s);
    }
}
