package com.cytavio.paipaizu.http.model.upload;

import java.io.Serializable;
import java.util.List;

/**
 * custId stays a String so leading zeros survive, as in the sample 00000123.
 */
public class FinalAppListModel implements Serializable {

    /**
     * custId : 00000123
     * mobileApp : [{"appName":"应用0"},{"appName":"应用1"},{"appName":"应用2"}]
     */

    private String custId;
    /**
     * Each entry carries only appName; null until set.
     */
    private List<MobileAppBean> mobileApp;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public List<MobileAppBean> getMobileApp() {
        return mobileApp;
    }

    public void setMobileApp(List<MobileAppBean> mobileApp) {
        this.mobileApp = mobileApp;
    }

    public static class MobileAppBean {
        /**
         * appName : 应用0
         */

        private String appName;

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }
    }
}
