/*
 * Connects GeRenZiLiaoActivity's annotated view fields to the inflated layout and sends three
 * clicks to one handler. bind() looks up each view by its R.id in source through the ButterKnife
 * Finder, casts it to the field's type and stores it on the target. The follow text, the chat row
 * and the gift row also get a debounced listener that passes the clicked view to
 * target.onViewClicked, which switches on its id. unbind() later clears the same fields, so bind
 * must run before the activity touches any of them.
 */
package com.ixvafen.youyou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

/**
 * T is bounded by GeRenZiLiaoActivity so its fields and onViewClicked can be reached directly.
 * Those members must stay non-private for these assignments to compile.
 */
public class GeRenZiLiaoActivity$$ViewBinder<T extends GeRenZiLiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView reads it right after the matching
    // findRequiredView, so each pair must stay together and in this order.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is missing from
    // source, so every view listed here must exist in the content view. castView uses the same
    // description if the view has a different type.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_vip, "field 'tvVip'");
    target.tvVip = finder.castView(view, R.id.tv_vip, "field 'tvVip'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The description names both the field and the method because this view serves both, so a
    // lookup failure is reported for the two together.
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    // DebouncingOnClickListener drops further clicks until its re-enable post runs on the main
    // thread. A quick double tap on follow therefore sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pic, "field 'tvPic'");
    target.tvPic = finder.castView(view, R.id.tv_pic, "field 'tvPic'");
    view = finder.findRequiredView(source, R.id.ll_xiangce, "field 'llXiangce'");
    target.llXiangce = finder.castView(view, R.id.ll_xiangce, "field 'llXiangce'");
    view = finder.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1'");
    target.ivPic1 = finder.castView(view, R.id.iv_pic1, "field 'ivPic1'");
    view = finder.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2'");
    target.ivPic2 = finder.castView(view, R.id.iv_pic2, "field 'ivPic2'");
    view = finder.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3'");
    target.ivPic3 = finder.castView(view, R.id.iv_pic3, "field 'ivPic3'");
    view = finder.findRequiredView(source, R.id.iv_pic4, "field 'ivPic4'");
    target.ivPic4 = finder.castView(view, R.id.iv_pic4, "field 'ivPic4'");
    view = finder.findRequiredView(source, R.id.iv_pic5, "field 'ivPic5'");
    target.ivPic5 = finder.castView(view, R.id.iv_pic5, "field 'ivPic5'");
    view = finder.findRequiredView(source, R.id.tv_liwu, "field 'tvLiwu'");
    target.tvLiwu = finder.castView(view, R.id.tv_liwu, "field 'tvLiwu'");
    view = finder.findRequiredView(source, R.id.ll_liwu, "field 'llLiwu'");
    target.llLiwu = finder.castView(view, R.id.ll_liwu, "field 'llLiwu'");
    view = finder.findRequiredView(source, R.id.iv_liwu1, "field 'ivLiwu1'");
    target.ivLiwu1 = finder.castView(view, R.id.iv_liwu1, "field 'ivLiwu1'");
    view = finder.findRequiredView(source, R.id.iv_liwu2, "field 'ivLiwu2'");
    target.ivLiwu2 = finder.castView(view, R.id.iv_liwu2, "field 'ivLiwu2'");
    view = finder.findRequiredView(source, R.id.iv_liwu3, "field 'ivLiwu3'");
    target.ivLiwu3 = finder.castView(view, R.id.iv_liwu3, "field 'ivLiwu3'");
    view = finder.findRequiredView(source, R.id.iv_liwu4, "field 'ivLiwu4'");
    target.ivLiwu4 = finder.castView(view, R.id.iv_liwu4, "field 'ivLiwu4'");
    view = finder.findRequiredView(source, R.id.iv_liwu5, "field 'ivLiwu5'");
    target.ivLiwu5 = finder.castView(view, R.id.iv_liwu5, "field 'ivLiwu5'");
    view = finder.findRequiredView(source, R.id.tv_tiezi, "field 'tvTiezi'");
    target.tvTiezi = finder.castView(view, R.id.tv_tiezi, "field 'tvTiezi'");
    view = finder.findRequiredView(source, R.id.ll_tiezi, "field 'llTiezi'");
    target.llTiezi = finder.castView(view, R.id.ll_tiezi, "field 'llTiezi'");
    view = finder.findRequiredView(source, R.id.iv_tiezi, "field 'ivTiezi'");
    target.ivTiezi = finder.castView(view, R.id.iv_tiezi, "field 'ivTiezi'");
    view = finder.findRequiredView(source, R.id.ll_gengduo, "field 'llGengduo'");
    target.llGengduo = finder.castView(view, R.id.ll_gengduo, "field 'llGengduo'");
    view = finder.findRequiredView(source, R.id.tv_shengao, "field 'tvShengao'");
    target.tvShengao = finder.castView(view, R.id.tv_shengao, "field 'tvShengao'");
    view = finder.findRequiredView(source, R.id.tv_xueli, "field 'tvXueli'");
    target.tvXueli = finder.castView(view, R.id.tv_xueli, "field 'tvXueli'");
    view = finder.findRequiredView(source, R.id.tv_zhiye, "field 'tvZhiye'");
    target.tvZhiye = finder.castView(view, R.id.tv_zhiye, "field 'tvZhiye'");
    view = finder.findRequiredView(source, R.id.tv_qianming, "field 'tvQianming'");
    target.tvQianming = finder.castView(view, R.id.tv_qianming, "field 'tvQianming'");
    view = finder.findRequiredView(source, R.id.ll_biaoqian, "field 'llBiaoqian'");
    target.llBiaoqian = finder.castView(view, R.id.ll_biaoqian, "field 'llBiaoqian'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    // Chat row. All three clickable views use the same handler, and the activity tells them apart
    // by view.getId().
    view = finder.findRequiredView(source, R.id.ll_liaotian, "field 'llLiaotian' and method 'onViewClicked'");
    target.llLiaotian = finder.castView(view, R.id.ll_liaotian, "field 'llLiaotian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Gift row. Its click starts a gift-list request in the activity, so debouncing also keeps a
    // double tap from starting two requests.
    view = finder.findRequiredView(source, R.id.ll_songli, "field 'llSongli' and method 'onViewClicked'");
    target.llSongli = finder.castView(view, R.id.ll_songli, "field 'llSongli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field bound above, in the same order, so the activity stops holding the views. The
   * click listeners set in bind stay on the views and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.ivPic = null;
    target.tvVip = null;
    target.tvName = null;
    target.tvGuanzhu = null;
    target.tvPic = null;
    target.llXiangce = null;
    target.ivPic1 = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.ivPic4 = null;
    target.ivPic5 = null;
    target.tvLiwu = null;
    target.llLiwu = null;
    target.ivLiwu1 = null;
    target.ivLiwu2 = null;
    target.ivLiwu3 = null;
    target.ivLiwu4 = null;
    target.ivLiwu5 = null;
    target.tvTiezi = null;
    target.llTiezi = null;
    target.ivTiezi = null;
    target.llGengduo = null;
    target.tvShengao = null;
    target.tvXueli = null;
    target.tvZhiye = null;
    target.tvQianming = null;
    target.llBiaoqian = null;
    target.recycleView = null;
    target.llLiaotian = null;
    target.llSongli = null;
  }
}
