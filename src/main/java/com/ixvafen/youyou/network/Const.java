/*
 * Holds the server base address and the relative endpoint paths that ApiService places in its
 * @POST annotations, plus two app-wide values.
 */
package com.ixvafen.youyou.network;

public class Const {
    // The server address is a setting: the system property "youyou.base_url" overrides the default.
    public static final String BASE_URL = System.getProperty("youyou.base_url", "http://203.0.113.10:8080/youyou/");
    public static final int OK = 200;
    /**
     * Each path must be a compile-time constant because annotations accept only constants, so
     * changing a value here changes the URL of the matching ApiService method. The paths have no
     * leading slash, so under standard relative URL resolution they are appended after the base
     * address's last "/". For example, "youyou/" plus "app/login" gives ".../youyou/app/login".
     */
    public static final String Login = "app/login";//用户登录
    public static final String ForgetPassword = "app/forgetPassword";//忘记密码
    public static final String Register = "app/register";//用户注册
    public static final String PerfectInfo = "app/perfectInfo";//资料完善
    public static final String ThirdLogin = "app/thirdLogin";//第三方登录
    /**
     * FileUpload and FileUploadPaths both post to this one path.
     */
    public static final String FileUpload = "file/fileUpload";//图片上传
    public static final String AddUserPhoto = "app/my/addUserPhoto";//添加用户相册
    public static final String DeleteUserPhoto = "app/my/deleteUserPhoto";//删除用户照片
    public static final String GetUserPhoto = "app/my/getUserPhoto";//获取用户相册
    public static final String GetUserAuth = "app/my/getUserAuth";//查看真人认证
    public static final String AddTradeUnion = "app/index/addTradeUnion";//创建工会
    public static final String GetTradeUnion = "app/index/getTradeUnion";//查看工会详情
    public static final String AddTradeUnionUser = "app/index/addTradeUnionUser";//工会申请加入
    public static final String GetUserFollowNum = "app/index/getUserFollowNum";//用户关注的人数，粉丝数
    public static final String SilverExchange = "app/my/silverExchange";//金币兑换银币
    public static final String GetTransList = "app/my/getTransList";//获取流水记录
    public static final String GetMemberPriceList = "app/my/getMemberPriceList";//获取会员价格表
    public static final String UserPay = "app/pay/userPay";//会员支付
    public static final String GetTradeUnionUserList = "app/index/getTradeUnionUserList";//查看工会人员
    public static final String GetTradeUnionList = "app/index/getTradeUnionList";//查询工会列表
    public static final String SearchTradeUnionList = "app/index/searchTradeUnionList";// 关键词查询工会
    public static final String UpdateUserPhone = "app/my/updateUserPhone";// 修改手机号
    public static final String AddDynamic = "app/index/addDynamic";// 添加动态
    public static final String AddDynamicPraise = "app/index/addDynamicPraise";//动态点赞
    public static final String AddDynamicComment = "app/index/addDynamicComment";//动态评论
    public static final String AddFeedback = "app/my/addFeedback";// 添加意见反馈
    public static final String AddUserFollow = "app/index/addUserFollow";//添加关注
    public static final String AddSignExplain = "app/index/addSignExplain";// 增加签到说明
    public static final String AddSign = "app/index/addSign";// 用户签到数据
    /**
     * This path and the next both return lists of FollowBean, through GetFollowMyUserList and
     * GetMyFollowList respectively.
     */
    public static final String GetFollowMyUserList = "app/index/getFollowMyUserList";//查询谁的关注列表
    public static final String GetMyFollowList = "app/index/getMyFollowList";// 查询我的关注列表
    public static final String GetDailyTashList = "app/my/getDailyTashList";// 查询每日任务列表
    public static final String GetUserInfoList = "app/index/getUserInfoList";// 动态列表-个人详情
    public static final String GetGiftList = "app/index/getGiftList";// 查询礼物列表
    public static final String GiveGift = "app/index/giveGift";//  给用户赠送礼物
    public static final String GetDynamicCommentList = "app/index/getDynamicCommentList";// 获取动态评论列表
    public static final String GetDynamicList = "app/index/getDynamicList";// 获取动态列表
    public static final String GetDynamicPraiseList = "app/index/getDynamicPraiseList";//获取动态点赞列表
    public static final String GetDynamic = "app/index/getDynamic";// 获取动态详情
    public static final String DeleteDynamicPraise = "app/index/deleteDynamicPraise";//删除点赞
    public static final String DeleteDynamict = "app/index/deleteDynamict";//删除动态
    public static final String DeleteUserFollow = "app/index/deleteUserFollow";// 删除关注
    /**
     * Used by GetUserInfo, while IGetUserInfo uses the app/index path on the next line. The two
     * constants differ only in their folder.
     */
    public static final String GetUserInfo = "app/my/getUserInfo";//获取用户信息
    public static final String IGetUserInfo = "app/index/getUserInfo";//获取用户信息
    /**
     * Used by the interface method named CreateTradeUnionAmountw, which expects a MoneyBean
     * payload.
     */
    public static final String CreateTradeUnionAmount = "app/index/createTradeUnionAmount";//账户余额
    public static final String GetMemberInfo = "app/my/getMemberInfo";// 查看会员个人中心
    public static final String UpdateUserInfo = "app/my/updateUserInfo";// 更新信息
    public static final String GetAboutUs = "app/my/getAboutUs";// 查看关于我们
    public static final String UpdateUserPassword = "app/my/updateUserPassword";//修改密码
    public static final String UserAuth = "app/my/userAuth";// 真人认证
    public static final String GetMyDynamicList = "app/index/getMyDynamicList";// 我的动态

    public static final String APPID = "YOUR_WECHAT_APP_ID";
    /**
     * Unlike the fields above, this is neither final nor constant, so it is mutable state shared
     * across the process. It is a string whose starting value is "0".
     */
    public static String isConnected = "0";

}
