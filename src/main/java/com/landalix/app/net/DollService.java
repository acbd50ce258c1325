/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation at runtime, and each method returns a single-use Call that sends nothing until
 * the caller runs execute or enqueue. Most endpoints are GETs whose arguments become query
 * parameters named by @Query. Retrofit leaves out a null @Query value, but a primitive int is
 * always sent. Some POSTs send a Map or a RequestBody as the body, encoded by whatever converter
 * the Retrofit instance is built with. Replies are mostly wrapped in BaseEntity with a typed
 * payload, and JSONObject is used where the payload is not modelled. Paths without a leading slash
 * resolve against the base URL, while a path with a leading slash resolves from the host root.
 */
package com.landalix.app.net;

import com.landalix.app.bean.BlueToothDeviceInfo;
import com.landalix.app.bean.ChatLangVo;
import com.landalix.app.bean.ChildProfileList;
import com.landalix.app.bean.ClassStudyResultEntity;
import com.landalix.app.bean.CoppaListEntity;
import com.landalix.app.bean.CourseChapterEntity;
import com.landalix.app.bean.CustServiceInfo;
import com.landalix.app.bean.Data;
import com.landalix.app.bean.DeviceCustomizeEntity;
import com.landalix.app.bean.DeviceDayDynamicEntity;
import com.landalix.app.bean.DeviceSeries;
import com.landalix.app.bean.EmotionNotifyEntity;
import com.landalix.app.bean.FeedbackTypeList;
import com.landalix.app.bean.GenuineInfo;
import com.landalix.app.bean.GetClassEntity;
import com.landalix.app.bean.GoodsEntity;
import com.landalix.app.bean.GoodsInfoEntity;
import com.landalix.app.bean.GuidanceEntity;
import com.landalix.app.bean.HabitListEntity;
import com.landalix.app.bean.HistoryReportEntity;
import com.landalix.app.bean.IntimacyEntity;
import com.landalix.app.bean.LanguageInfo;
import com.landalix.app.bean.MonthReportEntity;
import com.landalix.app.bean.MyCourseListEntity;
import com.landalix.app.bean.OldBlueToothDeviceInfo;
import com.landalix.app.bean.ParentStatusEntity;
import com.landalix.app.bean.PayEntity;
import com.landalix.app.bean.RecentChatRecords;
import com.landalix.app.bean.RegionInfo;
import com.landalix.app.bean.SNCodeInfo;
import com.landalix.app.bean.SetDeviceInfoEntity;
import com.landalix.app.bean.SimpleInfo;
import com.landalix.app.bean.SnInfoEntity;
import com.landalix.app.bean.StoryListEntity;
import com.landalix.app.bean.SyncMemDevicesEntity;
import com.landalix.app.bean.TeachPopupEntity;
import com.landalix.app.bean.TopicInfo;
import com.landalix.app.bean.TopicTagInfo;
import com.landalix.app.bean.UserCardEntity;
import com.landalix.app.bean.VipDataEntity;
import com.landalix.app.bean.VipInfo;
import com.landalix.app.bean.VipItemListEntity;
import com.landalix.app.bean.VoiceTypeVo;
import com.talrera.compose.bean.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 接口定义类
 *
 */
public interface DollService {

    // 登录
    @GET("robotcloud/user/login")
    Call<BaseEntity<Data>> login(@QueryMap HashMap<String, String> map);

    // 注销账号
    @GET("robotcloud/user/deregister")
    Call<BaseEntity<JSONObject>> deregister(@Query("sessionId") String str);

    //更改语言
    @GET("robotcloud/user/setLanguage")
    Call<BaseEntity<JSONObject>> changeLanguage(@Query("lang") String lang);

    // 获取SN信息
    @GET("robotcloud/device/getSnCode")
    Call<BaseEntity<SNCodeInfo>> reqSNCode(@Query("deviceId") String deviceId);

    /**
     * 查询SN信息
     */
    @GET("robotcloud/device/querySnInfo")
    Call<BaseEntity<SnInfoEntity>> reqQuerySnInfo(@Query("snCode") String snCode, @Query("typeId") String typeId);

    /**
     * 注销登陆
     */
    @GET("robotcloud/user/logout")
    Call<BaseEntity<JSONObject>> logOut(@Query("sessionId") String sessionId);

    /**
     * 发送手机短信
     */
    @GET("robotcloud/user/sendPhoneSms")
    Call<BaseEntity<JSONObject>> reqSMSCode(@Query("phone") String phone, @Query("type") String type);

    /**
     * 发送邮箱验证码
     */
    @GET("robotcloud/user/sendEmailCode")
    Call<BaseEntity<JSONObject>> reqEmailCode(@Query("email") String email, @Query("type") String type);

    /**
     * 上报日志
     */
    @GET("log/index")
    Call<JSONObject> reportLog(@Query("user_id") String userId, @Query("app") String app, @Query("os") String os, @Query("fileid") String fileId);

    /**
     * 查询设备列表
     */
    @GET("robotcloud/device/deviceList")
    Call<BaseEntity<List<BlueToothDeviceInfo>>> reqDeviceList();

    /**
     * 上一版本查询设备列表
     */
    @GET("robotcloud/device/deviceList")
    Call<BaseEntity<List<OldBlueToothDeviceInfo>>> reqDeviceListOld();

    /**
     * 获取设备类型
     */
    @GET("robotcloud/device/deviceTypes")
    Call<BaseEntity<List<BlueToothDeviceInfo>>> reqDeviceTypeList();

    /**
     * 注册设备到APP用户
     */
    @GET("robotcloud/device/bindDevice")
    Call<BaseEntity<SimpleInfo>> bindDevice(@Query("snCode") String snCode);

    /**
     * 取消放弃用户设备
     */
    @GET("robotcloud/device/removeDevice")
    Call<BaseEntity<JSONObject>> removeDevice(@Query("deviceId") String deviceId);

    /**
     * 重置用户密码
     */
    @GET("robotcloud/user/resetPassword")
    Call<BaseEntity<JSONObject>> reqResetPwd(@Query("newPassword") String newPassword);

    /**
     * 设备取消激活
     */
    @GET("robotcloud/device/unactiveDevice")
    Call<BaseEntity<Map<String, String>>> reqUnactiveDevice();

    /**
     * 添加新设备
     */
    @GET("robotcloud/device/addDevice")
    Call<BaseEntity<SimpleInfo>> addDevice(@Query("deviceId") String deviceId, @Query("deviceName") String deviceName, @Query("typeId") int typeId);

    /**
     * 设备ota升级
     */
    @GET("robotcloud/device/sendOta")
    Call<BaseEntity<JSONObject>> reqUpdateHardware(@Query("deviceId") String deviceId, @Query("newFirmVersion") String newFirmVersion);

    /**
     * 设置设备昵称
     */
    @GET("robotcloud/device/modifyDeviceName")
    Call<BaseEntity<JSONObject>> reqSetDeviceName(@Query("deviceId") String deviceId, @Query("deviceName") String deviceName);

    /**
     * 激活设备
     */
    @GET("/robotcloud/device/activateDevice")
    Call<BaseEntity<JSONObject>> reqActiveDevice(@Query("deviceId") String deviceId, @Query("code") String code);

    /**
     * 校验Nfc卡片
     */
    @GET("robotcloud/device/checkNfcCard")
    Call<BaseEntity<GenuineInfo>> reqCheckNfcCard(@Query("snCode") String snCode);

    /**
     * set device language
     *
     */
    @GET("robotcloud/device/setChatLanguage")
    Call<BaseEntity<VoiceTypeVo>> reqSetChatLang(@Query("deviceId") String deviceId, @Query("language") String language);

    /**
     * get voice type list
     *
     */
    @GET("robotcloud/device/voiceTypeList")
    Call<BaseEntity<List<VoiceTypeVo>>> reqVoiceType(@Query("deviceId") String deviceId, @Query("language") String language);

    /**
     * set voice type
     *
     */
    @GET("robotcloud/device/setVoiceType")
    Call<BaseEntity<JSONObject>> reqSetVoice(@Query("deviceId") String deviceId, @Query("voiceId") String voiceId);

    /**
     * get customer service info
     *
     */
    @GET("robotcloud/operaiton/custServiceInfo")
    Call<BaseEntity<CustServiceInfo>> reqCustServiceInfo(@Query("deviceId") String deviceId, @Query("groupLabel") String groupLabel);

    /**
     * 检测设备正版
     */
    @GET("robotcloud/device/checkLegalCopy")
    Call<BaseEntity<GenuineInfo>> reqCheckLegalCopy(@Query("deviceId") String deviceId);

    /**语言列表*/
    @GET("robotcloud/user/languageList")
    Call<BaseEntity<List<LanguageInfo>>> reqLanguageList();

    /**
     * add topic
     *
     */
    @GET("robotcloud/chat/addTopic")
    Call<BaseEntity<JSONObject>> reqAddTopic(@Query("deviceId") String deviceId, @Query("topic") String topic);


    /**
     * Delete topic
     *
     */
    @GET("robotcloud/chat/deleteTopic")
    Call<BaseEntity<JSONObject>> reqDeleteTopic(@Query("deviceId") String deviceId, @Query("id") String id);


    /**
     * update topic
     *
     */
    @GET("robotcloud/chat/updateTopic")
    Call<BaseEntity<JSONObject>> reqUpdateTopic(@Query("deviceId") String deviceId, @Query("id") String id, @Query("topic") String topic);


    /**
     * get topic tag
     *
     */
    @GET("robotcloud/chat/topicTags")
    Call<BaseEntity<List<TopicTagInfo>>> reqTopicTags();

    /**
     * get topic list
     *
     */
    @GET("robotcloud/chat/getTopicList")
    Call<BaseEntity<List<TopicInfo>>> reqTopicList(@Query("deviceId") String deviceId, @Query("tag") String tag);

    /**
     * adjust topic order
     *
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("robotcloud/chat/adjustTopicOrder")
    Call<BaseEntity<JSONObject>> reqTopicOrder(@Body RequestBody affairs);


    /**
     * 获取地区列表
     *
     */
    @GET("robotcloud/operaiton/regions")
    Call<BaseEntity<List<RegionInfo>>> reqRegions();

    /**
     * 同步记忆到设备
     */
    @GET("robotcloud/device/synchronousMessage")
    Call<BaseEntity<JSONObject>> reqSynchronousMemory(@Query("deviceId") String deviceId, @Query("srcDeviceId") String srcDeviceId);

    /**
     * 获取可同步记忆的设备
     */
    @GET("robotcloud/device/getSyncMemDevices")
    Call<BaseEntity<List<SyncMemDevicesEntity>>> reqGetSyncMemDevices(@Query("deviceId") String deviceId);

    /**
     * 学习单词开关
     */
    @GET("robotcloud/device/learnWordCtrl")
    Call<BaseEntity<JSONObject>> reqLearnWord(@Query("deviceId") String deviceId, @Query("flag") String flag);

    /**
     * chat verify
     *
     */
    @GET("robotcloud/device/chatVerify")
    Call<BaseEntity<Map<String, String>>> reqChatVerify(@Query("deviceId")String deviceId);

    /**
     * get chat lang list
     *
     */
    @GET("robotcloud/device/chatLangList")
    Call<BaseEntity<List<ChatLangVo>>> reqChatLangList();

    /**
     * set device chat mode
     *
     */
    @GET("robotcloud/device/changeChatMode")
    Call<BaseEntity<JSONObject>> reqChangeMode(@Query("deviceId") String deviceId, @Query("mode") String modePara);

    /**
     * The reply is declared as the raw BaseEntity type, so no payload type is applied. updateType
     * is a primitive int and is always sent, while a null updateValue is left out of the URL.
     */
    @GET("robotcloud/ws/updateUserInfo")
    Call<com.talrera.compose.bean.BaseEntity> reqUpdateUserInfo(@Query("updateType") int updateType, @Query("updateValue") String updateValue);

    //设置音量
    @GET("robotcloud/device/setVolume")
    Call<BaseEntity<JSONObject>> reqVolume(@Query("deviceId") String deviceId, @Query("volume") int volume);

    /**
     * Fetches the VIP list for one device. deviceId is the only parameter, so a null id sends no
     * query string at all.
     */
    @GET("api/vip/list")
    Call<BaseEntity<VipDataEntity>> reqVipData(@Query("deviceId") String deviceId);

    /**
     * Fetches the course item list with no query parameters and parses the payload as
     * VipItemListEntity.
     */
    @GET("api/course/itemList")
    Call<BaseEntity<VipItemListEntity>> reqVipItemList();

    /**
     * Fetches the user card under the course API with no parameters and parses the payload into
     * UserCardEntity.
     */
    @GET("api/course/userCard")
    Call<BaseEntity<UserCardEntity>> reqUserCard();

    /**
     * Paged course list. All four arguments are primitive ints, so each always appears in the URL,
     * e.g. ?type=1&sort=0&pageNo=1&pageSize=20.
     */
    @GET("api/course/myCourseList")
    Call<BaseEntity<MyCourseListEntity>> reqMyCourseList(@Query("type") int type, @Query("sort") int sort, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Fetches a single class by its classId query value and parses the payload into
     * GetClassEntity.
     */
    @GET("api/course/getClass")
    Call<BaseEntity<GetClassEntity>> reqGetClass(@Query("classId") String classId);

    /**
     * Deletes a course by courseId through a GET request. The reply carries only an untyped
     * JSONObject payload.
     */
    @GET("api/course/del")
    Call<BaseEntity<JSONObject>> reqCourseDel(@Query("courseId") String courseId);

    /**
     * Looks up a chapter by courseId and courseNo. Either one is dropped from the query string
     * when it is passed as null.
     */
    @GET("api/course/chapter")
    Call<BaseEntity<CourseChapterEntity>> reqCourseChapter(@Query("courseId") String courseId, @Query("courseNo") String courseNo);

    /**
     * Sends content as a query value, so it is URL-encoded into the request line rather than sent
     * as a body.
     */
    @GET("api/course/checkTrial")
    Call<BaseEntity<JSONObject>> reqCheckTrial(@Query("content") String content);

    /**
     * Fetches the study result for a class, using the same classId query key as reqGetClass.
     */
    @GET("api/course/classStudyResult")
    Call<BaseEntity<ClassStudyResultEntity>> reqClassStudyResult(@Query("classId") String classId);

    /**
     * Fetches the course config with no parameters and parses the payload as TeachPopupEntity.
     */
    @GET("api/course/config")
    Call<BaseEntity<TeachPopupEntity>> reqCourseConfig();

    /**
     * Fetches the intimacy record for one device. The ymd string is passed through unchanged as a
     * query value.
     */
    @GET("api/intimate/record")
    Call<BaseEntity<IntimacyEntity>> reqIntimacyRecord(@Query("deviceId") String deviceId, @Query("ymd") String ymd);

    /**
     * Sends four string queries. Any null one is left out of the URL, so the server sees only the
     * values supplied.
     */
    @GET("robotcloud/device/taleInfo")
    Call<BaseEntity<JSONObject>> reqTaleInfo(@Query("snCode") String snCode, @Query("taleId") String taleId, @Query("userId") String userId, @Query("nfcCardId") String nfcCardId);

    /**
     * Paged tale list. pageNo and pageSize are primitive ints, so both are always sent.
     */
    @GET("robotcloud/device/taleList")
    Call<BaseEntity<StoryListEntity>> reqTaleList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Claims the named gift pack for a device and parses the payload as VipInfo.
     */
    @GET("robotcloud/device/getGift")
    Call<BaseEntity<VipInfo>> reqReceiveVip(@Query("deviceId") String deviceId, @Query("giftPack") String giftPack);

    /**
     * Paged goods list under deviceSeries, using the same pageNo and pageSize pair as the other
     * list endpoints.
     */
    @GET("api/deviceSeries/goods")
    Call<BaseEntity<GoodsEntity>> reqGoodsData(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Fetches the dynamic for a device, keyed by deviceId and the ymd string in the same way as
     * reqIntimacyRecord.
     */
    @GET("api/deviceSeries/queryDeviceDayDynamic")
    Call<BaseEntity<DeviceDayDynamicEntity>> reqQueryDeviceDayDynamic(@Query("deviceId") String deviceId, @Query("ymd") String ymd);

    /**
     * The Java parameter is named seriesId, but its value is sent under the query key typeId. For
     * example, reqDevicePrice("7") yields ?typeId=7.
     */
    @GET("api/deviceSeries/goodsInfo")
    Call<BaseEntity<GoodsInfoEntity>> reqDevicePrice(@Query("typeId") String seriesId);

    /**
     * Fetches guidance for a series. Here the query key matches the parameter name seriesId.
     */
    @GET("api/deviceSeries/guidance")
    Call<BaseEntity<GuidanceEntity>> reqGuide(@Query("seriesId") String seriesId);

    /**
     * Fetches the customize settings for one device and parses them into DeviceCustomizeEntity.
     */
    @GET("api/deviceSeries/getDeviceCustomize")
    Call<BaseEntity<DeviceCustomizeEntity>> reqDeviceCustomize(@Query("deviceId") String deviceId);

    //获取智能设备详细信息
    @GET("api/deviceSeries/selectDevice")
    Call<BaseEntity<BlueToothDeviceInfo>> reqDeviceSelectInfo(@Query("deviceId") String deviceId);

    /**
     * Fetches the series list with no parameters. The payload is parsed as one DeviceSeries object
     * rather than as a list.
     */
    @GET("api/deviceSeries/list")
    Call<BaseEntity<DeviceSeries>> reqSeriesList();

    /**
     * 设置设备信息
     */
    @POST("api/deviceSeries/settingDevice")
    Call<BaseEntity<SetDeviceInfoEntity>> reqSetDevices(@Body Map<String,Object> requestParam);

    /**
     * 获取设备信息
     */
    @GET("api/deviceSeries/getDeviceSetting")
    Call<BaseEntity<SetDeviceInfoEntity>> getDeviceSetting(@Query("deviceId") String deviceId);

    /**
     * 获取月报
     */
    @GET("api/deviceSeries/queryDeviceMonthSummary")
    Call<BaseEntity<MonthReportEntity>> reqGetReport(@Query("deviceId") String deviceId, @Query("ymd") String ymd);

    /**
     * Paged history reports for one device. A null deviceId is omitted from the URL, while the two
     * paging ints are always sent.
     */
    @GET("api/deviceSeries/queryDeviceHistoryReport")
    Call<BaseEntity<HistoryReportEntity>> reqHistoryReport(@Query("deviceId") String deviceId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Reads the notify settings with no parameters. reqUpdateNotifySetting posts changes to the
     * matching update path.
     */
    @GET("api/deviceSeries/queryNotifySetting")
    Call<BaseEntity<EmotionNotifyEntity>> reqQueryNotifySetting();

    /**
     * Sends the map as the request body, encoded by the configured converter. Its values are typed
     * Object, so mixed value types are allowed.
     */
    @POST("api/deviceSeries/updateNotifySetting")
    Call<BaseEntity<JSONObject>> reqUpdateNotifySetting(@Body Map<String,Object> requestParam);

    // 用户昵称
    @GET("api/user/settingUser")
    Call<BaseEntity<JSONObject>> reqSettingUser(@Query("userNick") String userNick);

    //设置设备角色
    @GET("robotcloud/device/settingRole")
    Call<BaseEntity<JSONObject>> reqSettingRole(@Query("deviceId") String deviceId, @Query("roleId") String device);

    /**
     * Fetches the habit list with no parameters. reqHabitResultList shares the same
     * HabitListEntity payload type.
     */
    @GET("api/habit/list")
    Call<BaseEntity<HabitListEntity>> reqHabitList();

    /**
     * Adds a habit. Both id and content go in the query string, so content is URL-encoded.
     */
    @GET("api/habit/add")
    Call<BaseEntity<JSONObject>> reqHabitAdd(@Query("id") String id, @Query("content") String content);

    /**
     * Edits a habit. state is a primitive int, so it is always present in the URL alongside id.
     */
    @GET("api/habit/edit")
    Call<BaseEntity<JSONObject>> reqHabitEdit(@Query("id") String id, @Query("state") int state);

    /**
     * Sends fromId and toId as two query values to the habit sort endpoint.
     */
    @GET("api/habit/sort")
    Call<BaseEntity<JSONObject>> reqHabitSort(@Query("fromId") String fromId, @Query("toId") String toId);

    /**
     * Uses the same HabitListEntity type as reqHabitList, so one payload model serves both
     * replies.
     */
    @GET("api/habit/resultList")
    Call<BaseEntity<HabitListEntity>> reqHabitResultList();

    /**
     * Sends a single habit id to the again endpoint. The reply carries an untyped JSONObject.
     */
    @GET("api/habit/again")
    Call<BaseEntity<JSONObject>> reqHabitAgain(@Query("id") String id);

    /**
     * Fetches the parent verification status with no parameters and parses it into
     * ParentStatusEntity.
     */
    @GET("api/parentVerify/getParentVerificationStatus")
    Call<BaseEntity<ParentStatusEntity>> reqParentVerificationStatus();

    /**
     * Posts a Map<String, String> body. Its keys are chosen by the caller and are not fixed by
     * this interface.
     */
    @POST("api/parentVerify/sendParentVerificationEmail")
    Call<BaseEntity<JSONObject>> reqSendParentVerificationEmail(@Body Map<String, String> map);

    /**
     * Fetches the parent question as a plain string map rather than a typed entity.
     */
    @GET("api/parentVerify/getParentQuestion")
    Call<BaseEntity<Map<String, String>>> reqParentQuestion();

    /**
     * Posts the answer in a caller-built string map. No query or header values are added here.
     */
    @POST("api/parentVerify/verifyParentAnswer")
    Call<BaseEntity<JSONObject>> reqVerifyParentAnswer(@Body Map<String, String> map);

    /**
     * Sends the parent password in the POST body, so the value is not placed in the URL query
     * string.
     */
    @POST("api/parentVerify/setParentPassword")
    Call<BaseEntity<JSONObject>> reqSetParentPassword(@Body Map<String, String> map);

    /**
     * Requests a reset code. The keys in the body map are defined entirely by the caller.
     */
    @POST("api/parentVerify/sendResetPasswordCode")
    Call<BaseEntity<JSONObject>> reqSendResetPasswordCode(@Body Map<String, String> map);

    /**
     * Posts the password reset as a body map. The reply carries no typed payload.
     */
    @POST("api/parentVerify/resetParentPassword")
    Call<BaseEntity<JSONObject>> reqResetParentPassword(@Body Map<String, String> map);

    /**
     * Logs an action. actionType is a primitive int, so it is always sent, e.g. ?actionType=3.
     */
    @GET("api/parentVerify/insertParentLog")
    Call<BaseEntity<JSONObject>> reqPointLog(@Query("actionType") int actionType);

    /**
     * The Java parameter page is sent under the key pageNo, matching the other paged endpoints.
     */
    @GET("api/parentVerify/getRecentChatRecords")
    Call<BaseEntity<RecentChatRecords>> reqRecentChatRecords(@Query("pageNo") int page, @Query("pageSize") int pageSize);

    /**
     * Clears recent chat records through a POST body map built by the caller.
     */
    @POST("api/parentVerify/clearRecentChatRecords")
    Call<BaseEntity<JSONObject>> reqClearRecentChatRecords(@Body Map<String, String> map);

    /**
     * Deletes one chat record. The record is identified only by the entries the caller puts in the
     * map.
     */
    @POST("api/parentVerify/deleteChatRecord")
    Call<BaseEntity<JSONObject>> reqDeleteChatRecord(@Body Map<String, String> map);

    /**
     * Declares ArrayList rather than List as the payload type, so the converter must produce an
     * ArrayList.
     */
    @GET("api/parentVerify/getChildProfileList")
    Call<BaseEntity<ArrayList<ChildProfileList>>> reqGetChildProfileList();

    /**
     * Saves a child profile. The body map carries every field as a string.
     */
    @POST("api/parentVerify/saveChildProfile")
    Call<BaseEntity<JSONObject>> reqSaveChildProfile(@Body Map<String, String> map);

    /**
     * Saves the parent birthday as a string value inside the body map.
     */
    @POST("api/parentVerify/saveParentBirthday")
    Call<BaseEntity<JSONObject>> reqSaveParentBirthday(@Body Map<String, String> map);

    /**
     * Deletes the child profile that the caller's body map identifies.
     */
    @POST("api/parentVerify/deleteChildProfile")
    Call<BaseEntity<JSONObject>> reqDeleteChildProfile(@Body Map<String, String> map);

    /**
     * Returns the child profile pictures as a plain list of strings.
     */
    @GET("api/parentVerify/getChildProfilePic")
    Call<BaseEntity<List<String>>> reqChildProfilePic();

    /**
     * Fetches the feedback types, parsed as a list of FeedbackTypeList items.
     */
    @GET("api/parentVerify/getFeedbackTypeList")
    Call<BaseEntity<List<FeedbackTypeList>>> reqFeedbackTypeList();

    /**
     * Submits feedback. The types from reqFeedbackTypeList are not referenced here, and the map
     * carries whatever the caller puts in it.
     */
    @POST("api/parentVerify/submitFeedback")
    Call<BaseEntity<JSONObject>> reqSubmitFeedback(@Body Map<String, String> map);

    //创建支付订单
    @POST("pay/pay/create")
    Call<BaseEntity<PayEntity>> reqPayCreate(@Body Map<String, String> map);

    //查询支付状态
    @GET("pay/pay/query")
    Call<BaseEntity<Map<String, String>>> reqQuery(@Query("orderNo") String orderNo);

    /**
     * COPPA 列表
     */
    @GET("coppa/list")
    Call<BaseEntity<CoppaListEntity>> reqCoppaList(@Query("class_id") String classId, @Query("lang") String lang, @Query("terminal") String terminal, @Query("app") String app);

}
