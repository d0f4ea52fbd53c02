package com.pritania.plugs.bugly;

import androidx.core.content.FileProvider;

/**
 * bugly自定义FileProvider
**/
public class BuglyFileProvider extends FileProvider {
}
