/*
 * Collects free-text feedback and posts it to a server; the screen title comes from the launching
 * intent's title extra. A tap on submit reads the text and rejects an empty entry with a toast.
 * Otherwise it shows a progress dialog and sends the text as a JSON body from a background thread.
 * That thread reports back by sending one of two message codes to mHandler, which dismisses the
 * dialog and then either toasts success and finishes, or toasts whatever TipError holds. The
 * fields feedback, param, PostData, jb and TipError are shared between the click handler, the
 * worker thread and the handler.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Feedback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
* 优单意见反馈
*/

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
	@Bind(R.id.MyTitle)
	MyTitleView MyTitle;
	@Bind(R.id.edit_inputfeedback)
	EditText editInputfeedback;
	@Bind(R.id.tv_upload)
	TextView tvUpload;



	/**
	 * Captured once in initView and sent with the post; it stays an empty string until then.
	 */
	String accessTokens="";
	String mTitle="";
	String feedback = "";

	JSONObject jb;

	/**
	 * Message codes the worker thread sends to mHandler. The only requirement is that the two
	 * values differ.
	 */
	final int Get_sysFeedbackSussces=0;
	final int Get_sysFeedbackFailed=1;
	//意见反馈
	String sysFeedback = "http://203.0.113.10:8085/yd-app//rest/sysFeedback/add";

	String param = "";


	String PostData = "";
	/**
	 * Toast text for a failure. The worker overwrites it before sending the failure code, so the
	 * handler shows the updated text.
	 */
	String TipError="投诉";

	// 进度条
	CustomProgressDialog progressDialog;


	@Override
	public void init(Bundle save) {
		ButterKnife.bind(this);
		setMargin(MyTitle,getStatusBarHeight(this));
		initView();
	}


	private void initView() {


		accessTokens=app.getToken();
		 // getStringExtra yields null when the launcher passes no title extra, and that null is
		 // what reaches setTitle.
		 mTitle=getIntent().getStringExtra("title");

		MyTitle.setTitle(true, mTitle);
		MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		tvUpload.setOnClickListener(this);
	}



	/**
	 * Created while the activity is constructed, so it is tied to that thread's looper, and UI
	 * work requested from the upload thread runs there. Every message dismisses the progress
	 * dialog first, whatever outcome it carries.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			stopProgressDialog();
			switch (msg.what) {
				case Get_sysFeedbackSussces:
					MyShowToast.showShortToast(FeedBackActivity.this, "消息反馈成功!");
					finish();
					break;

				case Get_sysFeedbackFailed:
					MyShowToast.showShortToast(FeedBackActivity.this, TipError);
					break;
			}
		}
	};

	//上传投诉内容
	public void PutsysFeedback() {
		startProgressDialog();
		// Serialises to a one-key object. For example, typing hello produces {"feedback":"hello"}
		// as the request body.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("feedback", feedback);
		param = JSON.toJSONString(params);
		new Thread() {
			@Override
			public void run() {
				try {
					PostData = OKHTTPUtitls.post(sysFeedback, param, accessTokens);
					jb = JSONObject.parseObject(PostData);
					// Success needs a status key whose string form is exactly 0. A missing key,
					// any other value, or an exception from the post or the parse all take the
					// failure path.
					if (jb.containsKey("status") && (jb.get("status").toString()).equals("0")) {
					    mHandler.sendEmptyMessage(Get_sysFeedbackSussces);
					} else {
						TipError="投诉内容失败";
						mHandler.sendEmptyMessage(Get_sysFeedbackFailed);
					}
				} catch (Exception e) {
					e.printStackTrace();
					TipError="投诉内容失败";
					mHandler.sendEmptyMessage(Get_sysFeedbackFailed);
				}
			}
		}.start();
	}




	//////////////////   进度条开始  ////////////////////////////////////////////////////
	public void startProgressDialog() {
		// Reuses a dialog if one is still held. stopProgressDialog drops the reference, so each
		// upload normally builds a fresh dialog.
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(this);
		}
		progressDialog.show();
	}

	public void stopProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {

			case R.id.tv_upload:
				feedback = editInputfeedback.getText().toString();

				// Only an exactly empty string is rejected; text made only of spaces is still
				// sent.
				if (feedback.equals("")) {
					MyShowToast.showShortToast(this, "请输入投诉内容!");
					return;
				} else {
					PutsysFeedback();
				}
				break;
		}
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_feed_back;
	}

	@Override
	public void setTopColor(int color) {
	}
}
