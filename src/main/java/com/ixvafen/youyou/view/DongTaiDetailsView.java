/*
 * BaseView success callbacks for one DongTaiBean: delivering the item itself, its ZanBean list and
 * its PingLunBean list, and two no-argument confirmations, successZan and successQXZan.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.base.BaseView;
import com.ixvafen.youyou.beans.DongTaiBean;
import com.ixvafen.youyou.beans.PingLunBean;
import com.ixvafen.youyou.beans.ZanBean;

import java.util.ArrayList;

public interface DongTaiDetailsView extends BaseView {
    void successGetDynamic(DongTaiBean dynamic);

    void successGetDynamicPraiseList(ArrayList<ZanBean> zanBeanArrayList);

    void successGetDynamicCommentList(ArrayList<PingLunBean> pingLunBeanArrayList);

    void successZan();

    void successQXZan();
}
