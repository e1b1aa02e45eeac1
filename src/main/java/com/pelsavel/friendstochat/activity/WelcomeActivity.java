/*
 * Shows a splash image and waits one second on an Rx timer. It then scales the image up on both
 * axes over two seconds, and when that animation ends it opens MainFragmentActivity and finishes
 * itself. The timer subscription is kept in a field so onDestroy can cancel it, and the back key
 * is swallowed so the sequence runs to its end.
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
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

// 欢迎页面
public class WelcomeActivity extends Activity 
{
	private static final int ANIM_TIME = 2000;
	private static final float SCALE_END = 1.15F;
	private static final int[] Imgs = {
	       R.mipmap.main_image_welcome,
	};
	
	ImageView mIVEntry;
	private Subscription mSubscription;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		ButterKnife.bind(this);

		startMainActivity();
	}
	
	// 这里只是做一个简单的图片跳转
	private void startMainActivity() 
	{
		// With one entry in Imgs, nextInt(1) always returns 0, so the pick is random only when
		// Imgs holds more than one image.
		Random random = new Random(SystemClock.elapsedRealtime());
		mIVEntry.setImageResource(Imgs[random.nextInt(Imgs.length)]);
		
		// observeOn moves the timer's single tick to the main thread, where startAnim touches the
		// view and starts the animators.
		mSubscription = Observable.timer(1000, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Action1<Long>() {
			
				@Override
				public void call(Long aLong) {
					startAnim();
				}
		
			});
	}

	private void startAnim() 
	{
		ObjectAnimator animX = ObjectAnimator.ofFloat(mIVEntry, "scaleX", 1, SCALE_END);
		ObjectAnimator animY = ObjectAnimator.ofFloat(mIVEntry, "scaleY", 1, SCALE_END);
		
		AnimatorSet set = new AnimatorSet();
		// Both animators share the 2000 ms duration and run together, growing the image from 1x to
		// 1.15x.
		set.setDuration(ANIM_TIME).play(animX).with(animY);
		set.start();
		
		// Adding the listener after start() still works, because the end callback only comes once
		// the two-second run is over.
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) 
			{
				startActivity(new Intent(WelcomeActivity.this, MainFragmentActivity.class));
				finish();
			}
		});
	}

	// 屏蔽欢迎界面的返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Returning true consumes the back key so the splash cannot be left early.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() 
	{
		// Unsubscribing stops a timer that has not fired yet, so startAnim does not run after the
		// screen is gone.
		if (mSubscription != null) {
			mSubscription.unsubscribe();
		}
		super.onDestroy();
	}

	
}
