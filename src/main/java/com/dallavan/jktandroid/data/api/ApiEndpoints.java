/*
 * Holds the addresses the app's network code combines: three base URLs, three custom header names,
 * relative request paths, and a few absolute page URLs. Setting the system property "jkt.server"
 * points all three bases at one host; otherwise the built-in hosts are used. The bases are read
 * once, when the class loads. Because of that, the absolute URLs built from jktBaseUrl when the
 * class loads keep whichever host was chosen at that moment. A fixed JSON user record is also kept
 * here for mock-login testing.
 */
package com.dallavan.jktandroid.data.api;

public class ApiEndpoints {

    /**
     * Contains all url paths
     */

    /**
     * One setting points every server at another host (for runs and tests on this machine): the system
     * property "jkt.server", e.g. "http://127.0.0.1:8080/". Unset, today's hosts apply.
     */
    private static final String server = System.getProperty("jkt.server");

    /**
     * Ends with "/", so relative paths such as "login/apiGetVerifyStatus?v=1.0" are written
     * without a leading slash.
     */
    public static final String apiBaseUrl = server != null ? server : "https://api.mainsite.example/";
    /**
     * Ends with "/", so the "ttk/..." paths in the URL builders below join with a single slash.
     */
    public static final String jktBaseUrl = server != null ? server : "https://portal.mainsite.example/";
    public static final String weixinBaseUrl = server != null ? server.substring(0, server.length() - 1) : "https://api.weixin.qq.com";

    // custom header
    public static final String restUsernameHeader = "X_REST_USERNAME";
    public static final String restPasswordHeader = "X_REST_PASSWORD";
    public static final String restTypeHeader = "X_REST_TYPE";


    // api endpoints
    public static final String verifyStatusPath = "login/apiGetVerifyStatus?v=1.0";
    /**
     * Both "user/" paths carry version 2.0.
     */
    public static final String generateCodePath = "user/generateCode?v=2.0";
    public static final String generateVoicePath = "user/generateVoice?v=2.0";
    /**
     * Login paths use the "ttk/" prefix, like the endpoint list that follows.
     */
    public static final String loginPath = "ttk/login?v=1.0";
    public static final String unionidLoginPath = "ttk/unionidLogin?v=1.0";


    // weixin endpoints
    public static final String wxUserInfoPath = "/sns/userinfo";

    /**
     * Each path in this group already contains a "?v=..." query, so any extra parameters a caller
     * adds must be joined with "&", not "?".
     */
    public static final String updateCouponMoney = "ttk/updateCouponMoney?v=1.0";
    public static final String addCouponNum = "ttk/addCouponNum?v=1.0";
    public static final String cashoutHistory = "ttk/cashoutHistory?v=1.0";
    public static final String coupon = "ttk/coupon?v=1.0";
    /**
     * The string sent is "uploadHeadimg" with a lowercase i. It is the string that counts, not the
     * constant's name.
     */
    public static final String uploadHeadImg = "ttk/uploadHeadimg?v=1.0";
    public static final String ttkList = "ttk/ttkList?v=1.0";
    public static final String uploadCover = "ttk/uploadCover?v=1.0";
    public static final String eventDeleted = "ttk/eventDeleted?v=1.0";
    public static final String getTtkTags = "ttk/getTtkTags?v=1.0";
    public static final String getTeacher2Orgs = "ttk/getTeacher2Orgs?v=1.0";
    public static final String replyList = "ttk/replyList?v=1.0";
    public static final String unReplyList = "ttk/unReplyList?v=1.0";
    public static final String replyIgnore = "ttk/replyIgnore?v=1.0";
    public static final String createTtk = "ttk/createTtk?v=1.0";

    public static final String updateTtk = "ttk/updateTtk?v=1.0";
    public static final String uploadVoice = "ttk/uploadVoice?v=1.0";// 上传声音
    public static final String updateTtkChat = "ttk/updateTtkChat?v=1.0";
    public static final String uploadImg = "ttk/uploadImg?v=1.0";// 上传图片

    public static final String ttkDetail = "ttk/ttkDetail?v=1.0";// 详情
    public static final String previewUrl = jktBaseUrl + "ttk/preView?id=";// 预览
    public static final String submitTtk = "ttk/submitTtk?v=1.0";// 提交
    public static final String money = "ttk/money?v=1.0";// 钱包接口
    public static final String cashout = "ttk/cashout?v=1.0";// 提现
    public static final String updateTeacher = "ttk/updateTeacher?v=1.0";
    public static final String updateMobile = "ttk/updateMobile?v=1.0";// 更改手机号
    /**
     * The path starts with a capital G, unlike the other "ttk/" paths.
     */
    public static final String getTeacherInfo = "ttk/GetTeacherInfo?v=1.0";
    public static final String replyQuestion = "ttk/replyQuestion?v=1.0";// 提交老师回复
    public static final String setBankCard = "ttk/setBankCard?v=1.0";// 提交银行卡信息

    /**
     * This is a full URL built from jktBaseUrl, unlike the relative paths around it, so it must
     * not be joined to a base again.
     */
    public static final String description = jktBaseUrl + "ttk/description?v=1.0";//描述页面
    /**
     * This is the only path in this group with version 2.0 instead of 1.0.
     */
    public static final String saveTeacherInfo = "ttk/saveTeacherInfo?v=2.0";//保存资料
    /**
     * The path is spelled "defaulteventImage", which differs from the constant's name.
     */
    public static final String defaultEventImage = "ttk/defaulteventImage?v=1.0";//获取默认封面
    public static final String androidVersion = "ttk/androidVersion?v=1.0";//获取最新的android 版本号


    public static String teacherViewUrl(int teacherID) {
        return jktBaseUrl + "ttk/teacherview?id=" + teacherID;
    }

    /**
     * The eventID argument is placed in the "id" query of the teacherPage path. For example, 7
     * gives ".../ttk/teacherPage?id=7" on the portal base.
     */
    public static String teacherPageUrl(int eventID) {
        return jktBaseUrl + "ttk/teacherPage?id=" + eventID;
    }

    /**
     * Mock 登录测试
     */
    public static final String mockUserJson =
            "{\n" +
                    "            \"unionid\": \"UNIONID_PLACEHOLDER\",\n" +
                    "            \"openid3\": \"OPENID3_PLACEHOLDER\",\n" +
                    "            \"openid5\": \"OPENID5_PLACEHOLDER\",\n" +
                    "            \"address\": \"\",\n" +
                    "            \"ttkWxStatus\": \"4\",\n" +
                    "            \"userID\": \"1385752\",\n" +
                    "            \"teacherID\": \"43\",\n" +
                    "            \"mobile\": \"13800000000\",\n" +
                    "            \"email\": \"\",\n" +
                    "            \"wxID\": \"\",\n" +
                    "            \"name\": \"张三\",\n" +
                    "            \"sex\": \"1\",\n" +
                    "            \"idCardNum\": \"\",\n" +
                    "            \"birthday\": null,\n" +
                    "            \"headImgUrl\": \"http://upload.mainsite.example//ttk/teacherHead/A2016082300305832.jpg\",\n" +
                    "            \"joinCompanyDate\": null,\n" +
                    "            \"personIntro\": null,\n" +
                    "            \"balance\": \"0.00\",\n" +
                    "            \"star\": \"0\",\n" +
                    "            \"wxStatus\": \"4\",\n" +
                    "            \"ttkHospitalID\": \"2\",\n" +
                    "            \"yhMoney\": \"0.00\",\n" +
                    "            \"yhNumber\": \"0\",\n" +
                    "            \"wxQrCodeUrl\": \"\",\n" +
                    "            \"teacherInfoID\": \"7\",\n" +
                    "            \"education\": \"2\",\n" +
                    "            \"hospital\": \"示例机构\",\n" +
                    "            \"hospitalAddress\": \"示例路\",\n" +
                    "            \"section\": \"互联网\",\n" +
                    "            \"jobTitle\": \"android\",\n" +
                    "            \"jobSchedule\": \"工作日\",\n" +
                    "            \"eventTitle\": \"\",\n" +
                    "            \"eventContent\": \"\",\n" +
                    "            \"eventDate\": \"0000-00-00 00:00:00\",\n" +
                    "            \"voiceUrl\": \"\",\n" +
                    "            \"licenceImgFileName\": \"1385752149154368325.jpeg\",\n" +
                    "            \"infoImgFileName\": \"1385752149154370656.jpeg\",\n" +
                    "            \"jobCardImgFileName\": \"1385752149154371958.jpeg\",\n" +
                    "            \"isScan\": \"1\",\n" +
                    "            \"EventsNum\": \"0\",\n" +
                    "            \"FansNum\": \"0\",\n" +
                    "            \"QuestionsNum\": \"0\"\n" +
                    "}";
}
