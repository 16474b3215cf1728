package com.cytavio.paipaizu.http.model.upload;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * callSuper = false makes equals and hashCode compare only the five counts below. Two responses
 * differing only in fields inherited from BaseEntity count as equal.
 */
@ToString
@EqualsAndHashCode(callSuper = false)
public class UploadNumRes extends BaseEntity {
    //app应用列表数量
    private int custAppCollectNum;
    //app通话数量
    private int custCallCollectNum;
    //app联系人数量
    private int custContactCollectNum;
    //app设备数量
    private int custDeviceCollectNum;
    //app短信数量
    private int custSmsCollectNum;

    public void setCustAppCollectNum(int custAppCollectNum) {
        this.custAppCollectNum = custAppCollectNum;
    }

    public void setCustCallCollectNum(int custCallCollectNum) {
        this.custCallCollectNum = custCallCollectNum;
    }

    public void setCustContactCollectNum(int custContactCollectNum) {
        this.custContactCollectNum = custContactCollectNum;
    }

    public void setCustDeviceCollectNum(int custDeviceCollectNum) {
        this.custDeviceCollectNum = custDeviceCollectNum;
    }

    public void setCustSmsCollectNum(int custSmsCollectNum) {
        this.custSmsCollectNum = custSmsCollectNum;
    }

    public int getCustAppCollectNum() {
        return custAppCollectNum;
    }

    public int getCustCallCollectNum() {
        return custCallCollectNum;
    }

    public int getCustContactCollectNum() {
        return custContactCollectNum;
    }

    public int getCustDeviceCollectNum() {
        return custDeviceCollectNum;
    }

    public int getCustSmsCollectNum() {
        return custSmsCollectNum;
    }
}
