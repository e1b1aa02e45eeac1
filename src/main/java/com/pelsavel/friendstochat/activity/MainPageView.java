/*
 * Shows a full-screen welcome page. After a one-second timer, the background image scales up over
 * two seconds; when that ends, the wish text fades in over two more seconds. Tapping the main
 * layout saves the "isToJump" preference as "1", returns RESULT_OK with "success" set to "true",
 * and closes the page. Because the back key is ignored, that tap is the only way forward.
 */
package com.pelsavel.friendstochat.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.tools.MySharedPreferences;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainPageView extends Activity {
	@Bind(R.id.tv_lovemain)
	RelativeLayout tvLovemain;
	@Bind(R.id.tv_wish)
	TextView tv_wish;
	@Bind(R.id.iv_entry)
	ImageView mIVEntry;

	private static final int ANIM_TIME = 2000;
	private static final float SCALE_END = 1.15f;
	TranslateAnimation mShowAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window settings come before setContentView, because a window feature cannot be
		// requested after content is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_page_view);
		ButterKnife.bind(this);
		tvLovemain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//存储一个标记，以便启动首页使用
				MySharedPreferences.saveSharedPreferences(MainPageView.this, "isToJump", "1");
				Intent data = new Intent();
				data.putExtra("success", "true");
				setResult(RESULT_OK, data);
				finish();
			}
		});
		// The text starts fully transparent, so the later fade brings it from invisible to opaque.
		tv_wish.setAlpha(0.0f);
		tv_wish.setVisibility(View.VISIBLE);
		startMainActivity();
	}


	/**
	 * Not the same method as startAnim below: this one fades in the text.
	 */
	private void StartAnim() {
		tv_wish.animate().alpha(1.0f).setDuration(ANIM_TIME).setListener(null);
	}

	private void startMainActivity() {
		Random random = new Random(SystemClock.elapsedRealtime());
		mIVEntry.setImageResource(R.mipmap.welcome_bg);
		// The timer result is observed on the main thread, because startAnim changes views.
		Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Long>() {
					@Override
					public void call(Long aLong) {
						startAnim();
					}
				});

	}
	private void startAnim() {
		// Scales the image from 1.0 to SCALE_END (1.15) on both axes together over ANIM_TIME (2000
		// ms).
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(mIVEntry, "scaleX", 1.0f, SCALE_END);
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(mIVEntry, "scaleY", 1.0f, SCALE_END);
		AnimatorSet set = new AnimatorSet();
		set.setDuration(ANIM_TIME).play(animatorX).with(animatorY);
		set.start();
		// The listener is added right after start, but the end event still reaches it two seconds
		// later and starts the text fade.
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				StartAnim();
			}
		});
	}

	/**
	 * Empty, so the back key cannot skip the welcome page.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
