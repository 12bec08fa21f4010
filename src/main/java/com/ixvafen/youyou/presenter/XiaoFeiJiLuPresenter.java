/*
 * Loads one page of the current user's transaction records for a paged list view. trans_type is
 * set beforehand and read on each getList call, so changing it affects only later pages. The user
 * id is read from UserUtil on every call. Records are passed to addNews on the main thread.
 */
package com.ixvafen.youyou.presenter;

import android.view.View;

import com.ixvafen.youyou.base.BaseApp;
import com.ixvafen.youyou.beans.JiLuBean;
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
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XiaoFeiJiLuPresenter extends ListPresenter<ArrayView<JiLuBean>> {

    /**
     * Starts at 0, and that value is sent unless setTrans_type is called first.
     */
    int trans_type=0;
    public void setTrans_type(int trans_type){
        this.trans_type=trans_type;
    }

    @Override
    public void getList(View rootView, int page, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", new UserUtil(BaseApp.getContext()).getUserId());
        map.put("trans_type", trans_type);
        map.put("page", page);
        // The page size is sent under "rows": getList(v, 2, 10) with trans_type 1 sends page 2,
        // rows 10 and trans_type 1.
        map.put("rows", count);
        String json = StringUtil.toJson(map);
        // The map is serialized to JSON and passed through AESOperator.getJsonString, and the
        // result is sent as the only argument.
        String data = AESOperator.getJsonString(json);
        Subscription subscription = Net.getService().GetTransList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<JiLuBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                    }

                    @Override
                    public void onNext(Res<ArrayList<JiLuBean>> arrayListRes) {
                        if (arrayListRes.code == Const.OK) {
                            // The requested count is passed to the view along with the records.
                            view.addNews(arrayListRes.data, count);
                        } else {
                            // A non-OK reply is only logged. hideProgress is called only on a
                            // transport error, not here.
                            ToolsUtils.print("error", arrayListRes.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
