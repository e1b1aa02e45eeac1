/*
 * Runs the main tabbed screen: a FragmentTabHost with four fragment tabs, a title bar and a banner
 * that can be dismissed. init binds views, builds the tabs, and loads province data if it is
 * absent. When a login token exists, init also requests the user's audit-failure details and opens
 * the shared socket. That request shows a progress dialog, and its callbacks post a message to
 * mHandler, which sets the banner's visibility and closes the dialog. EventBus events and activity
 * results re-read the token, then reopen the socket or repeat the request.
 */
package com.pelsavel.friendstochat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTabHost;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.SocketFateListening;
import com.pelsavel.friendstochat.base.SocketIoListening;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.fragment.main.Business.NotLoginBusinessActivity;
import com.pelsavel.friendstochat.fragment.main.BusinessFragment;
import com.pelsavel.friendstochat.fragment.main.FriendSquareFragment;
import com.pelsavel.friendstochat.fragment.main.MineFragment;
import com.pelsavel.friendstochat.fragment.main.MyReceivedMessageFragment;
import com.pelsavel.friendstochat.mode.ModifyUserInfo;
import com.pelsavel.friendstochat.tools.DataUtils;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.DialogView.IsSupplementaryInformationDialog;
import com.pelsavel.friendstochat.view.MyTextView;
import com.pelsavel.friendstochat.view.MyTitleView;

import io.socket.client.Socket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragmentActivity extends BaseActivity {

	@Bind(R.id.MyTitle)
	MyTitleView MyTitle;

	@Bind(android.R.id.tabcontent)
	FrameLayout tabcontent;

	@Bind(R.id.realtabcontent)
	FrameLayout realtabcontent;

	@Bind(android.R.id.tabs)
	TabWidget tabs;

	@Bind(android.R.id.tabhost)
	FragmentTabHost mTabHost;

	@Bind(R.id.main_image_center)
	ImageView main_image_center;

	@Bind(R.id.main_tv_final)
	TextView mBottom_center;

	@Bind(R.id.tv_error_supplement)
	MyTextView tv_error_supplement;

	@Bind(R.id.iv_close_prompt)
	ImageView iv_close_prompt;

	@Bind(R.id.ll_error_supplement)
	View ll_error_supplement;

	/**
	 * Tab i uses frams[i], images[i] and arr_tab_indicator[i], and gets the tag "tab"+i. So "tab2"
	 * is MyReceivedMessageFragment and "tab3" is MineFragment.
	 */
	private Class[] frams = {FriendSquareFragment.class, BusinessFragment.class, MyReceivedMessageFragment.class, MineFragment.class};
	/**
	 * Request code for MyModifyDataActivity. When it comes back with RESULT_OK, the audit details
	 * are fetched again.
	 */
	private final int ErrorResultBack = 444;
	private int[] images = {R.drawable.tab_1_selector, R.drawable.tab_2_selector, R.drawable.tab_4_selector, R.drawable.tab_5_selector};
	FriendSquareFragment mFriendSquareFragment;
	String accessTokens = "";
	String paramDetail;
	/**
	 * Static, so the one socket is shared by every instance. It is created only while a non-empty
	 * token exists, either in init or in receiveMessage.
	 */
	public static Socket mSocket;
	/**
	 * Map built from the token and passed with the audit-detail request. It stays null while the
	 * user is logged out.
	 */
	Map<String, String> tokens = null;
	final int ScanResult = 200;
	public final int BackLogin = 6666;
	/**
	 * Progress step read from the first entry of app.IndexMissProgress. It picks which completion
	 * screen setShowBackData opens.
	 */
	int IndexPage = 0;
	IsSupplementaryInformationDialog payDialog;

	/**
	 * Time of the last first back press, for the two-second exit window in onKeyDown.
	 */
	private long exitTime = 0;
	/**
	 * Request code that, on RESULT_OK, makes this activity finish.
	 */
	private final int toJumpTos = 1994;

	private String UserAuditFailDetail = "http://203.0.113.10:8085/yd-app//rest/userDetail/getUserAuditFailDetail";
	CustomProgressDialog progressDialog;
	/**
	 * Set by the request callbacks before they post GetUserAuditFailed. The value "1" marks a
	 * status "0" reply with no data.
	 */
	String TipError = "个人资料获取失败";
	/**
	 * Replaced only when a reply has status "1". Its size decides whether the banner shows.
	 */
	List<ModifyUserInfo> mModifyUserInfo = new ArrayList<>();
	final int GetUserAuditSussces = 0;
	final int GetUserAuditFailed = 1;

	@Override
	public int getLayoutId() {
		return R.layout.activity_main_fragment;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// Binding must come first, because setMargin, initView and the banner setup below all use
		// the bound fields.
		ButterKnife.bind(this);
		setMargin(MyTitle, getStatusBarHeight(this));
		initView();
		// Province data is loaded only when it is missing or empty, so reopening this screen does
		// not parse it again.
		if (app.ProvincesItems == null || app.ProvincesItems.size() <= 0) {
			DataUtils.initJsonData(MainFragmentActivity.this);
		}
		accessTokens = app.getToken();
		if (accessTokens != null && !accessTokens.equals(""))
			tokens = app.getMapToken(accessTokens);
		//如果登录了,就可以去获取通知 ---> App 状态为审核失败
		if (!accessTokens.equals("")) getUserAuditFailDetail();
		if (!accessTokens.equals(""))
			mSocket = setmSocket();
		// Socket messages that reach this listener are passed on to the static
		// mSocketIoListenings. Whichever listener was stored there last receives them.
		setSocketIoListenings(new SocketIoListening() {
			@Override
			public void receiveMessages(Object... args) {
				JSON.parseObject(args[0] + "");
				mSocketIoListenings.receiveChildMessages(args);
			}
		});
		// Paired with the unregister call in onDestroy.
		EventBus.getDefault().register(this);

		tv_error_supplement.setText(Html.fromHtml("<font color='#ffffff'>温馨提示:您的资料审核未通过,<u>请点击修改</u></font>"));
		// Opens the edit screen with ErrorResultBack, so returning with RESULT_OK triggers a fresh
		// audit request in onActivityResult.
		tv_error_supplement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainFragmentActivity.this, MyModifyDataActivity.class);
				startActivityForResult(intent, ErrorResultBack);
			}
		});
		tv_error_supplement.setScrollMode(2);
	}

	/**
	 * Runs on the main thread for any posted event. It refreshes the token map each time, and
	 * opens the socket only when WorkConstants.EventDealWith is 20 and no socket exists yet.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveMessage(Object user) {
		accessTokens = app.getToken();
		if (accessTokens != null && !accessTokens.equals(""))
			tokens = app.getMapToken(accessTokens);
		if (WorkConstants.EventDealWith == 20) {
			if (accessTokens != null && !accessTokens.equals(""))
				tokens = app.getMapToken(accessTokens);
			if (mSocket == null)
				mSocket = setmSocket();
		}
	}

	private void initView() {
		MyTitle.setTitle(true, "优单");
		// The left title icon opens MessageCenterActivity.
		MyTitle.setLeftIconOnClickListener(true, R.mipmap.left_messages, v -> {
			Intent intent = new Intent(MainFragmentActivity.this, MessageCenterActivity.class);
			startActivity(intent);
		});

		String[] arr_indicators = this.getResources().getStringArray(R.array.arr_tab_indicator);
		mTabHost = (FragmentTabHost) this.findViewById(android.R.id.tabhost);
		// setup must run before addTab. Fragments are shown in realtabcontent.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		LayoutInflater inflater = this.getLayoutInflater();
		// The loop length comes from images, so frams and arr_tab_indicator need at least as many
		// entries.
		for (int i = 0; i < images.length; i++) {
			View view = inflater.inflate(R.layout.list_item_viewpagerindicator, null);
			TextView mTextvew = (TextView) view.findViewById(R.id.tv_title_indicator);
			mTextvew.setText(arr_indicators[i]);
			ImageView imageView = (ImageView) view.findViewById(R.id.ima_indicator);
			imageView.setImageResource(images[i]);
			mTabHost.addTab(mTabHost.newTabSpec("tab" + i).setIndicator(view), frams[i], null);
			// Set again on each pass; the last, identical listener stays in place.
			mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

				@Override
				public void onTabChanged(String arg0) {
					switch (arg0) {
						// For tabs 2 and 3, a logged-out user (app.mLogins "0") gets a login
						// prompt. The tab switch itself is not blocked.
						case "tab2":
							if (app.mLogins.equals("0")) {
								setShowBackData("请先登录", "0");
							}
							break;
						case "tab3":
							if (app.mLogins.equals("0")) {
								setShowBackData("请先登录", "0");
							}
							break;
					}
				}
			});
		}

		// Hides the banner only until the next audit result sets its visibility again.
		iv_close_prompt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ll_error_supplement.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Builds a new dialog on every call. When the dialog reports "suceeceful", a logged-out user
	 * goes to login, with BackLogin as the request code. A logged-in user is sent to the screen
	 * for their first missing step.
	 */
	private void setShowBackData(String contexts, String statue) {
		payDialog = new IsSupplementaryInformationDialog(MainFragmentActivity.this, R.style.Dialog, contexts, statue);
		payDialog.setBackDataOpration(new IsSupplementaryInformationDialog.BackDataOperation() {
			@Override
			public void setData(String payBackData) {
				if (payBackData.equals("suceeceful")) {
					if (app.mLogins.equals("0")) {
						Intent intent = new Intent(MainFragmentActivity.this, LoginActivity.class);
						intent.putExtra("Log", "FriendSquareIntroductionDetailFragment");
						startActivityForResult(intent, BackLogin);
					} else {
						if (app.IndexMissProgress.size() > 0) {
							// Example mapping: a value of 0 or 1 opens UserInfoActivity, 2 opens
							// ScreenPhotoActivity, 3 to 7 open CertificationActivity, and 8 opens
							// FaceAuthActivity. Values above 8 open nothing.
							IndexPage = Integer.parseInt(Utils.isInts(app.IndexMissProgress.get(0)) + "");
							if (IndexPage <= 8) {
								if (IndexPage <= 1) {
									Intent intent = new Intent(MainFragmentActivity.this, UserInfoActivity.class);
									startActivity(intent);
								} else if (IndexPage <= 2) {
									Intent intent = new Intent(MainFragmentActivity.this, ScreenPhotoActivity.class);
									startActivity(intent);
								} else if (IndexPage >= 3 && IndexPage <= 7) {
									Intent intent = new Intent(MainFragmentActivity.this, CertificationActivity.class);
									startActivity(intent);
								} else if (IndexPage <= 8) {
									Intent intent = new Intent(MainFragmentActivity.this, FaceAuthActivity.class);
									startActivity(intent);
								}
							}
						}
					}
				}
			}
		});
		// Shows the dialog only if it is not already visible.
		if (!payDialog.isShowing()) {
			payDialog.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first press shows a toast and stores the time. A second press within 2000 ms closes
		// the socket and finishes. For example, presses at 0 and 1500 ms exit, while presses at 0
		// and 2500 ms just restart the window. Returning true stops the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				DisconnectSocket();
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results do anything. Canceled and other result codes are ignored.
		switch (resultCode) {
			case RESULT_OK://-1
				switch (requestCode) {
					case ErrorResultBack://资料修改返回后,重新获取审核不通过的条目
						String isAgainGetData = data != null ? data.getStringExtra("success") : null;
						// The token is read again before the request, since the edit screen may
						// have changed the login state.
						accessTokens = app.getToken();
						tokens = (accessTokens != null && !accessTokens.equals("")) ? app.getMapToken(accessTokens) : null;
						getUserAuditFailDetail();
						break;
					case ScanResult:
						// A successful scan result opens NotLoginBusinessActivity.
						startActivity(new Intent(this, NotLoginBusinessActivity.class));
						break;
					case toJumpTos:
						finish();
						break;
				}
				break;
			case RESULT_CANCELED://0
				break;
			case RESULT_FIRST_USER:
				break;
			default:
				break;
		}
	}

	/*
	**方法名:  getUserAuditFailDetail
	**功能描述: 提交失败原因以及失败条目，我们只需要拿出来在首页，然后点击跳转用户资料页面
	*/
	public void getUserAuditFailDetail() {
		// Every callback path below posts exactly one message to mHandler, and mHandler closes
		// this dialog. The UI is updated only through that handler.
		startProgressDialog();
		OKHttpUtils.newBuilder().url(UserAuditFailDetail).get().build().enqueue(new OKHttpCallBack() {
			@Override
			public void onSuccess(Object o) {
				JSONObject jsonObject = null;
				try {
					jsonObject = JSONObject.parseObject(o.toString());
					Log.e("TAG", "----------------getUserAuditFailDetail:" + o.toString());
					// Status "1" replaces the list, using an empty list when "data" is null, and
					// reports success.
					if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("1")) {
						mModifyUserInfo = jsonObject.getJSONArray("data") == null ? new ArrayList<ModifyUserInfo>()
								: JSON.parseArray(jsonObject.getJSONArray("data").toString(), ModifyUserInfo.class);
						mHandler.sendEmptyMessage(GetUserAuditSussces);
					} else {
						// Only status "0" with missing or empty data sets TipError to "1". Any
						// other reply keeps the previous text and is reported as a failure.
						if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
							if (jsonObject.getJSONArray("data") == null || jsonObject.getJSONArray("data").size() <= 0) {
								TipError = "1";
							}
						}
						//请求失败
						mHandler.sendEmptyMessage(GetUserAuditFailed);
					}
				} catch (JSONException e) {
					// A body that is not valid JSON ends up here and is reported as a failure.
					TipError = "获取异常";
					mHandler.sendEmptyMessage(GetUserAuditFailed);
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int errorNo) {
				// Stores the error number in TipError, then runs the base handling.
				TipError = "获取异常onError" + errorNo;
				mHandler.sendEmptyMessage(GetUserAuditFailed);
				super.onError(errorNo);
			}

			@Override
			public void onFailure(Call call, IOException e) {
				e.printStackTrace();
				TipError = "获取失败";
				mHandler.sendEmptyMessage(GetUserAuditFailed);
				super.onFailure(call, e);
			}
		}, tokens);
	}

	@Override
	protected void onDestroy() {
		// EventBus is unregistered to match init. The static mSocket is left set; it is closed
		// only through DisconnectSocket.
		super.onDestroy();
		mSocketIoListening = null;//要把所有监听消除掉
		EventBus.getDefault().unregister(this);
	}

	//- 启动等待的圈圈
	public void startProgressDialog() {
		// The dialog is created lazily. It is not shown while the activity is finishing, so its
		// window cannot outlive the activity.
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(this);
		}
		if (!isFinishing()) {
			progressDialog.show();
		}
	}

	//- 停止等待的圈圈
	public void stopProgressDialog() {
		Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
		// The dialog is cleared after dismissal, so the next startProgressDialog creates a new
		// one.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	//界面刷新获取数据的时候 ， 要求获取 失败原因以及失败条目， 以便用户重新提交
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case GetUserAuditSussces://有更改，娶一些数据出来
					if (mModifyUserInfo.size() > 0) {
						ll_error_supplement.setVisibility(View.VISIBLE);
					} else {
						ll_error_supplement.setVisibility(View.GONE);
					}
					break;
				case GetUserAuditFailed:
					if (TipError.equals("1")) {
						//没数据
						ll_error_supplement.setVisibility(View.GONE);
					} else {
						ll_error_supplement.setVisibility(View.GONE);
					}
					break;
			}
			stopProgressDialog();
		}
	};

	/**
	 * Static listener for socket messages. Setting it replaces the previous one for all instances.
	 */
	public static SocketFateListening mSocketIoListenings;

	public static void setSocketIoListenings(SocketFateListening mSocketIoListening) {
		MainFragmentActivity.mSocketIoListenings = mSocketIoListening;
	}

	/**
	 * Disconnects only when a socket was created.
	 */
	public void DisSocket() {
		if (mSocket != null)
			DisconnectSocket();
	}

	/**
	 * Left empty because the back key is handled in onKeyDown, which consumes the event.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Empty override, so the top color is never changed on this screen.
	 */
	@Override
	public void setTopColor(int color) {
	}
}
