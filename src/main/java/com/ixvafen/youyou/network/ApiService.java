/*
 * Declares the server endpoints as a Retrofit interface whose implementation is produced by
 * Net.getService. Each method POSTs to a relative path taken from Const. Most methods send a
 * single form field named "jsonString" that holds JSON text the caller has already built.
 * FileUpload and FileUploadPaths send a multipart map instead, and AddDynamic sends a map of form
 * fields. Each returns an RxJava Observable of the Res envelope, which the Gson converter parses
 * from the response body.
 */
package com.ixvafen.youyou.network;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.youyou.beans.AboutMeBean;
import com.ixvafen.youyou.beans.DongTaiBean;
import com.ixvafen.youyou.beans.FollowBean;
import com.ixvafen.youyou.beans.FollowNumBean;
import com.ixvafen.youyou.beans.GiftBean;
import com.ixvafen.youyou.beans.GongHuiBean;
import com.ixvafen.youyou.beans.HuiYuanBean;
import com.ixvafen.youyou.beans.ImageBean;
import com.ixvafen.youyou.beans.JiLuBean;
import com.ixvafen.youyou.beans.MoneyBean;
import com.ixvafen.youyou.beans.PingLunBean;
import com.ixvafen.youyou.beans.QianDaoBean;
import com.ixvafen.youyou.beans.RenZhengBean;
import com.ixvafen.youyou.beans.Res;
import com.ixvafen.youyou.beans.TaskBean;
import com.ixvafen.youyou.beans.TeamBean;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.beans.ZanBean;

import java.util.ArrayList;
import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;

import rx.Observable;

/**
 * The generic argument of Res decides how Gson binds the payload. For example, Login yields
 * Res<UserBean> and GetDynamicList yields Res<ArrayList<DongTaiBean>>. Methods declared with raw
 * Res leave the payload type to Res's own declaration. With the RxJava call adapter, the request
 * is sent when the Observable is subscribed, and each subscription sends it again. Method names
 * are used as they stand: CreateTradeUnionAmountw posts to Const.CreateTradeUnionAmount.
 * GetUserInfo and IGetUserInfo differ only in path, one under app/my and the other under
 * app/index.
 */
public interface ApiService {
    //登录
    @POST(Const.Login)
    @FormUrlEncoded
    Observable<Res<UserBean>> Login(@Field("jsonString") String json);
    //忘记密码
    @POST(Const.ForgetPassword)
    @FormUrlEncoded
    Observable<Res<UserBean>> ForgetPassword(@Field("jsonString") String json);

    //注册
    @POST(Const.Register)
    @FormUrlEncoded
    Observable<Res<UserBean>> Register(@Field("jsonString") String json);

    //完善信息
    @POST(Const.PerfectInfo)
    @FormUrlEncoded
    Observable<Res> PerfectInfo(@Field("jsonString") String json);

    //第三方登录
    @POST(Const.ThirdLogin)
    @FormUrlEncoded
    Observable<Res<UserBean>> ThirdLogin(@Field("jsonString") String json);

    //图片上传
    @POST(Const.FileUpload)
    @Multipart
    Observable<Res<ImageBean>> FileUpload(@PartMap Map<String, RequestBody> params);

    /**
     * Posts to the same path and with the same kind of part map as FileUpload. The only difference
     * is the raw Res return type, so the reply is not bound to ImageBean. In the map, each key
     * becomes a part name and each RequestBody becomes that part's content.
     */
    @POST(Const.FileUpload)
    @Multipart
    Observable<Res> FileUploadPaths(@PartMap Map<String, RequestBody> params);

    //添加用户相册
    @POST(Const.AddUserPhoto)
    @FormUrlEncoded
    Observable<Res> AddUserPhoto(@Field("jsonString") String json);

    //删除用户照片
    @POST(Const.DeleteUserPhoto)
    @FormUrlEncoded
    Observable<Res> DeleteUserPhoto(@Field("jsonString") String json);

    //获取用户相册
    @POST(Const.GetUserPhoto)
    @FormUrlEncoded
    Observable<Res<ArrayList<ImageBean>>> GetUserPhoto(@Field("jsonString") String json);

    //查看真人认证
    @POST(Const.GetUserAuth)
    @FormUrlEncoded
    Observable<Res<RenZhengBean>> GetUserAuth(@Field("jsonString") String json);

    //创建工会
    @POST(Const.AddTradeUnion)
    @FormUrlEncoded
    Observable<Res> AddTradeUnion(@Field("jsonString") String json);

    //工会申请加入
    @POST(Const.AddTradeUnionUser)
    @FormUrlEncoded
    Observable<Res> AddTradeUnionUser(@Field("jsonString") String json);

    //查看工会详情
    @POST(Const.GetTradeUnion)
    @FormUrlEncoded
    Observable<Res<GongHuiBean>> GetTradeUnion(@Field("jsonString") String json);

    //用户关注的人
    @POST(Const.GetUserFollowNum)
    @FormUrlEncoded
    Observable<Res<FollowNumBean>> GetUserFollowNum(@Field("jsonString") String json);

    //金币兑换银币
    @POST(Const.SilverExchange)
    @FormUrlEncoded
    Observable<Res> SilverExchange(@Field("jsonString") String json);

    //获取余额流水
    @POST(Const.GetTransList)
    @FormUrlEncoded
    Observable<Res<ArrayList<JiLuBean>>> GetTransList(@Field("jsonString") String json);

    //获取会员价格列表
    @POST(Const.GetMemberPriceList)
    @FormUrlEncoded
    Observable<Res> GetMemberPriceList(@Field("jsonString") String json);

    //升级为会员
    @POST(Const.UserPay)
    @FormUrlEncoded
    Observable<Res> UserPay(@Field("jsonString") String json);


    //查看公会人员
    @POST(Const.GetTradeUnionUserList)
    @FormUrlEncoded
    Observable<Res<ArrayList<UserBean>>> GetTradeUnionUserList(@Field("jsonString") String json);

    //查询公会列表
    @POST(Const.GetTradeUnionList)
    @FormUrlEncoded
    Observable<Res<ArrayList<TeamBean>>> GetTradeUnionList(@Field("jsonString") String json);

    //关键词搜索公会
    @POST(Const.SearchTradeUnionList)
    @FormUrlEncoded
    Observable<Res<ArrayList<TeamBean>>> SearchTradeUnionList(@Field("jsonString") String json);


    //修改用户手机号
    @POST(Const.UpdateUserPhone)
    @FormUrlEncoded
    Observable<Res> UpdateUserPhone(@Field("jsonString") String json);

    //添加动态
    @POST(Const.AddDynamic)
    @FormUrlEncoded
    Observable<Res> AddDynamic(@FieldMap Map<String, Object> map);

    //动态点赞
    @POST(Const.AddDynamicPraise)
    @FormUrlEncoded
    Observable<Res> AddDynamicPraise(@Field("jsonString") String json);

    //动态评论
    @POST(Const.AddDynamicComment)
    @FormUrlEncoded
    Observable<Res> AddDynamicComment(@Field("jsonString") String json);

    //添加意见反馈
    @POST(Const.AddFeedback)
    @FormUrlEncoded
    Observable<Res> AddFeedback(@Field("jsonString") String json);

    //添加关注
    @POST(Const.AddUserFollow)
    @FormUrlEncoded
    Observable<Res> AddUserFollow(@Field("jsonString") String json);

    //增加签到说明
    @POST(Const.AddSignExplain)
    @FormUrlEncoded
    Observable<Res<QianDaoBean>> AddSignExplain(@Field("jsonString") String json);

    //用户签到数据
    @POST(Const.AddSign)
    @FormUrlEncoded
    Observable<Res<QianDaoBean>> AddSign(@Field("jsonString") String json);

    //查询关注
    @POST(Const.GetFollowMyUserList)
    @FormUrlEncoded
    Observable<Res<ArrayList<FollowBean>>> GetFollowMyUserList(@Field("jsonString") String json);

    //查询关注
    @POST(Const.GetMyFollowList)
    @FormUrlEncoded
    Observable<Res<ArrayList<FollowBean>>> GetMyFollowList(@Field("jsonString") String json);

    //查询每日任务列表
    @POST(Const.GetDailyTashList)
    @FormUrlEncoded
    Observable<Res<ArrayList<TaskBean>>> GetDailyTashList(@Field("jsonString") String json);

    //查询动态列表-个人详情
    @POST(Const.GetUserInfoList)
    @FormUrlEncoded
    Observable<Res<ArrayList<DongTaiBean>>> GetUserInfoList(@Field("jsonString") String json);

    //查询礼物列表
    @POST(Const.GetGiftList)
    @FormUrlEncoded
    Observable<Res<ArrayList<GiftBean>>> GetGiftList(@Field("jsonString") String json);

    //给用户赠送礼物
    @POST(Const.GiveGift)
    @FormUrlEncoded
    Observable<Res> GiveGift(@Field("jsonString") String json);

    //获取动态评论列表
    @POST(Const.GetDynamicCommentList)
    @FormUrlEncoded
    Observable<Res<ArrayList<PingLunBean>>> GetDynamicCommentList(@Field("jsonString") String json);

    //获取动态列表
    @POST(Const.GetDynamicList)
    @FormUrlEncoded
    Observable<Res<ArrayList<DongTaiBean>>> GetDynamicList(@Field("jsonString") String json);

    //获取动态点赞列表
    @POST(Const.GetDynamicPraiseList)
    @FormUrlEncoded
    Observable<Res<ArrayList<ZanBean>>> GetDynamicPraiseList(@Field("jsonString") String json);

    //获取动态详情
    @POST(Const.GetDynamic)
    @FormUrlEncoded
    Observable<Res<DongTaiBean>> GetDynamic(@Field("jsonString") String json);

    //删除点赞
    @POST(Const.DeleteDynamicPraise)
    @FormUrlEncoded
    Observable<Res> DeleteDynamicPraise(@Field("jsonString") String json);

    //删除动态
    @POST(Const.DeleteDynamict)
    @FormUrlEncoded
    Observable<Res> DeleteDynamict(@Field("jsonString") String json);

    //删除关注
    @POST(Const.DeleteUserFollow)
    @FormUrlEncoded
    Observable<Res> DeleteUserFollow(@Field("jsonString") String json);

    //获取用户个人信息
    @POST(Const.GetUserInfo)
    @FormUrlEncoded
    Observable<Res<UserBean>> GetUserInfo(@Field("jsonString") String json);

    //获取别人用户信息
    @POST(Const.IGetUserInfo)
    @FormUrlEncoded
    Observable<Res<UserBean>> IGetUserInfo(@Field("jsonString") String json);

    //创建工会资金流水
    @POST(Const.CreateTradeUnionAmount)
    @FormUrlEncoded
    Observable<Res<MoneyBean>> CreateTradeUnionAmountw(@Field("jsonString") String json);

    //查看会员个人中心
    @POST(Const.GetMemberInfo)
    @FormUrlEncoded
    Observable<Res<HuiYuanBean>> GetMemberInfo(@Field("jsonString") String json);

    //更新个人信息
    @POST(Const.UpdateUserInfo)
    @FormUrlEncoded
    Observable<Res> UpdateUserInfo(@Field("jsonString") String json);

    //查看关于我们
    @POST(Const.GetAboutUs)
    @FormUrlEncoded
    Observable<Res<AboutMeBean>> GetAboutUs(@Field("jsonString") String json);

    //修改密码
    @POST(Const.UpdateUserPassword)
    @FormUrlEncoded
    Observable<Res> UpdateUserPassword(@Field("jsonString") String json);

    //真人认证
    @POST(Const.UserAuth)
    @FormUrlEncoded
    Observable<Res> UserAuth(@Field("jsonString") String json);

    //我的动态
    @POST(Const.GetMyDynamicList)
    @FormUrlEncoded
    Observable<Res<ArrayList<DongTaiBean>>> GetMyDynamicList(@Field("jsonString") String json);

}
