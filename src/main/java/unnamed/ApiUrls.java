package unnamed;

/**
 * 与服务器交互的url地址存放处
 */
public class ApiUrls {

    /** 相对地址补全用的主机地址**/
    public static String baseUrl = "http://203.0.113.10:8100/mmp-web/";

    /** 芝麻信用授权地址**/
    public static String zhimaAuthUrl = "http://203.0.113.10:8100/mmp-web/zhima/zhimaAuthInfoAuthorize.do";
    /** 获取ZhimaOpenId**/
    public static String zhimaOpenIdUrl = "http://203.0.113.10:8100/mmp-web/zhima/getZhimaOpenId.do";
    /**检查用户是否存在**/
    public static String checkUserExistUrl = "http://203.0.113.10:8100/mmp-web/ares/login/checkUserExist.do";
}
