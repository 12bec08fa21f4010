/*
 * Binds a StateView to the base presenter without adding any requests.
 */
package com.ixvafen.youyou.presenter;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.view.StateView;

public class HomePresenter extends BasePresenterImp<StateView> {
}
