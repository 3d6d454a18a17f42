// Plain stand-in for the JPush push SDK (can't be had): the receiver the app's push receiver extends.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;

public abstract class PushReceiver extends BroadcastReceiver {
}
