/*
 * Pages through the users who follow the current user and lets a follow be added, then refreshes.
 * getList stores page, count and rootView before sending, and AddUserFollow reuses them to reload
 * the same page after a successful follow. Like the followed-list presenter, it builds a user_id,
 * page and rows map, converts it to JSON and passes it through AESOperator.getJsonString.
 */
package com.ixvafen.youyou.presenter;

import android.view.View;

import com.ixvafen.youyou.beans.FollowBean;
import com.ixvafen.youyou.beans.Res;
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

public class GuanZhuWoPresenter extends ListPresenter<ArrayView<FollowBean>> {


    @Override
    public void getList(View rootView, int page, int count) {

        this.rootView = rootView;
        this.page = page;
        this.count = count;

        HashMap<String, Object> map = new HashMap<>();

        map.put("user_id",new UserUtil(view.getContext()).getUserId());
        map.put("page", page);
        map.put("rows", count);

        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);

        Subscription s;

        s = Net.getService().GetFollowMyUserList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<FollowBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<FollowBean>> res) {
                        if (res.code == Const.OK) {
                            // The view receives the requested count, not the size of res.data.
                            view.addNews(res.data,count);
                        } else {
                            ToolsUtils.print("code", res.code + "");
                            ToolsUtils.print("message", res.message + "");
                        }
                    }
                });
        addSubscription(s);
    }


    /**
     * If AddUserFollow succeeds before any getList call, these fields still hold 0, 0 and null,
     * and the reload asks for page 0 with 0 rows.
     */
    int page, count;

    View rootView;

    /**
     * This method gives no feedback at all: the empty onError swallows a network error and a
     * non-OK code is ignored. Only Const.OK triggers the reload.
     */
    public void AddUserFollow(String data) {
        Subscription s;

        s = Net.getService().AddUserFollow(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == Const.OK) {
                            // reload the last requested page
                            getList(rootView, page, count);
                        }
                    }
                });
        addSubscription(s);
    }
}
