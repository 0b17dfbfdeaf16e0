package com.garroren.robot.http;

import io.reactivex.Observable;

import com.garroren.library.bean.BaseResultBean;
import com.garroren.library.bean.CommResultBean;
import com.garroren.robot.bean.VersionUpdate;
import com.garroren.robot.bean.klm.index.CustomImgBean;
import com.garroren.robot.bean.login.EventIdBean;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.bean.login.LoginSmsCodeBean;
import com.garroren.robot.bean.login.reg.VCodeBean;
import com.garroren.robot.bean.my.MyBaseMsgBean;
import com.garroren.robot.bean.my.QiNiuTokenBean;
import com.garroren.robot.bean.my.mymsg.MyMsgReleaseBean;
import com.garroren.robot.bean.minonix.content.search.HistoryBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * 短信验证码登陆
     *
     * @param phone  手机号
     * @param smsCode 短信验证码
     * @return 登陆结果
     */
    @FormUrlEncoded
    @POST("api/smslogin")
    Observable<LoginResult> smsLogin(@Field("phone") String phone, @Field("smsCode") String smsCode,
                                   @Field("unionId") String unionId);

    /**
     * 用户登陆
     *
     * @param usernameOrCellphone 登陆参数
     * @return 登陆结果
     */
    @FormUrlEncoded
    @POST("api/sessions")
    Observable<LoginResult> createSession(@FieldMap Map<String, String> usernameOrCellphone);

    /**
     * 短信登陆
     *
     * @param emailOrCellphone 登陆参数
     * @return
     */
    @FormUrlEncoded
    @POST("api/sessions/sms")
    Observable<LoginResult> smsSessionLogin(@FieldMap Map<String, String> emailOrCellphone);


    /**
     * 发送短信
     *
     * @param cellphone 参数
     * @return CommResultBean
     */
    @FormUrlEncoded
    @POST("api/sms")
    Observable<CommResultBean> sendSms(@FieldMap Map<String, String> cellphone);

    /**
     * 获取短信验证码
     *
     * @param type      事件id
     * @param cellphone 手机号
     * @return LoginSmsCodeBean
     */
    @GET("api/smscode")
    Observable<LoginSmsCodeBean> getSmsCode(@Query("eventId") String type, @Query("phone") String cellphone);


    /**
     * 忘记密码的短信检测
     * @param cellphone 手机号
     * @return
     */
    @FormUrlEncoded
    @POST("api/sms/forget")
    Observable<CommResultBean> forgetSms(@FieldMap Map<String, String> cellphone);

    /**
     * 注册短信检测
     * @param cellphone mobile
     * @return
     */
    @FormUrlEncoded
    @POST("api/sms/register")
    Observable<CommResultBean> registerSms(@FieldMap Map<String, String> cellphone);

    /**
     * 登陆短信检测
     * @param cellphone mobile
     * @return
     */
    @FormUrlEncoded
    @POST("api/sms/session")
    Observable<CommResultBean> sessionSms(@FieldMap Map<String, String> cellphone);

    /**
     * 短信检验
     * @param code code
     * @return CommResultBean
     */
    @FormUrlEncoded
    @POST("api/sms/check")
    Observable<CommResultBean> checkSms(@FieldMap Map<String, String> code);


    /**
     * 语音验证码
     * @param phone phone
     * @return
     */
    @GET("api/getVoiceCode")
    Observable<BaseResultBean> getVoiceCode(@Query("phone") String phone);

    /**
     * 注册
     *
     * @param captchaCode 注册参数
     * @return 注册结果
     */
    @FormUrlEncoded
    @POST("api/registrations")
    Observable<LoginResult> register(@FieldMap Map<String, String> captchaCode);

    /**
     * 忘记密码提交
     *
     * @param captchaCode 参数
     * @return
     */
    @FormUrlEncoded
    @PUT("api/passwords/forget")
    Observable<LoginResult> resetPassword(@FieldMap Map<String, String> captchaCode);

    /**
     * 获取登录图形验证码
     *
     * @return
     */
    @GET("api/captcha/session")
    Observable<VCodeBean> getSessionCaptcha();

    /**
     * 获取图形验证码
     *
     * @return
     */
    @GET("api/login/getimgcode")
    Observable<VCodeBean> fetchImageCode();

    /**
     * 获取注册图形验证码
     *
     * @return VCodeBeanResult
     */
    @GET("api/captcha/register")
    Observable<VCodeBean> getRegisterCaptcha();

    /**
     * 获取事件id
     * @param type type
     * @return
     */
    @GET("api/geteventid")
    Observable<EventIdBean> getEventId(@Query("code") String code, @Query("type") String type);

    /**
     * 获取忘记密码图形验证码
     *
     * @return
     */
    @GET("api/captcha/forget")
    Observable<VCodeBean> getForgetCaptcha();

    /**
     * 获取图形验证码
     *
     * @param type 参数
     * @return
     */
    @FormUrlEncoded
    @POST("api/captcha")
    Observable<VCodeBean> getCaptcha(@FieldMap Map<String, String> type);

    /**
     * 获取七牛上传token
     *
     * @return
     */
    @GET("api/qiniu/upload_token")
    Observable<QiNiuTokenBean> getQiniuUploadToken();

    //------------------------------个人中心------------------------------//

    /**
     * 修改昵称
     *
     * @param nickname
     * @return
     */
    @FormUrlEncoded
    @PUT("api/center")
    Observable<LoginResult> updateNickname(@Field("nickname") String nickname);

    /**
     * 修改头像
     *
     * @param avatar
     * @return
     */
    @FormUrlEncoded
    @PUT("api/center")
    Observable<LoginResult> updateAvatar(@Field("avatar") String avatar);

    /**
     * 修改性别
     *
     * @param gender 性别
     * @return
     */
    @FormUrlEncoded
    @PUT("api/center")
    Observable<LoginResult> updateGender(@Field("gender") String gender);

    /**
     * 修改生日
     *
     * @param birthday
     * @return
     */
    @FormUrlEncoded
    @PUT("api/center")
    Observable<LoginResult> updateBirthday(@Field("birthday") String birthday);

    /**
     * 修改手机
     *
     * @param cellphone 参数
     * @return
     */
    @FormUrlEncoded
    @PUT("center/mobile")
    Observable<CommResultBean> updateMobile(@FieldMap Map<String, String> cellphone);

    /**
     * 查询当前用户的信息
     *
     * @return
     */
    @GET("api/center")
    Observable<MyBaseMsgBean> getUserCenter();


    /**
     * 获取反馈问题类型
     */
    @GET("api/feedbacks/types")
    Observable<MyMsgReleaseBean> getFeedbackTypes();


    /**
     * 绑定平台
     * @param platformsAndCode 参数
     * @return
     */
    @FormUrlEncoded
    @POST("api/platforms/binding")
    Observable<LoginResult> bindPlatform(@FieldMap Map<String, String> platformsAndCode);

    //------------------------------意见反馈提交------------------------------//

    @FormUrlEncoded
    @POST("api/feedbacks")
    Observable<CommResultBean> submitFeedback(@FieldMap Map<String, String> feedFeedback);


    /**
     * 从第三方登录
     *
     * @param paramsMap 参数
     * @return
     */
    @FormUrlEncoded
    @POST("api/platforms/weixin")
    Observable<LoginResult> weixinLogin(@FieldMap Map<String, String> paramsMap);

    //------------------------------站内搜索------------------------------//

    /**
     * 查询当前用户搜索历史
     * @return
     */
    @POST("api/search/list")
    Observable<HistoryBean> getSearchHistory();

    /**
     * 删除当前用户搜索历史
     * @return
     */
    @POST("api/search/clear")
    Observable<BaseResultBean> clearSearchHistory();

    /**
     * 添加当前用户搜索历史
     * @return
     */
    @FormUrlEncoded
    @POST("api/search/add")
    Observable<CommResultBean> addSearchHistory(@Field("searchKey") String key);


    /**
     * 添加孩子
     *
     * @param device_sn      设备号
     * @param head_portrait  头像
     * @param nick_name      昵称
     * @param sex            性别
     * @param birthday        生日
     * @return
     */
    @FormUrlEncoded
    @POST("api/baby/add")
    Observable<CommResultBean> addBaby(@Field("device_sn") String device_sn,
                              @Field("head_portrait") String head_portrait,
                              @Field("nick_name") String nick_name,
                              @Field("sex") String sex,
                              @Field("birthday") String birthday);

    /**
     * 编辑孩子
     *
     * @param device_sn      设备号
     * @param head_portrait  头像
     * @param nick_name      昵称
     * @param sex            性别
     * @param birthday       生日
     * @return
     */
    @FormUrlEncoded
    @POST("api/baby/edit")
    Observable<CommResultBean> editBaby(@Field("device_sn") String device_sn,
                              @Field("head_portrait") String head_portrait,
                              @Field("nick_name") String nick_name,
                              @Field("sex") String sex,
                              @Field("birthday") String birthday);


    /**
     * 删除孩子
     *
     * @param device_sn 设备号
     * @return
     */
    @FormUrlEncoded
    @POST("api/baby/del")
    Observable<CommResultBean> deleteBaby(@Field("device_sn") String device_sn);


    /**
     * 动态value图片
     * @return
     */
    @GET("api/customImg")
    Observable<CustomImgBean> getCustomImg();


    /**
     * 版本更新
     * @param type 类型
     * @return
     */
    @GET("api/app_version")
    Observable<VersionUpdate> checkAppVersion(@Query("type") String type);

}
