/*
 * Callback with a HuiYuanBean, plus success and error callbacks for the member price list; the
 * success callback carries no data.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.beans.HuiYuanBean;

public interface HuiYuanView {

    void successGetMemberInfo(HuiYuanBean huiYuanBean);

    void successGetMemberPriceList();

    void errorGetMemberPriceList(String error);
}
