// Stand-in for the app's backend server (not available): the in-memory state and the rules of every
// call the app makes. BackendServer parses the HTTP request and calls handle() under this object's lock.
//
// Calls (name = HttpPostService method = last path segment; params besides the common body fields):
//   getCaptchaForRegedit telNo,type            -> VerifCode   (phone must be new)
//   userRegist  telNo,verificationCode,loginPwd?,msgPushId,provinceName..address -> User (logged in)
//   userLogin   telNo,loginPwd,msgPushId,provinceName,cityName,countyName,address -> User
//   userLoginOut                                -> null (token dropped)
//   getVerifCodeForForgetLoginPwd telNo         -> VerifCode   (phone must be registered)
//   resetPwdForForgetLoginPwd telNo,loginPwd,verificationCode (all sessions of the customer end)
//   updateLoginPwd oldLoginPwd, newLoginPwd
//                                               (all sessions end: the app logs in again)
//   getCheckTelAuthCode                         -> VerifCode sent to the current phone
//   checkTelAuthCodeIdCard verificationCode,idCardCode (last 6 of the real-name ID) -> opens the phone change for 10 min
//   getUpdateTelAuthCode telNo                  -> VerifCode sent to the new phone
//   updateTel   telNo,verificationCode          (phone changed, all sessions end)
//   getLoanInfo                                 -> CustLoanInfo (null when not logged in)
//   submitLoanApply                             -> CustLoanInfo; refused until the 4 flags are committed
//   getUserRealName / commitRealName idCardCode,idCardName -> CustIdCard
//   getUserDetail / commitUserDetail: every
//       posted field is stored and read back; the six contact fields familyName, familyTelNo, friendName,
//       friendTelNo, colleagueName, colleagueTelNo are required (a JSON object in one field is also merged)
//   getDetailPullInfo                   -> ApplyWill pull-down choices
//   commitUserPhone: each field is stored; a JSON array counts its elements.
//   collectUserInfoStatus                       -> UploadNumRes counts from those fields (name contains
//                                                  contact / call / sms / app / device)
//   getUserMediaStatus                          -> CustVideo
//   uploadMediaInfo (multipart: a file part, fileType, fileSize, imageId)
//       fileType 1 = ID front, 2 = ID back, 3 = video, 4 and 5 = face picture (RealAvatar, LiveImage);
//       a part with imageId is the face picture. fileSize, when sent, must equal the bytes received.
//   uploadAvatar (multipart: file, fileSize)    -> UserInfoBean {headImg}
//   getBankInfo lastVer / getBankCardForCode bankCardCode / getBindBankCardCode bankCardTelNo,bankCardCode,bankId
//   bindBankCard verificationCode,bankCardCode,bankCardTelNo,bankId,bankName,bankCardType / getUserBankCard
//       (card numbers: known prefix, right length, Luhn check digit; debit cards only; real name first)
//   getNoticeTop -> List<String>, getNotices -> SysNotice, getPersonMsg pageNum,lastGetTime -> PersonalMessage
//   getSysResouces resVer -> SysResource, getRegionTreeData level,lastVer -> SysRegion
//   getAppVersion                      -> AppVersion
//   getAliPayOrder priceId,priceType -> AliPayOrderInfo
// Auth flags (CustAuthInfo): 1 = not committed, 2 = committed (0 failed, 5 binding only via setAuthFlag).
// CustLoanInfo.currentStatus: 0 = no application, 1 = application under review (after submitLoanApply).
// SMS codes: 6 digits, one per phone and purpose, valid 5 minutes, used once, void after 5 wrong tries;
// the answer carries the code in VerifCode.verificationCode.
package com.cytavio.paipaizu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Backend {

    static final int SESSION_MINUTES = 30;
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;
    static final long TEL_CHANGE_WINDOW_MS = 10 * 60 * 1000L;
    static final int PAGE_SIZE = 10;

    private static final Set<String> COMMON_FIELDS = new HashSet<>(Arrays.asList(
            "versionFlag", "realSend", "realCheck", "deviceType", "deviceId", "channelId", "appId",
            "lng", "lat", "appVer", "appVerText", "msgPushId"));
    static final String[] FLAGS = {"custIdCardFlag", "custDetailFlag", "custVideoFlag", "custBankCardFlag"};
    private static final String[] FLAG_ITEMS = {"实名认证", "基本信息", "影像资料", "银行卡"};
    private static final String[] FLAG_TEXTS = {"未通过", "未提交", "已提交", "审核中", "已通过", "绑卡中"};
    private static final String[] CONTACT_FIELDS = {"familyName", "familyTelNo", "friendName", "friendTelNo",
            "colleagueName", "colleagueTelNo"};

    private final SecureRandom random = new SecureRandom();
    String baseUrl = "http://127.0.0.1/";

    // ---- state ----

    static final class Customer {
        long id;
        String phone;
        String salt;
        String pwdHash;
        String headImg;
        String provinceName, cityName, countyName, address, deviceId, msgPushId;
        Integer channelId, appVer;
        long createTime;
        Long lastLoginTime;
        String idCardName, idCardCode;
        final Map<String, String> detail = new LinkedHashMap<>();
        final Map<String, Integer> collected = new LinkedHashMap<>();
        String frontImg, reverseImg, liveImg, videoUrl, imageId;
        String bankCardCode, bankCardTelNo, bankName;
        Long bankId;
        Integer bankCardType;
        final Integer[] flags = {1, 1, 1, 1};
        int currentStatus;
        String audtRemark;
        final List<Map<String, Object>> messages = new ArrayList<>();
    }

    static final class Session {
        final String token;
        final long custId;
        long lastUsed;
        boolean replaced;
        long telChangeUntil;

        Session(String token, long custId, long now) {
            this.token = token;
            this.custId = custId;
            this.lastUsed = now;
        }
    }

    static final class Code {
        final String code;
        final long expires;
        final String context;
        int wrong;

        Code(String code, long expires, String context) {
            this.code = code;
            this.expires = expires;
            this.context = context;
        }
    }

    static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final Map<Long, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Long> byPhone = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private long nextCustId = 10001;
    private long nextMsgId = 1;
    private long nextFileId = 1;
    private long nextOrderNo = 1;
    private int currVerId = 4;
    private String currVerText = "1.1.0";
    private int lowestVerId = 1;
    private String updateRemark = "";

    Backend() {
        long now = System.currentTimeMillis();
        addNotice("平台公告", "欢迎使用本平台，申请前请先完成实名认证、基本信息、影像资料和银行卡绑定。", now - 3600000L, true);
        addNotice("服务升级通知", "为提供更好的服务，系统将于每日凌晨2点至4点进行例行维护。", now - 7200000L, true);
        addNotice("安全提示", "平台工作人员不会向您索取验证码和密码，请注意防范诈骗。", now - 86400000L, false);
    }

    private void addNotice(String title, String content, long pubTime, boolean top) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", (long) (notices.size() + 1));
        n.put("appId", 11L);
        n.put("title", title);
        n.put("content", content);
        n.put("type", 1);
        if (top) {
            n.put("topTime", pubTime);
        }
        n.put("pubTime", pubTime);
        n.put("status", 1);
        notices.add(n);
    }

    synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---- test helpers ----

    synchronized long addUser(String phone, String password) {
        String tel = phone.replace(" ", "");
        if (byPhone.containsKey(tel)) {
            return byPhone.get(tel);
        }
        return newCustomer(tel, password).id;
    }

    synchronized String lastCode(String phone) {
        return lastCodes.get(phone.replace(" ", ""));
    }

    synchronized void setAuthFlag(String phone, String flagName, Integer value) {
        Customer c = customers.get(byPhone.get(phone.replace(" ", "")));
        int i = Arrays.asList(FLAGS).indexOf(flagName);
        if (c == null || i < 0) {
            throw new IllegalArgumentException("unknown customer or flag: " + phone + " " + flagName);
        }
        c.flags[i] = value;
    }

    synchronized void setRealName(String phone, String idCardName, String idCardCode) {
        Customer c = customers.get(byPhone.get(phone.replace(" ", "")));
        if (c == null || !validIdCard(idCardCode)) {
            throw new IllegalArgumentException("unknown customer or bad ID: " + phone + " " + idCardCode);
        }
        c.idCardName = idCardName;
        c.idCardCode = idCardCode;
        c.flags[0] = 2;
    }

    synchronized void setBankCard(String phone, String bankCardCode, String bankCardTelNo) {
        Customer c = customers.get(byPhone.get(phone.replace(" ", "")));
        if (c == null || c.idCardCode == null) {
            throw new IllegalArgumentException("unknown customer or no real name: " + phone);
        }
        BackendCatalog.CardBin bin = checkCard(bankCardCode, null);
        c.bankCardCode = bankCardCode;
        c.bankCardTelNo = bankCardTelNo;
        c.bankId = bin.bank.id;
        c.bankName = bin.bank.name;
        c.bankCardType = bin.type;
        c.flags[3] = 2;
    }

    /** Stores the six contact fields (familyName, familyTelNo, ... in CONTACT_FIELDS order) in the detail. */
    synchronized void setContacts(String phone, String... values) {
        Customer c = customers.get(byPhone.get(phone.replace(" ", "")));
        if (c == null || values.length != CONTACT_FIELDS.length) {
            throw new IllegalArgumentException("unknown customer or not six contact fields: " + phone);
        }
        for (int i = 0; i < CONTACT_FIELDS.length; i++) {
            c.detail.put(CONTACT_FIELDS[i], values[i]);
        }
    }

    synchronized void expireSessions(String phone) {
        Long id = byPhone.get(phone.replace(" ", ""));
        for (Session s : sessions.values()) {
            if (id != null && s.custId == id) {
                s.lastUsed = 0;
            }
        }
    }

    synchronized void setAppVersion(int currVerId, String currVerText, int lowestVerId, String updateRemark) {
        this.currVerId = currVerId;
        this.currVerText = currVerText;
        this.lowestVerId = lowestVerId;
        this.updateRemark = updateRemark;
    }

    synchronized int sessionCount(String phone) {
        Long id = byPhone.get(phone.replace(" ", ""));
        int n = 0;
        for (Session s : sessions.values()) {
            if (id != null && s.custId == id && !s.replaced) {
                n++;
            }
        }
        return n;
    }

    synchronized StoredFile file(String id) {
        return files.get(id);
    }

    // ---- dispatch ----

    Object handle(BackendServer.Call c) {
        switch (c.name) {
            case "getCaptchaForRegedit": return getCaptchaForRegedit(c);
            case "userRegist": return userRegist(c);
            case "userLogin": return userLogin(c);
            case "userLoginOut": return userLoginOut(c);
            case "getVerifCodeForForgetLoginPwd": return getVerifCodeForForgetLoginPwd(c);
            case "resetPwdForForgetLoginPwd": return resetPwdForForgetLoginPwd(c);
            case "updateLoginPwd": return updateLoginPwd(c);
            case "getCheckTelAuthCode": return getCheckTelAuthCode(c);
            case "checkTelAuthCodeIdCard": return checkTelAuthCodeIdCard(c);
            case "getUpdateTelAuthCode": return getUpdateTelAuthCode(c);
            case "updateTel": return updateTel(c);
            case "getLoanInfo": return getLoanInfo(c);
            case "submitLoanApply": return submitLoanApply(c);
            case "getUserRealName": return getUserRealName(c);
            case "commitRealName": return commitRealName(c);
            case "getUserDetail": return getUserDetail(c);
            case "commitUserDetail": return commitUserDetail(c);
            case "getDetailPullInfo": return BackendCatalog.applyWill();
            case "commitUserPhone": return commitUserPhone(c);
            case "collectUserInfoStatus": return collectUserInfoStatus(c);
            case "getUserMediaStatus": return getUserMediaStatus(c);
            case "uploadMediaInfo": return uploadMediaInfo(c);
            case "uploadAvatar": return uploadAvatar(c);
            case "getBankInfo": return getBankInfo(c);
            case "getBankCardForCode": return getBankCardForCode(c);
            case "getBindBankCardCode": return getBindBankCardCode(c);
            case "bindBankCard": return bindBankCard(c);
            case "getUserBankCard": return getUserBankCard(c);
            case "getNoticeTop": return getNoticeTop();
            case "getNotices": return getNotices();
            case "getPersonMsg": return getPersonMsg(c);
            case "getSysResouces": return getSysResouces(c);
            case "getRegionTreeData": return getRegionTreeData(c);
            case "getAppVersion": return getAppVersion(c);
            case "getAliPayOrder": return getAliPayOrder(c);
            default:
                throw new BackendServer.Refused(-404, "未知接口: " + c.name);
        }
    }

    // ---- sessions ----

    /** The logged-in customer; refuses with -9981/-9982/-9983 otherwise. */
    private Customer login(BackendServer.Call c) {
        Customer cust = optionalLogin(c);
        if (cust == null) {
            throw new BackendServer.Refused(-9981, "请先登录");
        }
        return cust;
    }

    /** Null without a token; the customer for a live token; refuses for a lost session. */
    private Customer optionalLogin(BackendServer.Call c) {
        if (c.token == null || c.token.trim().isEmpty()) {
            return null;
        }
        Session s = sessions.get(c.token.trim());
        long now = System.currentTimeMillis();
        if (s == null) {
            throw new BackendServer.Refused(-9981, "登录已失效，请重新登录");
        }
        if (s.replaced) {
            sessions.remove(s.token);
            throw new BackendServer.Refused(-9983, "您的账号已在其他设备登录，请重新登录");
        }
        if (now - s.lastUsed > SESSION_MINUTES * 60 * 1000L) {
            sessions.remove(s.token);
            throw new BackendServer.Refused(-9982, "登录超时，请重新登录");
        }
        s.lastUsed = now;
        return customers.get(s.custId);
    }

    private Session session(BackendServer.Call c) {
        return sessions.get(c.token.trim());
    }

    private Map<String, Object> openSession(Customer cust, BackendServer.Call c) {
        long now = System.currentTimeMillis();
        for (Session s : sessions.values()) {
            if (s.custId == cust.id) {
                s.replaced = true;
            }
        }
        String token = hex(16);
        sessions.put(token, new Session(token, cust.id, now));
        cust.lastLoginTime = now;
        cust.deviceId = c.param("deviceId");
        cust.msgPushId = c.param("msgPushId");
        cust.channelId = intOrNull(c.param("channelId"));
        cust.appVer = intOrNull(c.param("appVer"));
        if (!empty(c.param("provinceName"))) {
            cust.provinceName = c.param("provinceName");
            cust.cityName = c.param("cityName");
            cust.countyName = c.param("countyName");
            cust.address = c.param("address");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("X_UserToken", token);
        user.put("sessionExp", SESSION_MINUTES);
        user.put("cust", custJson(cust));
        return user;
    }

    private void endSessions(long custId) {
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            if (it.next().custId == custId) {
                it.remove();
            }
        }
    }

    private Map<String, Object> custJson(Customer cust) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", cust.id);
        m.put("telNo", cust.phone);
        m.put("headImg", cust.headImg);
        m.put("channelId", cust.channelId);
        m.put("deviceId", cust.deviceId);
        m.put("appVer", cust.appVer);
        m.put("provinceName", cust.provinceName);
        m.put("cityName", cust.cityName);
        m.put("countyName", cust.countyName);
        m.put("address", cust.address);
        m.put("lastLoginTime", cust.lastLoginTime);
        return m;
    }

    // ---- SMS codes ----

    private Map<String, Object> issueCode(String purpose, String phone, String context) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS, context));
        lastCodes.put(phone, code);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("verificationCode", code);
        return m;
    }

    /** Checks and uses up the code; refuses on a missing, expired or wrong code. Returns its context. */
    private String useCode(String purpose, String phone, String given) {
        String key = purpose + ":" + phone;
        Code code = codes.get(key);
        if (code == null) {
            throw new BackendServer.Refused(-1, "请先获取验证码");
        }
        if (System.currentTimeMillis() > code.expires) {
            codes.remove(key);
            throw new BackendServer.Refused(-1, "验证码已过期，请重新获取");
        }
        if (given == null || !code.code.equals(given.trim())) {
            if (++code.wrong >= 5) {
                codes.remove(key);
                throw new BackendServer.Refused(-1, "验证码错误次数过多，请重新获取");
            }
            throw new BackendServer.Refused(-1, "验证码错误");
        }
        codes.remove(key);
        return code.context;
    }

    // ---- account ----

    private Customer newCustomer(String phone, String password) {
        Customer c = new Customer();
        c.id = nextCustId++;
        c.phone = phone;
        c.createTime = System.currentTimeMillis();
        if (password != null) {
            setPassword(c, password);
        }
        customers.put(c.id, c);
        byPhone.put(phone, c.id);
        message(c, "提醒", "注册成功", "欢迎注册，完成认证资料即可提交申请。");
        return c;
    }

    private Object getCaptchaForRegedit(BackendServer.Call c) {
        String tel = phone(c.param("telNo"));
        if (byPhone.containsKey(tel)) {
            throw new BackendServer.Refused(-1, "该手机号已注册，请直接登录");
        }
        return issueCode("regist", tel, null);
    }

    private Object userRegist(BackendServer.Call c) {
        String tel = phone(c.param("telNo"));
        String pwd = c.params.get("loginPwd");
        if (!empty(pwd)) {
            checkPassword(pwd);
        }
        if (byPhone.containsKey(tel)) {
            throw new BackendServer.Refused(-1, "该手机号已注册，请直接登录");
        }
        useCode("regist", tel, c.param("verificationCode"));
        Customer cust = newCustomer(tel, empty(pwd) ? null : pwd);
        return openSession(cust, c);
    }

    private Object userLogin(BackendServer.Call c) {
        String tel = phone(c.param("telNo"));
        Long id = byPhone.get(tel);
        if (id == null) {
            throw new BackendServer.Refused(-1, "该手机号未注册");
        }
        Customer cust = customers.get(id);
        String pwd = c.params.get("loginPwd");
        if (cust.pwdHash == null || pwd == null || !cust.pwdHash.equals(hash(cust.salt, pwd))) {
            throw new BackendServer.Refused(-1, "手机号或密码错误");
        }
        return openSession(cust, c);
    }

    private Object userLoginOut(BackendServer.Call c) {
        if (c.token != null) {
            sessions.remove(c.token.trim());
        }
        return null;
    }

    private Object getVerifCodeForForgetLoginPwd(BackendServer.Call c) {
        String tel = phone(c.param("telNo"));
        if (!byPhone.containsKey(tel)) {
            throw new BackendServer.Refused(-1, "该手机号未注册");
        }
        return issueCode("forget", tel, null);
    }

    private Object resetPwdForForgetLoginPwd(BackendServer.Call c) {
        String tel = phone(c.param("telNo"));
        Long id = byPhone.get(tel);
        if (id == null) {
            throw new BackendServer.Refused(-1, "该手机号未注册");
        }
        String pwd = c.params.get("loginPwd");
        checkPassword(pwd);
        useCode("forget", tel, c.param("verificationCode"));
        Customer cust = customers.get(id);
        setPassword(cust, pwd);
        endSessions(cust.id);
        message(cust, "提醒", "密码已重置", "您的登录密码已通过短信验证重置。");
        return null;
    }

    private Object updateLoginPwd(BackendServer.Call c) {
        Customer cust = login(c);
        String oldPwd = c.param("oldLoginPwd");
        String newPwd = c.param("newLoginPwd");
        if (oldPwd == null || cust.pwdHash == null || !cust.pwdHash.equals(hash(cust.salt, oldPwd))) {
            throw new BackendServer.Refused(-1, "原密码错误");
        }
        checkPassword(newPwd);
        if (newPwd.equals(oldPwd)) {
            throw new BackendServer.Refused(-1, "新密码不能与原密码相同");
        }
        setPassword(cust, newPwd);
        endSessions(cust.id);
        message(cust, "提醒", "密码已修改", "您的登录密码已修改，请使用新密码登录。");
        return null;
    }

    private Object getCheckTelAuthCode(BackendServer.Call c) {
        Customer cust = login(c);
        return issueCode("checkTel", cust.phone, null);
    }

    private Object checkTelAuthCodeIdCard(BackendServer.Call c) {
        Customer cust = login(c);
        if (cust.idCardCode == null) {
            throw new BackendServer.Refused(-1, "您尚未实名认证，无法验证身份");
        }
        String id = c.param("idCardCode");
        if (id == null || id.length() != 6 || !cust.idCardCode.toUpperCase().endsWith(id.toUpperCase())) {
            throw new BackendServer.Refused(-1, "身份证号后六位不正确");
        }
        useCode("checkTel", cust.phone, c.param("verificationCode"));
        session(c).telChangeUntil = System.currentTimeMillis() + TEL_CHANGE_WINDOW_MS;
        return null;
    }

    private void checkTelChangeOpen(BackendServer.Call c) {
        if (System.currentTimeMillis() > session(c).telChangeUntil) {
            throw new BackendServer.Refused(-1, "请先验证原手机号");
        }
    }

    private Object getUpdateTelAuthCode(BackendServer.Call c) {
        Customer cust = login(c);
        checkTelChangeOpen(c);
        String tel = phone(c.param("telNo"));
        if (tel.equals(cust.phone)) {
            throw new BackendServer.Refused(-1, "新手机号不能与原手机号相同");
        }
        if (byPhone.containsKey(tel)) {
            throw new BackendServer.Refused(-1, "该手机号已注册");
        }
        return issueCode("newTel", tel, String.valueOf(cust.id));
    }

    private Object updateTel(BackendServer.Call c) {
        Customer cust = login(c);
        checkTelChangeOpen(c);
        String tel = phone(c.param("telNo"));
        if (byPhone.containsKey(tel)) {
            throw new BackendServer.Refused(-1, "该手机号已注册");
        }
        String forCust = useCode("newTel", tel, c.param("verificationCode"));
        if (!String.valueOf(cust.id).equals(forCust)) {
            throw new BackendServer.Refused(-1, "验证码错误");
        }
        byPhone.remove(cust.phone);
        cust.phone = tel;
        byPhone.put(tel, cust.id);
        endSessions(cust.id);
        message(cust, "提醒", "手机号已更换", "您的登录手机号已更换为" + hideMiddle(tel, 3, 4) + "。");
        return null;
    }

    // ---- loan ----

    private Map<String, Object> loanInfo(Customer cust) {
        Map<String, Object> apply = new LinkedHashMap<>();
        for (int i = 0; i < FLAGS.length; i++) {
            apply.put(FLAGS[i], cust.flags[i]);
            apply.put(FLAGS[i] + "Text", flagText(cust.flags[i]));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("currentStatus", cust.currentStatus);
        m.put("audtRemark", cust.audtRemark);
        m.put("expireFlag", 0);
        m.put("bankStatus", cust.flags[3]);
        m.put("applyInfo", apply);
        return m;
    }

    private static String flagText(Integer flag) {
        return flag == null || flag < 0 || flag >= FLAG_TEXTS.length ? FLAG_TEXTS[1] : FLAG_TEXTS[flag];
    }

    private static boolean committed(Integer flag) {
        return flag != null && flag >= 2 && flag <= 4;
    }

    private Object getLoanInfo(BackendServer.Call c) {
        Customer cust = optionalLogin(c);
        return cust == null ? null : loanInfo(cust);
    }

    private Object submitLoanApply(BackendServer.Call c) {
        Customer cust = login(c);
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < FLAGS.length; i++) {
            if (!committed(cust.flags[i])) {
                missing.append(missing.length() > 0 ? "、" : "").append(FLAG_ITEMS[i]);
            }
        }
        if (missing.length() > 0) {
            throw new BackendServer.Refused(-1, "请先完成：" + missing);
        }
        if (cust.currentStatus >= 1 && cust.currentStatus <= 5000) {
            throw new BackendServer.Refused(-1, "您已有申请正在审核中");
        }
        cust.currentStatus = 1;
        cust.audtRemark = "您的申请已提交，请耐心等待审核。";
        message(cust, "订单", "申请已提交", "您的申请已提交，我们将尽快完成审核。");
        return loanInfo(cust);
    }

    // ---- real name ----

    private Object idCardJson(Customer cust) {
        if (cust.idCardCode == null) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("custId", cust.id);
        m.put("idCardName", cust.idCardName);
        m.put("idCardCode", cust.idCardCode);
        m.put("idCardNameHidden", "*" + cust.idCardName.substring(1));
        m.put("idCardCodeHidden", hideMiddle(cust.idCardCode, 4, 4));
        m.put("flag", cust.flags[0]);
        m.put("flagText", flagText(cust.flags[0]));
        return m;
    }

    private Object getUserRealName(BackendServer.Call c) {
        return idCardJson(login(c));
    }

    private Object commitRealName(BackendServer.Call c) {
        Customer cust = login(c);
        if (committed(cust.flags[0])) {
            throw new BackendServer.Refused(-1, "您已完成实名认证，无需重复提交");
        }
        String name = c.param("idCardName") == null ? "" : c.param("idCardName").replace(" ", "");
        String code = c.param("idCardCode") == null ? "" : c.param("idCardCode").replace(" ", "").toUpperCase();
        if (!name.replace("·", "").matches("[\\u4e00-\\u9fa5]{2,15}")) {
            throw new BackendServer.Refused(-1, "姓名格式不正确");
        }
        if (!validIdCard(code)) {
            throw new BackendServer.Refused(-1, "身份证号码不正确");
        }
        for (Customer other : customers.values()) {
            if (other != cust && code.equals(other.idCardCode)) {
                throw new BackendServer.Refused(-1, "该身份证号已被其他账号认证");
            }
        }
        cust.idCardName = name;
        cust.idCardCode = code;
        cust.flags[0] = 2;
        message(cust, "提醒", "实名认证已提交", "您的实名信息已提交。");
        return idCardJson(cust);
    }

    /** 18 characters, a real birth date and the check character of GB 11643. */
    static boolean validIdCard(String code) {
        if (code == null || !code.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int y = Integer.parseInt(code.substring(6, 10));
        int m = Integer.parseInt(code.substring(10, 12));
        int d = Integer.parseInt(code.substring(12, 14));
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setLenient(false);
        try {
            cal.clear();
            cal.set(y, m - 1, d);
            if (y < 1900 || cal.getTimeInMillis() > System.currentTimeMillis()) {
                return false;
            }
        } catch (RuntimeException e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (code.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == code.charAt(17);
    }

    // ---- base info ----

    private Object getUserDetail(BackendServer.Call c) {
        Customer cust = login(c);
        Map<String, Object> m = new LinkedHashMap<>(cust.detail);
        m.put("custId", cust.id);
        m.put("flag", cust.flags[1]);
        return m;
    }

    private Object commitUserDetail(BackendServer.Call c) {
        Customer cust = login(c);
        Map<String, String> posted = ownFields(c);
        Map<String, String> merged = new LinkedHashMap<>(cust.detail);
        merged.putAll(posted);
        for (String f : CONTACT_FIELDS) {
            if (empty(merged.get(f))) {
                throw new BackendServer.Refused(-1, "请完善联系人信息");
            }
        }
        Set<String> phones = new HashSet<>();
        Set<String> names = new HashSet<>();
        for (int i = 0; i < CONTACT_FIELDS.length; i += 2) {
            String name = merged.get(CONTACT_FIELDS[i]).trim();
            String tel = merged.get(CONTACT_FIELDS[i + 1]).replaceAll("[\\s-]", "");
            if (!tel.matches("1\\d{10}")) {
                throw new BackendServer.Refused(-1, "联系人手机号不正确");
            }
            if (tel.equals(cust.phone) || name.equals(cust.idCardName)) {
                throw new BackendServer.Refused(-1, "联系人不能为本人");
            }
            if (!phones.add(tel) || !names.add(name)) {
                throw new BackendServer.Refused(-1, "联系人不能重复");
            }
            merged.put(CONTACT_FIELDS[i + 1], tel);
        }
        merged.remove("custId");
        merged.remove("flag");
        cust.detail.clear();
        cust.detail.putAll(merged);
        cust.flags[1] = 2;
        return null;
    }

    /** Posted fields other than the common ones; a field holding a JSON object is merged in. */
    private static Map<String, String> ownFields(BackendServer.Call c) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            if (COMMON_FIELDS.contains(e.getKey()) || e.getValue() == null) {
                continue;
            }
            String v = e.getValue().trim();
            if (v.startsWith("{")) {
                try {
                    JsonObject o = JsonParser.parseString(v).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                        if (f.getValue().isJsonPrimitive()) {
                            out.put(f.getKey(), f.getValue().getAsString());
                        }
                    }
                    continue;
                } catch (RuntimeException ignored) {
                    // not JSON: kept as text
                }
            }
            out.put(e.getKey(), v);
        }
        return out;
    }

    private Object commitUserPhone(BackendServer.Call c) {
        Customer cust = login(c);
        int total = 0;
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            if (COMMON_FIELDS.contains(e.getKey()) || empty(e.getValue())) {
                continue;
            }
            int n = 1;
            String v = e.getValue().trim();
            if (v.startsWith("[")) {
                try {
                    JsonArray a = JsonParser.parseString(v).getAsJsonArray();
                    n = a.size();
                } catch (RuntimeException ignored) {
                    // not JSON: one item
                }
            }
            cust.collected.put(e.getKey(), n);
            total += n;
        }
        if (total == 0) {
            throw new BackendServer.Refused(-1, "没有可上传的数据");
        }
        return null;
    }

    private Object collectUserInfoStatus(BackendServer.Call c) {
        Customer cust = optionalLogin(c);
        if (cust == null) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("custAppCollectNum", collected(cust, "app"));
        m.put("custCallCollectNum", collected(cust, "call"));
        m.put("custContactCollectNum", collected(cust, "contact"));
        m.put("custDeviceCollectNum", collected(cust, "device"));
        m.put("custSmsCollectNum", collected(cust, "sms"));
        return m;
    }

    private static int collected(Customer cust, String kind) {
        int n = 0;
        for (Map.Entry<String, Integer> e : cust.collected.entrySet()) {
            if (e.getKey().toLowerCase().contains(kind)) {
                n += e.getValue();
            }
        }
        return n;
    }

    // ---- media and avatar ----

    private String storeUpload(BackendServer.Call c) {
        if (c.files.isEmpty()) {
            throw new BackendServer.Refused(-1, "请选择要上传的文件");
        }
        String part = c.files.keySet().iterator().next();
        byte[] bytes = c.files.get(part);
        if (bytes.length == 0) {
            throw new BackendServer.Refused(-1, "上传的文件为空");
        }
        String size = c.param("fileSize");
        if (!empty(size) && !size.equals(String.valueOf(bytes.length))) {
            throw new BackendServer.Refused(-1, "文件上传不完整，请重试");
        }
        String fileName = c.fileNames.get(part) == null ? "" : c.fileNames.get(part).toLowerCase();
        String type = fileName.endsWith(".mp4") ? "video/mp4"
                : fileName.endsWith(".png") ? "image/png" : "image/jpeg";
        String id = String.valueOf(nextFileId++);
        files.put(id, new StoredFile(bytes, type));
        return baseUrl + "files/" + id;
    }

    private Object getUserMediaStatus(BackendServer.Call c) {
        Customer cust = login(c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("custId", cust.id);
        m.put("imageId", cust.imageId);
        m.put("idCardFrontImg", cust.frontImg);
        m.put("idCardReverseImg", cust.reverseImg);
        m.put("liveImg", cust.liveImg);
        m.put("flag", cust.flags[2]);
        m.put("flagText", flagText(cust.flags[2]));
        return m;
    }

    private Object uploadMediaInfo(BackendServer.Call c) {
        Customer cust = login(c);
        String fileType = c.param("fileType");
        String imageId = c.param("imageId");
        if (empty(fileType) && empty(imageId)) {
            throw new BackendServer.Refused(-1, "缺少文件类型");
        }
        String url = storeUpload(c);
        if (!empty(imageId) || "4".equals(fileType) || "5".equals(fileType)) {
            cust.liveImg = url;
            if (!empty(imageId)) {
                cust.imageId = imageId;
            }
        } else if ("1".equals(fileType)) {
            cust.frontImg = url;
        } else if ("2".equals(fileType)) {
            cust.reverseImg = url;
        } else if ("3".equals(fileType)) {
            cust.videoUrl = url;
        } else {
            throw new BackendServer.Refused(-1, "不支持的文件类型");
        }
        if (cust.frontImg != null && cust.reverseImg != null && cust.liveImg != null && !committed(cust.flags[2])) {
            cust.flags[2] = 2;
        }
        return null;
    }

    private Object uploadAvatar(BackendServer.Call c) {
        Customer cust = login(c);
        cust.headImg = storeUpload(c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("headImg", cust.headImg);
        return m;
    }

    // ---- bank cards ----

    private Object getBankInfo(BackendServer.Call c) {
        long clientVer = longOr(c.param("lastVer"), 0L);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lastVer", BackendCatalog.BANK_LIST_VER);
        m.put("resRootUrl", baseUrl + "img/");
        List<Map<String, Object>> list = new ArrayList<>();
        if (clientVer < BackendCatalog.BANK_LIST_VER) {
            for (BackendCatalog.Bank b : BackendCatalog.BANKS) {
                Map<String, Object> bank = new LinkedHashMap<>();
                bank.put("id", b.id);
                bank.put("name", b.name);
                bank.put("logoUrl", BackendCatalog.bankLogo(b.id));
                list.add(bank);
            }
        }
        m.put("bankList", list);
        return m;
    }

    private Object getBankCardForCode(BackendServer.Call c) {
        String digits = c.param("bankCardCode") == null ? "" : c.param("bankCardCode").replaceAll("\\D", "");
        if (digits.length() < 6) {
            throw new BackendServer.Refused(-1, "请输入正确的银行卡号");
        }
        BackendCatalog.CardBin bin = BackendCatalog.binOf(digits);
        if (bin == null) {
            throw new BackendServer.Refused(-1, "暂未识别该卡所属银行");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bankId", bin.bank.id);
        m.put("bankName", bin.bank.name);
        m.put("type", bin.type);
        m.put("codeLength", bin.length);
        m.put("logoUrl", baseUrl + "img/" + BackendCatalog.bankLogo(bin.bank.id));
        m.put("lastVer", BackendCatalog.BANK_LIST_VER);
        m.put("support", bin.support);
        return m;
    }

    /** Checks a full card number against the bank list; returns its prefix entry. */
    private static BackendCatalog.CardBin checkCard(String digits, String bankId) {
        BackendCatalog.CardBin bin = BackendCatalog.binOf(digits);
        if (bin == null) {
            throw new BackendServer.Refused(-1, "暂未识别该卡所属银行");
        }
        if (!bin.support) {
            throw new BackendServer.Refused(-1, "暂不支持" + BackendCatalog.cardTypeText(bin.type) + "，请使用储蓄卡");
        }
        if (digits.length() != bin.length || !BackendCatalog.luhn(digits)) {
            throw new BackendServer.Refused(-1, "卡号错误，请重新输入");
        }
        if (!empty(bankId) && !bankId.equals(String.valueOf(bin.bank.id))) {
            throw new BackendServer.Refused(-1, "银行卡号与所选银行不符");
        }
        return bin;
    }

    private Object getBindBankCardCode(BackendServer.Call c) {
        Customer cust = login(c);
        if (cust.idCardCode == null) {
            throw new BackendServer.Refused(-1, "请先完成实名认证");
        }
        String tel = c.param("bankCardTelNo") == null ? "" : c.param("bankCardTelNo").replace(" ", "");
        if (!tel.matches("1[3-9]\\d{9}")) {
            throw new BackendServer.Refused(-1, "请输入正确的手机号");
        }
        String digits = c.param("bankCardCode") == null ? "" : c.param("bankCardCode").replaceAll("\\D", "");
        checkCard(digits, c.param("bankId"));
        return issueCode("bank", tel, cust.id + ":" + digits);
    }

    private Object bindBankCard(BackendServer.Call c) {
        Customer cust = login(c);
        if (cust.idCardCode == null) {
            throw new BackendServer.Refused(-1, "请先完成实名认证");
        }
        String tel = c.param("bankCardTelNo") == null ? "" : c.param("bankCardTelNo").replace(" ", "");
        String digits = c.param("bankCardCode") == null ? "" : c.param("bankCardCode").replaceAll("\\D", "");
        BackendCatalog.CardBin bin = checkCard(digits, c.param("bankId"));
        if (digits.equals(cust.bankCardCode)) {
            throw new BackendServer.Refused(-1, "银行卡号不能与原卡号相同");
        }
        String context = useCode("bank", tel, c.param("verificationCode"));
        if (!(cust.id + ":" + digits).equals(context)) {
            throw new BackendServer.Refused(-1, "验证码与银行卡不匹配，请重新获取");
        }
        cust.bankCardCode = digits;
        cust.bankCardTelNo = tel;
        cust.bankId = bin.bank.id;
        cust.bankName = bin.bank.name;
        cust.bankCardType = bin.type;
        cust.flags[3] = 2;
        message(cust, "提醒", "银行卡绑定成功", "您已绑定" + bin.bank.name + "尾号" + digits.substring(digits.length() - 4) + "的银行卡。");
        return null;
    }

    private Object getUserBankCard(BackendServer.Call c) {
        Customer cust = login(c);
        if (cust.bankCardCode == null) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("custId", cust.id);
        m.put("bankCardCode", cust.bankCardCode);
        m.put("bankCardCodeHidden", hideMiddle(cust.bankCardCode, 4, 4));
        m.put("bankCardTelNo", cust.bankCardTelNo);
        m.put("bankCardType", cust.bankCardType);
        m.put("bankCardTypeText", BackendCatalog.cardTypeText(cust.bankCardType));
        m.put("bankId", cust.bankId);
        m.put("bankName", cust.bankName);
        m.put("flag", cust.flags[3]);
        m.put("flagText", flagText(cust.flags[3]));
        return m;
    }

    // ---- notices, messages ----

    private Object getNoticeTop() {
        List<Map<String, Object>> top = new ArrayList<>();
        for (Map<String, Object> n : notices) {
            if (n.get("topTime") != null) {
                top.add(n);
            }
        }
        Collections.sort(top, (a, b) -> Long.compare((Long) b.get("topTime"), (Long) a.get("topTime")));
        List<String> titles = new ArrayList<>();
        for (Map<String, Object> n : top) {
            titles.add((String) n.get("title"));
        }
        return titles;
    }

    private Object getNotices() {
        List<Map<String, Object>> list = new ArrayList<>(notices);
        Collections.sort(list, (a, b) -> Long.compare((Long) b.get("pubTime"), (Long) a.get("pubTime")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("notices", list);
        return m;
    }

    private void message(Customer cust, String type, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextMsgId++);
        m.put("toCustId", cust.id);
        m.put("type", type);
        m.put("title", title);
        m.put("content", content);
        m.put("createTime", System.currentTimeMillis());
        cust.messages.add(0, m);
    }

    private Object getPersonMsg(BackendServer.Call c) {
        Customer cust = login(c);
        int page = (int) Math.max(1, longOr(c.param("pageNum"), 1L));
        long lastGet = longOr(c.param("lastGetTime"), 0L);
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < cust.messages.size() && i < page * PAGE_SIZE; i++) {
            Map<String, Object> msg = new LinkedHashMap<>(cust.messages.get(i));
            msg.put("isRead", (Long) msg.get("createTime") <= lastGet ? 1 : 0);
            pageList.add(msg);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msgList", pageList);
        m.put("totalRows", cust.messages.size());
        m.put("lastGetTime", System.currentTimeMillis());
        return m;
    }

    // ---- resources, regions, version, payment ----

    private Object getSysResouces(BackendServer.Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resVer", BackendCatalog.RES_VER);
        m.put("resources", BackendCatalog.RES_VER.equals(c.param("resVer"))
                ? new ArrayList<Object>() : BackendCatalog.resources(baseUrl));
        return m;
    }

    private Object getRegionTreeData(BackendServer.Call c) {
        long clientVer = longOr(c.param("lastVer"), 0L);
        int level = (int) Math.min(3, Math.max(1, longOr(c.param("level"), 3L)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lastVer", BackendCatalog.REGION_VER);
        if (clientVer < BackendCatalog.REGION_VER) {
            Map<String, Object> root = new LinkedHashMap<>();
            root.put("id", 0L);
            root.put("name", "中国");
            root.put("level", 0);
            root.put("children", BackendCatalog.regionChildren("0", 1, level));
            m.put("regionTree", root);
        }
        return m;
    }

    private Object getAppVersion(BackendServer.Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("deviceType", 1);
        m.put("deviceTypeText", "Android");
        m.put("channelId", intOrNull(c.param("channelId")));
        m.put("currVerId", currVerId);
        m.put("currVerText", currVerText);
        m.put("lowestVerId", lowestVerId);
        m.put("downloadUrl", baseUrl + "download/paipaizu-" + currVerText + ".apk");
        m.put("updateRemark", updateRemark);
        return m;
    }

    private Object getAliPayOrder(BackendServer.Call c) {
        Customer cust = login(c);
        String priceId = c.param("priceId");
        String priceType = c.param("priceType");
        if (empty(priceId)) {
            throw new BackendServer.Refused(-1, "请选择要支付的项目");
        }
        String orderNo = String.format("PPZ%d%06d", cust.id, nextOrderNo++);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderNo", orderNo);
        m.put("orderString", "out_trade_no=" + orderNo + "&price_id=" + priceId
                + "&price_type=" + (priceType == null ? "" : priceType) + "&cust_id=" + cust.id);
        return m;
    }

    // ---- small helpers ----

    private static String phone(String raw) {
        String tel = raw == null ? "" : raw.replace(" ", "");
        if (!tel.matches("1[3-9]\\d{9}")) {
            throw new BackendServer.Refused(-1, "请输入正确的手机号");
        }
        return tel;
    }

    private static void checkPassword(String pwd) {
        if (pwd == null || pwd.length() < 6 || pwd.length() > 20) {
            throw new BackendServer.Refused(-1, "密码长度应为6-20位");
        }
    }

    private void setPassword(Customer c, String pwd) {
        c.salt = hex(8);
        c.pwdHash = hash(c.salt, pwd);
    }

    private static String hash(String salt, String pwd) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((salt + ":" + pwd).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    private static String hideMiddle(String s, int head, int tail) {
        if (s == null || s.length() <= head + tail) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        for (int i = head; i < s.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - tail)).toString();
    }

    private static String first(BackendServer.Call c, String... keys) {
        for (String k : keys) {
            if (c.params.get(k) != null) {
                return c.params.get(k);
            }
        }
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Integer intOrNull(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long longOr(String s, long def) {
        try {
            return s == null || s.trim().isEmpty() ? def : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
