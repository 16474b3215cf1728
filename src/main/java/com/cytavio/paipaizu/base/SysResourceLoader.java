/*
 * Loads system resources keyed by category and keeps them in an in-memory map, backed by a stored
 * SysResource copy. refresh runs one load at a time on an io thread. If the cache has expired it
 * calls resourceService, passing the stored resVer; otherwise it reuses the stored copy. Results
 * are handed on the main thread to callbacks queued by getResource during the load, and the
 * emitted map then becomes the cache. When no load is running, getResource answers from the map
 * directly.
 */
package com.cytavio.paipaizu.base;

import android.support.annotation.NonNull;
import android.util.Log;

import com.cytavio.paipaizu.http.model.SysResource;
import com.cytavio.paipaizu.http.request.misc.SysResourcesRequest;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class SysResourceLoader {
    /**
     * Static, so the expiry time is shared by every instance; a load on one instance delays
     * network refreshes on the others.
     */
    private static Long lastLoadTime = 0L;

    /**
     * 5 × 60 × 1000 = 300000 ms, so the cache is treated as fresh for five minutes after a
     * non-empty load.
     */
    private final long cacheExpireMillis
            = 5l * 60l * 1000l;

    /**
     * One callback per key. A second getResource for the same key during a load replaces the
     * first, and the first is then never called.
     */
    private HashMap<String, ResultCallback> pendingCallbacks = new HashMap<>();

    private HashMap<String, Object> resourceCache = new HashMap<>();

    @Inject ApiService storage;

    @Inject SysResourcesRequest resourceService;

    /**
     * Forwarded to resourceService before each network load.
     */
    private boolean showProgress;

    /**
     * Blocks a second refresh while one is running and makes getResource queue its callback; it is
     * cleared only when results or an error are delivered.
     */
    private boolean loading;

    private Disposable disposable;

    @Inject public SysResourceLoader() {

    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Returns this for chaining, and does nothing while a load is already in progress.
     */
    public SysResourceLoader refresh() {
        if (!loading){
            loading = true;
            // Cancels any earlier subscription before starting a new one.
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();
            disposable = Observable.create(new ObservableOnSubscribe<HashMap<String, Object>>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<HashMap<String, Object>> emitter) throws Exception {
                    final SysResource cacheResource = storage.load(SysResource.class);
                    if (isCacheExpired()) {
                        resourceService.setShowProgress(showProgress);
                        // Adds resVer only when a stored copy has one; otherwise resourceService
                        // keeps whatever params it already holds.
                        if (cacheResource != null && cacheResource.getResVer() != null) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("resVer", cacheResource.getResVer());
                            resourceService.setParams(params);
                        }
                        resourceService.start(new HttpSubscriber<SysResource>() {
                            @Override
                            public void onData(SysResource response) {
                                // A null or empty server list falls back to the stored copy, so an
                                // empty reply never clears cached resources.
                                emitResources(response == null || response.getResources() == null
                                        || response.getResources().size() <= 0 ?
                                        cacheResource : response, emitter);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network error also falls back to the stored copy, so a failed
                                // request still delivers data to waiting callers.
                                super.onError(e);
                                emitResources(cacheResource, emitter);
                            }
                        });
                    } else {
                        // When the cache is still fresh, the stored copy is emitted without any
                        // network call.
                        emitResources(cacheResource, emitter);
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            deliverResults((HashMap<String, Object>) o);
                        }

                        public void deliverResults(@NonNull HashMap<String, Object> results)
                                throws Exception {
                            // Each waiting callback receives the value for its own key, or null
                            // when that key is absent from the results.
                            for (String key : pendingCallbacks.keySet()) {
                                ResultCallback cb = pendingCallbacks.get(key);
                                cb.onResult(results.get(key));
                                Log.d("retrofit", " -------- on result " + resourceCache.size());
                            }
                            // The emitted map is resourceCache itself, filled in emitResources.
                            // lastLoadTime moves only when the map is non-empty, so an empty load
                            // leaves the cache expired and the next refresh tries the network
                            // again.
                            resourceCache = results;
                            pendingCallbacks.clear();
                            loading = false;
                            if (resourceCache.size() > 0){
                                lastLoadTime = System.currentTimeMillis();
                                Log.d("retrofit", " -------- call back " + resourceCache.size());
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            deliverError((Throwable) o);
                        }

                        // On error, every waiting callback receives null and the loader accepts
                        // new refreshes.
                        public void deliverError(@NonNull Throwable throwable) throws Exception {
                            loading = false;
                            for (String key : pendingCallbacks.keySet()) {
                                ResultCallback cb = pendingCallbacks.get(key);
                                cb.onResult(null);
                            }
                            pendingCallbacks.clear();
                        }
                    });
        }
        return this;
    }

    /**
     * With no response (no server data and no stored copy), the current map is emitted unchanged
     * and the stream completes.
     */
    private void emitResources(SysResource response, final ObservableEmitter emitter) {
        if (response == null) {
            emitter.onNext(resourceCache);
            emitter.onComplete();
        } else {
            // Storing runs in a separate io subscription, and resourceCache is emitted to the
            // outer emitter from inside it.
            Observable.just(response)
                    .flatMap(new Function() {
                        @Override
                        public Object apply(@NonNull Object o) throws Exception {
                            return storeResources((SysResource) o);
                        }

                        public ObservableSource<?> storeResources(@NonNull SysResource res)
                                throws Exception {
                            // Each resource is put under its category, so a later entry with the
                            // same category overwrites an earlier one. The response is saved to
                            // storage only when it has at least one resource.
                            if (res.getResources() != null && res.getResources().size() > 0) {
                                for (SysResource.Resource resource : res.getResources()) {
                                    resourceCache
                                            .put(resource.getResourceCategory(), resource);
                                }
                                storage.save(res, SysResource.class);
                            }
                            // Emitted even when the response had no resources, so callers still
                            // receive the current map.
                            emitter.onNext(resourceCache);
                            // The inner source completes at once; it only ends the flatMap step.
                            return new ObservableSource() {
                                @Override
                                public void subscribe(@io.reactivex.annotations.NonNull Observer observer) {
                                    observer.onComplete();
                                }
                            };
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Object>() {
                        // The value from the inner stream is discarded, and errors go to logError,
                        // which reads the message and drops it.
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Object o)
                                throws Exception {
                            o.toString();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Object o)
                                throws Exception {
                            logError((Throwable) o);
                        }

                        public void logError(@io.reactivex.annotations.NonNull Throwable throwable)
                                throws Exception {
                            throwable.getMessage();
                        }
                    });
        }
    }

    /**
     * Starting from lastLoadTime 0, the first check is always expired. After a load at time L, the
     * cache expires once the clock passes L + 300000.
     */
    private boolean isCacheExpired() {
        return lastLoadTime + cacheExpireMillis < System.currentTimeMillis();
    }

    /**
     * While loading, the callback is queued and answered when the load ends. Otherwise the cached
     * value for the key is delivered on the main thread through Observable.just(0); an unknown key
     * yields null.
     */
    public void getResource(final String key, final ResultCallback callback) {
        if (loading) {
            pendingCallbacks.put(key, callback);
        } else if (resourceCache != null) {
            Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Integer o) throws Exception {
                        deliverCached(o);
                    }

                    public void deliverCached(@io.reactivex.annotations.NonNull Integer integer)
                            throws Exception {
                        callback.onResult(resourceCache.get(key));
                    }
                });
        }
    }

    /**
     * Receives the cached object for the requested key, or null when there is none or the load
     * failed.
     */
    public interface ResultCallback<T>  {
        void onResult(T resource);
    }
}
