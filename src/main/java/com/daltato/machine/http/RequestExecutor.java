/*
 * Turns a RequestBuilder into a cold Observable of one response string. On subscription it
 * flattens list parameters into the data map, builds a multipart form, picks postWithCache, get or
 * post on the builder's ApiService, and runs the call synchronously on the subscribing thread.
 * Success emits the raw body. A non-200 status or any exception emits an ApiResponse2 JSON with
 * code "-1" instead, so failures arrive through onNext, and the code calls neither onError nor
 * onComplete.
 */
package com.daltato.machine.http;

import com.alibaba.fastjson.JSON;
import com.base.http.R;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.daltato.utils.LogUtils;
import com.daltato.utils.text.TextHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RequestExecutor {

    public static Observable<String> execute(final RequestBuilder builder) {
        return Observable.create(
                (ObservableOnSubscribe<String>) emitter -> {
                    Map<String, String> dataBody = builder.getDataParams();
                    Map<String, String> common = builder.getCommonParams();
                    Map<String, String> url = builder.getUrlParams();
                    Map<String, String> imageBody = builder.getImageParams();
                    Map<String, String> videoBody = builder.getVideoParams();
                    Map<String, List<String>> listBody = builder.getListParams();

                    MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                    for (String key : listBody.keySet()) {
                        List<String> list = listBody.get(key);
                        if (!ListUtils2.isEmpty(list)) {
                            // Example: key "ids" with ["7","9"] becomes the dataBody entries
                            // "ids[0]"="7" and "ids[1]"="9"; lists that ListUtils2.isEmpty reports
                            // as empty add nothing.
                            for (int i = 0, size = list.size(); i < size; i++) {
                                dataBody.put(key + "[" + i + "]", list.get(i));
                            }
                        }
                    }

                    if (!dataBody.isEmpty()) {
                        // All data entries, flattened lists included, travel as one JSON object
                        // string in the single form field "data".
                        bodyBuilder.addFormDataPart("data", JSON.toJSON(dataBody).toString());
                    }
                    // Unlike data, each common parameter becomes a form field of its own.
                    if (!common.isEmpty()) {
                        Iterator<String> iterator = common.keySet().iterator();
                        for (; iterator.hasNext(); ) {
                            String next = iterator.next();
                            bodyBuilder.addFormDataPart(next, common.get(next));
                        }
                    }

                    // 图片
                    for (String key : imageBody.keySet()) {
                        // The first empty path stops the whole loop, so any image keys the HashMap
                        // yields after it are not sent.
                        if (!TextHelper.INSTANCE.isNonEmpty(imageBody.get(key))) {
                            break;
                        }
                        File file = new File(imageBody.get(key));
                        MultipartBody.Part part = MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                        bodyBuilder.addPart(part);
                    }

                    // 视频
                    for (String key : videoBody.keySet()) {
                        if (!TextHelper.INSTANCE.isNonEmpty(videoBody.get(key))) {
                            break;
                        }
                        File file = new File(videoBody.get(key));
                        // Every video part is named "video" whatever its key, and video entries
                        // are not logged below.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("video", file.getName(), RequestBody.create(MediaType.parse("video/*"), file));
                        bodyBuilder.addPart(part);
                    }

                    LogUtils.logMap("url", url);
                    LogUtils.logMap("dataBody", dataBody);
                    LogUtils.logMap("commonBody", common);
                    LogUtils.logMap("imageBody", imageBody);

                    // With no data the form gets an empty timestamp field, so it always has at
                    // least one part; OkHttp's MultipartBody.Builder.build() throws when there are
                    // none.
                    if (dataBody.isEmpty()) {
                        bodyBuilder.addFormDataPart("timestamp", "");
                    }

                    Call<ResponseBody> call;
                    // useCache takes precedence over the tag and sends the body without urlParams;
                    // a GET sends only urlParams, and the multipart body is built only on the POST
                    // paths.
                    if (builder.useCache) {
                        call = builder.getService().postWithCache(builder.getUrl(), bodyBuilder.build());
                    } else {
                        if (RequestBuilder.GET_TYPE.equals(builder.getTag())) {
                            call = builder.getService().get(builder.getUrl(), url);
                        } else {
                            call = builder.getService().post(builder.getUrl(), url, bodyBuilder.build());
                        }
                    }
                    try {
                        Response<ResponseBody> response = call.execute();
                        // Only status 200 counts as success; any other code, 201 or 304 included,
                        // emits the server-error message with code "-1".
                        if (response.code() == 200) {
                            String responseBody = response.body().string();
                            LogUtils.logObject("请求接口返回: " + responseBody);
                            emitter.onNext(responseBody);
                        } else {
                            ApiResponse2 apiResponse = new ApiResponse2();
                            apiResponse.code = "-1";
                            apiResponse.msg = ResUtils.getString3(R.string.message_server_error);
                            // This JSON is later parsed by RequestBuilder.parseResponse like a
                            // real reply, so its code and msg reach the caller only if
                            // responseType has matching fields.
                            emitter.onNext(apiResponse.toJson());
                        }
                    } catch (Exception e) {
                        // After a failure, including a null body or a read error, the thread waits
                        // 500 ms and then emits a network-error reply; an interrupt during the
                        // wait is only logged.
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        ApiResponse2 apiResponse = new ApiResponse2();
                        apiResponse.code = "-1";
                        apiResponse.msg = ResUtils.getString3(R.string.message_net_error);
                        emitter.onNext(apiResponse.toJson());
                    }
                });
    }

}
