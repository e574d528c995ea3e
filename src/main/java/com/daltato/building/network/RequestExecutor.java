/*
 * Turns a RequestBuildData into one blocking Retrofit call wrapped in an Observable. On subscribe
 * it flattens list fields into the plain params and builds a multipart form from params, image
 * files and video files. It then chooses get, post or postWithCache, executes the call and emits
 * the reply body as a string. Failures are emitted as the localized network error message rather
 * than as errors.
 */
package com.daltato.building.network;

import com.base.http.R;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.daltato.utils.LogUtils;
import com.daltato.utils.text.TextHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class RequestExecutor {
    public static io.reactivex.Observable<String> execute(RequestBuildData requestBuilder) {
        return io.reactivex.Observable.create(emitter -> {
            Call<ResponseBody> call;


            Map<String, String> params = requestBuilder.getParams();
            Map<String, String> bodyParams = requestBuilder.getBodyParams();
            Map<String, String> imageParams = requestBuilder.getImageParams();
            Map<String, String> videoParams = requestBuilder.getVideoParams();
            Map<String, List<String>> listParams = requestBuilder.getListParams();

            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // Example: key ids with [a, b] adds ids[0]=a and ids[1]=b to the builder's own params
            // map, so both the GET query and the form carry them; empty or null lists add nothing.
            for (String key : listParams.keySet()) {
                List<String> list = listParams.get(key);
                if (ListUtils2.isEmpty(list)) {
                    continue;
                }
                for (int k = 0, size = list.size(); k < size; k++) {
                    params.put(key + "[" + k + "]", list.get(k));
                }
            }
            for (String key : params.keySet()) {
                // Null values become empty strings, so a null never reaches the part builder.
                builder.addFormDataPart(key, nullToEmpty(params.get(key)));
            }

            for (String key : imageParams.keySet()) {
                // The first empty path ends the loop, so entries after it in the map's iteration
                // order are not attached.
                if (!TextHelper.INSTANCE.isNonEmpty(imageParams.get(key))) {
                    break;
                }
                File file = new File(imageParams.get(key));
                MultipartBody.Part imagePart = MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                builder.addPart(imagePart);
            }

            for (String key : videoParams.keySet()) {
                if (!TextHelper.INSTANCE.isNonEmpty(videoParams.get(key))) {
                    break;
                }
                File file = new File(videoParams.get(key));
                // Every video part uses the field name video, whatever its key.
                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("video", file.getName(), RequestBody.create(MediaType.parse("video/*"), file));
                builder.addPart(imagePart);
            }
            LogUtils.logMapList(ListUtils2.toList(bodyParams, params, imageParams, videoParams));
            // With no plain fields a placeholder timestamp part is added, since OkHttp's
            // MultipartBody.Builder refuses to build with zero parts.
            if (params.isEmpty()) {
                builder.addFormDataPart("timestamp", "");
            }

            // Cached requests always go out as postWithCache; otherwise only TYPE_GET uses get,
            // which sends params alone without files or bodyParams.
            if (!requestBuilder.useCache) {
                if (RequestBuildData.TYPE_GET.equals(requestBuilder.getMethod())) {
                    call = requestBuilder.getApiService().get(requestBuilder.getPath(), params);
                } else {
                    call = requestBuilder.getApiService().post(requestBuilder.getPath(), bodyParams, builder.build());
                }

            } else {
                call = requestBuilder.getApiService().postWithCache(requestBuilder.getPath(), builder.build());
            }

            try {
                retrofit2.Response<ResponseBody> response = call.execute();
                // For a non-2xx reply Retrofit leaves body() null, so this throws and the catch
                // path emits the error message.
                String result = response.body().string();

                LogUtils.logObject("请求接口返回: " + result);
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    emitter.onNext(result);
                } else {
                    //httpcode 错误
                    emitter.onNext(ResUtils.getString3(R.string.message_net_error));


                }
            } catch (Exception e) {
                try {
                    // Waits half a second before emitting the error message.
                    Thread.sleep(500);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                LogUtils.logObject(e.getMessage());
                emitter.onNext(ResUtils.getString3(R.string.message_net_error));
                e.printStackTrace();
            }

        });

    }

    public static String nullToEmpty(String str){
        return str == null ? "" : str;
    }

}
