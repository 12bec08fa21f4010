/*
 * Sends the profile screen's requests and routes each answer to a view callback. Every method
 * takes a data string the caller has already built, starts the matching Net service call on an IO
 * thread, observes it on the Android main thread, and passes the resulting Subscription to
 * addSubscription from BasePresenterImp. Each answer is split on its response code. Success goes
 * to a view success method. A refusal goes either to a view error method or only to the log,
 * depending on the request. A failed call reaches onError, which prints the stack trace and calls
 * nothing on the view.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.GiftBean;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.GeRenZiLiaoView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Someone's profile: the user's info, follow and unfollow, the gift list and giving a gift.
 * Refusals reach the view with the server's error text.
 */
public class GeRenZiLiaoPresenter extends BasePresenterImp<GeRenZiLiaoView<UserBean>> {

    /**
     * Loads the shown user's profile. On Const.OK the UserBean goes to view.model; any other code
     * is only logged under the tag "code", so the view keeps whatever it already showed.
     */
    public void IGetUserInfo(String data) {
        Subscription subscription = Net.getService().IGetUserInfo(data)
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
                            // res.data holds the UserBean only when the code is OK, which is why
                            // it is read inside this branch.
                            view.model(res.data);
                        } else {
                            ToolsUtils.print("code", res.code + "");
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Follows a user. The view hears either successAddUserFollow or errorAddUserFollow with the
     * server's error text, never both for one answer.
     */
    public void AddUserFollow(String data) {
        Subscription subscription = Net.getService().AddUserFollow(data)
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
                            view.successAddUserFollow();
                        } else {
                            view.errorAddUserFollow(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Works like AddUserFollow but unfollows, with its own pair of view callbacks.
     */
    public void DeleteUserFollow(String data) {
        Subscription subscription = Net.getService().DeleteUserFollow(data)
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
                            view.successDeleteUserFollow();
                        } else {
                            view.errorDeleteUserFollow(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches the gift list. On Const.OK the whole list is passed to successGift as received; a
     * non-OK code is only logged, so the view gets no list at all.
     */
    public void GetGiftList(String data) {
        Subscription subscription = Net.getService().GetGiftList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<GiftBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<GiftBean>> res) {
                        if (res.code == Const.OK) {
                            view.successGift(res.data);
                        } else {
                            ToolsUtils.print("code", res.code + "");
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * A refusal (not enough gold or silver) shows the server's text.
     */
    public void GiveGift(String data) {
        Subscription subscription = Net.getService().GiveGift(data)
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
                        // Success here is the code 200. Any other code sends res.error to the
                        // view's general error callback rather than a gift-specific one.
                        if (res.code == 200) {
                            view.successGiveGift();
                        } else {
                            view.error(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
