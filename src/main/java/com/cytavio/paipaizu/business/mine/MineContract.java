/*
 * Declares the contract for the mine screen: the presenter loads or replaces the head image, and
 * the view draws whatever path it is handed.
 */
package com.cytavio.paipaizu.business.mine;

import com.cytavio.paipaizu.base.Contract;

public interface MineContract extends Contract {
    interface Presenter extends Contract.Presenter {
        void loadHeadImage();

        void updateHeadImage(String image);
    }

    interface View2 extends Contract.View2 {
        void showHeadImage(String headImage);

        void showCachedHeadImage(String headImage);
    }
}
