/*
 * BaseView callbacks that deliver a TeamBean list through successTuiJian and confirm that a trade
 * union user was added.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.base.BaseView;
import com.ixvafen.youyou.beans.TeamBean;

import java.util.ArrayList;

public interface TuiJianGongHuiView extends BaseView {
    void successTuiJian(ArrayList<TeamBean> teamBeanArrayList);

    void successAddTradeUnionUser();
}
