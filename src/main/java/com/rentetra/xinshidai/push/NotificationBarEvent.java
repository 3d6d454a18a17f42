/*
 * Turns the extra JSON of a tapped notification into a screen launch. Type "00" opens
 * WebViewActivity with the pushed title and url, and any other parsed payload opens MainActivity.
 * A payload that throws while parsing or launching also falls back to MainActivity.
 */
package com.rentetra.xinshidai.push;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.rentetra.xinshidai.entity.PushResponse;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.ui.user.WebViewActivity;
import com.rentetra.xinshidai.util.LogUtil;

import org.json.JSONObject;

/**
 * 通知栏的事件
 * NotificationBarEvent
 */
public class NotificationBarEvent {
    /**
     * Type code compared with PushResponse.getType() to pick the web-page route.
     */
    public static final String PUSH_TYPE_WEB = "00";

    /**
     * 用户收到推送
     */
    public void receivingNotification(Context context, String bundle){

    }


    /**
     * 打开通知
     * @param extras
     */
    public void openNotification(Context mContext,String extras){
        LogUtil.e("jpushMsg",extras);
        if (!ExampleUtil.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                // An empty object {} passes the parse but launches nothing.
                if (extraJson.length() > 0) {
                    Gson gson=new Gson();
                    PushResponse pushResponse=gson.fromJson(extras,PushResponse.class);
                    if (PUSH_TYPE_WEB.equals(pushResponse.getType())){
                        WebViewActivity.startActivityNewTask(mContext,pushResponse.getTitle(),pushResponse.getUrl());
                    }else{
                        Intent i = new Intent(mContext, MainActivity.class);
                        // NEW_TASK lets a non-Activity context such as the receiver's start the
                        // activity; CLEAR_TOP reuses an existing MainActivity and drops the
                        // activities above it.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(i);
                    }
                }
            } catch (Exception e) {
                // Any exception, from the JSON or Gson parse or from starting WebViewActivity,
                // lands here and opens MainActivity instead.
                Intent i = new Intent(mContext, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(i);
            }
        }
    }
}
