/*
 * Keeps a stack of live activities so any code can read the topmost one or finish activities by
 * instance or by class. The stack is created lazily by its getter, so the `!!` uses never see
 * null. An activity can only be found after `pushActivity` has added it. Every pop finishes the
 * activity and also removes it from the stack.
 */
package quaralix.esaisj.basic_core.utils

import android.app.Activity
import java.util.Stack

object AppManager {
    private var activityStack: Stack<Activity>? = null
    get() {
        if (null == field) {
            field = Stack();
        }
        return field
    }
    //当前activity
    @JvmStatic
    val currentActivity: Activity
        @JvmName("currentActivity")
        get() {
            // `lastElement` throws `NoSuchElementException` on an empty stack, so at least one
            // push must come first.
            val activity: Activity = activityStack!!.lastElement()
            LogUtils.v("get current activity:" + activity.javaClass.simpleName)
            return activity
        }

    //添加activity到栈
    @JvmStatic
    fun pushActivity(activity: Activity) {
        LogUtils.v("push stack activity:" + activity.javaClass.simpleName)
        activityStack!!.add(activity)
    }

    //移除一个activity
    @JvmStatic
    fun popActivity(activity: Activity?) {
        if (activity != null) {
            activity.finish()
            LogUtils.v("remove current activity:" + activity.javaClass.simpleName)
            activityStack!!.remove(activity)
        }
    }

    @JvmStatic
    fun popActivity(cls: Class<*>) {
        // Only the first match from the bottom is finished. Breaking right after the removal also
        // ends the iteration before the fail-fast iterator could throw
        // `ConcurrentModificationException`.
        for (activity in activityStack!!) {
            if (activity.javaClass == cls) {
                AppManager.popActivity(activity)
                break
            }
        }
    }

    //关掉除了主页面的所有页面
    @JvmStatic
    fun popAllActivityExceptMain(cls: Class<*>) {
        if (activityStack!!.size==0){
            return
        }
        // Iterating over a copy lets `popActivity` remove items from the real stack during the
        // loop. Because the class comparison is exact, subclasses of `cls` are finished too.
        for (activity in ArrayList(activityStack!!)) {
            if (activity.javaClass != cls) {
                AppManager.popActivity(activity)
            }
        }
    }

}
