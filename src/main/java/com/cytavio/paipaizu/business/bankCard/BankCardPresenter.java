/*
 * Drives the bank card screens: each contract method starts a request through one of the
 * field-injected request objects and answers the attached view from an HttpSubscriber callback.
 * attachView must run before any response arrives, since the callbacks call view. The bank list
 * adds a cache: the version of the cached SysBankCard goes out with the request, and the reply
 * either replaces the cache or, when it has no banks, the cached copy is shown instead.
 * sendCaptcha also toasts and may show a dialog from the activity passed at construction.
 */
package com.cytavio.paipaizu.business.bankCard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.business.realName.UserRealNameRequest;
import com.cytavio.paipaizu.http.model.BankCard;
import com.cytavio.paipaizu.http.model.CustBankCard;
import com.cytavio.paipaizu.http.model.CustIdCard;
import com.cytavio.paipaizu.http.model.SysBankCard;
import com.cytavio.paipaizu.http.model.VerifCode;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.zealfi.common.tools.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class BankCardPresenter implements BankCardContract.Presenter {

    /**
     * The request objects arrive by field injection, which happens after the constructor returns,
     * so none of them may be used inside the constructor.
     */
    @Inject
    UserRealNameRequest realNameRepository;

    @Inject
    BankCardForCodeRequest bankCardRepository;

    @Inject
    UserBankCardRequest custBankCardRepository;

    @Inject
    BindBankCardRequest bindCardRepository;


    @Inject
    BindBankCardCodeRequest captchaRepository;

    @Inject
    BankInfoRequest sysBankCardRepository;

    private BankCardContract.View2 view;

    @NonNull
    private final BaseSchedulerProvider schedulerProvider;

    @NonNull
    private CompositeDisposable disposables;

    @Nonnull
    private Activity activity;

    /**
     * 缓存
     */
    private ApiService cacheManager;

    /**
     * The activity is used for toasts and the code dialog, and cahceManager backs the SysBankCard
     * cache and getCacheValue.
     */
    @Inject
    public BankCardPresenter(@NonNull BaseSchedulerProvider schedulerProvider,
                             @Nonnull Activity activity,
                             @Nonnull ApiService cahceManager) {
        this.schedulerProvider = schedulerProvider;
        disposables = new CompositeDisposable();
        this.activity = activity;
        this.cacheManager = cahceManager;
    }

    @Override
    public void submitBindCard(String bankCardNumber,
                               String smsCaptcha,
                               String types,
                               String bankId,
                               String bankName,
                               Integer cardType,
                               final boolean isBind) {

        // isBind is not sent; the callback captures it and echoes it to showBindResult on success.
        // On failure the base HttpSubscriber handling runs first, then onPageEndTrack.
        bindCardRepository.setBindInfo(bankCardNumber, smsCaptcha, types, bankId, bankName, cardType)
                .request(new HttpSubscriber<Object>() {
                    @Override
                    public void onData(Object data) {
                        view.showBindResult(isBind);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onPageEndTrack();
                    }
                });
    }

    @Override
    public void sendCaptcha(String mobile, Long bankcardId, String operateType) {
        captchaRepository
                .withBindCodeInfo(mobile, bankcardId, operateType)
                .request(new HttpSubscriber<VerifCode>() {
                    @Override
                    public void onData(VerifCode data) {
                        ToastUtils.toastShort(activity, R.string.regeidt_captcha_send_success);
                        // The toast shows on every successful response; the dialog appears only
                        // when the response carries a non-empty verification code, and
                        // showCaptchaSent follows in either case.
                        if (data != null) {
                            String verificationCode = data.getVerificationCode();
                            if (!TextUtils.isEmpty(verificationCode)) {
                                new AlertDialog.Builder(activity)
                                        .setMessage("验证码：" + verificationCode)
                                        .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        }
                        view.showCaptchaSent();
                    }

                    // Failure goes only to the base handling; the view gets no callback on error.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void loadCustBankCard() {
        // A failed load reaches the view as showCustBankCardError after the base handling; success
        // passes data through even when it is null.
        custBankCardRepository.request(new HttpSubscriber<CustBankCard>() {
            @Override
            public void onData(CustBankCard data) {
                view.showCustBankCard(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showCustBankCardError();
            }
        });
    }

    @Override
    public void loadBankCard(String bankCardCode) {
        // bankCardCode is passed to the request unchanged; success and failure map to showBankCard
        // and showBankCardError as in loadCustBankCard.
        bankCardRepository.withBankCardCode(bankCardCode).request(new HttpSubscriber<BankCard>() {
            @Override
            public void onData(BankCard data) {
                view.showBankCard(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showBankCardError();
            }
        });
    }

    @Override
    public void loadCustIdCard() {
        // onNext forwards straight to the base onNext, so delivery behaves as in HttpSubscriber; a
        // null CustIdCard never reaches the view, and with no onError override failures get only
        // the base handling.
        realNameRepository.request(new HttpSubscriber<CustIdCard>() {
            @Override
            public void onData(CustIdCard data) {
                handleCustIdCard(data);
            }

            public void onNext(CustIdCard t) {
                forwardNext(t);
            }

            public void forwardNext(CustIdCard data) { //转发接口方法
                super.onNext(data);
            }

            public void handleCustIdCard(CustIdCard data) { //共同处理方法
                if (data != null)
                    view.showCustIdCard(data);
            }
        });
    }

    @Override
    public void loadSysBankCardList() {
        // The cached list supplies the version to send: a cached lastVer of 5 goes out as 5, and
        // with nothing cached 0 is sent.
        final SysBankCard sysBankCard = cacheManager.getObject(SysBankCard.class);
        sysBankCardRepository
                .withLastVersion(sysBankCard != null ?
                        sysBankCard.getLastVer() : 0, new HttpSubscriber<SysBankCard>() {
                    @Override
                    public void onData(SysBankCard data) {
                        // DataCache is enabled on every successful reply, before either branch
                        // below.
                        DataCache.setEnabled(true);
                        // 返回列表为空时沿用缓存数据
                        if (data == null
                                || data.getBankList() == null
                                || (data.getBankList().size() <= 0)) {
                            // A null reply, a null bank list or a list of size 0 keeps the cache
                            // untouched and shows the cached copy, which is null when nothing was
                            // cached.
                            view.showSysBankCard(sysBankCard);
                            return;
                        }
                        // A non-empty list overwrites the cache first, so the next call sends this
                        // reply's version.
                        saveSysBankCard(data); //重新缓存替换
                        view.showSysBankCard(data);
                    }
                }).execute();
    }

    /**
     * Reads the cached bank list without a request; saveSysBankCard is what replaces it here.
     */
    public SysBankCard getSysBankCard() {
        return cacheManager.getObject(SysBankCard.class);
    }

    public void saveSysBankCard(SysBankCard data) {
        cacheManager.putObject(data, SysBankCard.class); //重新缓存替换
    }

    /**
     * Plain string lookup in the same cache, separate from the bank list.
     */
    public String getCacheValue(String key) {
        return cacheManager.getString(key);
    }

    @Override
    public void attachView(Contract.View2 v) {
        // The cast throws ClassCastException if v is not a BankCardContract.View2.
        view = ((BankCardContract.View2) v);
    }


}
