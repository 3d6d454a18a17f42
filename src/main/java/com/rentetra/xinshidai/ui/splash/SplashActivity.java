/*
 * A full-screen splash screen with a countdown on the skip label. It opens MainActivity when the
 * count reaches zero or when the label is tapped. A Timer thread runs MyTask once a second and
 * posts each remaining count to a Handler built on the main thread, and only that Handler touches
 * the view. The Timer, the task and the Handler are shared by getSplash, the click handler and
 * onDestroy.
 */
package com.rentetra.xinshidai.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseActivity;
import com.rentetra.xinshidai.ui.main.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {
    public static final String TAG = SplashActivity.class.getSimpleName();

    @BindView(R.id.loading4)
    ImageView loading4;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    private Timer mTimer;
    private MyTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        getSplash();

    }


    /**
     * finish() takes the splash off the back stack, so pressing back from MainActivity does not
     * return here.
     */
    public void jUMPToMainEnter(){
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    Handler changeTimeHadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj carries the count as a boxed Integer. Starting from 3, the label shows 3, 2,
            // 1, then 0 at one-second steps. On 0 the timer and task are cancelled and
            // MainActivity opens.
            int j = (int) msg.obj;
            if(j <= 0){
              tvJump.setText("跳过\n" + j + " s");
                mTimer.cancel();
                task.cancel();
                jUMPToMainEnter();
            }else{
            tvJump.setText("跳过\n" + j + " s");
            }
        }
    };

    @OnClick(R.id.tv_jump)
    public void onViewClicked() {
        // Cancelling the task stops further counts. The Timer itself is cancelled in onDestroy,
        // which follows the finish() call.
        task.cancel();
        jUMPToMainEnter();
    }

    //倒计时执行的定时任务类
    private class MyTask extends TimerTask {
        int i = 3;//设置倒计时秒数
        @Override
        public void run() {
            Message msg = new Message();
            // Post-decrement sends the current value and lowers i for the next run. i is touched
            // only from run on the Timer thread.
            msg.obj = i--;
            changeTimeHadler.sendMessage(msg);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //离开（返回键、跳过、倒计时结束）后不再计时，也不再跳转
        mTimer.cancel();
        // Drops any count still queued, so it is not handled after the activity is destroyed.
        changeTimeHadler.removeCallbacksAndMessages(null);
    }

    public void getSplash(){
        tvJump.setVisibility(View.VISIBLE);

        task = new MyTask();
        mTimer = new Timer();
        // A delay of 0 shows the starting count at once; later ticks follow every 1000 ms.
        mTimer.schedule(task,0,1*1000);//立即开始，每隔1000毫秒执行一次
    }

}
