package com.lanvatra.tiantianzhuan.net.api;

public class Api {
    public static final String BASE_URL = "https://api.example/";
    /**
     * 手机号登录
     */
    public static final String PHONE_LOGIN = "auth/mobile-login";
    /**
     * 微信登录
     */
    public static final String WX_LOGIN = "auth/wx-login";
    /**
     * 代理商登陆
     */
    public static final String AGENCY_LOGIN = "auth/agency-login";
    /**
     * 首页频道
     */
    public static final String HOME_CHANNEL = "article/channel-list";

    /**
     * 首页列表刷新
     */
    public static final String HOME_PAGE_LIST_REFRESH = "article/article_down_list";
    /**
     * 首页列表加载更多
     */
    public static final String HOME_PAGE_LIST_LOAD_MORE = "article/article_up_list";
    /**
     * 首页文章分享
     */
    public static final String HOME_PAGE_SHARE = "article/article-share";
    /**
     * 首页文章榜单
     */
    public static final String TOP_LIST = "article/article-ranking-list";
    /**
     * 首页文章搜索
     */
    public static final String ARTICLE_SEARCH = "article/article-search";
    /**
     * 上传文章
     */
    public static final String UPLOAD_ARTICLE = "article/upload-article";
    /**
     * 提现页面数据
     */
    public static final String MY_WITHDRAWAL_DIMENSION = "member/my-withdrawal-dimension";
    /**
     * 积分提现
     */
    public static final String MY_WITHDRAWAL = "member/my-withdrawal";
    /**
     * 提现信息
     */
    public static final String WITHDRAW_INFO = "member/my-withdrawal-dimension";
    /**
     * 提现
     */
    public static final String WITHDRAW_WITHDRAW = "member/my-withdrawal";
    /**
     * 我的提现记录
     */
    public static final String MY_WITHDRAWAL_RECORD = "member/my-withdrawal-record";
    /**
     * 我的提现明细
     */
    public static final String WITHDRAW_DETAIL = "member/my-withdrawal-details";
    /**
     * 我的页面
     */
    public static final String MINE_USER_INFO = "member/my-member-info";
    /**
     * 我的收益
     */
    public static final String MINE_INCOME = "member/my-member-earnings";
    /**
     * 微信绑定手机号
     */
    public static final String BIND_MOBILE = "member/my-binding-mobile";
    /**
     * 输入微信号
     */
    public static final String INPUT_WX_NUM = "member/my-binding-weixin";
    /**
     * 输入微信信息
     */
    public static final String MY_BINDING_WX = "member/my-binding-wx";
    /**
     * 微信支付授权
     */
    public static final String WX_APP_ID = "bus/third-application";
    /**
     * 绑定支付宝
     */
    public static final String MY_BINDING_ALIPAY = "member/my-binding-alipay";
    /**
     * 首次绑定支付宝教程
     */
    public static final String BIND_ZFB_NOTICE = "conf/zfb-notice";
    /**
     * 我的收益明细
     */
    public static final String SHARE_RECORD = "bus/share-link-list";
    /**
     * Used by shareRecordIncome, which posts article_id, page and per_page to this route as string
     * form fields. shareRecord, by contrast, posts type, page and per_page as ints to the
     * bus/share-link-list route.
     */
    public static final String SHARE_RECORD_INCOME = "bus/share-link-details";
    /**
     * 账户明细
     */
    public static final String ACCOUNT_DETAILS_SHARE_INCOME = "bus/share-link-list ";
    /**
     * Used by accountDetails, which sends type, page and per_page as string form fields. The
     * neighbouring ACCOUNT_DETAILS_SHARE_INCOME is a different string and reaches a different
     * route with int fields, so the two constants are not interchangeable.
     */
    public static final String ACCOUNT_DETAILS = "bus/trans-water-list";
    /**
     * 头工banner
     */
    public static final String MINE_BANNER = "bus/banner-list";
    /**
     * 任务中心
     */
    public static final String TASK_CENTER = "activity/center";
    /**
     * 分享上传历史
     */
    public static final String UPLOAD_HISTORY = "member/my-upload-article";
    /**
     * 退出登录
     */
    public static final String SETTINGS_LOGOUT = "auth/log-out";
    /**
     * 版本更新
     */
    public static final String VERSION_UPDATE = "conf/update-version";
    /**
     * 邀请
     */
    public static final String INVITE = "member/invitation-member";
    /**
     * 面对面邀请
     */
    public static final String FACE_TO_FACE_INVITE = "member/my-face-to-face-invitation";
    /**
     * 邀请图
     */
    public static final String INVITE_IMAGES = "conf/get-invite-image";
    /**
     * 我的消息
     */
    public static final String MY_MESSAGE = "bus/message-log-list";
    /**
     * 我的消息详情
     */
    public static final String MY_MESSAGE_DETAIL = "bus/message-log-details";
    /**
     * 我的消息提示
     */
    public static final String MINE_MESSAGE_PROMPT = "member/is-read";
    /**
     * 公告
     */
    public static final String ANNOUNCEMENT = "activity/invitation-to-run-horse-lamp-list";
    /**
     * 登录客服
     */
    public static final String LOGIN_CUSTOMER_SERVICE = "conf/customer-service-tips";
    /**
     * 猜你喜欢列表
     */
    public static final String GET_MY_MEMBER_LIST_DETAIL = "proxy/member-list";
    /**
     * 猜你喜欢学徒额列表
     */
    public static final String GET_MEMBER_LIST = "proxy/get-first-contribution-members";
    /**
     * 猜你喜欢贡献明细
     */
    public static final String MEMBER_DETAIL = "proxy/member-info";
    /**
     * 成员信息
     */
    public static final String MEMBER_INFO = "proxy/disciple-details";
    /**
     * 猜你喜欢贡献明细
     */
    public static final String MEMBER_DETAIL_CONTRIBUTION = "proxy/get-first-contribution-members";
    /**
     * 猜你喜欢贡献明细
     */
    public static final String AGENCY_APPRENTICE_DETAIL = "proxy/contribution-info";

    /**
     * 带徒贡献记录
     */
    public static final String APPRENTICE_DETAIL_CONTRIBUTION_RECORD = "bus/contribution-record-list";
    /**
     * 带徒贡献记录-邀请奖励进度
     */
    public static final String APPRENTICE_DETAIL_INVITE_AWARD_PROGRESS = "activity/invite-rewards";
    /**
     * 收徒细节
     */
    public static final String APPRENTICE_DETAIL = "member/disciple-details";
    /**
     * 弹窗广告
     */
    public static final String MAIN_DIALOG = "popup/home-window";
    /**
     * 我的个人信息
     */
    public static final String MY_INFO = "member/my-profile";
    /**
     * 微信小程序登录 第一步发短信 type: 1：变更收款微信  2：愿意描述
     */
    public static final String CHANGE_WX_BIND_SEND = "bus/send-bind";
    /**
     * 微信小程序登录 第二步验证注册码
     */
    public static final String CHANGE_WX_BIND_VERIFY = "bus/verify-sms";
    /**
     * 绑定发送短信获取验证码
     */
    public static final String SEND_VERIFICATION_CODE_BIND_MOBILE = "bus/send-bind";
    /**
     * 发送验证码
     */
    public static final String SEND_VERIFICATION_CODE = "bus/send";
    /**
     * 收徒首次邀请奖励状态
     */
    public static final String FIRST_INVITE_AWARD = "activity/first-invite-status";
    /**
     * 接受收徒首次邀请奖励
     */
    public static final String RECEIVE_FIRST_INVITE_AWARD = "activity/get-activity-reward";
    /**
     * 接受蹚道奖励
     */
    public static final String GET_JACKEROO_REWARD = "activity/get-activity-reward";
    /**
     * 活动详情
     */
    public static final String ACTIVITY_DETAIL = "activity/get-activity-bycode";
    /**
     * 绑定邀请码
     */
    public static final String BIND_INVITE_CODE = "member/my-bind-invite-code";

    public static final String MY_MASTER_INFO = "member/my-superior-info";
    /**
     * 冲刺金活动。钱包累计收益
     */
    public static final String PURSE_ACCUMULATE_INCOME = "member/my-accumulated-earnings";
    /**
     * 钱包提现跑马灯数据
     */
    public static final String PURSE_MARQUEE = "member/my-tx-horse-race-lamp";
    /**
     * 领袖获客调取次级贡献列表接口
     */
    public static final String TEAM_MEMBER_CONTRIBUTION = "bus/contribution-total";
    /**
     * 学徒
     */
    public static final String TEAM_MEMBER_FRIENDS = "member/member-mentor-list-v2";
    /**
     * 贡献记录
     */
    public static final String TEAM_MEMBER_INCOME_RECORD = "bus/contribution-record-v2";
    /**
     * 领取地推活动
     */
    public static final String TEAM_AGENCY_MEMBER_LIST = "member/proxy-member-list";
    /**
     * 代理商活动中心
     */
    public static final String TEAM_AGENCY_STATISTICS = "bus/proxy-contribution-statistics";
    /**
     * 代理商活动中心 学徒贡献列表
     */
    public static final String TEAM_AGENCY_CONTRIBUTION_LIST = "proxy/proxy-contribution-list ";
    /**
     * 团队转移 统计代理贡献预览
     */
    public static final String TEAM_AGENCY_CONTRIBUTION_PREVIEW = "bus/agency-contribution-statistics";
}
