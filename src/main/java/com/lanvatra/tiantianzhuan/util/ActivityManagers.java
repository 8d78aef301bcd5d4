/*
 * Static navigation helpers that open the app's screens and web pages. Each method packs its
 * arguments into a Bundle under fixed string keys and passes the target Activity class to
 * ActivityUtils, so these keys and value types must match what the target screens read. Many
 * methods first check LoginUtils.isLogin() and, for a logged-out user, open LoginActivity instead
 * of the requested screen. Web pages go through startCommonWeb, startCommonWebSelfTitle or the two
 * InterJsWeb methods, which differ in the target activity and in whether a title is passed.
 */
package com.lanvatra.tiantianzhuan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.mine.accountdetail.AccountDetailAct;
import com.lanvatra.tiantianzhuan.ui.agencyapprenticedetail.AgencyApprenticeAct;
import com.lanvatra.tiantianzhuan.ui.agencylogin.AgencyLoginActivity;
import com.lanvatra.tiantianzhuan.ui.apprenticedetail.ApprenticeDeatilActivity;
import com.lanvatra.tiantianzhuan.ui.changewxbind.ChangeWxBindActivity;
import com.lanvatra.tiantianzhuan.ui.commonweb.CommonWebActivity;
import com.lanvatra.tiantianzhuan.ui.commonweb.CommonWebSelfTitleActivity;
import com.lanvatra.tiantianzhuan.ui.contributionpreview.ContributionPreviewActivity;
import com.lanvatra.tiantianzhuan.ui.interjsweb.InterJsWebActivity;
import com.lanvatra.tiantianzhuan.ui.invite.InviteActivity;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.ui.memberdetail.MemberDetailActivity;
import com.lanvatra.tiantianzhuan.ui.memberinfo.MemberInfoAct;
import com.lanvatra.tiantianzhuan.ui.memberlist.MemberListAct;
import com.lanvatra.tiantianzhuan.ui.mine.mypurse.MyPurseActivity;
import com.lanvatra.tiantianzhuan.ui.myinfo.MyInfoAct;
import com.lanvatra.tiantianzhuan.ui.mymaster.MyMasterActivity;
import com.lanvatra.tiantianzhuan.ui.mymemberdetail.MyMemberDetailAct;
import com.lanvatra.tiantianzhuan.ui.mymessage.InformDetailAct;
import com.lanvatra.tiantianzhuan.ui.mymessage.MyMessageActivity;
import com.lanvatra.tiantianzhuan.ui.newsdetail.NewsDetailActivity;
import com.lanvatra.tiantianzhuan.ui.phonelogin.PhoneLoginActivity;
import com.lanvatra.tiantianzhuan.ui.saveqrcode.SaveQRCodeActivity;
import com.lanvatra.tiantianzhuan.ui.search.SearchActivity;
import com.lanvatra.tiantianzhuan.ui.settings.SettingsActivity;
import com.lanvatra.tiantianzhuan.ui.shareincomerecord.ShareIncomeRecordAct;
import com.lanvatra.tiantianzhuan.ui.mine.sharerecord.ShareRecordAct;
import com.lanvatra.tiantianzhuan.ui.taskcenter.InputInviteCodeActivity;
import com.lanvatra.tiantianzhuan.ui.taskcenter.TaskCenterActivity;
import com.lanvatra.tiantianzhuan.ui.top.TopActivity;
import com.lanvatra.tiantianzhuan.ui.uploadarticle.UploadArticleActivity;
import com.lanvatra.tiantianzhuan.ui.uploadhistory.UploadHistoryActivity;
import com.lanvatra.tiantianzhuan.ui.verificationcode.VerificationCodeActivity;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.WithdrawCenterActivity;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.WithdrawResultAct;
import com.lanvatra.tiantianzhuan.ui.withdrawdetail.WithdrawDetailActivity;

/**
 * Activity管理器
 */

public class ActivityManagers {

    /**
     * 启动CommonWeb页面
     *
     * @param context
     * @param title
     * @param url
     */
    public static void startCommonWeb(Context context, String title, String url) {
        // The title and URL go under the keys "title" and "url". The agreement, privacy, feedback
        // and face-to-face invite methods below all route through here with a fixed or supplied
        // URL.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);

        ActivityUtils.startActivity(context, CommonWebActivity.class, bundle);
    }

    /**
     * 启动CommonWeb页面
     *
     *
     * @param context
     * @param url
     */
    public static void startCommonWebSelfTitle(Context context, String url) {
        // Only "url" is put here; unlike startCommonWeb, no "title" key is added to the Bundle.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);

        ActivityUtils.startActivity(context, CommonWebSelfTitleActivity.class, bundle);
    }

    /**
     * 启动交互CommonWeb页面
     *
     * @param context
     * @param url
     */
    public static void startInterJsWeb(Context context, String title, String url) {
        // Uses the same "title" and "url" keys as startCommonWeb but targets InterJsWebActivity;
        // startCustomerService opens its page this way.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);

        ActivityUtils.startActivity(context, InterJsWebActivity.class, bundle);
    }

    /**
     * 启动交互CommonWeb页面
     *
     * @param context
     * @param url
     */
    public static void startInterJsWithParamWeb(Context context, String title, String url, String param) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // param is appended directly to url with no separator, so url must already end where the
        // value belongs. For example, a url ending in "?token=" plus the param "abc" gives a URL
        // ending in "?token=abc". A null param would be appended as the text "null" by Java string
        // concatenation.
        bundle.putString("url", url + param);

        ActivityUtils.startActivity(context, InterJsWebActivity.class, bundle);
    }

    public static void startVerificationCode(Context context, String mPhoneNumber) {
        Bundle bundle = new Bundle();
        // The number is passed under "phone_number" for VerificationCodeActivity to read.
        bundle.putString("phone_number", mPhoneNumber);

        ActivityUtils.startActivity(context, VerificationCodeActivity.class, bundle);
    }

    public static void startNewsDetail(Context context, int articleId, String url) {
        Bundle bundle = new Bundle();
        // Here "article_id" is stored as an int, while startShareIncomeRecord stores "article_id"
        // as a String. Each receiving screen must read the type its own caller put.
        bundle.putInt("article_id", articleId);
        bundle.putString("url", url);

        ActivityUtils.startActivity(context, NewsDetailActivity.class, bundle);
    }

    public static void startApprenticeDetail(Activity activity, String memberId, String level) {
        Bundle bundle = new Bundle();
        // Both values are Strings, including level.
        bundle.putString("member_id", memberId);
        bundle.putString("level", level);

        ActivityUtils.startActivity(activity, ApprenticeDeatilActivity.class, bundle);
    }

    public static void startMemberDetail(Activity activity, String memberId, int contributionType) {
        Bundle bundle = new Bundle();
        bundle.putString("member_id", memberId);
        // contribution_type is stored as an int.
        bundle.putInt("contribution_type", contributionType);

        ActivityUtils.startActivity(activity, MemberDetailActivity.class, bundle);
    }

    public static void startWithdrawDetail(Activity activity, int id) {
        Bundle bundle = new Bundle();
        // The id goes under the key "id" as an int, the same key and type that startMessageDetail
        // uses.
        bundle.putInt("id", id);

        ActivityUtils.startActivity(activity, WithdrawDetailActivity.class, bundle);
    }

    public static void startLogin() {
        // Starts from ContextUtil's shared Context rather than a caller's context, so it can be
        // called where none is at hand. FLAG_ACTIVITY_NEW_TASK is what lets Android start an
        // activity from a Context that is not an Activity; without it that call fails.
        Intent intent = new Intent(ContextUtil.getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextUtil.getContext().startActivity(intent);
    }

    public static void startLogin(Context context) {
        // This overload is the fallback for every login-guarded method below. It starts
        // LoginActivity from the caller's context and sets no flags of its own.
        ActivityUtils.startActivity(context, LoginActivity.class);
    }

    public static void startMessageDetail(Activity activity, int id, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);

        // Started for a result with the caller's requestCode, so the calling Activity gets
        // InformDetailAct's outcome in onActivityResult.
        ActivityUtils.startActivityForResult(activity, InformDetailAct.class, bundle, requestCode);
    }

    public static void startInvite(Context mContext) {
        // Login guard: a logged-out user is sent to LoginActivity and the invite screen is not
        // opened. Nothing here remembers the requested screen, so the user must trigger it again
        // after logging in.
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(mContext, InviteActivity.class);
        } else {
            startLogin(mContext);
        }
    }

    public static void startShareIncomeRecord(Context mContext, String articleId) {
        Bundle bundle = new Bundle();
        // Unlike startNewsDetail, this method passes "article_id" as a String.
        bundle.putString("article_id", articleId);

        ActivityUtils.startActivity(mContext, ShareIncomeRecordAct.class, bundle);
    }

    public static void startWithdrawResult(Context mContext, String priceNum) {
        Bundle bundle = new Bundle();
        // The amount is passed as a String under "price_num"; it is not parsed or checked here.
        bundle.putString("price_num", priceNum);

        ActivityUtils.startActivity(mContext, WithdrawResultAct.class, bundle);
    }

    /**
     * 打开用户隐私协议
     *
     * @param context
     */
    public static void startUserPrivacyAgreement(Context context) {
        // Opens a fixed page under a localized title. The two methods that follow differ only in
        // their title resource and path.
        startCommonWeb(context, context.getString(R.string.title_user_privacy_agreement), "http://api.tasksite.example/clause");
    }

    /**
     * 打开用户协议
     *
     * @param context
     */
    public static void startUserAgreement(Context context) {
        startCommonWeb(context, context.getString(R.string.title_user_agreement), "http://api.tasksite.example/user-agreement");
    }

    /**
     * 打开隐私协议
     *
     * @param context
     */
    public static void startPrivacyPolicy(Context context) {
        startCommonWeb(context, context.getString(R.string.title_privacy_policy), "http://api.tasksite.example/privacy-agreement");
    }

    /**
     * 搜索
     *
     * @param context
     */
    public static void startSearch(Context context) {
        ActivityUtils.startActivity(context, SearchActivity.class);
    }

    public static void startTop(Context context) {
        ActivityUtils.startActivity(context, TopActivity.class);
    }

    /**
     * 打开上传图文
     *
     * @param context
     */
    public static void startUploadArticle(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, UploadArticleActivity.class);
        } else {
            startLogin(context);
        }
    }

    public static void startSearchArticle(Context context) {
        // Opens the same SearchActivity as startSearch, but only for a logged-in user.
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, SearchActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 打开历史上传
     *
     * @param context
     */
    public static void startMyUpload(Context context, int from) {
        if (LoginUtils.isLogin()) {
            // The caller's from value is passed under "from" only on the logged-in branch. The
            // Bundle is never built when the user is sent to login instead.
            Bundle bundle = new Bundle();
            bundle.putInt("from", from);

            ActivityUtils.startActivity(context, UploadHistoryActivity.class, bundle);
        } else {
            startLogin(context);
        }
    }

    /**
     * 打开手机登录
     *
     * @param context
     */
    public static void startPhoneLogin(Context context) {
        ActivityUtils.startActivity(context, PhoneLoginActivity.class);
    }

    /**
     * 打开代理登录
     *
     * @param context
     */
    public static void startAgencyLogin(Context context) {
        ActivityUtils.startActivity(context, AgencyLoginActivity.class);
    }

    /**
     * 打开常见问题
     *
     * @param context
     */
    public static void startFAQ(Context context) {
        // Uses the self-title variant, so no title is passed for this page.
        startCommonWebSelfTitle(context, "http://api.tasksite.example/common-problem");
    }

    /**
     * 打开当面邀请
     *
     * @param context
     */
    public static void startFace2FaceInvite(Context context, String inviteUrl) {
        // Does nothing when context is null or inviteUrl fails StringUtils.notEmpty. The null
        // check comes first because the && short-circuits and keeps context.getString from running
        // on a null context.
        if (context != null && StringUtils.notEmpty(inviteUrl)) {
            startCommonWeb(context, context.getString(R.string.title_face_to_face_invite), inviteUrl);
        }
    }

    /**
     * 打开任务中心
     *
     * @param context
     */
    public static void startTaskCenter(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, TaskCenterActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 打开我的消息
     *
     * @param context
     */
    public static void startMyMessage(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, MyMessageActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 打开填写邀请码
     *
     * @param context
     */
    public static void startFillInInviteCode(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, InputInviteCodeActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 我的师傅
     *
     * @param context
     */
    public static void startMyMaster(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, MyMasterActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 客服中心
     *
     * @param context
     */
    public static void startCustomerService(Context context) {
        // Uses InterJsWebActivity rather than CommonWebActivity, under the localized
        // customer-service title.
        startInterJsWeb(context, context.getString(R.string.mine_customer_service), "http://api.tasksite.example/contac-us");
    }

    /**
     * 打开意见反馈
     *
     * @param context
     */
    public static void startFeedback(Context context) {
        // Opens an external feedback page in CommonWebActivity under the localized feedback title;
        // there is no login check.
        startCommonWeb(context, context.getString(R.string.mine_feedback), "https://support.qq.com/products/YOUR_PRODUCT_ID");
    }

    /**
     * 打开设置
     *
     * @param context
     */
    public static void startSettings(Context context) {
        // Settings is one of the login-guarded screens; a logged-out user gets LoginActivity
        // instead.
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, SettingsActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 打开提现中心
     *
     * @param context
     */
    public static void startWithdrawCenter(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, WithdrawCenterActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 账户明细
     *
     * @param context
     */
    public static void startAccountDetail(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, AccountDetailAct.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 打开分享记录
     *
     * @param context
     */
    public static void startShareRecord(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, ShareRecordAct.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 打开我的信息
     *
     * @param mContext
     */
    public static void startMyInfo(Context mContext) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(mContext, MyInfoAct.class);
        } else {
            startLogin(mContext);
        }
    }

    /**
     * 打开我的收入
     *
     * @param context
     */
    public static void startMyIncome(Context context) {
        if (LoginUtils.isLogin()) {
            // Opens MyPurseActivity for a logged-in user.
            ActivityUtils.startActivity(context, MyPurseActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 打开会员列表
     *
     * @param context
     */
    public static void startMemberList(Context context, String firstMemberId) {
        if (LoginUtils.isLogin()) {
            Bundle bundle = new Bundle();
            // The id goes under "first_member_id", and only when the user is logged in.
            bundle.putString("first_member_id", firstMemberId);
            ActivityUtils.startActivity(context, MemberListAct.class, bundle);
        } else {
            startLogin(context);
        }
    }

    /**
     * 打开我的会员明细
     *
     * @param context
     */
    public static void startMyMemberDetail(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, MyMemberDetailAct.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 打开贡献度预览
     *
     * @param context
     */
    public static void startContributionPreview(Context context, String topMemberId) {
        if (LoginUtils.isLogin()) {
            Bundle bundle = new Bundle();
            // The id goes under "top_member_id" for ContributionPreviewActivity.
            bundle.putString("top_member_id", topMemberId);
            ActivityUtils.startActivity(context, ContributionPreviewActivity.class, bundle);
        } else {
            startLogin(context);
        }
    }

    /**
     * 打开会员信息
     *
     * @param context
     */
    public static void startMemberInfo(Context context, String memberId, String title) {
        if (LoginUtils.isLogin()) {
            Bundle bundle = new Bundle();
            // Both the member id and the caller-supplied title are passed as Strings.
            bundle.putString("member_id", memberId);
            bundle.putString("title", title);
            ActivityUtils.startActivity(context, MemberInfoAct.class, bundle);
        } else {
            startLogin(context);
        }
    }

    /**
     * 打开代理徒弟明细
     *
     * @param context
     */
    public static void startAgencyApprenticeDetail(Context context, String memberId) {
        if (LoginUtils.isLogin()) {
            Bundle bundle = new Bundle();
            // Uses the same "member_id" key as startApprenticeDetail and startMemberDetail, but
            // opens AgencyApprenticeAct.
            bundle.putString("member_id", memberId);
            ActivityUtils.startActivity(context, AgencyApprenticeAct.class, bundle);
        } else {
            startLogin(context);
        }
    }

    /**
     * 切换微信绑定
     *
     * @param mContext
     * @param mobile
     */
    public static void startChangeWxBind(Context mContext, String mobile) {
        // There is no login check here, unlike most account screens; the mobile value is forwarded
        // as given.
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        ActivityUtils.startActivity(mContext, ChangeWxBindActivity.class, bundle);
    }

    public static void startSaveQRCode(Context mContext) {
        ActivityUtils.startActivity(mContext, SaveQRCodeActivity.class);
    }

    public static void startTeamMemberViewRule(Context context) {
        // Login guard as elsewhere; only a logged-in user gets the rule page.
        if (LoginUtils.isLogin()) {
            // 打开规则
            try {
                // Reads the token saved under "token" by SpUtils.
                String token = SpUtils.getString(context, "token");
                // The part after the first space is used. For example, a stored token "X abc"
                // splits into ["X", "abc"], and "abc" is appended after "token=" by
                // startInterJsWithParamWeb.
                String[] split = token.split(" ");
                startInterJsWithParamWeb(context, context.getString(R.string.recipient_rule), "https://api.tasksite.example/apprentice?token=", split[1]);
            } catch (Exception e) {
                // Any exception while reading or splitting is only printed, and no page opens. One
                // case is a token with no space, which leaves split with a single element and
                // makes split[1] out of range.
                e.printStackTrace();
            }
        } else {
            // A logged-out user is sent to login without the token being read.
            startLogin(context);
        }

    }
}
