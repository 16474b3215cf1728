/*
 * Declares a presenter that binds one View2, and a view that returns its bound Presenter, linking
 * the two both ways.
 */
package com.cytavio.paipaizu.base;

import com.zealfi.common.retrofit_rx.BaseView;

public interface Contract {
    interface Presenter {
        /**
         * 绑定一个View
         */
        void attachView(View2 view);
    }
    interface View2 extends BaseView<Presenter> {
        /**
         *  返回绑定的Presenter
         */
        Presenter getPresenter();
    }
}
