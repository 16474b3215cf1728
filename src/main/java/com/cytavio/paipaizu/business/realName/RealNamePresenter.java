/*
 * Handles the real-name screen's two requests. commitRealName sends the entered name and ID number
 * through CommitRealNameRequest, and loadRealNameInfo fetches the stored card through
 * UserRealNameRequest. On success, both paths write the card status flag and its text into the
 * loan apply info held by DataCache, store the card name through ApiService.saveValue, and then
 * report to the view. The view arrives only through attachView and is used in every success
 * callback and in the load error path, so attachView must run before any response comes back.
 */
package com.cytavio.paipaizu.business.realName;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.model.CustAuthInfo;
import com.cytavio.paipaizu.http.model.CustIdCard;
import com.cytavio.paipaizu.http.model.CustLoanInfo;
import com.cytavio.paipaizu.http.model.base.DefStatusText;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class RealNamePresenter
    implements RealNameContract.RealNamePresenter {
  @NonNull
  private final BaseSchedulerProvider schedulerProvider;
  @NonNull
  private CompositeDisposable disposables;

  private RealNameContract.RealNameView view;
  @Nonnull
  private Activity activity;
  @Nonnull
  private ApiService activityContext;
  @Inject LoginAssist loginInfo;
  @Inject CommitRealNameRequest realNameModel;
  @Inject UserRealNameRequest idCardModel;

  @Inject
  public RealNamePresenter(
      @NonNull BaseSchedulerProvider schedulerProvider,
      @Nonnull Activity activity,
      @NonNull ApiService activityContext) {
    this.schedulerProvider = schedulerProvider;
    this.disposables = new CompositeDisposable();
    this.activity = activity;
    this.activityContext = activityContext;
  }


  @Override
  public void commitRealName(final String idCardName, final String idCardCode) {
    // Configures the request with the name, the code and a subscriber, then executes it. The
    // onNext and onError overrides only pass to the superclass.
    realNameModel.configure(
        idCardName,
        idCardCode,
        new HttpSubscriber<Object>() {
          @Override
          public void onNext(Object data) {
            super.onNext(data);
          }

          @Override
          public void onData(Object data) {
            // Creates an empty CustLoanInfo when none is cached, so the status below always has
            // somewhere to be stored.
            if (DataCache.getLoan() == null) {
              DataCache.setLoan(new CustLoanInfo());
            }
            CustAuthInfo custAuthInfo = DataCache.getLoan().getApplyInfo();
            // A freshly made CustAuthInfo is not attached yet, which is why setApplyInfo runs
            // below even when the cached one already existed.
            if (custAuthInfo == null) {
              custAuthInfo = new CustAuthInfo();
            }
            // Stores the fixed flag 2 together with entry 2 of custInfoAudtText, so the flag and
            // its text stay in step.
            custAuthInfo.setCustIdCardFlag(2);
            custAuthInfo.setCustIdCardFlagText(DefStatusText.custInfoAudtText[2]);
            DataCache.getLoan().setApplyInfo(custAuthInfo);
            saveIdCardName(idCardName);
            view.onRealNameSuccess(idCardName, idCardCode);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        })
        .execute();
  }

  /**
   * 保存realName
   */
  private void saveIdCardName(String idCardName) {
    // Both the commit success and the load success call this, so they overwrite the same
    // "cust_id_card_name_key" entry.
    activityContext.saveValue((Object) idCardName, "cust_id_card_name_key");
  }

  @Override
  public void loadRealNameInfo() {
    // Unlike commitRealName, this passes the subscriber straight to request, with no separate
    // execute call.
    idCardModel.request(
        new HttpSubscriber() {
          @Override
          public void onData(Object data) {
            handleCard((CustIdCard) data);
          }

          @Override
          public void onNext(Object data) {
            // Casts before passing to the superclass, so a non-null payload that is not a
            // CustIdCard throws ClassCastException here.
            onNextCard((CustIdCard) data);
          }

          public void onNextCard(CustIdCard data) {
            super.onNext(data);
          }

          // With null data nothing is saved or cached, but showRealNameInfo is still called with
          // null. Unlike the commit path, a missing loan in DataCache is not created here, so the
          // flag is then dropped.
          public void handleCard(CustIdCard data) {
            if (data != null) {
              // 缓存realName
              saveIdCardName(data.getIdCardName());
            }
            // user信息
            if (data != null && DataCache.getLoan() != null) {
              if (DataCache.getLoan().getApplyInfo() == null) DataCache.getLoan().setApplyInfo(new CustAuthInfo());
              // The flag is used directly as an index into custInfoAudtText, so it must lie within
              // that array's bounds.
              DataCache.getLoan().getApplyInfo().setCustIdCardFlag(data.getFlag());
              DataCache.getLoan()
                  .getApplyInfo()
                  .setCustIdCardFlagText(DefStatusText.custInfoAudtText[data.getFlag()]);
            }

            view.showRealNameInfo(data);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // After the superclass handles the error, the view falls back to its auth view.
            view.showAuthView();
          }
        });
  }

  @Override
  public void attachView(Contract.View2 view) {
    // The cast requires the view to implement RealNameView; any other View2 throws
    // ClassCastException.
    this.view = (RealNameContract.RealNameView) view;
  }
}
