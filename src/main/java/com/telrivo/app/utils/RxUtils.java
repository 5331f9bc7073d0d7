package com.telrivo.app.utils;

import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.help.WsManager;
import com.telrivo.app.listener.PkEndTimerListener;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared Rx schedulers and the PK timers.
 */
public class RxUtils {

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Activity countdown: posts EventMessage(150, remaining seconds) every second, from the full
     * count down to 0, then EventMessage(151).
     */
    public static Disposable intervalRangeByHMS(long seconds) {
        return Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> EventBus.getDefault().post(new EventMessage(150, String.valueOf(seconds - tick))),
                        Throwable::printStackTrace,
                        () -> EventBus.getDefault().post(new EventMessage(151)));
    }

    /**
     * PK heartbeat: every given number of seconds, while the socket is connected, sends
     * {"action":0,"token":...} so the server keeps the connection.
     */
    public static Disposable intervalRangeBySecond(int seconds) {
        return Observable.interval(seconds, seconds, TimeUnit.SECONDS)
                .subscribe(tick -> {
                    if (WsManager.getInstance().isConnectSuccess()) {
                        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
                        json.put("action", 0);
                        json.put("token", SharePrefsUtils.getInstance().getString("request_token", ""));
                        WsManager.getInstance().sendMessage(json.toJSONString());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Calls listener.completed() on the main thread once the given seconds have passed.
     */
    public static Disposable intervalRangeByPkEnd(long seconds, PkEndTimerListener listener) {
        return Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> listener.completed(), Throwable::printStackTrace);
    }
}
