/*
 * Presents the head image for the mine screen and keeps DataCache and the cached User in step with
 * it. loadHeadImage prefers a local path stored in DataCache; otherwise it downloads the cust's
 * headImg address into the cache root and saves the resulting path. updateHeadImage compares a
 * picked path with the stored one and uploads only a real change. Results go back through the
 * attached view, so attachView must run before either method.
 */
package com.cytavio.paipaizu.business.mine;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.http.model.Cust;
import com.cytavio.paipaizu.http.model.User;
import com.cytavio.paipaizu.http.model.UserInfoBean;
import com.cytavio.paipaizu.http.request.download.DownloadRequest;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.zealfi.common.tools.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class MinePresenter implements MineContract.Presenter {
    @NonNull
    private final BaseSchedulerProvider schedulerProvider;
    @NonNull
    private CompositeDisposable disposables;
    /**
     * Set by attachView; both network callbacks call into it.
     */
    MineContract.View2 view;
    @Nonnull
    private Activity activity;
    /**
     * Holds the User that both methods read and write back through get and put.
     */
    @Nonnull
    ApiService cache;
    /**
     * Filled after construction by MinePresenter_MembersInjector, so it is null inside the
     * constructor.
     */
    @Inject
    AvatarUploadRequest avatarUploadRequest;
    @Inject
    DownloadRequest downloadRequest;

    @Inject
    public MinePresenter(@NonNull BaseSchedulerProvider schedulerProvider,
                         @Nonnull Activity activity,
                         @NonNull ApiService cache) {
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.activity = activity;
        this.cache = cache;
    }

    @Override
    public void attachView(Contract.View2 view) {
        this.view = (MineContract.View2) view;
    }

    @Override
    public void updateHeadImage(String headImage) {
        String sessionHeadImg = DataCache.getHeadImagePath();
        if (TextUtils.isEmpty(headImage) && !TextUtils.isEmpty(sessionHeadImg)) {
            ToastUtils.toastShort(activity, "头像不能为空");
        } else {
            // The user is read before the upload starts, and the callback writes that same object
            // back to the cache.
            User user = cache.get(User.class);
            if ((TextUtils.isEmpty(headImage) && TextUtils.isEmpty(sessionHeadImg))
                    || (!TextUtils.isEmpty(headImage) && headImage.equals(sessionHeadImg))) {
                ToastUtils.toastShort(activity, "头像无修改");
            } else {
                avatarUploadRequest
                        .setFilePath(headImage, new HttpSubscriber<UserInfoBean>() {
                            @Override
                            public void onData(UserInfoBean userInfoBean) {
                                // The local path is saved first, so later loadHeadImage calls show
                                // this file without a download.
                                DataCache.setHeadImagePath(headImage);
                                if (user != null) {
                                    Cust cust = user.getCust();
                                    if (cust != null) {
                                        // The returned headImg replaces the cust's value only when
                                        // it is non-empty, but the user is written back either
                                        // way, as long as both user and cust exist.
                                        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getHeadImg())) {
                                            cust.setHeadImg(userInfoBean.getHeadImg());
                                        }
                                        user.setCust(cust);
                                        cache.put(user, User.class);
                                    }
                                }
                                // The view receives the local file path, not the headImg returned
                                // by the server.
                                view.showHeadImage(headImage);
                            }
                        })
                        .execute();
            }
        }
    }

    @Override
    public void loadHeadImage() {
        // A stored local path wins, and no network call is made.
        if (!TextUtils.isEmpty(DataCache.getHeadImagePath())) {
            view.showCachedHeadImage(DataCache.getHeadImagePath());
        } else {
            String headImg = "";
            // The file name becomes headImg_ followed by the cust id; for example, id 42 gives
            // headImg_42.jpg under the cache root.
            String headImgPath = "headImg_";
            // Without a user or cust there is no address, so no download is issued.
            User user = cache.get(User.class);
            if (user != null && user.getCust() != null) {
                headImg = user.getCust().getHeadImg();
                // An empty address stops here, leaving the view as it was.
                if (TextUtils.isEmpty(headImg)) return;
                headImgPath += user.getCust().getId();
            } else {
                return;
            }
            downloadRequest.setShowProgress(false);
            downloadRequest
                    .download(headImg, DataCache.getCacheRoot() + headImgPath + ".jpg")
                    .execute(new HttpSubscriber<Object>() {
                        @Override
                        public void onData(Object path) {
                            String imagePath = "";
                            // Only a LinkedTreeMap result carries a path, under the filePath key.
                            // Any other result leaves imagePath empty, which the view's
                            // handleImagePath then ignores.
                            if (path instanceof LinkedTreeMap) {
                                imagePath = (String) ((LinkedTreeMap) path).get("filePath");
                                DataCache.setHeadImagePath(imagePath);
                            }
                            view.showCachedHeadImage(imagePath);
                        }
                    });
        }
    }
}
