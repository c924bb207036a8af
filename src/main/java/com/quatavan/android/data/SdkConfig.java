/*
 * Gathers the SDK's fixed settings in one interface: version name and number, names of JSON
 * configuration files, keys read from that configuration, a public key string, relative request
 * paths in the nested ApiPaths interface, agreement titles and notice text, and a bridge name.
 * Code elsewhere reads these as shared constants, and nothing here holds state or runs logic.
 */
package com.quatavan.android.data;

/**
 * Every field in an interface is implicitly public static final. String and primitive fields with
 * literal initializers are compile-time constants, so their values are copied into the classes
 * that read them, and those classes must be recompiled when a value changes.
 */
public interface SdkConfig {

    /**
     * SDK版本名称
     */
	String sdkVersion = "9.3.9";

    /**
     * SDK版本号
     */
	int buildNumber = 939;

	/**
     * SDK签名配置文件
     */
    String signConfigFileName = "quatavan_sign_config.json";

    /**
     * SDK配置文件名称
     */
    String configFileName = "quatavan_config.json";

    /**
     * SDK渠道配置文件
     */
    String channelFileName = "quatavan_channel.json";

    /**
     * 应用APP_ID 配置KEY
     */
    String appIdKey = "AppId";

    /**
     * 应用 APP_KEY 配置KEY
     */
    String appKeyKey = "AppKey";

    /**
     * JAppId 配置KEY
     */
    String jAppIdKey = "JAppId";

    /**
     * 主要联运渠道
     */
    String mainChannelId = "yxchannelmain";

    String channelName = "boRan";

    /**
     * A duration of 3000 milliseconds, that is three seconds, held as a long.
     */
    long timeoutMillis = 3000;

    /**
     * A plain int constant of 48; like the other literal constants it is inlined wherever it is
     * read.
     */
    int pageSize = 48;

    /**
     * RSA公钥
     */
    String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCXVfYj8uxD08XhVbHOCMRW2FmY21PdAokpnWB1HNCDn4TBu7N/eNvV6MRgGAZyhFAq3okPy4FMVLCP7YX8bt/kU1kkQT2su0+m6wTivkMD6WIpij8nJjLuhk2HHeMptzfwdFecfGNnDYSzCUqUCzkB/ghBfqZQl5o31ttlwIYlyQIDAQAB";

    /*** * * * * * * * * * * * * * * * *
     * SDK初始化
     * 用户登陆
     * 游戏交互接口 ******************/
    interface ApiPaths {

        /**
         * 初始化接口
         */
        String initPath = "/init";

        /**
         * 登陆用户
         */
        String loginUserPath = "/login/user";

        /**
         * 登陆平台
         */
        String loginPlatformPath = "/login/platform";

        /**
         * 游戏角色信息
         */
        String gameRolePath = "/game_role";

        /**
         * 游戏初始化
         */
        String gameInitPath = "/game/init";

        /**
         * 游戏订单信息
         */
        String gameOrderInfoPath = "/game/order_info";

        /**
         * 注销登录
         */
        String logoutPath = "/logout";

        /**
         * 注册：获取手机号
         */
        String regGetPhonePath = "/reg/get_phone";

        /**
         * 账号注册
         */
        String regUserNamePath = "/reg/user_name";

        /**
         * 手机号注册验证
         */
        String regAuthPhonePath = "/reg/auth_phone";

        /**
         * 上传崩溃信息
         */
        String crashPath = "/crash";

        /**
         * 实名认证设置
         */
        String identifySetPath = "/info/identify_set";

        /**
         * 获取绑定手机验证码
         */
        String phoneBindGetCodePath = "/info/phone_bind/get_code";
        /**
         * 校验绑定手机验证码
         */
        String phoneBindAuthCodePath = "/info/phone_bind/auth_code";

        /**
         * 获取 trumpet 列表
         */
        String trumpetListPath = "/trumpet/list";

        /**
         * 添加 trumpet
         */
        String trumpetAddPath = "/trumpet/add";

        /**
         * 设置 trumpet 备注
         */
        String trumpetSetRemarkPath = "/trumpet/set_remark";

        /**
         * 检查 trumpet
         */
        String trumpetCheckPath = "/trumpet/check";

        /**
         * 游戏SDK标识
         */
        String gameSdkIdentifyPath = "/game/sdk/identify";

        /**
         * 处理请求
         */
        String handleRequestPath = "/handle_request";

    }

    /**
     * 服务条款标题
     */
    String[] agreementTitles = new String[]{
            "《隐私政策》",
            "《用户协议》"
    };

    /**
     * 用户协议提示文本
     */
    String userAgreementNotice = "在此特别提醒您在注册成为用户之前，请认真阅读本《隐私政策》与《用户协议》，确保您充分理解本协议中各条款。请您审慎阅读并选择接受或不接受本协议。您的注册、登录、使用等行为将视为对本协议的接受，并同意接受本协议《各项条款的约束》。";

    /**
     * Held as a compile-time constant, so every reader sees the identical, case-sensitive text.
     */
    String jsBridgeName = "appAndroidJS";

}
