/*
 * Pages through the list of users the current user follows and lets one follow be removed, then
 * refreshes. getList stores its arguments in the page, count and rootView fields before building
 * the request. DeleteUserFollow reads those fields to request the same page again after a
 * successful removal. getList must therefore run first; otherwise the reload asks for page 0 with
 * 0 rows and a null rootView, which are the field defaults.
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

public class GuanZhuDePresenter extends ListPresenter<ArrayView<FollowBean>> {


    @Override
    public void getList(View rootView, int page, int count) {

        this.rootView = rootView;
        this.page = page;
        this.count = count;

        // The request body is a map of user_id from UserUtil, page and rows, turned into JSON and
        // passed through AESOperator.getJsonString; for page 2 and count 10 it holds page 2 and
        // rows 10.
        HashMap<String, Object> map = new HashMap<>();

        map.put("user_id",new UserUtil(view.getContext()).getUserId());
        map.put("page", page);
        map.put("rows", count);

        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);

        Subscription s;

        s = Net.getService().GetMyFollowList(data)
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
                            // The requested count is passed along with the list, not the number of
                            // items returned, so a page of 7 items for count 10 still reports 10.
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
     * These fields are written by each getList call and read by the reload after a deletion; only
     * the most recent call is remembered.
     */
    int page, count;

    View rootView;

    /**
     * On code 200 it shows a toast and reloads the stored page. A failed request shows a toast;
     * other codes produce no output at all.
     */
    public void DeleteUserFollow(String data) {
        Subscription s;

        s = Net.getService().DeleteUserFollow(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.toast("取消关注失败");
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == Const.OK) {
                            view.toast("取消关注成功");
                            // reload the last requested page
                            getList(rootView, page, count);
                        }
                    }
                });
        addSubscription(s);
    }


}
