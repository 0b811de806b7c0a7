package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * @Name Single
 * @Description Toast工具类，当前只把消息输出到日志，不显示Toast
 */
public final class Single {

    private static Toast sToast;

    /**
     * 对外方法
     * 输出日志
     * @param context 上下文对象
     * @param text 消息内容
     */
    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 对外方法
     * 输出日志
     * @param context 上下文对象
     * @param text 消息内容
     * @param duration 显示时长
     */
    public static void show(Context context, String text, int duration) {
        // Context and duration are ignored; the text is only logged under the tag TToast.
        Log.e("TToast", "toast msg: " + text);
    }

    /**
     * 创建一个新的toast，上下文为空时返回已有的toast
     * @param context 上下文对象
     */
    private static Toast getToast(Context context) {

         // A null context yields the cached toast, which may itself be null.
         if (context == null)
             return sToast;

         // Each call with a context replaces the cached toast.
         sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);

         return sToast;
    }

    public static void reset() {
        sToast = null;
    }
}
