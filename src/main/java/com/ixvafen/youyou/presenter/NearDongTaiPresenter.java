/*
 * Loads nearby posts page by page and handles likes, unlikes and comments on them, reloading the
 * current page after each successful action. The location comes in through two setters, and
 * getList stores its page arguments. The three actions reuse those stored values to repeat the
 * last list request. Requests run on the io scheduler and results reach NearDongTaiView on the
 * main thread; any failure is only logged.
 */
package com.ixvafen.youyou.presenter;

import android.view.View;

import com.ixvafen.youyou.beans.DongTaiBean;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.NearDongTaiView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NearDongTaiPresenter extends ListPresenter <NearDongTaiView<DongTaiBean>>  {

    /**
     * The coordinates are strings, set by the setters and read on every getList. If they have not
     * been set, the map carries null for longitude and latitude.
     */
    String latitude;
    String longitude;
    /**
     * These hold the page, row count and root view of the latest getList, reused by the like,
     * unlike and comment reloads. Before the first getList they are 0, 0 and null.
     */
    int page;
    int rows;
    View rootView;

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public void getList(View rootView, int page, int count) {
        this.rootView = rootView;
        this.page = page;
        this.rows = count;

        HashMap<String, Object> map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("user_id", new UserUtil(view.getContext()).getUserId());
        map.put("page", page);
        map.put("rows", count);
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        ToolsUtils.print("data", data);

        Subscription subscription = Net.getService().GetDynamicList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<DongTaiBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<DongTaiBean>> res) {
                        if (res.code == Const.OK) {
                          // addNews gets the requested count along with the returned items, not
                          // the size of res.data.
                          view.addNews(res.data, count);
                        } else {
                            ToolsUtils.print("error", res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    //添加点赞
    public void AddDynamicPraise(String json){
        // The caller supplies the prepared request string. On success the toast is shown and then
        // the stored page is fetched again, so the updated list comes from a fresh request rather
        // than a local edit.
        Subscription subscription = Net.getService().AddDynamicPraise(json)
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
                            view.toast("点赞成功");
                            getList(rootView,page,rows);
                        } else {
                            ToolsUtils.print("error", res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
    //取消点赞
    public void DeleteDynamicPraise(String json){
        // Mirrors AddDynamicPraise for removing a like, with its own toast text.
        Subscription subscription = Net.getService().DeleteDynamicPraise(json)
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
                            view.toast("取消赞成功");
                            getList(rootView,page,rows);
                        } else {
                            ToolsUtils.print("error", res.error);
                        }
                    }
                });
        addSubscription(subscription);

    }
    //添加评论
    public void AddDynamicComment(String json){
        Subscription subscription = Net.getService().AddDynamicComment(json)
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
                        // A successful comment shows a toast and calls successComment, and only
                        // then fetches the stored page again.
                        if (res.code == Const.OK) {
                            view.toast("评论成功");
                            view.successComment();
                            getList(rootView,page,rows);
                        } else {
                            ToolsUtils.print("error", res.error);
                        }
                    }
                });
        addSubscription(subscription);

    }
}
