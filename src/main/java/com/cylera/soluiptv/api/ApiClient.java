/*
 * Wraps the Retrofit IptvService, built lazily from the api_base_url resource, and exposes each
 * call as an Observable that runs on the IO scheduler and delivers on the Android main thread.
 * List calls write every received item to DataManager in doOnNext, before the subscriber sees the
 * list. Each write carries over the favourite and lock flags of the stored copy, so a refresh
 * keeps the user's marks. One OkHttpClient serves both Retrofit and downloadFile, which streams a
 * URL to a file and reports progress, success or failure to a listener.
 */
package com.cylera.soluiptv.api;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.app.AppContextHolder;
import com.cylera.soluiptv.helper.DataManager;
import com.cylera.soluiptv.model.Auth;
import com.cylera.soluiptv.model.Cat;
import com.cylera.soluiptv.model.CatList;
import com.cylera.soluiptv.model.Chan;
import com.cylera.soluiptv.model.Chans;
import com.cylera.soluiptv.model.Listings;
import com.cylera.soluiptv.model.MovieInfo;
import com.cylera.soluiptv.model.UserInfo;
import com.cylera.soluiptv.model.VersionInfo;
import com.cylera.soluiptv.model.VodChan;
import com.cylera.soluiptv.model.VodChans;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Calls to the IPTV server whose base URL is the api_base_url resource. Lists are saved in
 * DataManager as they arrive, keeping each saved item's favorite and lock flags.
 */
public class ApiClient {
    /**
     * Shared by Retrofit and downloadFile, so both use one connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static IptvService service;

    public interface DownloadListener {
        void onProgress(long read, long total);

        void onSuccess();

        void onError(Exception e);
    }

    /**
     * Synchronized so that concurrent first calls build only one service. AppContextHolder.context
     * must already be set, as IptvApplication does at start.
     */
    private static synchronized IptvService service() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(AppContextHolder.context.getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(IptvService.class);
        }
        return service;
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        // subscribeOn puts the request and the doOnNext database writes on an IO thread. observeOn
        // hands results back on the main thread so that callers can update views.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static String code(UserInfo userInfo) {
        // A missing UserInfo sends a null code, which Retrofit leaves out of the query.
        return userInfo == null ? null : userInfo.activeCode;
    }

    public static Observable<Auth> checkActiveCode(String code) {
        return schedule(service().auth(code));
    }

    public static Observable<CatList> getLiveCategories(UserInfo userInfo) {
        // Live categories are all saved with parent id 200.
        return schedule(service().liveCategories(code(userInfo)).doOnNext(saveCats(200L)));
    }

    public static Observable<Chans> getLiveChannels(final Long categoryId, UserInfo userInfo) {
        return schedule(service().liveChannels(code(userInfo), categoryId).doOnNext(new Consumer<Chans>() {
            @Override
            public void accept(Chans chans) {
                // Stored channels of this category. indexOf finds a stored copy through
                // Chan.equals.
                List<Chan> saved = DataManager.getChansByCatId(categoryId);
                for (Chan chan : chans.channels) {
                    int i = saved.indexOf(chan);
                    // Each channel is tagged with the requested category so that getChansByCatId
                    // finds it later.
                    chan.catId = categoryId;
                    // A flag carries over only when the stored value is exactly TRUE; new channels
                    // start with false.
                    chan.isFavorite = i >= 0 && Boolean.TRUE.equals(saved.get(i).isFavorite);
                    chan.isLock = i >= 0 && Boolean.TRUE.equals(saved.get(i).isLock);
                    DataManager.updateChan(chan);
                }
            }
        }));
    }

    public static Observable<CatList> getVodCategories(UserInfo userInfo, Long categoryId, Long parentId) {
        // VOD categories are saved under the requested parentId, so getCatsByParentId can list
        // them by parent.
        return schedule(service().vodCategories(code(userInfo), categoryId, parentId).doOnNext(saveCats(parentId)));
    }

    public static Observable<VodChans> getVodChannels(final Long categoryId, UserInfo userInfo) {
        return schedule(service().vodChannels(code(userInfo), categoryId).doOnNext(new Consumer<VodChans>() {
            @Override
            public void accept(VodChans vodChans) {
                List<VodChan> saved = DataManager.getVodChans(categoryId);
                for (VodChan vodChan : vodChans.channels) {
                    VodChan old = null;
                    // Matched by title. If several stored items share a title, the last match
                    // wins.
                    for (VodChan s : saved) {
                        if (s.channelTitle.equals(vodChan.channelTitle)) {
                            old = s;
                        }
                    }
                    vodChan.catId = categoryId;
                    vodChan.isFavorite = old != null && Boolean.TRUE.equals(old.isFavorite);
                    vodChan.isLock = old != null && Boolean.TRUE.equals(old.isLock);
                    DataManager.saveVodChan(vodChan);
                }
            }
        }));
    }

    public static Observable<MovieInfo> getVodInfo(String activeCode, String vodId) {
        return schedule(service().vodInfo(activeCode, vodId));
    }

    public static Observable<Listings> getEpgInfo(String activeCode, Integer channelId) {
        return schedule(service().epg(activeCode, channelId));
    }

    public static Observable<VersionInfo> fetchVersionInfo() {
        return schedule(service().version());
    }

    private static Consumer<CatList> saveCats(final Long parentId) {
        return new Consumer<CatList>() {
            @Override
            public void accept(CatList catList) {
                // Flags come from the stored row with the same category id, whatever parent it was
                // saved under.
                for (Cat cat : catList.category) {
                    Cat saved = DataManager.getCatByCategoryId(cat.categoryId);
                    cat.parentId = parentId;
                    cat.isFavorite = saved != null && Boolean.TRUE.equals(saved.isFavorite);
                    cat.isLock = saved != null && Boolean.TRUE.equals(saved.isLock);
                    DataManager.saveCat(cat);
                }
            }
        };
    }

    /**
     * Returns nothing, so the listener is the only way to follow the download; its callbacks run
     * on the main thread.
     */
    public static void downloadFile(final String url, final String path, final DownloadListener listener) {
        schedule(Observable.create(new ObservableOnSubscribe<long[]>() {
            @Override
            public void subscribe(ObservableEmitter<long[]> emitter) throws Exception {
                // execute blocks, but it runs on the IO scheduler. Try-with-resources closes the
                // response on success and on error.
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        // A non-success status becomes an error for onError before the output file
                        // is opened.
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    // OkHttp reports -1 when the length is unknown, so total in progress reports
                    // may be -1.
                    long total = response.body().contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(path)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            // One event per read. For example, when every read fills the 8192-byte
                            // buffer, a 20480-byte file reports 8192, 16384 and then 20480.
                            emitter.onNext(new long[]{read, total});
                        }
                    }
                }
                // Reached only after every byte is written; onSuccess then runs through the
                // completion Action.
                emitter.onComplete();
            }
        })).subscribe(new Consumer<long[]>() {
            @Override
            public void accept(long[] progress) {
                listener.onProgress(progress[0], progress[1]);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Throwables that are not Exceptions are wrapped, so the listener always receives
                // an Exception.
                listener.onError(throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
            }
        }, new Action() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }
}
