/*
 * A process-wide singleton that is configured through chained setters and installed by register,
 * which replaces the default uncaught-exception handler. An exception on a background thread goes
 * to uncaughtCrashHandler, and that thread then ends. An exception on the main thread goes to
 * mainCrashHandler, after which the handler re-enters Looper.loop so the app keeps processing
 * messages. handle reads the fields at crash time, so setters work before or after register.
 */
package com.pritania.util;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

/**
 * 全局异常兜底：子线程异常交给 uncaughtCrashHandler，主线程异常交给 mainCrashHandler 后继续消息循环
 */
public class NeverCrash {
    private static final String TAG = "NeverCrash";
    private static final NeverCrash INSTANCE = new NeverCrash();

    private boolean debugMode;
    private CrashHandler mainCrashHandler;
    private CrashHandler uncaughtCrashHandler;

    public static NeverCrash getInstance() {
        return INSTANCE;
    }

    public NeverCrash setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public NeverCrash setMainCrashHandler(CrashHandler mainCrashHandler) {
        this.mainCrashHandler = mainCrashHandler;
        return this;
    }

    public NeverCrash setUncaughtCrashHandler(CrashHandler uncaughtCrashHandler) {
        this.uncaughtCrashHandler = uncaughtCrashHandler;
        return this;
    }

    public void register(Application application) {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            if (thread != Looper.getMainLooper().getThread()) {
                handle(uncaughtCrashHandler, thread, throwable);
                return;
            }
            handle(mainCrashHandler, thread, throwable);
            // 主线程的消息循环因异常退出，在这里重新进入
            while (true) {
                // Each later exception that escapes loop() is passed to mainCrashHandler and the
                // loop restarts, so for the main thread this handler never returns.
                try {
                    Looper.loop();
                } catch (Throwable e) {
                    handle(mainCrashHandler, thread, e);
                }
            }
        });
    }

    /**
     * Logs only in debug mode. A null handler is allowed, and the exception is then dropped after
     * the optional log.
     */
    private void handle(CrashHandler handler, Thread thread, Throwable throwable) {
        if (debugMode) {
            Log.e(TAG, "crash in " + thread.getName(), throwable);
        }
        if (handler != null) {
            handler.onCrash(thread, throwable);
        }
    }

    public interface CrashHandler {
        void onCrash(Thread thread, Throwable throwable);
    }
}
