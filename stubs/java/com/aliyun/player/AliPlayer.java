package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

/**
 * Stand-in for the player SDK's player. It decodes and draws nothing: it keeps its state and
 * calls the listeners on the main thread as a player does (prepare → onPrepared, then with
 * auto-play or a start → onRenderingStart; an empty source → onError).
 */
public class AliPlayer implements IPlayer {
    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4,
            PAUSED = 5, STOPPED = 6, ERROR = 7, RELEASED = 8;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private CacheConfig cacheConfig;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private boolean loop;
    private boolean autoPlay;
    private SurfaceHolder display;
    private Surface surface;
    /** The vid or URL of the current data source, copied when it is set. */
    private String source;
    private int state = IDLE;
    private boolean startPending;
    private boolean rendered;
    /** Bumped by each prepare, stop and release, so that events of an earlier run are dropped. */
    private int run;

    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnErrorListener onErrorListener;

    /**
     * Loop is never read: with no playback there is no end to restart from.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    /**
     * The playback and cache configurations are stored but change nothing in this stub.
     */
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    public void setDataSource(VidSts vidSts) {
        setSource(vidSts.getVid());
    }

    public void setDataSource(UrlSource urlSource) {
        setSource(urlSource.getUri());
    }

    private void setSource(String source) {
        if (state == RELEASED) {
            return;
        }
        this.source = source;
        state = INITIALIZED;
    }

    /**
     * Any non-empty source prepares; nothing is fetched, so a bad vid or URL, or an expired token,
     * never raises an error here as it would in the SDK.
     */
    public void prepare() {
        if (state == IDLE || state == RELEASED) {
            return;
        }
        final int thisRun = ++run;
        state = PREPARING;
        startPending = false;
        rendered = false;
        handler.post(() -> {
            if (thisRun != run) {
                return;
            }
            if (TextUtils.isEmpty(source)) {
                state = ERROR;
                if (onErrorListener != null) {
                    onErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_DATASOURCE_EMPTY, "data source is empty"));
                }
                return;
            }
            state = PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (thisRun != run || state != PREPARED) {
                return;
            }
            if (autoPlay) {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(new InfoBean(InfoCode.AutoPlayStart));
                }
                play(thisRun);
            } else if (startPending) {
                play(thisRun);
            }
        });
    }

    public void start() {
        if (state == PREPARING) {
            startPending = true;
        } else if (state == PREPARED || state == PAUSED) {
            play(run);
        }
    }

    private void play(int thisRun) {
        if (thisRun != run) {
            return;
        }
        state = STARTED;
        if (!rendered) {
            rendered = true;
            handler.post(() -> {
                if (thisRun == run && state == STARTED && onRenderingStartListener != null) {
                    onRenderingStartListener.onRenderingStart();
                }
            });
        }
    }

    public void pause() {
        if (state == STARTED) {
            state = PAUSED;
        }
        startPending = false;
    }

    public void stop() {
        if (state == RELEASED) {
            return;
        }
        run++;
        startPending = false;
        if (state != IDLE) {
            state = STOPPED;
        }
    }

    public void release() {
        run++;
        state = RELEASED;
        display = null;
        surface = null;
        onPreparedListener = null;
        onInfoListener = null;
        onRenderingStartListener = null;
        onLoadingStatusListener = null;
        onErrorListener = null;
    }

    /** Nothing is drawn, so there is nothing to redraw. */
    public void redraw() {
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    /**
     * This listener is kept but never called here, while the SDK reports loading begin, progress
     * and end through it.
     */
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        onLoadingStatusListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }
}
