/*
 * Fetches a user's profile and pushes it into the RongIM user-info cache, so chat screens can show
 * that user's name and avatar. The request runs on the io scheduler and the cache update happens
 * on the main thread. The base presenter is used untyped and no view method is called, so a non-OK
 * code is only logged.
 */
package com.ixvafen.youyou.presenter;

import android.net.Uri;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiaoTianPresenter extends BasePresenterImp{
    public void GetUserInfo(String data) {
        Subscription subscription = Net.getService()
                .GetUserInfo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<UserBean>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(Res<UserBean> res) {

                        if (res.code==Const.OK){
                            // head_img stays empty when the server sends none. A value starting
                            // with http is used as it is; any other value, such as upload/a.jpg,
                            // is treated as relative and becomes Const.BASE_URL followed by
                            // upload/a.jpg.
                            String head_img="";
                            if (res.data.head_img!=null){
                                if (res.data.head_img.startsWith("http")){
                                    head_img=res.data.head_img;
                                }else {
                                    head_img=Const.BASE_URL+res.data.head_img;
                                }
                            }
                            // The user id is passed as a string. A nickname that is missing or blank
                            // after trimming is shown as 未设置.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(res.data.user_id+"",res.data.user_nikename == null || res.data.user_nikename.trim().equals("")?"未设置":res.data.user_nikename, Uri.parse(head_img)));
                            ToolsUtils.print("data",res.data.user_nikename);
                        }else {
                            ToolsUtils.print("code",""+res.code);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
