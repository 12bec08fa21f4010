/*
 * EntityView adding two callbacks, and each of them receives a QianDaoBean.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.beans.QianDaoBean;

public interface MyView<M> extends EntityView<M> {
    void successAddSignExplain(QianDaoBean m);

    void successAddSign(QianDaoBean m);
}
