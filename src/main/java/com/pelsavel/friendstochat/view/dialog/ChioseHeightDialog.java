/*
 * Shows a single-column wheel picker in a dialog and reports the chosen string to a listener. The
 * first constructor stores the list, listener, size, visible-row count and start index. onCreate
 * then inflates the layout, sizes the wheel area and binds a CharWheelAdapter over the list.
 * Confirm passes the adapter's last stored item to refreshPriorityUI and dismisses; cancel only
 * dismisses.
 */
package com.pelsavel.friendstochat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.whileView.view.ChioseDateDialog;

import java.util.List;

public class ChioseHeightDialog extends Dialog implements View.OnClickListener {
	private static int theme = R.style.myDialog;
	private boolean scrolling = false;
	private Context context = null;
	public Button softInfo = null;
	public Button softInfoButton = null;

	private LinearLayout date_layout;
	private CharWheelAdapter data_adapter = null;
	private Button btn_sure = null;
	private Button btn_cancel = null;

	private PriorityListener lis;
	private WheelViewData dataview = null;
	private List<String> data;
	private int width;
	private int height;
	int number = 3;
	int initIndex = 1;

	public ChioseHeightDialog(Context context, PriorityListener lis, List<String> data, int width_w, int height_w, int number_n,
			int initIndex_j) {
		super(context, theme);
		this.context = context;
		this.lis = lis;

		this.width = width_w;
		this.height = height_w;
		this.data = data;
		// Zero decor padding and FLAG_DIM_BEHIND let the content reach the window edges and darken
		// the screen behind the dialog.
		this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		this.number = number_n;
		this.initIndex = initIndex_j;

	}

	public interface PriorityListener {
		public void refreshPriorityUI(String resultstr);
	}

	/**
	 * Sets only the context; data, listener, size and indices keep their field defaults.
	 */
	public ChioseHeightDialog(Context context, String softName) {
		super(context, theme);
		this.context = context;
	}

	public ChioseHeightDialog(Context context,
			ChioseDateDialog.PriorityListener lis) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.view_single_select_wheel);
		btn_sure = (Button) findViewById(R.id.confirm_btn);
		btn_sure.setOnClickListener(this);
		btn_cancel = (Button) findViewById(R.id.cancel_btn);
		btn_cancel.setOnClickListener(this);
		date_layout = (LinearLayout) findViewById(R.id.date_selelct_layout);
		// The wheel area takes the given width and a third of the height plus 10, so a height of
		// 900 gives 310.
		LinearLayout.LayoutParams paramlinear = new LinearLayout.LayoutParams(width, height / 3 + 10);
		date_layout.setLayoutParams(paramlinear);
		dataview = (WheelViewData) findViewById(R.id.wheel_data);

		data_adapter = new CharWheelAdapter(data);

		dataview.setAdapter(data_adapter);

		// initIndex and number default to 1 and 3 when the constructor used does not set them.
		dataview.setCurrentItem(initIndex);
		dataview.setVisibleItems(number);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_btn: {
			this.dismiss();
			break;
		}
		case R.id.confirm_btn: {
			// The value reported is whatever the adapter last stored from getItem, not one looked
			// up from the wheel here.
			lis.refreshPriorityUI(data_adapter.getValues());
			this.dismiss();
			break;
		}
		default:
			break;

		}
	};

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
