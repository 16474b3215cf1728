/*
 * Backs the base-info screens. It loads and submits the customer detail, submits phone data,
 * fetches the region tree and apply-will data, and runs address-tip searches, reporting each
 * outcome to the attached view. Network calls go through the injected request objects with
 * HttpSubscriber callbacks. The region tree and cached values are read and written through
 * ApiService. Only attachView sets the view, so it must run before any callback below fires.
 */
package com.cytavio.paipaizu.business.baseInfo;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.common.utils.HtmlDownloader;
import com.cytavio.paipaizu.http.model.AddressSearchResult;
import com.cytavio.paipaizu.http.model.ApplyWill;
import com.cytavio.paipaizu.http.model.CustDetail;
import com.cytavio.paipaizu.http.model.SysRegion;
import com.cytavio.paipaizu.http.model.User;
import com.cytavio.paipaizu.http.model.upload.UserPhoneData;
import com.cytavio.paipaizu.http.request.misc.RegionTreeRequest;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class BaseInfoPresenter implements BaseInfoContract.Presenter {

    // address search service; tests and the runner point it at a local stand-in
    public static String AMAP_BASE_URL = "https://restapi.amap.com";

    /**
     * The constructor leaves these request fields null; BaseInfoPresenterFactory fills them
     * through BaseInfoPresenterMembersInjector right after construction.
     */
    @Inject
    CommitUserDetailRequest commitUserDetailRequest;
    @Inject
    CommitUserPhoneRequest commitUserPhoneRequest;
    @Inject
    GetUserDetailRequest getUserDetailRequest;
    @Inject
    RegionTreeRequest regionTreeRequest;
    @Inject
    GetDetailPullInfoRequest detailPullInfoRequest;

    /**
     * Null until attachView runs, and every callback below dereferences it.
     */
    private BaseInfoContract.View2 view;

    @NonNull
    private final BaseSchedulerProvider schedulerProvider;

    @NonNull
    private CompositeDisposable disposables;

    @Nonnull
    private Activity activity;

    @Nonnull
    private ApiService apiService;

    @Inject
    BaseInfoPresenter(@NonNull BaseSchedulerProvider schedulerProvider,
                      @Nonnull Activity activity,
                      @NonNull ApiService apiService) {
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.activity = activity;
        this.apiService = apiService;
    }

    CustDetail getCustDetail() {
        return apiService.getObject(CustDetail.class);
    }

    void saveCustDetail(CustDetail custDetail) {
        apiService.putObject(custDetail, CustDetail.class);
    }

    private SysRegion getSysRegion() {
        return apiService.readObject(SysRegion.class);
    }

    private void setSysRegion(SysRegion sysRegion) {
        apiService.writeObject(sysRegion, SysRegion.class);
    }

    void saveToCache(String key, String value) {
        // The cast to Object makes the compiler choose a putValue overload taking an Object, with
        // the value first and the key second.
        apiService.putValue((Object) value, key);
    }

    String getCacheValue(String key) {
        return apiService.getValue(key);
    }

    @Override
    public void commitCustDetail(CustDetail custDetail) {
        // On success the view gets onPageStartTrack. On failure HttpSubscriber's own error
        // handling runs first, then the view gets onPageEndTrack.
        commitUserDetailRequest.configure(custDetail, new HttpSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }

            @Override
            public void onData(Object o) {
                view.onPageStartTrack();
            }

            @Override
            public void onError(Throwable t1) {
                super.onError(t1);
                view.onPageEndTrack();
            }
        }).execute();
    }

    @Override
    public void submitUserPhone(UserPhoneData userPhoneData,
                                UserPhoneData auth,
                                final int status, final String err) {
        // status and err are not sent with the request. They are captured and returned unchanged
        // through onStatusResult once the request yields data.
        commitUserPhoneRequest.configure(userPhoneData, auth,
                new HttpSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                    }

                    @Override
                    public void onData(Object o) {
                        view.onStatusResult(status, err);
                    }
                }).execute();
    }

    @Override
    public void loadCustDetail() {
        // Both onData and onNext cast the reply to CustDetail. On failure the base error handling
        // runs, then the view gets disableEditing.
        getUserDetailRequest.fetchDetail(new HttpSubscriber() {
            @Override
            public void onData(Object o) {
                showCustDetail((CustDetail) o);
            }

            @Override
            public void onNext(Object data) {
                handleNext((CustDetail) data);
            }

            void handleNext(CustDetail custDetail) {
                super.onNext(custDetail);
            }

            void showCustDetail(CustDetail custDetail) {
                view.onCustDetailLoaded(custDetail);
            }

            @Override
            public void onError(Throwable t1) {
                super.onError(t1);
                view.disableEditing();
            }
        });
    }

    @Override
    public void loadRegions(boolean determineLevel, final TextView v_addr, final boolean empty) {
        // The cached region's lastVer is sent as the known version, or 0L when nothing is cached;
        // for example, a cached lastVer of 12 is sent as 12.
        final SysRegion currentRegion = getSysRegion();

        regionTreeRequest.configure(determineLevel, currentRegion != null ? currentRegion.getLastVer() : 0L,
                new HttpSubscriber<SysRegion>() {
                    @Override
                    public void onData(SysRegion sysRegion) {
                        // cache current region tree
                        if (currentRegion != null && currentRegion.getRegionTree() != null
                                && currentRegion.getRegionTree().getChildren() != null
                                && currentRegion.getRegionTree().getChildren().size() > 0)
                            DataCache.setTreeData(currentRegion.getRegionTree().getChildren());

                        // A reply counts as an update only if its tree has at least one child. In
                        // that case its children overwrite DataCache, the reply becomes the cached
                        // region, and the view gets it. Otherwise the view gets the cached region,
                        // which is null when nothing was cached. For example, a cache of three
                        // provinces plus an empty reply leaves those three in DataCache.
                        if (sysRegion != null && sysRegion.getRegionTree() != null
                                && sysRegion.getRegionTree().getChildren() != null
                                && sysRegion.getRegionTree().getChildren().size() > 0) {
                            // cache server updating region tree
                            DataCache.setTreeData(sysRegion.getRegionTree().getChildren());
                            setSysRegion(sysRegion);
                            view.onRegionLoaded(sysRegion, v_addr, empty);
                        } else {
                            // no update from the server, use the cached tree
                            view.onRegionLoaded(currentRegion, v_addr, empty);
                        }
                    }
                }).execute();
    }

    @Override
    public void loadApplyWill(final boolean init) {
        detailPullInfoRequest.fetchApplyWill(new HttpSubscriber<ApplyWill>() {
            @Override
            public void onData(ApplyWill applyWill) {
                view.onApplyWillLoaded(applyWill, init);
            }
        });
    }

    @Override
    public void searchAddress(final String key, String city) {
        // Uri.encode percent-encodes the key and the city, so a keyword such as park road is sent
        // as park%20road.
        String url = AMAP_BASE_URL + "/v3/assistant/inputtips?key=YOUR_AMAP_KEY"
                + "&keywords=" + Uri.encode(key) + "&city=" + Uri.encode(city);
        // The download runs on a new thread, and its single emitted text is observed on the
        // Android main thread, where the view is touched.
        Observable.create((ObservableEmitter<String> emitter) -> emitter.onNext(new HtmlDownloader().request("GET", url)))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    try {
                        // Every [] in the raw text becomes "" before Gson parses it, so a field
                        // sent as [] reaches the model as an empty string.
                        AddressSearchResult result = new Gson().fromJson(r.replace("[]", "\"\""), AddressSearchResult.class);
                        view.onAddressSearched(result, key);
                    } catch (Exception e) {
                        view.onAddressSearched(null, key);
                    }
                }, e -> view.onAddressSearched(null, key));
    }

    String getCustMobile() {
        User user = apiService.getObject(User.class);
        // Returns null when no User is stored or the user has no customer record.
        return user != null && user.getCust() != null ? user.getCust().getTelNo() : null;
    }

    String getCustName() {
        return apiService.getString("cust_id_card_name_key");
    }

    @Override
    public void attachView(Contract.View2 view) {
        // The cast throws ClassCastException for a view that does not implement
        // BaseInfoContract.View2.
        this.view = (BaseInfoContract.View2) view;
    }
}
