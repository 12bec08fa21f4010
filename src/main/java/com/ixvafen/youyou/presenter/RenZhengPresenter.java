/*
 * Reads and submits the real-person verification. GetUserAuth fetches the current state for the
 * view. Submitting takes two chained requests. UserAuth(user_id, clearPath, recentPath) uploads
 * both photo files in one multipart call. Its success handler builds the encrypted JSON from the
 * returned paths and passes it to the package-private UserAuth(String), whose success tells the
 * view. Refusals in either step are toasted through the application context rather than passed to
 * the view.
 */
package com.ixvafen.youyou.presenter;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.youyou.base.BaseApp;
import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.RenZhengBean;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.RenZhengView;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Real-person verification: reads the state, and submits the clear photo and the recent photo.
 */
public class RenZhengPresenter extends BasePresenterImp<RenZhengView> {

    /**
     * On Const.OK the RenZhengBean goes to successGetUserAuth; other codes are only logged.
     */
    public void GetUserAuth(String data) {
        Subscription subscription = Net.getService().GetUserAuth(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<RenZhengBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<RenZhengBean> res) {
                        if (res.code == Const.OK) {
                            view.successGetUserAuth(res.data);
                        } else {
                            ToolsUtils.print("error", res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Uploads both photos in one request (the server answers their paths comma-joined, in part
     * order), then sends those paths with UserAuth.
     */
    public void UserAuth(final String user_id, String clearPath, String recentPath) {
        // Kept in insertion order: the clear photo's path comes back first.
        Map<String, RequestBody> map = new LinkedHashMap<>();
        // The paths are not checked here. Each File supplies the name in its part header and the
        // content of its body.
        File clear = new File(clearPath);
        File recent = new File(recentPath);
        map.put("clear_img\"; filename=\"" + clear.getName(), ToolsUtils.getBody(clear));
        map.put("recent_img\"; filename=\"" + recent.getName(), ToolsUtils.getBody(recent));
        map.put("businessType", ToolsUtils.getBody("0"));
        Subscription subscription = Net.getService().FileUploadPaths(map)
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
                            // Example: data "a.jpg,b.jpg" gives paths [a.jpg, b.jpg], so clear_img
                            // is a.jpg and recent_img is b.jpg. With a single path both fields get
                            // it, and a null data becomes the one path "null".
                            String[] paths = (res.data + "").split(",");
                            // This map shadows the multipart map of the enclosing method and holds
                            // only the verification fields.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("user_id", user_id);
                            map.put("clear_img", paths[0]);
                            map.put("recent_img", paths[paths.length - 1]);
                            // The second request starts from this main-thread callback and
                            // registers its own subscription.
                            UserAuth(AESOperator.getJsonString(StringUtil.toJson(map)));
                        } else {
                            ToolsUtils.toast(BaseApp.getContext(), res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Second step of the submission. On Const.OK the view gets successUserAuth; otherwise the
     * server's error is toasted.
     */
    void UserAuth(String data) {
        Subscription subscription = Net.getService().UserAuth(data)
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
                            view.successUserAuth();
                        } else {
                            ToolsUtils.toast(BaseApp.getContext(), res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
