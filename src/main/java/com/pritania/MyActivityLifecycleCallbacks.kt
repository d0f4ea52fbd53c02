package com.pritania

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.LinkedList

class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    internal var list = LinkedList<Activity>()

    fun getActivityList(): LinkedList<Activity> {
        return list
    }

    /**
     * 退出应用
     */
    fun exitApp() {
        for (activity in list) {
            activity.finish()
        }
    }

    /**
     * 获得当前的Activity
     */
    val currentActivity: Activity get() {
        val current = list.last

        return current
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        if (activity != null) {
            list.add(activity)
            println("hhh:" + activity.localClassName)
            println("hhh:$activity")
        }
    }

    override fun onActivityDestroyed(activity: Activity?) {
        if (activity != null) {
            list.remove(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

}
