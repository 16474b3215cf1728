package com.cytavio.paipaizu.business.home;

import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.http.model.CustLoanInfo;
import com.cytavio.paipaizu.http.model.SysResource;
import com.cytavio.paipaizu.http.model.upload.UploadNumRes;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface HomeContract extends Contract.Presenter {
    /**
     * Each load method reports back through the matching HomeView show method. ifShowProgress
     * controls whether a progress indicator is shown for that load.
     */
    interface HomePresenter extends Contract.Presenter {
        /**
         * 加载顶部提示条上传用户信息数量
         *
         */
        void loadUploadNum();
        /**
         * 加载借款信息
         */
        void loadLoanInfo(boolean ifShowProgress);
        /**
         * 加载顶部公告
         */
        void loadNotices();
        /**
         * 加载顶部banner
         */
        void loadTopBanner(boolean ifShowProgress);
        /**
         * 加载底部的宣传/常用入口
         */
        void loadBottomBanners(boolean ifShowProgress);
    }

    /**
     * In HomePresenterImpl, showTopBanner can receive null and showBottomBanners a null list when
     * the resource loader returns nothing.
     */
    interface HomeView extends Contract.View2 {
        /**
         * 顯示上传的信息条数
         * @param uploadNum
         */
        void showUploadNum(UploadNumRes uploadNum);

        /**
         * 顯示借款信息
         * @param loanInfo
         * @param ifShowProgress
         */
        void showLoanInfo(CustLoanInfo loanInfo, boolean ifShowProgress);

        /**
         * 顯示顶部通告
         * @param notices
         */
        void showNoticeTexts(List<String> notices);

        /**
         * 顯示顶部图片
         * @param banner
         */
        void showTopBanner(SysResource.ResourceDetail banner);
        /**
         * 顯示下部图片
         * @param banners
         */
        void showBottomBanners(List<SysResource.ResourceDetail> banners);
    }
}
