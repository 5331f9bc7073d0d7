/*
 * Handles uncaught exceptions for the whole process once setCustomCrashInfo has registered it, and
 * that call must come first because it supplies the context and the log directory. On a crash,
 * uncaughtException formats the stack trace with the Android release version, then either writes
 * it to a timestamped .log file under the external cache directory or sends it to Logcat,
 * depending on type_save. It then shows a toast from a helper thread, waits 1.5 seconds, finishes
 * the last activity and kills the process.
 */
package com.telrivo.app.crash;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.telrivo.app.utils.ActivityList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 用于程序出现崩溃时的数据捕捉，防止程序闪退
 *
 */
public class CustomCrash implements Thread.UncaughtExceptionHandler  {
    private static final String TAG = "CustomCrash";
    /**
     * The instance is created eagerly, and the private constructor leaves getInstance as the only
     * way to obtain it.
     */
    private static CustomCrash instance = new CustomCrash();
    private Context mContext;
    //保存到sdcard
    private static final int TYPE_SAVE_SDCARD = 1;
    //保存到远程服务器
    private static final int TYPE_SAVE_REMOTE = 2;
    /**
     * Set by setCustomCrashInfo to the external cache path with /log appended; saveToSdcard builds
     * its directory from it.
     */
    private static String CRASH_SAVE_SDPATH;
    //保存日志类型
    private int type_save = TYPE_SAVE_SDCARD;

    private CustomCrash() {
    }

    public static CustomCrash getInstance() {
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // With the default TYPE_SAVE_SDCARD the log goes to a file; TYPE_SAVE_REMOTE only passes
        // it to Logcat through saveToServer.
        if (type_save == TYPE_SAVE_SDCARD) {
            saveToSdcard(ex);
        } else if (type_save == TYPE_SAVE_REMOTE) {
            saveToServer(mContext, ex);
        }

            // The toast and the 1500 ms sleep give the message time to appear before the process
            // is killed below.
            showToast(mContext, "很抱歉,程序发生异常!");
            try {
                // 等待提示显示
                Thread.sleep(1500);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            //关闭最后一个Activity
            ActivityList.getLastActivity().finish();
            // Killing the process ends the app here, so the exception is not handed on to any
            // other default handler.
            android.os.Process.killProcess(android.os.Process.myPid());


    }

    /**
     * 设置CustomCrash信息并注册
     *
     * @param ctx
     */
    public void setCustomCrashInfo(Context ctx) {
        mContext = ctx;
        // Must run before any crash; for example, a cache directory ending in /cache gives a log
        // directory ending in /cache/log.
        CRASH_SAVE_SDPATH = ctx.getExternalCacheDir().getAbsolutePath().concat("/log");
        /**
         * 设置该CustomCrash为程序的默认处理器
         */
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 消息模式，因为tost/activity使用ui主线程交互
     *
     * @param ctx
     * @param msg
     */
    private void showToast(final Context ctx, final String msg) {
        final Context pContext = ctx;
        // A new thread prepares its own Looper so Toast can show without the crashed thread's
        // looper, and Looper.loop keeps that thread alive until the process is killed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(pContext, msg, Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }).start();
    }


    /**
     * 保存信息到SDcard
     *
     * @param ex Throwable
     */
    private void saveToSdcard(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        String exception_info = getExceptionInfo(ex);
        sb.append(exception_info);
        // 判断SD卡是否存在
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File dir = new File(CRASH_SAVE_SDPATH);
            if (!dir.exists()) {
                // mkdir creates only the final /log segment, so the cache directory above it has
                // to exist already.
                dir.mkdir();
            }
            String time = paserTime(System.currentTimeMillis());
            // The name is the yyyy-MM-dd-HH-mm-ss timestamp plus .log, so two crashes within the
            // same second map to one file and the later write replaces the earlier one.
            String str = dir.toString()+File.separator+time+".log";
            File crashFile = new File(str);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(crashFile);
                fos.write(sb.toString().getBytes());
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing happens in finally so the stream is released even if the write fails;
                // errors at either stage are only printed.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     *  投递崩溃日志（目前仅输出到Log）
     * @param context
     * @param ex
     */
    private void saveToServer(Context context, Throwable ex) {
        String exception_info = getExceptionInfo(ex);
        Log.d(TAG,"崩溃日志开始投递... "+exception_info);
    }

    /**
     * 获取异常信息的字符串内容
     *
     * @param ex
     * @return
     */
    private String getExceptionInfo(Throwable ex) {
        // The stack trace is captured through a PrintWriter over a StringWriter, then placed after
        // the SystemVersion line and between the begin and end marker lines.
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        StringBuffer errorLog = new StringBuffer();
        errorLog.append("---------" + "Crash Log Begin" + "---------" + "\n");
        errorLog.append("SystemVersion:"+getLocalSystemVersion()+"\n");
        errorLog.append(writer.toString() + "\n");
        errorLog.append("---------" + "Crash Log End" + "---------" + "\n");
        return errorLog.toString();
    }

    /**
     * 把毫秒转化成日期
     *
     * @param milliSecond 毫秒数
     * @return String
     */
    private String paserTime(long milliSecond) {
        // Sets the process-wide default time zone to Asia/Shanghai before formatting, so the file
        // name uses that zone, and so does every later use of the default zone in the process.
        System.setProperty("user.timezone", "Asia/Shanghai");
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        TimeZone.setDefault(tz);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return format.format(new Date(milliSecond));
    }

    /**
     * 获取当前运行的Android系统，即
     * android.os.Build.VERSION.RELEASE;
     * @return
     */
    public static String getLocalSystemVersion(){
        String localVersion = Build.VERSION.RELEASE;
        // An empty string replaces null, so the SystemVersion line never reads null.
        if(localVersion == null){
            localVersion = "";
        }
        return localVersion;
    }

}
