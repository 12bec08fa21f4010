package com.ixvafen.youyou.view;

import com.ixvafen.youyou.beans.QianDaoBean;

public interface MyView<M> extends EntityView<M> {
    void successsQianDao(QianDaoBean m);

    /**
     * Shares its argument type with the callback above; implementers tell them apart by which one
     * fires.
     */
    void successsQianDao1(QianDaoBean m);
}
