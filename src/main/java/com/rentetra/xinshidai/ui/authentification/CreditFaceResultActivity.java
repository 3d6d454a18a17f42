/*
 * Shows the outcome of a face liveness check and, on success, sends the captured face to a server
 * for verification. init reads a JSON text under the "result" extra and compares its "result"
 * field with string resources. The success text stores the delta extra, takes the best image from
 * the liveness library's static data struct and posts it. Every other value shows the failure view
 * and plays a failure sound. The network callbacks then switch which of the two buttons is
 * visible, and onClick reports the user's choice through the activity result.
 */
package com.rentetra.xinshidai.ui.authentification;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.megvii.livenessdetection.bean.FaceIDDataStruct;
import com.megvii.livenesslib.LivenessActivity;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.base.Constant;
import com.rentetra.xinshidai.entity.LivenessRequest;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.util.Base64Coder;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditFaceResultActivity extends AbstractContainerActivity implements View.OnClickListener {
    private ImageView mImageView;
    private TextView textView;
    private Button result_next;
    private Button result_redolivenessdetection;
    /**
     * Created lazily by doPlay and reused across plays, then released in onDestroy.
     */
    private MediaPlayer mMediaPlayer = null;
    /**
     * Holds the base64 text of the best image; it and delta must be filled before postBytes reads
     * them, so the order of steps in init's success branch matters.
     */
    private String img;
    private String delta;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the confirm dialog appears instead of the screen closing;
        // any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog();
            return true;
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_face_config_ok);
        setTitle("人脸识别");
        init();
    }

    /**
     * Listeners are set before the extras are parsed so both buttons respond whichever branch
     * runs; the success branch leaves button visibility to the network callbacks.
     */
    private void init() {
        mImageView = findViewById(R.id.result_status);
        textView = findViewById(R.id.result_text_result);
        result_next = findViewById(R.id.result_next);
        result_redolivenessdetection = findViewById(R.id.result_redolivenessdetection);
        result_next.setOnClickListener(this);
        result_redolivenessdetection.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        Context context = BaseApplication.getContext();
        // A JSONException from this text is only printed, which leaves the layout's default views
        // on screen.
        String result = bundle.getString("result");

        try {
            JSONObject JSONr = new JSONObject(result);
            String resultString = JSONr.getString("result");
            if (resultString.equals(getString(R.string.verify_success))) {
                TCAgent.onEvent(context, "人脸识别成功");
                TCAgent.onEvent(context, "身份信息（完成）");
                delta = bundle.getString("delta");
                // delta is stored just before this call because getBestImageAndDelta ends by
                // posting it.
                getBestImageAndDelta(LivenessActivity.idDataStruct);


            }

            //活体检测失败
            else if (resultString.equals(getString(R.string.liveness_detection_failed_not_video))) {
                TCAgent.onEvent(context, "人脸识别失败");
                mImageView.setBackgroundResource(R.mipmap.apply_no);
                result_next.setVisibility(View.GONE);
                result_redolivenessdetection.setVisibility(View.VISIBLE);
                textView.setText("人脸检测连续性检测失败");
                doPlay(R.raw.meglive_failed);

            } else if (resultString.equals(getString(R.string.liveness_detection_failed_timeout))) {
                TCAgent.onEvent(context, "人脸识别失败");
                mImageView.setBackgroundResource(R.mipmap.apply_no);
                result_next.setVisibility(View.GONE);
                result_redolivenessdetection.setVisibility(View.VISIBLE);
                textView.setText("人脸检测超时失败");
                doPlay(R.raw.meglive_failed);
            } else if (resultString.equals(getString(R.string.liveness_detection_failed))) {
                TCAgent.onEvent(context, "人脸识别失败");
                mImageView.setBackgroundResource(R.mipmap.apply_no);
                result_next.setVisibility(View.GONE);
                result_redolivenessdetection.setVisibility(View.VISIBLE);
                textView.setText("人脸检测失败");
                doPlay(R.raw.meglive_failed);
            } else {
                TCAgent.onEvent(context, "人脸识别失败");
                mImageView.setBackgroundResource(R.mipmap.apply_no);
                textView.setText("人脸检测失败");
                result_next.setVisibility(View.GONE);
                result_redolivenessdetection.setVisibility(View.VISIBLE);
                doPlay(R.raw.meglive_failed);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, CreditFaceConfigActivity.class);
        startActivity(intent);
    }

    /**
     * Launches this screen with the bundle that init later reads; when started this way, setResult
     * reaches no caller, since results go only to startActivityForResult callers.
     */
    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CreditFaceResultActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.result_next:
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.result_redolivenessdetection:
                // The value 1 equals RESULT_FIRST_USER, so the caller can tell a redo request
                // apart from RESULT_OK and RESULT_CANCELED.
                setResult(1);
                finish();
                break;

            default:

                break;


        }
    }


    private void doPlay(int rawId) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        // reset returns the reused player to the idle state, so setDataSource is allowed on a
        // second call.
        mMediaPlayer.reset();
        try {
            // The raw resource is read through a descriptor with an offset and a length because it
            // sits inside the package; the descriptor can be closed once setDataSource has taken
            // it.
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    rawId);
            mMediaPlayer.setDataSource(file.getFileDescriptor(),
                    file.getStartOffset(), file.getLength());
            file.close();
            // prepare is synchronous, so start runs only once the audio is ready; any failure is
            // printed and the sound is skipped.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers screens that never played a sound, such as the success path.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
    }

    public void getBestImageAndDelta(FaceIDDataStruct idDataStruct) {
        byte[] imgData = null;
        // imgData is reassigned on every pass, but only the image_best entry is encoded and
        // decoded; if that key is absent, img stays null and the post still goes out.
        for (String s : idDataStruct.images.keySet()) {// 取图片base64信息
            imgData = idDataStruct.images.get(s);
            if (s.equals("image_best")) {
                // encodeLines gives base64 split into lines; the same bytes are also decoded into
                // a bitmap kept in a shared static field.
                img = new String(Base64Coder.encodeLines(imgData));
                Constant.bm_idface = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
            } else if (s.equals("image_env")) {
            }
        }
        // The post happens once, after the loop, and uses whatever img the loop set.
        postBytes();
    }


    /**
     * The views stay as the layout left them until the server replies, because only the listener
     * below updates them.
     */
    public void postBytes() {
        LivenessRequest livenessRequest = new LivenessRequest();
        livenessRequest.setDelta(delta);
        livenessRequest.setImage_best(img);
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/face/verifyByMeglive", livenessRequest, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result, Gson gson) {
                mImageView.setBackgroundResource(R.mipmap.credit_smile);
                // The shared flag marks the face step as done, and the bitmap saved earlier is
                // kept.
                Constant.hasIdFace = true;
                result_next.setVisibility(View.VISIBLE);
                result_redolivenessdetection.setVisibility(View.GONE);
                textView.setText("验证成功");
            }

            @Override
            public void onError(String errorContent) {
                // On error the saved bitmap is cleared so a failed attempt leaves no face image
                // behind, and the redo button is offered.
                Constant.bm_idface = null;
                textView.setText("人脸识别失败");
                mImageView.setImageResource(R.mipmap.apply_no);
                result_next.setVisibility(View.GONE);
                result_redolivenessdetection.setVisibility(View.VISIBLE);
                showToast(errorContent);
            }
        });
    }

    public void dialog() {
        final Dialog dialog = new Dialog(this, R.style.localDialog);
        // Made non-cancelable so only the two buttons can close it; cancel only dismisses it and
        // keeps the screen open.
        dialog.setCancelable(false);
        View view = View.inflate(this, R.layout.layout_local_dialog, null);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // OK ends the screen with RESULT_CANCELED, distinct from the next button's
                // RESULT_OK and the redo button's 1.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }
}
