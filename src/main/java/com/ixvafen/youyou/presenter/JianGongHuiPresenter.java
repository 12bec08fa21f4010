/*
 * Drives the trade-union creation screen: two image uploads (cover and backdrop), a deposit-amount
 * query and the final submission, each reported back to JianGongHuiView. Every method builds one
 * call from Net.getService(), runs the request on the io scheduler and delivers the result on the
 * Android main thread, so the view callbacks can touch the UI. Success is judged by res.code: the
 * uploads compare it with Const.OK, and the two trade-union calls compare it with the literal 200.
 * Network errors only print a stack trace and the view hears nothing. Each subscription is handed
 * to addSubscription.
 */
package com.ixvafen.youyou.presenter;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.MoneyBean;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.JianGongHuiView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JianGongHuiPresenter extends BasePresenterImp<JianGongHuiView> {
    /**
     * Uploads the chosen cover images as multipart parts and gives the server's data to the view
     * through successCover. Each list entry is a file path; an empty list still sends the
     * businessType part on its own.
     */
    public void FileUploadCover(List<String> list) {
        // 请求体键值对
        HashMap<String, RequestBody> map = new HashMap<>();
        // 图片files
        List<File> listfile = new ArrayList<>();
        // 添加图片数据到files
        for (int i = 0;i<list.size();i++){
            // Only the path is wrapped here; the file is not checked, and reading its content is
            // left to ToolsUtils.getBody.
            File file = new File(list.get(i));
            listfile.add(file);
        }
        // 添加文件数据到请求体
        for (int j = 0; j < listfile.size(); j++){
            // The key is uploadFile followed by a quoted filename attribute, so a path ending in
            // a.jpg gives the key uploadFile"; filename="a.jpg. Two paths with the same file name
            // produce the same key, and the later one replaces the earlier in the HashMap.
            map.put("uploadFile\"; filename=\"" + listfile.get(j).getName(), ToolsUtils.getBody(listfile.get(j)));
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
                    }
                    @Override
                    public void onNext(Res res) {

                        // The empty-string concatenation turns the payload into text, so a null
                        // data arrives at the view as the string null.
                        if (res.code==Const.OK){
                            view.successCover(""+res.data);

                        }else {
                            ToolsUtils.print("code1",""+res.code);
                            ToolsUtils.print("error",""+res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Performs the same upload as FileUploadCover. It differs only in reporting success through
     * successBackdrop and logging the failing code under code instead of code1.
     */
    public void FileUploadBackdrop(List<String> list) {
        // 请求体键值对
        HashMap<String, RequestBody> map = new HashMap<>();
        // 图片files
        List<File> listfile = new ArrayList<>();
        // 添加图片数据到files
        for (int i = 0;i<list.size();i++){
            File file = new File(list.get(i));
            listfile.add(file);
        }
        // 添加文件数据到请求体
        for (int j = 0; j < listfile.size(); j++){
            map.put("uploadFile\"; filename=\"" + listfile.get(j).getName(), ToolsUtils.getBody(listfile.get(j)));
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
                    }
                    @Override
                    public void onNext(Res res) {

                        if (res.code==Const.OK){
                            view.successBackdrop(""+res.data);

                        }else {
                            ToolsUtils.print("code",""+res.code);
                            ToolsUtils.print("error",""+res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    //提交建公会-缴费通知（获取需要缴纳的押金）
    public void CreateTradeUnionAmountw(String data){

        // Asks the server for the deposit to pay before the union is created. The data string is
        // sent unchanged, so the caller prepares it. Success means code 200 and hands the
        // MoneyBean to the view; any other code only logs the message.
        Subscription subscription = Net.getService()
                .CreateTradeUnionAmountw(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<MoneyBean>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(Res<MoneyBean> res) {
                        if (res.code==200){
                            view.successCreateTradeUnionAmount(res.data);
                        }else {
                            ToolsUtils.print("message",res.message);
                        }
                    }
                });
        addSubscription(subscription);

    }
    //提交建工会
    public void AddTradeUnion(String data) {
        // Submits the union. Unlike the other methods, a non-200 code also reaches the view,
        // through failAddTradeUnion with the server's error text. A network failure still only
        // prints a stack trace.
        Subscription subscription = Net.getService()
                .AddTradeUnion(data)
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
                        if (res.code==200){
                            view.successAddTradeUnion();
                        }else {
                            ToolsUtils.print("error",res.error);
                            view.failAddTradeUnion(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

}
