/*
 * Loads the current user's own posts page by page and deletes a post, reloading the same page
 * afterwards. getList records its arguments in fields, builds a user_id/page/rows map, turns it
 * into JSON, passes it through AESOperator.getJsonString and sends the result. DeleteDynamict
 * relies on those fields to repeat the last request. Results arrive on the main thread and go to
 * MyDongTaiView.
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
import com.ixvafen.youyou.view.MyDongTaiView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyDongTaiPresenter extends ListPresenter<MyDongTaiView>{

    /**
     * These hold the arguments of the latest getList call, kept so that DeleteDynamict can reload
     * the same page. Before the first getList they hold null, 0 and 0.
     */
    View rootView;
    int page;
    int count;
    @Override
    public void getList(View rootView, int page, int count) {
        this.rootView = rootView;
        this.page = page;
        this.count = count;
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", new UserUtil(view.getContext()).getUserId());
        map.put("page", page);
        map.put("rows", count);
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        ToolsUtils.print("data", data);

        Subscription subscription = Net.getService().GetMyDynamicList(data)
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
                          // addNews receives the requested count, not the size of res.data: with
                          // count 20 and 7 items returned, it gets the 7 items and 20.
                          view.addNews(res.data, count);
                        } else {
                            ToolsUtils.print("error", res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
    //删除动态
    public void DeleteDynamict(String json){
        Subscription subscription = Net.getService().DeleteDynamict(json)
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
                        // After a successful delete the view shows a toast and the list is
                        // reloaded with the stored page and count. A failure only logs the error.
                        if (res.code == Const.OK) {
                            view.toast("删除成功");
                            getList(rootView,page,count);
                        } else {
                            ToolsUtils.print("error", res.error);
                        }
                    }
                });
        addSubscription(subscription);

    }
}
