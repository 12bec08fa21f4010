/*
 * Publishes a post with images for StateView. FileUpLoad sends all image files in one multipart
 * request and, when the server accepts them, chains into AddDynamic with the returned image path.
 * AddDynamic can also be called directly with a path. Both requests run on the io scheduler and
 * report on the main thread. A network error shows 发布失败, and a completed post calls view.success.
 */
package com.ixvafen.youyou.presenter;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendPortPresenter extends BasePresenterImp<StateView> {

    /**
     * Publishes a post in two steps: the images are uploaded first, then the post is sent with the
     * path the upload returns.
     */
    public void FileUpLoad(List<String> list, String content, double longitude, double latitude) {

        HashMap<String, RequestBody> map = new HashMap<>();
        // 图片files
        List<File> listfile = new ArrayList<>();
        // 添加图片数据到files
        for (int i = 0;i<list.size();i++){
            // Paths are wrapped as File objects without checks. An empty list uploads only the
            // businessType part.
            File file = new File(list.get(i));
            listfile.add(file);
        }
        // 添加文件数据到请求体
        for (int j = 0; j < listfile.size(); j++){
            // Same quoted multipart key as the other uploads; the index keeps images with the same
            // file name apart.
            map.put("uploadFile\"; filename=\"" + j + "_" + listfile.get(j).getName(), ToolsUtils.getBody(listfile.get(j)));
        }
        // 添加参数到请求体
        map.put("businessType", ToolsUtils.getBody("0"));
        Subscription subscription = Net.getService()
                .FileUploadPaths(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A network failure in the upload step ends the flow here with a toast,
                        // and AddDynamic is not called.
                        view.toast("发布失败");
                    }
                    @Override
                    public void onNext(Res res) {

                        // data must be a String here, or the cast throws inside onNext. If the
                        // server refuses the upload, no post is sent and the view is not told.
                        if (res.code==Const.OK){
                            // 上传成功后用返回的图片路径发布动态
                            AddDynamic(content,longitude,latitude,(String) res.data);

                        }else {
                            ToolsUtils.print("code",""+res.code);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Builds a map of user_id, content, longitude, latitude and imgs, turns it into JSON and
     * passes it through AESOperator.getJsonString. It then sends that string as the single field
     * jsonString. imgpath goes into imgs exactly as the upload returned it, and the coordinates
     * stay doubles in the map.
     */
    public void AddDynamic(String content,  double longitude, double latitude, String imgpath){
        HashMap<String, Object> map = new HashMap<>();
        // user_id comes from UserUtil built on view.getContext(). When this method is reached from
        // FileUpLoad, it runs on the main thread inside the upload's onNext.
        map.put("user_id", new UserUtil(view.getContext()).getUserId());
        map.put("content", content);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("imgs", imgpath);
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        ToolsUtils.print("json", data);

        HashMap<String, Object> fields = new HashMap<>();
        fields.put("jsonString", data);
        Subscription subscription = Net.getService()
                .AddDynamic(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.toast("发布失败");
                    }
                    @Override
                    public void onNext(Res res) {

                        // Only Const.OK completes the post through view.success. Any other code
                        // logs the code and the error text, and the view gets neither success nor
                        // a failure toast.
                        if (res.code==Const.OK){
                            view.success();
                        }else {
                            ToolsUtils.print("code",""+res.code);
                            ToolsUtils.print("message",res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

}
