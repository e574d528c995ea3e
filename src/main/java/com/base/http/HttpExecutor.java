/*
 * Turns a RequestBuilder into a cold Observable. On subscription it builds an OkHttp client and a
 * Retrofit service, assembles a multipart form from the builder's maps, and runs one blocking
 * call. Once the call is made, the result comes as one onNext string: the body on HTTP 200, or a
 * network-error message otherwise. Callers therefore parse text instead of handling onError for
 * HTTP or I/O failures. Exceptions thrown before the try block reach onError through
 * Observable.create.
 */
package com.base.http;

import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.daltato.utils.LogUtils;
import com.daltato.utils.text.TextHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;

import java.io.File;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpExecutor {
    private static OkHttpClient client = new OkHttpClient.Builder().build();

    public static Observable<String> request(RequestBuilder requestBuilder) {
        return Observable.create(emitter -> {
            Map<String, String> params = requestBuilder.getParams();
            final Map<String, String> bodyParams = requestBuilder.getBodyParams();
            final Map<String, String> images = requestBuilder.getImages();
            Map<String, String> videos = requestBuilder.getVideos();
            final Map<String, List<String>> listParams = requestBuilder.getListParams();

            // Each subscription gets a fresh client with this request's headers, 30-second
            // timeouts and no proxy.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.addInterceptor(new HeaderInterceptor(requestBuilder.getHeaders()))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            builder.proxy(Proxy.NO_PROXY);

            OkHttpClient okHttpClient = builder.build();
            // Retrofit.Builder rejects a null base URL, or one that does not end in '/', and that
            // error surfaces as onError.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(requestBuilder.getBaseUrl())
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

            final ApiService apiService = retrofit.create(ApiService.class);

            final MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            // List parameters are flattened into indexed keys in the params map itself; for
            // example, ids=[a,b] adds ids[0]=a and ids[1]=b. Since getParams returns the builder's
            // own map, these keys stay on it.
            for (String key : listParams.keySet()) {
                List<String> keyList = listParams.get(key);
                if (!ListUtils2.isEmpty(keyList)) {
                    int size = keyList.size();
                    for (int i = 0; i < size; i++) {
                        params.put(key + "[" + i + "]", keyList.get(i));
                    }
                }
            }
            for (String key : params.keySet()) {
                // Null values become empty form fields.
                multipartBuilder.addFormDataPart(key, nullToEmpty(params.get(key)));
            }
            for (String key : images.keySet()) {
                if (!TextHelper.INSTANCE.isNonEmpty(images.get(key))) {
                    // An empty path is skipped; the other images are still attached.
                    continue;
                }
                File imageFile = new File(images.get(key));
                multipartBuilder.addPart(MultipartBody.Part.createFormData(key, imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), imageFile)));
            }
            for (String key : videos.keySet()) {
                if (!TextHelper.INSTANCE.isNonEmpty(videos.get(key))) {
                    continue;
                }
                File videoFile = new File(videos.get(key));
                // Every video part is named "video", whatever its map key.
                multipartBuilder.addPart(MultipartBody.Part.createFormData("video", videoFile.getName(), RequestBody.create(MediaType.parse("video/*"), videoFile)));
            }
            LogUtils.logMapList(ListUtils2.listOf(new Map[]{bodyParams,params, images, videos}));

            // Only params is checked, so the placeholder is added even when image or video parts
            // are present.
            if(params.isEmpty()){
                // 表单不能为空，补一个占位字段
                multipartBuilder.addFormDataPart("timestamp", "");
            }
            //判断是get请求
            Call<ResponseBody> call;
            // Only the exact string "TYPE_GET" selects GET, which sends params as a query string
            // and ignores the multipart body and bodyParams. Any other method, null included,
            // posts bodyParams as query parameters along with the multipart body.
            if ("TYPE_GET".equals(requestBuilder.getMethod())) {
                call = apiService.get(requestBuilder.getPath(), params);
            } else {
                call = apiService.post(requestBuilder.getPath(), bodyParams, multipartBuilder.build());
            }
            try {
                LogUtils.logObject(requestBuilder.getBaseUrl() + requestBuilder.getPath());
                // execute blocks the subscribing thread, so the caller's subscribeOn decides where
                // the network call runs.
                Response<ResponseBody> response = call.execute();
                // Only 200 counts as success; a 404, for example, emits the error message followed
                // by "(404)".
                if (response.code() == 200) {
                    String bodyString = response.body().string();
                    LogUtils.logObject(requestBuilder.getPath()+" 接口返回: "+bodyString) ;
                    emitter.onNext(bodyString);
                } else {
                    LogUtils.logObject(requestBuilder.getPath()+" 接口返回: "+response.errorBody().string()) ;
                    emitter.onNext(ResUtils.getString3(R.string.message_net_error) + "(" + response.code() + ")");
                }
            } catch (Exception e) {
                LogUtils.logObject(requestBuilder.getBaseUrl() + requestBuilder.getPath());
                LogUtils.logObject(e.getMessage());
                // Exceptions, including I/O failures and timeouts, also end as an error string
                // passed to onNext.
                emitter.onNext(ResUtils.getString3(R.string.message_net_error));
                e.printStackTrace();

            }

        });

    }

    /**
     * Turns null into an empty string and returns other values unchanged.
     */
    public static String nullToEmpty(String in) {
        return in == null ? "" : in;
    }
}
