/*
 * Declares the app's server calls as a Retrofit interface: each method names an Api path in @POST,
 * and Retrofit builds the request from the parameters. When a method is marked @FormUrlEncoded,
 * its @Field values and @FieldMap entries go out as a form body. Every method returns an RxJava 2
 * Observable of BaseResponse, typed with a bean when data is read and raw when only the outcome
 * matters. The Retrofit instance therefore needs an RxJava 2 call adapter and a converter for
 * these types. Some routes feed two methods with different beans; MINE_USER_INFO serves both
 * mineUserInfo and myPersonalInform.
 */
package com.lanvatra.tiantianzhuan.net.api;

import com.lanvatra.tiantianzhuan.bean.AccountDetailShareIncomeBean;
import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;
import com.lanvatra.tiantianzhuan.bean.ActivityDetailBean;
import com.lanvatra.tiantianzhuan.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.tiantianzhuan.bean.AnnouncementBean;
import com.lanvatra.tiantianzhuan.bean.ApprenticeDetailBean;
import com.lanvatra.tiantianzhuan.bean.ApprenticeDetailContributionRecordBean;
import com.lanvatra.tiantianzhuan.bean.ApprenticeDetailInviteAwardProgressBean;
import com.lanvatra.tiantianzhuan.bean.BindInviteCodeBean;
import com.lanvatra.tiantianzhuan.bean.BindZfbNoticeBean;
import com.lanvatra.tiantianzhuan.bean.ContributionPreviewPageBean;
import com.lanvatra.tiantianzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.tiantianzhuan.bean.FirstInviteAwardBean;
import com.lanvatra.tiantianzhuan.bean.HomeChannelBean;
import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.bean.HomePageShareBean;
import com.lanvatra.tiantianzhuan.bean.IncomeRecordBean;
import com.lanvatra.tiantianzhuan.bean.InviteBean;
import com.lanvatra.tiantianzhuan.bean.InviteImagesBean;
import com.lanvatra.tiantianzhuan.bean.LoginBean;
import com.lanvatra.tiantianzhuan.bean.LoginCustomerServiceBean;
import com.lanvatra.tiantianzhuan.bean.MainDialogBean;
import com.lanvatra.tiantianzhuan.bean.MemberDetailBean;
import com.lanvatra.tiantianzhuan.bean.MemberDetailContributionBean;
import com.lanvatra.tiantianzhuan.bean.MemberInfoBean;
import com.lanvatra.tiantianzhuan.bean.MemberListBean;
import com.lanvatra.tiantianzhuan.bean.MessageDetailBean;
import com.lanvatra.tiantianzhuan.bean.MineBannerBean;
import com.lanvatra.tiantianzhuan.bean.MineIncomeBean;
import com.lanvatra.tiantianzhuan.bean.MineMessagePromptBean;
import com.lanvatra.tiantianzhuan.bean.MineUserInfoBean;
import com.lanvatra.tiantianzhuan.bean.MyBannerBean;
import com.lanvatra.tiantianzhuan.bean.MyInfoBean;
import com.lanvatra.tiantianzhuan.bean.MyMasterInfoBean;
import com.lanvatra.tiantianzhuan.bean.MyMemberIncomeBean;
import com.lanvatra.tiantianzhuan.bean.MyMessageBean;
import com.lanvatra.tiantianzhuan.bean.MyPersonalInformBean;
import com.lanvatra.tiantianzhuan.bean.MyWithdrawalDimensionBean;
import com.lanvatra.tiantianzhuan.bean.PurseAccumulateIncomeBean;
import com.lanvatra.tiantianzhuan.bean.PurseMarqueeBean;
import com.lanvatra.tiantianzhuan.bean.ShareRecordBean;
import com.lanvatra.tiantianzhuan.bean.ShareRecordIncomeBean;
import com.lanvatra.tiantianzhuan.bean.TaskCenterBean;
import com.lanvatra.tiantianzhuan.bean.TeamAgencyListBean;
import com.lanvatra.tiantianzhuan.bean.TeamAgencyStatisticsBean;
import com.lanvatra.tiantianzhuan.bean.TeamMemberContributionBean;
import com.lanvatra.tiantianzhuan.bean.TeamMemberFriendsBean;
import com.lanvatra.tiantianzhuan.bean.UploadHistoryBean;
import com.lanvatra.tiantianzhuan.bean.WXAppIdBean;
import com.lanvatra.tiantianzhuan.bean.WithdrawDetailBean;
import com.lanvatra.tiantianzhuan.bean.WithdrawInfoBean;
import com.lanvatra.tiantianzhuan.bean.WithdrawalRecordBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * 手机号登录
     *
     * @param params 请求参数
     * @return 返回登陆信息
     * mobile 手机号码
     * msgCode 短信验证码
     * invite_code 邀请码，可为空
     */
    @FormUrlEncoded
    @POST(Api.PHONE_LOGIN)
    Observable<BaseResponse<LoginBean>> phoneLogin(@FieldMap Map<String, String> params);

    /**
     * 微信登录
     *
     * @param params 请求参数
     * @return 返回登陆信息
     * nickname	昵称
     * openid	用户的唯一标识
     * <p>
     * headimgurl	用户头像，最后一个数值代表正方形头像大小（有0、46、64、96、132数值可选，0代表640*640正方形头像），用户没有头像时该项为空
     * gender	性别，值为1时是男性，值为2时是女性，值为0时是未知
     */
    @FormUrlEncoded
    @POST(Api.WX_LOGIN)
    Observable<BaseResponse<LoginBean>> wxLogin(@FieldMap Map<String, String> params);

    /**
     * Sends mobile and password as two URL-encoded form fields; for example, the password a&b goes
     * out as mobile=123&password=a%26b. It returns the same LoginBean wrapper as phoneLogin and
     * wxLogin, so all three logins yield one result type. Unlike those two, it takes named
     * arguments instead of a map.
     */
    @FormUrlEncoded
    @POST(Api.AGENCY_LOGIN)
    Observable<BaseResponse<LoginBean>> agencyLogin(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * 首页频道列表
     *
     * @return 频道列表
     */
    @FormUrlEncoded
    @POST(Api.HOME_CHANNEL)
    Observable<BaseResponse<HomeChannelBean>> homeChannel(@Field("per_page") int perPage);

    /**
     * 首页列表刷新
     *
     * @param channelId 频道
     * @return 文章列表
     */
    @FormUrlEncoded
    @POST(Api.HOME_PAGE_LIST_REFRESH)
    Observable<BaseResponse<HomePageListBean>> homePageRefreshList(@Field("channel_id") int channelId);

    /**
     * 首页列表加载更多
     * @param channelId 频道
     * @param page      分页
     * @param perPage   条数
     * @return 文章列表
     */
    @FormUrlEncoded
    @POST(Api.HOME_PAGE_LIST_LOAD_MORE)
    Observable<BaseResponse<HomePageListBean>> homePageLoadMoreList(@Field("channel_id") int channelId, @Field("page") int page, @Field("per_page") int perPage);
    /**
     * 文章分享
     * @return 领取奖励
     */
    @FormUrlEncoded
    @POST(Api.HOME_PAGE_SHARE)
    Observable<BaseResponse<HomePageShareBean>> homePageShare(@Field("articleId") int articleId, @Field("type") int type);
    /**
     * 首页文章榜单
     *
     * @param type    1日榜 2周榜 3月榜 4总榜
     * @param page    分页
     * @param perPage 条数
     * @return 文章列表
     */
    @FormUrlEncoded
    @POST(Api.TOP_LIST)
    Observable<BaseResponse<HomePageListBean>> topList(@Field("type") int type,
                                                       @Field("page") int page,
                                                       @Field("per_page") int perPage);

    /**
     * 首页文章搜索
     *
     * @param keyword 关键词
     * @param page    分页
     * @param perPage 条数
     * @return 返回搜索列表
     */
    @FormUrlEncoded
    @POST(Api.ARTICLE_SEARCH)
    Observable<BaseResponse<HomePageListBean>> articleSearch(@Field("keyword") String keyword,
                                                             @Field("page") int page,
                                                             @Field("per_page") int perPage);

    /**
     * 上传文章
     *
     * @param url 文章链接
     * @return BaseResponse
     */
    @FormUrlEncoded
    @POST(Api.UPLOAD_ARTICLE)
    Observable<BaseResponse> uploadArticle(@Field("url") String url);

    /**
     * 我的提现页面数据
     */
    @POST(Api.MY_WITHDRAWAL_DIMENSION)
    Observable<BaseResponse<MyWithdrawalDimensionBean>> myWithdrawalDimension();

    /**
     * 积分提现
     *
     * @param id   id
     * @param type 1支付宝 2微信
     * @return BaseResponse
     */
    @FormUrlEncoded
    @POST(Api.MY_WITHDRAWAL)
    Observable<BaseResponse> myWithdrawal(@Field("price_id") int id,
                                          @Field("type") String type);

    /**
     * 提现信息
     */
    @POST(Api.WITHDRAW_INFO)
    Observable<BaseResponse<WithdrawInfoBean>> withdrawInfo();

    /**
     * 提现
     *
     * @param amount 金额
     * @param type   类型
     */
    @FormUrlEncoded
    @POST(Api.WITHDRAW_WITHDRAW)
    Observable<BaseResponse> withdraw(@Field("amount") String amount,
                                      @Field("type") int type);

    /**
     * 我的提现记录
     *
     * @param status  1.正常 2：已到账
     * @param page    分页
     * @param perPage 条数
     */
    @FormUrlEncoded
    @POST(Api.MY_WITHDRAWAL_RECORD)
    Observable<BaseResponse<WithdrawalRecordBean>> withdrawalRecord(@Field("type") int status,
                                                                    @Field("page") int page,
                                                                    @Field("per_page") int perPage);

    /**
     * 我的提现明细
     *
     * @param id id
     * @return 明细
     */
    @FormUrlEncoded
    @POST(Api.WITHDRAW_DETAIL)
    Observable<BaseResponse<WithdrawDetailBean>> withdrawDetail(@Field("id") int id);

    /**
     * 我的页面
     */
    @POST(Api.MINE_USER_INFO)
    Observable<BaseResponse<MineUserInfoBean>> mineUserInfo();

    /**
     * 我的个人资料
     */
    @POST(Api.MINE_USER_INFO)
    Observable<BaseResponse<MyPersonalInformBean>> myPersonalInform();

    /**
     * 我的收益
     */
    @POST(Api.MINE_INCOME)
    Observable<BaseResponse<MineIncomeBean>> mineIncome();

    /**
     * 我的成员收益
     */
    @POST(Api.MINE_INCOME)
    Observable<BaseResponse<MyMemberIncomeBean>> myMemberInform();

    /**
     * 微信绑定手机号
     *
     * @param mobile  手机号
     * @param msgCode 验证码
     */
    @FormUrlEncoded
    @POST(Api.BIND_MOBILE)
    Observable<BaseResponse> bindMobile(@Field("mobile") String mobile,
                                        @Field("msgCode") String msgCode);

    /**
     * 输入微信号，获取登录码
     *
     * @return 返回微信登录码
     */
    @FormUrlEncoded
    @POST(Api.INPUT_WX_NUM)
    Observable<BaseResponse> inputWxNum(@Field("account") String account);

    /**
     * 接收微信信息
     *
     * @param wxCode token
     */
    @FormUrlEncoded
    @POST(Api.MY_BINDING_WX)
    Observable<BaseResponse> bindWx(@Field("wxCode") String wxCode);

    /**
     * 获取微信支付授权 1.美味红包 2
     */
    @FormUrlEncoded
    @POST(Api.WX_APP_ID)
    Observable<BaseResponse<WXAppIdBean>> wxAppId(@Field("type") int type);

    /**
     * 绑定支付宝账号
     *
     * @param realName   姓名
     * @param aliAccount 支付宝账号
     */
    @FormUrlEncoded
    @POST(Api.MY_BINDING_ALIPAY)
    Observable<BaseResponse> bindAlipay(@Field("realName") String realName,
                                        @Field("aliAccount") String aliAccount);

    /**
     * 绑定支付宝内容
     */
    @POST(Api.BIND_ZFB_NOTICE)
    Observable<BaseResponse<BindZfbNoticeBean>> bindZfbNotice();

    /**
     * 分享记录
     *
     * @param type    1待到账 2已到账
     * @param page    分页
     * @param perPage 条数
     */
    @FormUrlEncoded
    @POST(Api.SHARE_RECORD)
    Observable<BaseResponse<ShareRecordBean>> shareRecord(@Field("type") int type,
                                                          @Field("page") int page,
                                                          @Field("per_page") int perPage);

    /**
     * 我的收益
     *
     * @param articleId 文章id
     * @param page      分页
     * @param perPage   条数
     */
    @FormUrlEncoded
    @POST(Api.SHARE_RECORD_INCOME)
    Observable<BaseResponse<ShareRecordIncomeBean>> shareRecordIncome(@Field("article_id") String articleId,
                                                                      @Field("page") String page,
                                                                      @Field("per_page") String perPage);

    /**
     * 账户明细 分享收益
     */
    @FormUrlEncoded
    @POST(Api.ACCOUNT_DETAILS_SHARE_INCOME)
    Observable<BaseResponse<AccountDetailShareIncomeBean>> accountDetailShareIncome(@Field("type") int type,
                                                                                    @Field("page") int page,
                                                                                    @Field("per_page") int perPage);

    /**
     * 账户明细
     *
     * @param type     type为1时获取分享收益列表
     * @param page     分页
     * @param perPage  条数
     */
    @FormUrlEncoded
    @POST(Api.ACCOUNT_DETAILS)
    Observable<BaseResponse<AccountDetailsBean>> accountDetails(@Field("type") String type,
                                                                @Field("page") String page,
                                                                @Field("per_page") String perPage);

    /**
     * 头工banner
     */
    @FormUrlEncoded
    @POST(Api.MINE_BANNER)
    Observable<BaseResponse<MineBannerBean>> mineBanner(@Field("type") int type);

    /**
     * 我的banner
     *
     * @param type 1学徒收款码 2头工收款码 3邀请海报 4地推广告 5主页底部 6主页中部 7个人中心收益 8个人中心收款 9钱包页面
     */
    @FormUrlEncoded
    @POST(Api.MINE_BANNER)
    Observable<BaseResponse<MyBannerBean>> myBanner(@Field("type") String type);

    /**
     * 任务中心
     *
     * @return task
     * {
     * "taskText":"认真完成任务，价值百元奖励",
     * "taskPrefix":"每天分享3篇文章，获得",
     * "taskPrice":"2.0元",
     * "taskSurfix":"现金",
     * "linkText":"赶紧去干活 >>",
     * "taskUrl":"",
     * "typeText":"step",
     * "status":1,
     * "schedule_switch":0,
     * "progress":"（ 1/3）",
     * "priceCountDown":"20元任务",
     * "diffShareCount":2,
     * "shareCount":1,
     * "diffUploadCount":1,
     * "uploadCount":0,
     * "diffApprenticeCount":0,
     * "apprenticeCount":1,
     * "diffApprenticeShareCount":0,
     * "apprenticeShareCount":6
     * }
     */
    @POST(Api.TASK_CENTER)
    Observable<BaseResponse<TaskCenterBean>> taskCenter();

    /**
     * 分享上传记录
     */
    @FormUrlEncoded
    @POST(Api.UPLOAD_HISTORY)
    Observable<BaseResponse<UploadHistoryBean>> uploadHistory(@Field("page") int page,
                                                              @Field("per_page") int perPage);

    /**
     * 退出登录
     */
    @POST(Api.SETTINGS_LOGOUT)
    Observable<BaseResponse> logout();

    /**
     * 邀请
     */
    @POST(Api.INVITE)
    Observable<BaseResponse<InviteBean>> invite();

    /**
     * 面对面邀请
     */
    @POST(Api.FACE_TO_FACE_INVITE)
    Observable<BaseResponse<FaceToFaceInviteBean>> faceToFaceInvite();

    /**
     * 邀请图
     */
    @POST(Api.INVITE_IMAGES)
    Observable<BaseResponse<InviteImagesBean>> inviteImages();

    /**
     * 我的消息
     */
    @FormUrlEncoded
    @POST(Api.MY_MESSAGE)
    Observable<BaseResponse<MyMessageBean>> myMessage(@Field("type") String type,
                                                      @Field("page") String page,
                                                      @Field("per_page") String perPage);

    /**
     * 我的消息详情
     */
    @FormUrlEncoded
    @POST(Api.MY_MESSAGE_DETAIL)
    Observable<BaseResponse<MessageDetailBean>> myMessageDetail(@Field("id") String id);

    /**
     * 我的消息提示
     */
    @POST(Api.MINE_MESSAGE_PROMPT)
    Observable<BaseResponse<MineMessagePromptBean>> mineMessagePrompt();

    /**
     * 我的个人信息
     */
    @POST(Api.MY_INFO)
    Observable<BaseResponse<MyInfoBean>> myInfo();

    /**
     * 公告
     */
    @FormUrlEncoded
    @POST(Api.ANNOUNCEMENT)
    Observable<BaseResponse<AnnouncementBean>> announcement(@Field("per_page") int perPage);

    /**
     * 登录客服
     *
     * @return login_customer_service
     */
    @POST(Api.LOGIN_CUSTOMER_SERVICE)
    Observable<BaseResponse<LoginCustomerServiceBean>> loginCustomerService();

    /**
     * 猜你喜欢列表
     *
     * @param type    1全部列表  2头工列表  3学徒列表
     * @param page    分页
     */
    @FormUrlEncoded
    @POST(Api.GET_MY_MEMBER_LIST_DETAIL)
    Observable<BaseResponse<MemberListBean>> getMyMemberDetailList(@Field("type") String type,
                                                                   @Field("page") int page);

    /**
     * 猜你喜欢学徒列表
     *
     * @param type     1直接贡献  2间接贡献
     * @param page     分页
     * @param memberId 用户ID
     */
    @FormUrlEncoded
    @POST(Api.GET_MEMBER_LIST)
    Observable<BaseResponse<MemberListBean>> getMemberList(@Field("type") int type,
                                                           @Field("page") int page,
                                                           @Field("member_id") String memberId);

    /**
     * 猜你喜欢学徒贡献明细
     *
     * @param memberId 用户ID
     */
    @FormUrlEncoded
    @POST(Api.MEMBER_DETAIL)
    Observable<BaseResponse<MemberDetailBean>> memberDetail(@Field("member_id") String memberId);

    /**
     * 成员信息
     *
     * @param memberId 用户ID
     */
    @FormUrlEncoded
    @POST(Api.MEMBER_INFO)
    Observable<BaseResponse<MemberInfoBean>> getMemberInfo(@Field("member_id") String memberId);

    /**
     * 猜你喜欢学徒贡献明细
     *
     * @param memberId 用户ID
     * @param page     分页
     */
    @FormUrlEncoded
    @POST(Api.MEMBER_DETAIL_CONTRIBUTION)
    Observable<BaseResponse<MemberDetailContributionBean>> memberDetailContribution(@Field("member_id") String memberId,
                                                                                    @Field("type") int type,
                                                                                    @Field("page") int page,
                                                                                    @Field("per_page") int perPage);

    /**
     * 猜你喜欢代理商贡献明细
     *
     * @param memberId 用户ID
     * @param page     分页
     */
    @FormUrlEncoded
    @POST(Api.AGENCY_APPRENTICE_DETAIL)
    Observable<BaseResponse<AgencyApprenticeDetailContributionBean>> getAgencyApprenticeContribution(@Field("member_id") String memberId,
                                                                                                     @Field("type") int type,
                                                                                                     @Field("page") int page);

    /**
     * 带徒贡献明细
     *
     * @param memberId 用户ID
     * @param sendType 查询类型 1：代理商查看普通用户贡献明细 2：普通用户查看贡献明细
     * @param page     分页
     */
    @FormUrlEncoded
    @POST(Api.APPRENTICE_DETAIL_CONTRIBUTION_RECORD)
    Observable<BaseResponse<ApprenticeDetailContributionRecordBean>> apprenticeDetailContributionRecord(@Field("member_id") String memberId,
                                                                                                        @Field("type") int sendType,
                                                                                                        @Field("page") int page,
                                                                                                        @Field("per_page") int perPage);

    /**
     * 带徒贡献记录-邀请奖励进度
     */
    @FormUrlEncoded
    @POST(Api.APPRENTICE_DETAIL_INVITE_AWARD_PROGRESS)
    Observable<BaseResponse<ApprenticeDetailInviteAwardProgressBean>> apprenticeDetailInviteAwardProgress(@Field("apprenticeId") String apprenticeId);

    /**
     * 收徒细节
     */
    @FormUrlEncoded
    @POST(Api.APPRENTICE_DETAIL)
    Observable<BaseResponse<ApprenticeDetailBean>> apprenticeDetail(@Field("member_id") String memberId);

    /**
     * 弹窗广告
     */
    @POST(Api.MAIN_DIALOG)
    Observable<BaseResponse<MainDialogBean>> mainDialog();

    /**
     * 微信小程序登录 第一步发短信
     *
     * @param mobile 手机号
     */
    @FormUrlEncoded
    @POST(Api.CHANGE_WX_BIND_SEND)
    Observable<BaseResponse> changeWxBindSend(@Field("mobile") String mobile, @Field("type") int type);

    /**
     * 微信小程序登录 第二步验证注册码
     *
     * @param msgCode 验证码
     */
    @FormUrlEncoded
    @POST(Api.CHANGE_WX_BIND_VERIFY)
    Observable<BaseResponse> changeWxBindVerify(@Field("msgCode") String msgCode, @Field("mesType") int mesType);

    /**
     * 绑定发送短信获取验证码
     *
     * @param mobile 手机号
     * @param type   1头工 2用户
     */
    @FormUrlEncoded
    @POST(Api.SEND_VERIFICATION_CODE_BIND_MOBILE)
    Observable<BaseResponse> sendVerificationCodeBindMobile(@Field("mobile") String mobile, @Field("type") int type);

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     * @param type   1注册 2微信 3找回密码4代理商
     */
    @FormUrlEncoded
    @POST(Api.SEND_VERIFICATION_CODE)
    Observable<BaseResponse> sendVerificationCode(@Field("mobile") String mobile, @Field("type") Integer type);

    /**
     * 收徒首次邀请奖励状态
     */
    @POST(Api.FIRST_INVITE_AWARD)
    Observable<BaseResponse<FirstInviteAwardBean>> firstInviteAward();

    /**
     * 接受收徒首次邀请奖励
     */
    @FormUrlEncoded
    @POST(Api.RECEIVE_FIRST_INVITE_AWARD)
    Observable<BaseResponse> receiveFirstInviteAward(@Field("activityId") int activityId);

    /**
     * 接受蹚道奖励
     */
    @FormUrlEncoded
    @POST(Api.GET_JACKEROO_REWARD)
    Observable<BaseResponse> getJackerooReward(@Field("activityId") String activityId);

    /**
     * 活动详情
     */
    @FormUrlEncoded
    @POST(Api.ACTIVITY_DETAIL)
    Observable<BaseResponse<ActivityDetailBean>> activityDetail(@Field("activityCode") String activityCode);

    /**
     * 绑定邀请码
     */
    @FormUrlEncoded
    @POST(Api.BIND_INVITE_CODE)
    Observable<BaseResponse<BindInviteCodeBean>> bindInviteCode(@Field("inviteCode") String inviteCode);

    /**
     * 我的上级信息
     */
    @POST(Api.MY_MASTER_INFO)
    Observable<BaseResponse<MyMasterInfoBean>> myMasterInfo();

    /**
     * 钱包累计收益
     */
    @POST(Api.PURSE_ACCUMULATE_INCOME)
    Observable<BaseResponse<PurseAccumulateIncomeBean>> purseAccumulateIncome();

    /**
     * 钱包提现跑马灯数据
     */
    @POST(Api.PURSE_MARQUEE)
    Observable<BaseResponse<PurseMarqueeBean>> purseMarquee();

    /**
     * 领袖获客查询扩散次级贡献列表
     */
    @POST(Api.TEAM_MEMBER_CONTRIBUTION)
    Observable<BaseResponse<TeamMemberContributionBean>> teamMemberContribution();

    /**
     * 学徒
     */
    @FormUrlEncoded
    @POST(Api.TEAM_MEMBER_FRIENDS)
    Observable<BaseResponse<TeamMemberFriendsBean>> teamMemberFriends(@Field("page") int page,
                                                                      @Field("per_page") int perPage,
                                                                      @Field("level_code") String levelCode);

    /**
     * 贡献记录
     */
    @FormUrlEncoded
    @POST(Api.TEAM_MEMBER_INCOME_RECORD)
    Observable<BaseResponse<IncomeRecordBean>> teamMemberIncomeRecord(@Field("page") int page,
                                                                      @Field("per_page") int perPage,
                                                                      @Field("type") int type);
    /**
     * 代理商活动中心
     */
    @POST(Api.TEAM_AGENCY_STATISTICS)
    Observable<BaseResponse<TeamAgencyStatisticsBean>> teamAgencyStatistics();

    /**
     * 代理商活动中心 学徒贡献列表
     * @param page      页码
     * @param per_page  每页数量
     * @param type      1本月 2上月
     */
    @FormUrlEncoded
    @POST(Api.TEAM_AGENCY_CONTRIBUTION_LIST)
    Observable<BaseResponse<TeamAgencyListBean>> teamAgencyContribution(@Field("page") int page,
                                                                        @Field("per_page") int per_page,
                                                                        @Field("type") int type);

    /**
     * 代理商 学徒列表
     * @param page 页码
     * @param per_page  每页数量
     * @param type 成员状态 1是未领取 2是已领取
     */
    @FormUrlEncoded
    @POST(Api.TEAM_AGENCY_MEMBER_LIST)
    Observable<BaseResponse<TeamAgencyListBean>> teamAgencyMember(@Field("page") int page,
                                                                        @Field("per_page") int per_page,
                                                                        @Field("type") int type);

    /**
     * 团队转移 统计代理贡献预览
     * @param params 代理商账号，及验证码
     */
    @FormUrlEncoded
    @POST(Api.TEAM_AGENCY_CONTRIBUTION_PREVIEW)
    Observable<BaseResponse<ContributionPreviewPageBean>> teamAgencyContributionPreview(@FieldMap Map<String, Object> params);

    /**
     * 领取地推活动
     */
    @FormUrlEncoded
    @POST(Api.TEAM_AGENCY_MEMBER_LIST)
    Observable<BaseResponse<TeamAgencyListBean>> teamAgencyMemberList(@Field("page") int page,
                                                                      @Field("per_page") int per_page,
                                                                      @Field("type") int type);
}
