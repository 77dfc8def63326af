/*
 * Retrofit interface that POSTs six form-encoded string fields to "translate", relative to the
 * client's base URL, and returns an unexecuted Call for the caller to run.
 */
package com.sy.am.shenyang.baidu;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 百度翻译接口
 */
public interface BaiduTranslateService {
    @FormUrlEncoded
    @POST("translate")
    Call<RespondBean> translate(@Field("q") String q, @Field("from") String from, @Field("to") String to,
                                @Field("appid") String appid, @Field("salt") String salt, @Field("sign") String sign);
}
