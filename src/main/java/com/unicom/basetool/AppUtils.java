package com.unicom.basetool;

/**
 * 应用级别的全局配置，由宿主 App 启动时赋值
 */
public class AppUtils {

    /** 当前服务器环境：2、3 对应不同的线上环境，其他值为测试环境 */
    public static int isOnlineTest = 1;

    /** 宿主 App 编号 */
    public static int appCode = 0;

    /** 宿主 App 包名，用于跨模块跳转 */
    public static String appPackageName = "";
}
