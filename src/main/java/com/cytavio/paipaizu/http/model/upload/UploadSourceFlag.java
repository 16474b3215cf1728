package com.cytavio.paipaizu.http.model.upload;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field makes instances serialized earlier unreadable.
 */
public class UploadSourceFlag implements Serializable {

    private String contactsKey;
    private String callLogsKey;
    private String smssKey;
    private String applistKey;
    /**
     * Device data has a key but no lastNode counter, unlike the other four kinds.
     */
    private String deviceKey;
    /**
     * Primitive ints, so a counter never set reads as 0.
     */
    private int lastNodeCallLogs;
    private int lastNodeApplist;
    private int lastNodeSmss;
    private int lastNodeContacts;

    public int getLastNodeContacts() {
        return lastNodeContacts;
    }

    public void setLastNodeContacts(int lastNodeContacts) {
        this.lastNodeContacts = lastNodeContacts;
    }

    public int getLastNodeCallLogs() {
        return lastNodeCallLogs;
    }

    public void setLastNodeCallLogs(int lastNodeCallLogs) {
        this.lastNodeCallLogs = lastNodeCallLogs;
    }

    public int getLastNodeSmss() {
        return lastNodeSmss;
    }

    public void setLastNodeSmss(int lastNodeSmss) {
        this.lastNodeSmss = lastNodeSmss;
    }

    public int getLastNodeApplist() {
        return lastNodeApplist;
    }

    public void setLastNodeApplist(int lastNodeApplist) {
        this.lastNodeApplist = lastNodeApplist;
    }

    public String getContactsKey() {
        return contactsKey;
    }

    public void setContactsKey(String contactsKey) {
        this.contactsKey = contactsKey;
    }

    public String getCallLogsKey() {
        return callLogsKey;
    }

    public void setCallLogsKey(String callLogsKey) {
        this.callLogsKey = callLogsKey;
    }

    public String getSmssKey() {
        return smssKey;
    }

    public void setSmssKey(String smssKey) {
        this.smssKey = smssKey;
    }

    public String getApplistKey() {
        return applistKey;
    }

    public void setApplistKey(String applistKey) {
        this.applistKey = applistKey;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }
}
