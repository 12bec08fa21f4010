/*
 * Drives the profile edit screen through four independent requests: two multipart image uploads, a
 * profile fetch and a profile save. Each method builds its request, runs it on the RxJava IO
 * scheduler, switches back to the Android main thread before calling the view, and passes the
 * subscription to addSubscription. The upload methods turn a list of paths into a map of request
 * bodies keyed by part name, while the fetch and save send an already prepared data string. No
 * state is shared between calls apart from the inherited view, so they can be called in any order.
 */
package com.ixvafen.youyou.presenter;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.BianJiZiLiaoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the profile editing screen. A request reaches the view only on code 200. Other
 * codes are only logged, so the view gets no failure callback; a failed upload or save shows a
 * toast.
 */
public class BianJiZiLiaoPresenter extends BasePresenterImp<BianJiZiLiaoView> {
    /**
     * Sends every path as a file part, plus businessType "0", in one FileUploadPaths call. An empty
     * list still sends a request carrying only businessType.
     */
    public void FileUpLoadHeadImg(List<String> pathlist) {

        HashMap<String, RequestBody> maps = new HashMap<>();

        // The paths are turned into File objects first and into parts afterwards; new File does
        // not touch the disk, so a wrong path is not caught here.
        List<File> list = new ArrayList<>();

        for (int i = 0; i < pathlist.size(); i++) {
            File file = new File(pathlist.get(i));
            list.add(file);
        }


        // Keys use only File.getName(), so two paths ending in the same name, such as /a/x.jpg and
        // /b/x.jpg, share one key, and the later file replaces the earlier one in the map.
        for (int a = 0; a < list.size(); a++) {

            // the part name also carries the multipart filename
            maps.put("uploadFile\"; filename=\"" +
                            list.get(a).getName(),
                    ToolsUtils.getBody(list.get(a)));
        }
        // This key cannot clash with a file part, because every file key starts with uploadFile.
        maps.put("businessType", ToolsUtils.getBody("0"));

        Subscription s;

        // subscribeOn moves the request to the IO scheduler and observeOn brings every callback to
        // the main thread, which is why the callbacks can call view methods directly.
        s = Net.getService().FileUploadPaths(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures are printed and told to the user; the view
                        // keeps whatever state it had.
                        e.printStackTrace();
                        view.toast("上传失败");
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == Const.OK) {
                            // Concatenating res.data with an empty string hands the view text
                            // whatever type data has, and a null data arrives as the string null.
                            view.successUpLoadHeadImg(res.data + "");
                        } else {
                            ToolsUtils.print("code", res.code + "");
                        }
                    }
                });
        addSubscription(s);


    }
    /**
     * Builds exactly the same request as FileUpLoadHeadImg, including businessType 0, so for the
     * same paths both send identical parts. They differ only in reporting success through
     * successUpLoadBackgroundImg and in also logging res.error when the code is not Const.OK.
     */
    public void FileUpLoadBackgroundImg(List<String> pathlist) {

        HashMap<String, RequestBody> maps = new HashMap<>();

        List<File> list = new ArrayList<>();

        for (int i = 0; i < pathlist.size(); i++) {
            File file = new File(pathlist.get(i));
            list.add(file);
        }


        for (int a = 0; a < list.size(); a++) {

            // the part name also carries the multipart filename
            maps.put("uploadFile\"; filename=\"" +
                            list.get(a).getName(),
                    ToolsUtils.getBody(list.get(a)));
        }
        maps.put("businessType", ToolsUtils.getBody("0"));

        Subscription s;

        s = Net.getService().FileUploadPaths(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.toast("上传失败");
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == Const.OK) {
                            view.successUpLoadBackgroundImg(res.data + "");
                        } else {
                            ToolsUtils.print("code", res.code + "");
                            ToolsUtils.print("error", res.error+"");
                        }
                    }
                });
        addSubscription(s);


    }

    /**
     * Passes the parsed UserBean to successGetInfo; unlike the upload and save calls, a network
     * failure here shows no toast and only prints the stack trace.
     */
    public void GetUserInfo(String data) {
        Subscription s;

        s = Net.getService().GetUserInfo(data)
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
                        if (res.code == Const.OK) {
                            view.successGetInfo(res.data);
                        } else {
                            ToolsUtils.print("code", res.code + "");
                        }
                    }
                });
        addSubscription(s);


    }

    /**
     * On success successUpdateInfo receives nothing from the response, whatever res.data holds.
     */
    public void UpdateUserInfo(String data) {
        Subscription s;

        s = Net.getService().UpdateUserInfo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.toast("保存失败");
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == Const.OK) {
                            view.successUpdateInfo();
                        } else {
                            ToolsUtils.print("code", res.code + "");
                        }
                    }
                });
        addSubscription(s);


    }
}
