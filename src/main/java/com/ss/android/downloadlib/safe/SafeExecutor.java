package com.ss.android.downloadlib.safe;

import android.text.TextUtils;

/**
 * 任务执行器帮助类
 */
public class SafeExecutor {

    public static <T> T execute(Task<T> task) {
        return execute(true, null, task);
    }

    public static <T> T execute(boolean runOnUIThreadOnFailed, String needGenerateOnErrorTaskSign, Task<T> task) {
        try {
            return task.call();
        } catch (Throwable e) {
            if (e instanceof SafeException) {
                throw e;
            }
            ErrorReporter.get().report(runOnUIThreadOnFailed, e, needGenerateOnErrorTaskSign);
            if (!TextUtils.isEmpty(needGenerateOnErrorTaskSign)) {
                return null;
            } else {
                throw e;
            }
        }
    }

    /**
     * 执行 Runnable，异常交由 execute 上报并重新抛出
     */
    public static void runSafely(final Runnable runSafely) {
        execute(new SafeExecutor.Task<Void>() {
            @Override
            public Void call() {
                runSafely.run();
                return null;
            }
        });
    }

    public interface Task<T> {
        T call();
    }
}
