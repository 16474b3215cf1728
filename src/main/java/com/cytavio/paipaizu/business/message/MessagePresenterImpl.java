/*
 * Presenter for the two message lists. Each load hands a subscriber to an injected request object.
 * On success the result goes to the attached view; on failure the subscriber's own error handling
 * runs, then the view's showError. The personal message load also reads and writes a last-get-time
 * string through ApiService, so each request is paged from the time saved by the last response
 * that carried one. attachView must run before any result arrives. The two request fields are set
 * by field injection only after the constructor returns.
 */
package com.cytavio.paipaizu.business.message;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.http.model.PersonalMessage;
import com.cytavio.paipaizu.http.model.SysNotice;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

class MessagePresenterImpl implements MessageContract.MessagePresenter {

  @NonNull
  private final BaseSchedulerProvider schedulerProvider;
  @NonNull private CompositeDisposable disposables;
  @Nonnull private Activity activity;
  @Inject SysNoticeRequest noticeModel;
  @Inject PersonalMessageRequest messageModel;
  @Nonnull private ApiService baseModel;

  /**
   * Set only by attachView, and both load callbacks call it directly.
   */
  private MessageContract.MessageView view;

  @SuppressWarnings("unused")
  @Inject
  MessagePresenterImpl(
      @NonNull BaseSchedulerProvider schedulerProvider,
      @Nonnull Activity activity,
      @NonNull ApiService baseModel) {
    this.schedulerProvider = schedulerProvider;
    this.disposables = new CompositeDisposable();
    this.activity = activity;
    this.baseModel = baseModel;
  }

    @Override public void loadSysNotices(int page, boolean showProgress) {
        noticeModel.setShowProgress(showProgress);
        noticeModel.execute(new HttpSubscriber<SysNotice>() {
            @Override
            public void onData(SysNotice data) {

                view.showSysNotices(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError();
            }
        });
    }

  @Override
  public void loadPersonalMessages(int page, boolean showProgress) {
    messageModel.setShowProgress(showProgress);
    // The saved value goes to withPaging together with the page. Before any response has saved
    // one, it is whatever ApiService.getString returns for that key.
    messageModel
        .withPaging(page, getString("USER_MESSAGE_LAST_GET_TIME_KEY"))
            .execute(new HttpSubscriber<PersonalMessage>() {
                @Override
                public void onData(PersonalMessage data) {
                    // The time is saved before the view is updated, so a view that starts the next
                    // load from showPersonalMessages already pages from the new time. The "" +
                    // turns the value into a string; for example, 1500 becomes "1500".
                    if(data != null && data.getLastGetTime() != null) {
                        saveString("USER_MESSAGE_LAST_GET_TIME_KEY", "" + data.getLastGetTime());
                    }
                    view.showPersonalMessages(data);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.showError();
                }
            });

  }

  public void saveSysNotice(SysNotice sysNotice) {
    baseModel.saveObject(sysNotice, SysNotice.class);
  }
  public SysNotice getSysNotice(){
    return baseModel.getObject(SysNotice.class);
  }

  public void savePersonalMessage(PersonalMessage message) {
    baseModel.saveUserObject(message, PersonalMessage.class);
  }
  public PersonalMessage getPersonalMessage(){
    return baseModel.getUserObject(PersonalMessage.class);
  }

  /**
   * ApiService.saveValue takes the value first and the key second, the reverse of this helper.
   */
  private void saveString(String key, String value) {
    baseModel.saveValue(value, key);
  }
  private String getString( String key) {
      return baseModel.getString(key);
    }

  @Override
  public void attachView(Contract.View2 view) {
    this.view = (MessageContract.MessageView) view;
  }
}
