/*
 * Attaches the views of one row to the fields of NearDongTaiAdapter.NearDongTaiHolder and detaches
 * them again. bind finds each id with findOptionalView, so an id missing from the row leaves its
 * field null instead of throwing. castView then converts the found view to the field's type, and
 * names the field if that cast fails. Compared with the MyDongTaiAdapter holder, this set adds the
 * like icon, the comment icon and the distance text, and has no delete link. unbind nulls all
 * fifteen fields.
 */
package com.ixvafen.youyou.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

public class NearDongTaiAdapter$NearDongTaiHolder$$ViewBinder<T extends NearDongTaiAdapter.NearDongTaiHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Despite its tv_ prefix, tv_pic is cast to an ImageView here, matching the holder field it
    // fills.
    view = finder.findOptionalView(source, R.id.tv_pic, null);
    target.tvPic = finder.castView(view, R.id.tv_pic, "field 'tvPic'");
    view = finder.findOptionalView(source, R.id.iv_pinglun, null);
    target.ivPinglun = finder.castView(view, R.id.iv_pinglun, "field 'ivPinglun'");
    view = finder.findOptionalView(source, R.id.iv_zan, null);
    target.ivZan = finder.castView(view, R.id.iv_zan, "field 'ivZan'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findOptionalView(source, R.id.tv_age, null);
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findOptionalView(source, R.id.tv_adress, null);
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findOptionalView(source, R.id.recycle_view, null);
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findOptionalView(source, R.id.tv_num, null);
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findOptionalView(source, R.id.tv_zan, null);
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findOptionalView(source, R.id.tv_pinglun, null);
    target.tvPinglun = finder.castView(view, R.id.tv_pinglun, "field 'tvPinglun'");
    view = finder.findOptionalView(source, R.id.recycle_view1, null);
    target.recycleView1 = finder.castView(view, R.id.recycle_view1, "field 'recycleView1'");
    view = finder.findOptionalView(source, R.id.tv_all, null);
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findOptionalView(source, R.id.recycle_view2, null);
    target.recycleView2 = finder.castView(view, R.id.recycle_view2, "field 'recycleView2'");
  }

  /**
   * Every field assigned in bind is cleared here; both lists have to change together when the
   * holder gains or loses a field.
   */
  @Override
  public void unbind(T target) {
    target.tvPic = null;
    target.ivPinglun = null;
    target.ivZan = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvTime = null;
    target.tvAdress = null;
    target.tvContent = null;
    target.recycleView = null;
    target.tvNum = null;
    target.tvZan = null;
    target.tvPinglun = null;
    target.recycleView1 = null;
    target.tvAll = null;
    target.recycleView2 = null;
  }
}
