/*
 * Binds an EntityView of FangJianBean to the base presenter and adds no requests of its own.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.beans.FangJianBean;
import com.ixvafen.youyou.view.EntityView;

public class FangJianPresenter extends BasePresenterImp<EntityView<FangJianBean>> {
}
