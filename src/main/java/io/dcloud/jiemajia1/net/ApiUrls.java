/*
 * Holds request addresses as public static strings: JSON API endpoints on one host and HTML pages
 * on a separate host.
 */
package io.dcloud.jiemajia1.net;

public class ApiUrls {
    /**
     * The fields are not final, so any code can reassign them at runtime; the paged endpoints are
     * fixed to page 1.
     */
    public static String bannerUrl = "http://www.loan.example/api/banner/page/1"; //轮播图接口
    public static String isLoginedUrl = "http://www.loan.example/api/user/islogined"; //是否登录接口
    public static String mainPageUrl = "http://203.0.113.10/app32/main.html"; //主页本地跳转接口
    public static String tagsUrl = "http://www.loan.example/api/tag/tags"; //标签接口
    public static String platformPageUrl = "http://www.loan.example/api/platform/page/1";
    /**
     * Ends in platformId=, so callers append the id directly.
     */
    public static String platformInfoUrl = "http://203.0.113.10/app32/platform_info.html?platformId="; //平台详情接口
    /**
     * Ends in a slash; LoanListAdapter appends the platform id as the last path segment.
     */
    public static String strategyUrl = "http://www.loan.example/api/platform/strategy/"; //获取申请攻略接口
    /**
     * Ends in ?, so callers append the whole query string.
     */
    public static String strategyInfoUrl = "http://203.0.113.10/app32/strategy_info.html?"; //申请攻略
    /**
     * Same string as platformPageUrl.
     */
    public static String platformListUrl = "http://www.loan.example/api/platform/page/1"; //平台列表接口
    public static String dailyApplyNumUrl = "http://www.loan.example/api/loan/record/daily/applynum"; //每日放款人数
    public static String pushMessageUrl = "http://www.loan.example/api/push/msg/page/1"; //消息推送
    public static String platformUrl = "http://203.0.113.10/app32/platform.html"; //本地页面跳转接口
    public static String userCenterUrl = "http://203.0.113.10/app32/user/usercenter.html"; //本地跳转用户个人中心
    /**
     * Same path as userCenterUrl, on the other page host.
     */
    public static String userCenterBackupUrl = "http://203.0.113.20/app32/user/usercenter.html"; //本地跳转用户个人中心

}
