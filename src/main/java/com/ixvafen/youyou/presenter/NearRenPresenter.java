/*
 * Fetches one page of nearby people for the signed-in user and appends it to an ArrayView. getList
 * builds a request map from the stored user id, the coordinates set earlier, and the page and row
 * count. It serializes the map to JSON, wraps it with AESOperator and sends it. An OK answer goes
 * to addNews; anything else is logged.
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
import com.ixvafen.youyou.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Nearby people, nearest first, paged like the nearby posts. Set the coordinates before the first
 * getList call.
 */
public class NearRenPresenter extends ListPresenter<ArrayView<DongTaiBean>> {
    /**
     * Both coordinates are passed to the server as given, and both stay null until their setters
     * run.
     */
    String latitude;
    String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void getList(View rootView, int page, final int count) {
        HashMap<String, Object> map = new HashMap<>();
        // UserUtil gives "" when no user is stored, so a signed-out request still sends a user_id
        // key.
        map.put("user_id", new UserUtil(view.getContext()).getUserId());
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("page", page);
        // count is both the number of rows asked for and the second argument of addNews, which the
        // subscriber captures.
        map.put("rows", count);
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        Subscription subscription = Net.getService().GetUserInfoList(data)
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
                            view.addNews(res.data, count);
                        } else {
                            ToolsUtils.print("error", res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
