/*
 * Manages a user's photos through four separate requests: fetch the list, delete a photo, upload
 * files and add a photo record. Each request runs on the IO scheduler with callbacks on the
 * Android main thread, and each calls the view only when the reply code is Const.OK. Transport
 * errors are only printed and server rejections only logged, so on any failure the view gets no
 * callback. The presenter does not chain the calls; any order, such as uploading before adding, is
 * left to the caller.
 */
package com.ixvafen.youyou.presenter;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.ImageBean;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.XiangCeView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XiangCePresenter extends BasePresenterImp<XiangCeView> {

    /**
     * On success the whole returned list goes to the view.
     */
    public void GetUserPhoto(String data) {
        Subscription subscription = Net.getService().GetUserPhoto(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<ImageBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<ImageBean>> pojo) {
                        if (pojo.code == Const.OK) {
                            view.successGetUserPhoto(pojo.data);
                        } else {
                            ToolsUtils.print("message", pojo.message);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Success carries no payload; the view is told only that the delete went through.
     */
    public void DeleteUserPhoto(String data) {
        Subscription subscription = Net.getService().DeleteUserPhoto(data)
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
                    public void onNext(Res pojo) {
                        if (pojo.code == Const.OK) {
                            view.successDeleteUserPhoto();
                        } else {
                            ToolsUtils.print("data", pojo.message);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Unlike the profile upload, each key starts with the file's index, so equal file names stay
     * apart: "/a/x.jpg" and "/b/x.jpg" give keys ending in "0_x.jpg" and "1_x.jpg", and both parts
     * are sent.
     */
    public void FileUpLoad(List<String> list) {
        Map<String, RequestBody> map = new HashMap<>();
        List<File> listfile = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            listfile.add(file);
        }
        for (int j = 0; j < listfile.size(); j++) {
            // The embedded quote and filename parameter give each part a filename, and the index
            // prefix becomes part of the filename the server receives.
            map.put("uploadFile\"; filename=\"" + j + "_" + listfile.get(j).getName(), ToolsUtils.getBody(listfile.get(j)));
        }
        Subscription subscription = Net.getService().FileUpload(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ImageBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ImageBean> pojo) {
                        if (pojo.code == Const.OK) {
                            // A single ImageBean goes to the view, however many files were
                            // uploaded.
                            view.successFileUpLoad(pojo.data);
                        } else {
                            ToolsUtils.print("code", pojo.code + "");
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * The data string is sent unchanged, so the caller must build the request string.
     */
    public void AddUserPhoto(String data) {
        Subscription subscription = Net.getService().AddUserPhoto(data)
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
                    public void onNext(Res pojo) {
                        if (pojo.code == Const.OK) {
                            view.successAddUserPhoto();
                        } else {
                            ToolsUtils.print("data", pojo.message);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
