/*
 * Receives the TeamBean list from a trade union list search, or an error message.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.beans.TeamBean;

import java.util.ArrayList;

public interface SouSuoView {
    void successSearchTradeUnionList(ArrayList<TeamBean> teamBeanArrayList);

    void error(String message);
}
