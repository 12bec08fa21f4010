/*
 * Completes a profile with two chained requests. FileUpload sends the chosen image files as a
 * multipart map, and when that reply is OK it calls PerfectInfo with the returned image URL as
 * head_img. PerfectInfo can also be called on its own when an image URL is already known. The view
 * hears only of final success or of an upload transport failure; a server rejection in either step
 * is only logged by its code.
 */
package com.ixvafen.youyou.presenter;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.ImageBean;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.WanShanZiLiaoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WanShanZiLiaoPresenter extends BasePresenterImp<WanShanZiLiaoView> {

    /**
     * The anonymous subscriber captures the profile fields and uses them only after the upload
     * reply arrives. An empty list still sends an upload, with an empty map.
     */
    public void FileUpload(List<String> list, String user_id, String user_nikename, String user_sex, String birthday) {
        Map<String, RequestBody> map = new HashMap<>();
        List<File> listfile = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            listfile.add(file);
        }
        for (int j = 0; j < listfile.size(); j++) {
            // The key closes the part name's quote and adds a filename parameter, so each part
            // carries its file's name. Keys hold the file name only: for "/a/x.jpg" and "/b/x.jpg"
            // both keys are equal, so the second put replaces the first and only one part is sent.
            map.put("uploadFile\"; filename=\"" + listfile.get(j).getName(), ToolsUtils.getBody(listfile.get(j)));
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
                        view.toast("上传失败");
                    }

                    @Override
                    public void onNext(Res<ImageBean> pojo) {
                        if (pojo.code == Const.OK) {
                            // Only one URL comes back, in pojo.data.url, however many files were
                            // sent.
                            PerfectInfo(user_id, user_nikename, user_sex, birthday, pojo.data.url);
                        } else {
                            ToolsUtils.print("code", pojo.code + "");
                        }
                    }
                });
        addSubscription(subscription);
    }

    public void PerfectInfo(String user_id, String user_nikename, String user_sex, String birthday, String head_img) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("user_nikename", user_nikename);
        map.put("user_sex", user_sex);
        map.put("birthday", birthday);
        map.put("head_img", head_img);
        // The five fields are serialized to JSON and then passed through
        // AESOperator.getJsonString; the resulting string is the only request argument.
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);

        Subscription subscription = Net.getService().PerfectInfo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the upload step, a transport failure here gives the view no
                        // callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res pojo) {
                        if (pojo.code == Const.OK) {
                            view.successWanShan();
                        } else {
                            ToolsUtils.print("code", pojo.code + "");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
