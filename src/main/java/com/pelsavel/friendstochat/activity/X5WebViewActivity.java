/*
 * Full-screen portrait page that loads the address from the Intent's "url" extra into an X5 web
 * view. The "title" extra is shown in a title bar whose left icon closes the page. init binds the
 * views first, because every later step uses them. A lazily created progress dialog can be shown,
 * and it is dismissed and dropped on destroy.
 */
package com.pelsavel.friendstochat.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.X5WebView.MyX5WebView;

public class X5WebViewActivity extends BaseActivity
{
	private String webUrl = "", title = "";
	public final String TAG = X5WebViewActivity.class.getName();
	public static final String DATA = "确定退出当前页面吗？";

    MyX5WebView myX5WebView;

    CustomProgressDialog progressDialog;
	MyTitleView MyTitle;
	private Bundle extras;


	@Override
	public void init(Bundle savedInstanceState)
	{
		ButterKnife.bind(this);

		// A missing extra gives null here, and that null is handed on to setTitle and, for the
		// url, to loadUrl.
		title = getIntent().getStringExtra("title");
		MyTitle.setTitle(true,title);
		MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();

			}
		});

		webUrl = getIntent().getStringExtra("url");
		Log.i(TAG, "load url : " + webUrl);
        full(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 加载web地址
        myX5WebView.loadUrl(webUrl);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_x5_web_view;
	}

	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back closes the page directly instead of stepping back through web history, and matching
		// ACTION_DOWN keeps it to one finish per press.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	// 切换全屏显示
	private void full(boolean enable)
	{
	      if (enable)
	      {
	            WindowManager.LayoutParams lp = getWindow().getAttributes();
	            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
	            getWindow().setAttributes(lp);
	            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	      }
	      else
	      {
	            WindowManager.LayoutParams attr = getWindow().getAttributes();
	            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
	            getWindow().setAttributes(attr);
	            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	      }
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		stopProgressDialog();
	}

	@Override
	public void setTopColor(int resuId)
	{

	}
	public void startProgressDialog(Context context)
	{
		if (progressDialog == null)
		{
			progressDialog = CustomProgressDialog.createDialog(this);
		}
		progressDialog.show();
	}

	public void stopProgressDialog()
	{
		Log.e("TAG","------------------"+(progressDialog != null)+"-----------------"+(progressDialog != null && progressDialog.isShowing()));
		// Only a showing dialog is dismissed and dropped, so the next startProgressDialog builds a
		// fresh one, while a hidden one is kept for reuse.
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

}
