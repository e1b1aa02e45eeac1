/*
 * A button that records microphone audio while it is held down. A press starts a MediaRecorder
 * that writes an AMR file into the cache directory, and a release stops it and keeps the file. A
 * cancel gesture, a failed stop, or a recording shorter than one second deletes the file. The
 * recorder, file and start time fields only matter between one press and its release.
 */
package com.pelsavel.friendstochat.chat.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import java.io.File;

/**
 * 按住录音、松开结束的按钮，录音存为缓存目录下的amr文件
 */
public class RecordButton extends AppCompatButton {
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;

    public RecordButton(Context context) {
        super(context);
        setText("按住 说话");
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
                stopRecord(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                stopRecord(true);
                break;
        }
        // Returning true consumes the press, so the later UP and CANCEL events of the same gesture
        // reach this view.
        return true;
    }

    private void startRecord() {
        // The name uses the current time in milliseconds, so each press writes a new file.
        mFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = System.currentTimeMillis();
            setText("松开 结束");
        } catch (Exception e) {
            Log.e("RecordButton", "录音失败", e);
            // Nulling the recorder makes the later stopRecord return early without touching it.
            mRecorder.release();
            mRecorder = null;
            mFile.delete();
        }
    }

    private void stopRecord(boolean cancel) {
        setText("按住 说话");
        if (mRecorder == null) {
            return;
        }
        try {
            // stop throws when no valid audio was captured, and that case is then handled like a
            // cancel.
            mRecorder.stop();
        } catch (RuntimeException e) {
            cancel = true;
        }
        mRecorder.release();
        mRecorder = null;
        // Example: a release 800 ms after start is too short, so a toast is shown and the file is
        // deleted. A cancelled recording skips this check and shows no toast.
        if (!cancel && System.currentTimeMillis() - mStartTime < 1000) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            cancel = true;
        }
        if (cancel) {
            mFile.delete();
        }
    }
}
