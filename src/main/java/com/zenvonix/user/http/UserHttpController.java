/*
 * Builds and sends the user-module HTTP requests through OkHttpUtils and routes each response to
 * one of the package's callback adapters. Those adapters turn raw JSON into results for the
 * caller's ApiCallbacks. Most endpoint URLs come from the module's ApiUrls. The registration-code
 * and code-login URLs are instead concatenated onto the shared base URL, with their query values
 * inline. Only sendRegisterMessageCode configures a client, one with a persistent cookie jar, and
 * its response stores the code in messageCode. Each request is executed asynchronously with a
 * callback.
 */
package com.zenvonix.user.http;

import android.content.Context;
import android.text.TextUtils;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.user.url.ApiUrls;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.io.File;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * 用户模块数据请求控制器
 */
public class UserHttpController {

  /**
   * Holds the client returned by the latest initClient call in sendRegisterMessageCode; the
   * requests themselves go through the static OkHttpUtils entry points.
   */
  OkHttpUtils httpClient;

  // 保存messageCode
  String messageCode = null;

  /**
   * 发送验证码（注册）
   */
  public void sendRegisterMessageCode(Context context, String areaCode, String telephone,
      ApiCallbacks.ErrorResultCallback<String> callback) {
    // 初始化OkHttpClient来保存Cookie
    CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(context.getApplicationContext()));
    // The cookie store is given the application context, so it does not hold onto a shorter-lived
    // caller Context.
    OkHttpClient okHttpClient = new OkHttpClient.Builder().cookieJar(cookieJar).build();
    // Runs again on every registration-code request, replacing the stored reference each time.
    httpClient =  OkHttpUtils.initClient(okHttpClient);

      // The area code is placed after %252B, a double percent-encoded plus sign, and both values
      // are appended as given; e.g. areaCode 86 and telephone 12345 give
      // regist/getMessageCode?areaCode=%252B86&telephone=12345.
      String url = com.zenvonix.cblib.common.utils.ApiUrls.baseUrl + "regist/getMessageCode?areaCode=%252B" + areaCode + "&telephone=" + telephone;

    // MessageCodeCallback saves the returned code into messageCode before notifying the caller.
    OkHttpUtils.get().url(url).build().execute(new MessageCodeCallback(this, callback));
  }

  /**
   * 发送验证码（绑定手机号码）
   */
  public void sendBindMessageCode(String areaCode, String telephone,
      ApiCallbacks.ErrorResultCallback<Boolean> callback) {
    // For the bind code, success is a Boolean that is true only for server status 200.
    OkHttpUtils.get().url(ApiUrls.getBindMessageCodeUrl())
        .addParams("areaCode", areaCode)
        .addParams("telephone", telephone)
        .build().execute(new SuccessFlagCallback(this, callback));
  }

  /**
   * 第三方登录
   */
  public void loginThirdParty(String token, String type,
      ApiCallbacks.ErrorResultCallback<LoginUser> callback) {
    // BindCheckCallback yields a LoginUser when userHasBindMobile is 1, and null when it is 0 or
    // the body is missing.
    OkHttpUtils.get().url(ApiUrls.getThirdPartyLoginUrl())
        .addParams("token", token)
        .addParams("type", type)
        .build().execute(new BindCheckCallback(this, callback));
  }

  /**
   * 基础信息更新
   */
  public void updateBaseInfo(LoginUser user, String filePath,
      ApiCallbacks.ResultCallback<JSONObject> callback) {
    // A null or empty path means no avatar file is attached.
    File file = TextUtils.isEmpty(filePath) ? null : new File(filePath);
    // All spaces are removed from the birth date, and a null birth date is sent as an empty
    // string.
    String birthdate = user.getBirthDate() == null ? "" : user.getBirthDate().replace(" ", "");
    // Numeric fields are turned into text by concatenating them with an empty string.
    PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getBaseUpdateUrl())
        .addParams("id", "" + user.getUserID()).addParams("name", user.getNickName())
        .addParams("gender", "" + user.getGender()).addParams("birthdate", birthdate)
        .addParams("regionId", "" + user.getRegionId()).addParams("skinQuality", user.getSkinType())
        .addParams("location", user.getLocation());
    if (file != null) {
      // The file is sent under the part name mFile, with its path as the file name.
      builder.addFile("mFile", filePath, file);
    }
    // BodyObjectCallback reports a 200 response that has neither an object nor a non-empty array
    // body as an error.
    builder.build().execute(new BodyObjectCallback(this, callback));
  }

  /**
   * 绑定手机号码
   */
  public void bindMobile(LoginUser user, String loginType, String areaCode, String telephone,
      String messageCode, ApiCallbacks.ResultCallback<LoginUser> callback) {
    // Profile fields come from the user, and the token parameter is taken from getAccount();
    // LoginUserCallback then applies the response data to this same user object.
    OkHttpUtils.post().url(ApiUrls.getBindMobileUrl())
        .addParams("name", user.getNickName())
        .addParams("gender", String.valueOf(user.getGender()))
        .addParams("age", "" + user.getAge())
        .addParams("avatarUrl", user.getAvatarUrl())
        .addParams("token", user.getAccount())
        .addParams("type", loginType)
        .addParams("areaCode", areaCode)
        .addParams("telephone", telephone)
        .addParams("messageCode", messageCode)
        .build().execute(new LoginUserCallback(this, callback, user));
  }

  /**
   * 登录
   */
  public void loginByMessageCode(String areaCode, String telephone, String messageCode,
      ApiCallbacks.ErrorResultCallback<JSONObject> callback) {
    // Uses the same inline query style as the registration code, with the received code appended;
    // the raw response JSON is returned to the caller untouched.
    String url = com.zenvonix.cblib.common.utils.ApiUrls.baseUrl + "regist/loginByMessageCode?areaCode=%252B" + areaCode + "&telephone=" + telephone +
        "&messageCode=" + messageCode;

    OkHttpUtils.get().url(url).build().execute(new RawJsonCallback(this, callback));
  }

  /**
   * 绑定设备
   */
  public void bindDevice(String userId, String deviceId,
      ApiCallbacks.ErrorResultCallback<Boolean> callback) {
    // The Boolean result is true only when the server status is 200.
    OkHttpUtils.post().url(ApiUrls.getBindDeviceUrl())
        .addParams("userId", userId)
        .addParams("deviceId", deviceId)
        .build().execute(new StatusFlagCallback(this, callback));
  }

  // 绑定软件
  public void bindSoftware(LoginUser user, ApiCallbacks.ResultCallback<JSONObject> callback) {
    // Without a callback, no request is sent at all.
    if (callback == null) {
      return;
    }
    // Token and login type are turned into text by concatenating them with an empty string, so a
    // null value is sent as the text null.
    OkHttpUtils.post().url(ApiUrls.getBindSoftwareUrl()).addParams("id", "" + user.getUserID())
        .addParams("token", "" + user.getToken()).addParams("type", "" + user.getLoginType())
        .build().execute(new BodyCallback(this, callback));
  }

  // 更新头像
  public void updatePhoto(LoginUser user, String filePath,
      ApiCallbacks.ResultCallback<String> callback) {
    // Unlike updateBaseInfo, the file is always attached and filePath is not checked; the result
    // is the server's message string.
    OkHttpUtils.post().url(ApiUrls.getPhotoUpdateUrl())
        .addParams("userId", String.valueOf(user.getUserID()))
        .addFile("mFile", filePath, new File(filePath))
        .build().execute(new StatusMessageCallback(this, callback));
  }
}
