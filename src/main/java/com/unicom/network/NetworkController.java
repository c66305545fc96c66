/*
 * Wraps Observables of responses so callers get parsed results on a chosen thread. Every entry
 * point first prepends a connectivity check (observeNetStatus or observeNetStatusList) that fails
 * with GWApiException code 1 when offline. The parsing variants then read the body string on an IO
 * thread and turn it into the target type with Gson, and the gw variants also unwrap the gateway
 * envelope (ResponseResult or ListResponseResult) through GWHttpResultFunc or
 * GWHttpResultFuncList, which reject non-200 codes and null data and post a ReLoginEvent for 401
 * or 403. toSubscribe delivers callbacks on the Android main thread, toSubscribeExecIO on an IO
 * thread.
 */
package com.unicom.network;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.unicom.network.exec.GWApiException;
import com.unicom.network.model.ListResponseResult;
import com.unicom.network.model.ResponseResult;
import com.unicom.network.model.event.ReLoginEvent;
import com.unicom.network.utils.GsonUtil;
import com.unicom.network.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class NetworkController {

    public static final String TAG = NetworkController.class.getSimpleName();
    /**
     * Created lazily by getInstance and kept for the rest of the process.
     */
    private static NetworkController mInstance;

    private Context ctx;
    private List<String> userVisibleCode = new ArrayList<>();

    private NetworkController(Context ctx) {
        // Keeping only the application context stops the singleton from holding on to an Activity
        // passed in by the first caller.
        this.ctx = ctx.getApplicationContext();
        userVisibleCode.add("NOT_FOUND");
    }

    /**
     * Synchronized so concurrent first calls still create one instance; the ctx passed on later
     * calls is ignored.
     */
    public static synchronized NetworkController getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new NetworkController(ctx);
        }
        return mInstance;
    }


    /**
     * 供应用层回调
     *
     * @param subscriber 观察者
     * @param observableOrg 被观察者
     * @return 可不关心返回值
     */
    public <T> Disposable apiCall(Observer<T> subscriber, Observable<T> observableOrg) {
        // Adds only the connectivity check; the stream's items reach subscriber unparsed, on the
        // main thread.
        Observable<T> observable = observeNetStatus(observableOrg);
        return toSubscribe(observable, subscriber);
    }


    /**
     * 供应用层回调
     * apiCallExecIO  执行在IO线程
     *
     * @param subscriber 观察者
     * @param observableOrg 被观察者
     * @return 可不关心返回值
     */
    public <T> Disposable apiCallExecIO(Observer<T> subscriber, Observable<T> observableOrg) {
        // Same as apiCall, but subscriber's callbacks run on an IO thread, so it must not touch
        // views directly.
        Observable<T> observable = observeNetStatus(observableOrg);
        return toSubscribeExecIO(observable, subscriber);
    }

    /**
     * 不经网关结果处理，直接返回响应体字符串
     *
     *  @param subscriber       观察者
     *  @param observableOrg    被观察者
     * @return 订阅
     */
    public Disposable noGwApiCallGenic(Observer<String> subscriber, Observable<ResponseBody> observableOrg) {
        Observable<String> observable = observeNetStatus(
                observableOrg
                        .observeOn(Schedulers.io())
                        .map(new Function<ResponseBody, String>() {
                            @Override
                            public String apply(ResponseBody responseBody) throws Exception {
                                try {
                                    // string() reads the whole body and closes it, so a body can
                                    // be consumed only once; an IOException is rethrown as a bare
                                    // RuntimeException that reaches onError.
                                    return responseBody.string();
                                } catch (IOException e) {
                                    throw new RuntimeException();
                                }
                            }
                        })
        );
        return toSubscribe(observable, subscriber);
    }

    /**
     * @param tClass 泛型类对象
     * @param subscriber       观察者
     * @param observableOrg    被观察者
     * @return 订阅
     */
    public <T> Disposable noGwApiCallGenic(Class<T> tClass, Observer<T> subscriber, Observable<ResponseBody> observableOrg) {
        // Delegates with type null, so the four-argument overload takes its Class branch.
        return noGwApiCallGenic(tClass, null, subscriber, observableOrg);
    }

    /**
     * @param type 泛型对象
     * @param subscriber       观察者
     * @param observableOrg    被观察者
     * @return 订阅
     */
    public <T> Disposable noGwApiCallGenic(Type type, Observer<T> subscriber, Observable<ResponseBody> observableOrg) {
        // Delegates with tClass null, so the Type branch is used, e.g. for new
        // TypeToken<List<Foo>>(){}.getType().
        return noGwApiCallGenic(null, type, subscriber, observableOrg);
    }

    /**
     * 将响应体直接解析为目标对象，tClass不为null时优先使用tClass，否则使用type
     *
     * @param tClass        泛型类对象
     * @param type          泛型对象
     * @param subscriber    观察者
     * @param observableOrg 被观察者
     * @return 订阅
     */
    public <T> Disposable noGwApiCallGenic(Class<T> tClass, Type type, Observer<T> subscriber, Observable<ResponseBody> observableOrg) {
        Observable<T> observable = observeNetStatus(
                observableOrg
                        .observeOn(Schedulers.io())
                        .map(new Function<ResponseBody, T>() {
                            @Override
                            public T apply(ResponseBody responseBody) throws Exception {
                                try {
                                    // The whole body is parsed directly with no envelope check, so
                                    // gateway error codes arrive as ordinary parsed objects rather
                                    // than as errors.
                                    String body = responseBody.string();
                                    if (tClass != null) {    //java泛型类
                                        return GsonUtil.getCommonGson().fromJson(body, tClass);
                                    } else {     //任意类型
                                        // If Gson yields null, e.g. for an empty body, RxJava's
                                        // map rejects the null and a NullPointerException goes to
                                        // onError.
                                        return GsonUtil.getCommonGson().fromJson(body, type);
                                    }
                                } catch (IOException e) {
                                    throw new RuntimeException();
                                }
                            }
                        })
        );
        return toSubscribe(observable, subscriber);
    }

    /**
     * 执行在IO线程
     * @param type 泛型对象
     * @param subscriber       观察者
     * @param observableOrg    被观察者
     * @return 订阅
     */
    public <T> Disposable noGwApiCallGenicIO(Type type, Observer<T> subscriber, Observable<ResponseBody> observableOrg) {
        return noGwApiCallGenicIO(null, type, subscriber, observableOrg);
    }

    /**
     * 执行在IO线程
     * @param tClass 泛型类对象
     * @param subscriber       观察者
     * @param observableOrg    被观察者
     * @return 订阅
     */
    public <T> Disposable noGwApiCallGenicIO(Class<T> tClass, Observer<T> subscriber, Observable<ResponseBody> observableOrg) {
        return noGwApiCallGenicIO(tClass, null, subscriber, observableOrg);
    }


    /**
     * 执行在IO线程
     *
     * @param tClass        泛型类对象
     * @param type          泛型对象
     * @param subscriber    观察者
     * @param observableOrg 被观察者
     * @param <T>           目标类型
     * @return 订阅
     */
    public <T> Disposable noGwApiCallGenicIO(Class<T> tClass, Type type, Observer<T> subscriber, Observable<ResponseBody> observableOrg) {
        // Parses exactly as noGwApiCallGenic does, then subscribes through toSubscribeExecIO so
        // callbacks stay on an IO thread.
        Observable<T> observable = observeNetStatus(
                observableOrg
                        .observeOn(Schedulers.io())
                        .map(new Function<ResponseBody, T>() {
                            @Override
                            public T apply(ResponseBody responseBody) throws Exception {
                                try {
                                    if (tClass != null) {
                                        return GsonUtil.getCommonGson().fromJson(responseBody.string(), tClass);
                                    } else {
                                        return GsonUtil.getCommonGson().fromJson(responseBody.string(), type);
                                    }
                                } catch (IOException e) {
                                    throw new RuntimeException();
                                }
                            }
                        }));
        return toSubscribeExecIO(observable, subscriber);
    }

    /**
     * 解析网关统一返回结构，并取出data节点
     *
     * @param tClass 泛型类对象
     * @return 订阅
     */
    public <T> Disposable gwApiCallGenic(Class<T> tClass, Observer<T> subscriber, Observable<ResponseBody> observableOrg) {
        // Pipeline: connectivity check, body read on IO, Gson parse into the envelope, then
        // GWHttpResultFunc throws on a non-200 code or null data and otherwise passes data on.
        Observable<T> observable = observeNetStatus(
                observableOrg
                        .observeOn(Schedulers.io())
                        .map(new Function<ResponseBody, ResponseResult<T>>() {
                            @Override
                            public ResponseResult<T> apply(ResponseBody responseBody) throws Exception {
                                try {
                                    String body = responseBody.string();
                                    // tClass must be non-null here, since getSimpleName is called
                                    // before parsing.
                                    Log.e("netlog", "tClass=" + tClass.getSimpleName() + " body=" + body);
                                    // getParameterized builds the envelope type, e.g. tClass User
                                    // gives ResponseResult<User>, so Gson fills data with a User.
                                    return GsonUtil.getCommonGson().fromJson(body, TypeToken.getParameterized(ResponseResult.class, tClass).getType());
                                } catch (IOException e) {
                                    throw new RuntimeException();
                                }
                            }
                        })
                        .map(new GWHttpResultFunc<T>(tClass)));
        return toSubscribe(observable, subscriber);
    }


    /**
     * 解析网关统一返回结构，并取出data节点
     *
     * @param type 泛型对象
     * @return 订阅
     */
    public <T> Disposable gwApiCallGenic(Type type, Observer<T> subscriber, Observable<ResponseBody> observableOrg) {
        Observable<T> observable = observeNetStatus(
                observableOrg
                        .observeOn(Schedulers.io())
                        .map(new Function<ResponseBody, ResponseResult<T>>() {
                            @Override
                            public ResponseResult<T> apply(ResponseBody responseBody) throws Exception {
                                try {
                                    String body = responseBody.string();
                                    Log.e("netlog", "type=" + type.toString() + " body=" + body);
                                    // Wrapping type inside ResponseResult lets data be generic,
                                    // e.g. type List<Foo> gives ResponseResult<List<Foo>>; type
                                    // must be non-null because toString is called first.
                                    return GsonUtil.getCommonGson().fromJson(body, TypeToken.getParameterized(ResponseResult.class, type).getType());
                                } catch (IOException e) {
                                    throw new RuntimeException();
                                }
                            }
                        })
                        .map(new GWHttpResultFunc<T>()));
        return toSubscribe(observable, subscriber);
    }


    /**
     * List counterpart: parses ListResponseResult<tClass> and emits its data list. Unlike the
     * single-object variants, any exception in reading or parsing, not only IOException, is
     * replaced by a bare RuntimeException.
     */
    public <T> Disposable gwApiCallGenicList(Class<T> tClass, Observer<ArrayList<T>> subscriber, Observable<ResponseBody> observableOrg) {
        Observable<ArrayList<T>> observable = observeNetStatusList(
                observableOrg
                        .observeOn(Schedulers.io())
                        .map(new Function<ResponseBody, ListResponseResult<T>>() {
                            @Override
                            public ListResponseResult<T> apply(ResponseBody responseBody) throws Exception {
                                try {
                                    String json = responseBody.string();
                                    Log.e("netlog", json);
                                    return GsonUtil.getCommonGson().fromJson(json, TypeToken.getParameterized(ListResponseResult.class, tClass).getType());
                                } catch (Exception e) {
                                    throw new RuntimeException();
                                }
                            }
                        })
                        .map(new GWHttpResultFuncList<T>()));
        return toSubscribe(observable, subscriber);
    }

    /**
     * 在IO线程订阅，结果回调在主线程
     *
     * @return 订阅
     */
    private <T> Disposable toSubscribe(Observable<T> observable, final Observer<T> subscriber) {
        DisposableObserver<T> disposableObserver = null;
        // An observer that is already a DisposableObserver is used as is, so the returned
        // Disposable is the caller's own object and disposing either one cancels the request.
        if (subscriber instanceof DisposableObserver) {
            disposableObserver = (DisposableObserver<T>) subscriber;
        } else {
            // Other observers are wrapped, and only onNext, onError and onComplete are forwarded;
            // the wrapped observer's onSubscribe is not called, so the returned Disposable is its
            // only cancel handle.
            disposableObserver = new DisposableObserver<T>() {
                @Override
                public void onNext(T t) {
                    subscriber.onNext(t);
                }

                @Override
                public void onError(Throwable e) {
                    subscriber.onError(e);
                }

                @Override
                public void onComplete() {
                    subscriber.onComplete();
                }
            };
        }
        // subscribeOn(io) runs the connectivity check and the upstream request off the main
        // thread, observeOn(mainThread) moves every callback to the main thread, and
        // unsubscribeOn(io) keeps dispose-time cleanup off it.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(disposableObserver);
    }


    /**
     * 与toSubscribe相同，但结果回调在IO线程
     *
     * @return 订阅
     */
    private <T> Disposable toSubscribeExecIO(Observable<T> observable, final Observer<T> subscriber) {
        DisposableObserver<T> disposableObserver = null;
        if (subscriber instanceof DisposableObserver) {
            disposableObserver = (DisposableObserver<T>) subscriber;
        } else {
            disposableObserver = new DisposableObserver<T>() {
                @Override
                public void onNext(T t) {
                    subscriber.onNext(t);
                }

                @Override
                public void onError(Throwable e) {
                    subscriber.onError(e);
                }

                @Override
                public void onComplete() {
                    subscriber.onComplete();
                }
            };
        }


        // observeOn(io) delivers callbacks on an IO pool thread, not necessarily the thread that
        // ran the request.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(disposableObserver);
    }


    /**
     * 先检查网络连接，无网络时抛出异常，否则继续执行原始observable
     *
     * @param observable 原始被观察者
     * @param <T>        数据类型
     * @return 带网络检查的被观察者
     */
    private <T> Observable<T> observeNetStatus(
            Observable<T> observable) {
        // Observable.create defers the check to subscription time, so connectivity is tested on
        // each subscription, not when this method is called.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Relies on NetworkGlobal.context having been set by NetworkGlobalServiceImpl.init
                // before the first subscription.
                boolean isConnected = NetworkUtil.isNetworkAvailable(NetworkGlobal.context);
                if (!isConnected) {
                    // Observable.create routes an exception thrown inside subscribe to onError, so
                    // the original observable is never subscribed and the caller sees code 1.
                    throw new GWApiException(1, "Wi-Fi和移动数据已断开");
                }
                emitter.onNext("ok");
                emitter.onComplete();
            }
        }).flatMap(new Function<String, Observable<T>>() {
            @Override
            public Observable<T> apply(String s) throws Exception {
                // The single "ok" item only triggers the switch; the original observable's items
                // and errors then pass through unchanged.
                return observable;
            }
        });
    }

    /**
     * Same check as observeNetStatus, typed for list results; unlike it, this one is public.
     */
    public <T> Observable<ArrayList<T>> observeNetStatusList(
            Observable<ArrayList<T>> observable) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                boolean isConnected = NetworkUtil.isNetworkAvailable(NetworkGlobal.context);
                if (!isConnected) {
                    throw new GWApiException(1, "Wi-Fi和移动数据已断开");
                }
                emitter.onNext("ok");
                emitter.onComplete();
            }
        }).flatMap(new Function<String, Observable<ArrayList<T>>>() {
            @Override
            public Observable<ArrayList<T>> apply(String s) throws Exception {
                return observable;
            }
        });
    }


    /**
     * 判断网关返回的是否重新登录的错误，如果是就发送重新登录消息
     *
     * @param code    错误编码
     * @param message 错误消息
     * @return 是否重新登录错误
     */
    private boolean reloginProcess(int code, String message) {
        // Only 401 and 403 count as re-login errors; every subscriber on the default EventBus
        // receives the message, which the caller has already suffixed.
        if (code == 401 || code == 403) {
            EventBus.getDefault().post(new ReLoginEvent(message));
            return true;
        }
        return false;
    }

    /**
     * 用来统一处理网关返回的结果，并剥离data之外的外层
     *
     * @param <T> 剥离外层之后所需要得对象
     */
    private class GWHttpResultFunc<T> implements Function<ResponseResult<T>, T> {

        private Class<T> tClass;

        public GWHttpResultFunc() {
        }

        public GWHttpResultFunc(Class<T> tclass) {
            this.tClass = tclass;
        }

        @Override
        public T apply(ResponseResult<T> httpResult) throws Exception {
            //判断是否是错误码
            if (httpResult.getCode() != 200) {
                // Example: code 401 with message "expired" posts a ReLoginEvent and throws
                // GWApiException(401, "expired" plus the re-login suffix); code 500 with message
                // "busy" throws GWApiException(500, "busy") and posts no event.
                String msg = httpResult.getMessage();
                msg = msg + ",请重新登录";
                if (!reloginProcess(httpResult.getCode(), msg)) {
                    throw new GWApiException(httpResult.getCode(), httpResult.getMessage());
                } else {
                    throw new GWApiException(httpResult.getCode(), msg);
                }
            }

            T result = httpResult.getData();

            //200情况下data为null
            if (result == null) {
                // Code 2 marks a null data node, distinct from the offline code 1 and from server
                // codes, so an endpoint that returns no data on success still ends in onError.
                throw new GWApiException(2, "data节点为空");
            }
            return result;
        }
    }

    /**
     * Same rules as GWHttpResultFunc, applied to the list envelope; an empty list is returned as a
     * success, and only a null list fails.
     */
    private class GWHttpResultFuncList<T> implements Function<ListResponseResult<T>, ArrayList<T>> {

        @Override
        public ArrayList<T> apply(ListResponseResult<T> httpResult) throws Exception {
            //判断是否是错误码
            if (httpResult.getCode() != 200) {
                String msg = httpResult.getMessage();
                msg = msg + ",请重新登录";
                if (!reloginProcess(httpResult.getCode(), msg)) {
                    throw new GWApiException(httpResult.getCode(), httpResult.getMessage());
                } else {
                    throw new GWApiException(httpResult.getCode(), msg);
                }
            }

            ArrayList<T> result = httpResult.getData();

            //200情况下data为null
            if (result == null) {
                throw new GWApiException(2, "data节点为空");
            }
            return result;
        }
    }
}
