/*
 * Plays one voice clip at a time through a single static MediaPlayer. playSound creates the player
 * on first use and resets and reuses it afterward. reset stops playback, and release frees the
 * player so the next playSound builds a new one.
 */
package com.pelsavel.friendstochat.chat.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * 语音消息播放
 */
public class MediaManager {
    private static MediaPlayer mMediaPlayer;

    //播放本地路径或网络地址的语音
    public static void playSound(Context context, String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            // Resetting returns the player to its idle state so a new data source can be set, and
            // it stops any clip still playing.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(context, Uri.parse(path));
            // prepare is synchronous, so for a network path the calling thread waits until the
            // stream is ready.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            Log.e("MediaManager", "播放失败:" + path, e);
            // After a failure the player is reset so the next playSound starts from a clean idle
            // state.
            mMediaPlayer.reset();
            if (onCompletionListener != null) {
                // A failed clip is reported through the same completion listener as a finished
                // one.
                onCompletionListener.onCompletion(mMediaPlayer);
            }
        }
    }

    //停止播放并清空播放器内容
    public static void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
