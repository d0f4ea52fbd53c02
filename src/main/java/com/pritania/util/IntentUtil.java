/*
 * Looks up another app's launch intent by package name and reports a missing one as an exception.
 */
package com.pritania.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class IntentUtil {

    /**
     * 打开其他应用的启动页，未安装时抛出 ActivityNotFoundException
     */
    public static Intent getIntentByPackageName(Context context, String packageName) {
        // The result is null when the package is absent or has no launcher activity. Both cases
        // become ActivityNotFoundException, and the intent is returned, not started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            throw new ActivityNotFoundException(packageName + " is not installed");
        }
        return intent;
    }
}
