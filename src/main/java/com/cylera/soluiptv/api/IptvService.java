/*
 * Declares the server's HTTP GET endpoints for Retrofit. Each parameter becomes a query parameter,
 * and the JSON reply is converted into the named model type by the Gson converter that ApiClient
 * installs. Every method returns an RxJava Observable, and all of them except version send an
 * activation code as code.
 */
package com.cylera.soluiptv.api;

import com.cylera.soluiptv.model.Auth;
import com.cylera.soluiptv.model.CatList;
import com.cylera.soluiptv.model.Chans;
import com.cylera.soluiptv.model.Listings;
import com.cylera.soluiptv.model.MovieInfo;
import com.cylera.soluiptv.model.VersionInfo;
import com.cylera.soluiptv.model.VodChans;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IptvService {
    @GET("api/auth")
    Observable<Auth> auth(@Query("code") String code);

    @GET("api/live/categories")
    Observable<CatList> liveCategories(@Query("code") String code);

    @GET("api/live/channels")
    Observable<Chans> liveChannels(@Query("code") String code, @Query("category_id") Long categoryId);

    /**
     * Both category_id and parent_id are sent; Retrofit leaves a null one out of the query.
     */
    @GET("api/vod/categories")
    Observable<CatList> vodCategories(@Query("code") String code, @Query("category_id") Long categoryId, @Query("parent_id") Long parentId);

    @GET("api/vod/channels")
    Observable<VodChans> vodChannels(@Query("code") String code, @Query("category_id") Long categoryId);

    @GET("api/vod/info")
    Observable<MovieInfo> vodInfo(@Query("code") String code, @Query("vod_id") String vodId);

    @GET("api/epg")
    Observable<Listings> epg(@Query("code") String code, @Query("channel_id") Integer channelId);

    @GET("api/version")
    Observable<VersionInfo> version();
}
