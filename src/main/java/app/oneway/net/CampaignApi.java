/*
 * Declares the Retrofit endpoint that POSTs a request body to getCampaign with publishId, token
 * and timestamp as query parameters, and returns the parsed response as an RxJava Observable.
 */
package app.oneway.net;

import com.meizu.play.quickgame.bean.OnewayNativeDataBean;
import com.meizu.play.quickgame.bean.OnewayNativeRequestBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CampaignApi {

    @POST("/getCampaign")
    Observable<OnewayNativeDataBean> fetchCampaign(@Query("publishId") String publishId,
                                          @Query("token") String token,
                                          @Query("timestamp") Long timestamp,
                                          @Body OnewayNativeRequestBean body);

}
