/*
 * Sends a password change through UpdatePasswordRequest and reports success to the attached view.
 * attachView must be called before a success arrives, because the callback uses view directly.
 */
package com.cytavio.paipaizu.business.updateLoginPassword;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Sends the password change and tells the view when it succeeded. updatePasswordRequest is
 * field-injected after construction.
 */
public class UpdatePasswordPresenter implements UpdatePasswordContract.Presenter {

    /**
     * Set only by attachView, and null until then.
     */
    private UpdatePasswordContract.View2 view;
    @NonNull
    private final BaseSchedulerProvider schedulerProvider;
    @NonNull
    private CompositeDisposable disposables;
    @Nonnull
    private Activity activity;

    @Inject
    UpdatePasswordRequest updatePasswordRequest;

    @Inject
    UpdatePasswordPresenter(@NonNull BaseSchedulerProvider schedulerProvider, @Nonnull Activity activity) {
        this.schedulerProvider = schedulerProvider;
        disposables = new CompositeDisposable();
        this.activity = activity;
    }

    @Override
    public void updatePassword(String passwordOld, String passwordNew) {
        // Both passwords are stored on the request before start is called. Only onData is
        // overridden, so failures get HttpSubscriber's default handling and the view is not told
        // about them.
        updatePasswordRequest.setPasswords(passwordOld, passwordNew).start(new HttpSubscriber<Object>() {
            @Override
            public void onData(Object data) {
                view.onPasswordUpdated();
            }
        });
    }

    @Override
    public void attachView(Contract.View2 view) {
        // The cast throws ClassCastException when the view is a Contract.View2 but not an
        // UpdatePasswordContract.View2.
        this.view = (UpdatePasswordContract.View2) view;
    }
}
