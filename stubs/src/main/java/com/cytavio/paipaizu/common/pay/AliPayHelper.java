// Stand-in for the Alipay billing SDK wrapper (billing: not served, cannot be reached). No payment ever happens:
// pay(..) reports that the user cancelled, on the main looper. Only a test's own call to setPayNextOrder(true)
// makes the next pay(..) report success (once); an empty order string is reported as an error.
package com.cytavio.paipaizu.common.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AliPayHelper {

    public interface PayCallback {

        void onPaySuccess();

        void onPayCancel();

        void onPayError(String info);
    }

    private static boolean payNextOrder = false;

    private final Activity activity;

    public AliPayHelper(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: when true, the next pay(..) is reported as paid. */
    public static synchronized void setPayNextOrder(boolean pay) {
        payNextOrder = pay;
    }

    private static synchronized boolean takePayNextOrder() {
        boolean pay = payNextOrder;
        payNextOrder = false;
        return pay;
    }

    public void pay(final String orderString, final PayCallback callback) {
        final boolean paid = takePayNextOrder();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (TextUtils.isEmpty(orderString)) {
                    callback.onPayError("订单信息为空");
                } else if (paid) {
                    callback.onPaySuccess();
                } else {
                    callback.onPayCancel();
                }
            }
        });
    }
}
