/*
 * Collects a new user's nickname, birth date and height, then saves them with a chosen sex and
 * moves on to the next setup step. The date comes from a wheel time picker built once during init,
 * and the height from an options picker rebuilt on each tap. Both pickers write into the verify
 * fields and the shared string fields. The two sex buttons become clickable only when the nickname
 * is non-empty and both isInputDate and isInputHeight are set, and each of the three listeners
 * rechecks the other two conditions. Tapping a sex button posts the data on a worker thread, whose
 * result reaches mHandler on the main thread, which either opens the next pending screen and
 * finishes or shows a toast.
 */
package com.pelsavel.friendstochat.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.VerifyEditView.VerfyEditextRelativeLayout;
import com.pelsavel.friendstochat.view.whileView.view.ChioseDateDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener so that one onClick dispatches, by view id, the taps on the date row,
 * the height row, the clear button and both sex buttons.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.MyTitle)
    MyTitleView MyTitle;
    @Bind(R.id.edit_nickname)
    EditText edit_nickname;
    @Bind(R.id.iv_close)
    LinearLayout iv_close;
    @Bind(R.id.ver_year)
    VerfyEditextRelativeLayout ver_year;
    @Bind(R.id.ver_month)
    VerfyEditextRelativeLayout ver_month;
    @Bind(R.id.ver_day)
    VerfyEditextRelativeLayout ver_day;
    @Bind(R.id.ll_viewData)
    LinearLayout ll_viewData;
    @Bind(R.id.ll_bothymd)
    LinearLayout ll_bothymd;
    @Bind(R.id.ver_height)
    VerfyEditextRelativeLayout ver_height;
    @Bind(R.id.ll_height)
    LinearLayout ll_height;
    @Bind(R.id.ll_checkmen)
    LinearLayout ll_checkmen;
    @Bind(R.id.ll_checkwomen)
    LinearLayout ll_checkwomen;

    /**
     * Set to this activity in initView; the handler uses it to build intents and toasts.
     */
    Context mContext;

    @Override
    public void setTopColor(int color) {
        ImmersionBar.with(this)
                .statusBarColor(color)
                .init();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }
    /**
     * Form values shared between the listeners and the upload. bodyheight starts at 170, which
     * getHeightDialog turns into the picker's initial wheel index.
     */
    String nickName = "";
    String birthDay = "";
    String bodyheight = "170";
    String sex = "";
    /**
     * Filled from app.getToken() in initView and sent with the save request.
     */
    String accessTokens = "";

    @Bind(R.id.ll_baseInfo)
    LinearLayout ll_baseInfo;
    /**
     * Written only by getDate.
     */
    int Year = 0;
    int Month = 0;
    int Day = 0;
    /**
     * Option list for the height picker, cleared and refilled on each getHeightDialog call.
     */
    List<String> heightDate = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        // Binding must run first because initView and initListener dereference the bound views.
        ButterKnife.bind(this);

        initView();
        initListener();
        setMargin(MyTitle, getStatusBarHeight(this));
        // Building the time picker here means pvCustomTime already exists before the date row can
        // be tapped.
        initCustomTimePicker();
    }

    private void initView() {
        mContext = this;
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        MyTitle.setTitle(true, getResources().getString(R.string.name_pelsavel));

        edit_nickname = findViewById(R.id.edit_nickname);
        ver_year.setEditTextVisi(4);
        ver_month.setEditTextVisi(2);
        ver_day.setEditTextVisi(2);
        ver_height.setEditTextVisi(3);
        accessTokens = app.getToken();
    }

    /**
     * Computes a day sixteen years before today, converting Calendar's zero-based month to the
     * 1–12 range.
     */
    private void getDate() {
        Calendar calendar = Calendar.getInstance();
        Year = calendar.get(Calendar.YEAR) - 16;
        Month = calendar.get(Calendar.MONTH) + 1;
        Day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void initListener() {
        ll_viewData.setOnClickListener(this);
        ll_height.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        ll_checkmen.setOnClickListener(this);
        ll_checkwomen.setOnClickListener(this);
        // Disabling has to come after setOnClickListener, because setting a click listener makes a
        // view clickable again; the buttons stay inert until the form is complete.
        ll_checkmen.setClickable(false);
        ll_checkwomen.setClickable(false);
        edit_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty nickname greys out and disables both buttons. A non-empty one enables
                // them only if a date and a height were already picked, so retyping a cleared name
                // restores the buttons without reopening either picker.
                nickName = editable.toString();
                if (nickName.isEmpty()) {
                    ll_checkwomen.setBackgroundResource(R.drawable.shape_login_defult_btn_bg);
                    ll_checkmen.setBackgroundResource(R.drawable.shape_login_defult_btn_bg);
                    ll_checkmen.setClickable(false);
                    ll_checkwomen.setClickable(false);

                } else {
                    if (isInputDate) {
                        if (isInputHeight) {
                            ll_checkwomen.setBackgroundResource(R.drawable.shape_user_women_check);
                            ll_checkmen.setBackgroundResource(R.drawable.shape_user_men_check);
                            ll_checkmen.setClickable(true);
                            ll_checkwomen.setClickable(true);
                        }

                    }

                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Runs for every tapped view before the branch is chosen.
        Utils.hideSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.ll_viewData:
                pvCustomTime.show();
                break;
            case R.id.ll_height:
                getHeightDialog();
                break;
            case R.id.iv_close:
                edit_nickname.setText("");
                break;
            case R.id.ll_checkmen://男
                // The birth date is rebuilt from the three fields rather than taken from birthDay,
                // and height and nickname are also reread from the views just before the upload.
                // This button sends sex "0" and the other sends "1".
                birthDay = ver_year.getEditContent() + "-" + ver_month.getEditContent() + "-" + ver_day.getEditContent();//出生日期
                bodyheight = ver_height.getEditContent();
                nickName = edit_nickname.getText().toString();
                sex = "0";
                UpLoadData();
                break;
            case R.id.ll_checkwomen://女
                birthDay = ver_year.getEditContent() + "-" + ver_month.getEditContent() + "-" + ver_day.getEditContent();//出生日期
                bodyheight = ver_height.getEditContent();
                nickName = edit_nickname.getText().toString();
                sex = "1";
                UpLoadData();
                break;
        }
    }

    //生日
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Shows a ChioseDateDialog at the bottom of the screen, sized from the display metrics and
     * seeded with today's year, zero-based month and day. Its callback fills the three date fields
     * and birthDay but leaves isInputDate unchanged, so a date chosen here does not by itself
     * enable the sex buttons.
     */
    public void getDateDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        final Calendar calendar = Calendar.getInstance();
        int[] data = {calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)};
        ChioseDateDialog chioseBirFDateDialog = new ChioseDateDialog(this, new ChioseDateDialog.PriorityListener() {
            @Override
            public void refreshPriorityUI(String sel_year, String sel_month, String sel_day) {
                {
                    ver_year.setEditText(sel_year);
                    ver_month.setEditText(sel_month);
                    ver_day.setEditText(sel_day);
                    birthDay = sel_year + "-" + sel_month + "-" + sel_day;
                }
            }
        }, data[0], data[1], data[2], width, height);
        Window window = chioseBirFDateDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        chioseBirFDateDialog.setCancelable(true);
        chioseBirFDateDialog.show();
    }

    /**
     * Lists heights 90 to 219 cm (130 entries, entry i is i + 90) and opens the picker at
     * parseInt(bodyheight) - 90. The default 170 gives index 80; after 95 is chosen, the stored
     * "095" parses back to 95, which gives index 5.
     */
    public void getHeightDialog() {
        heightDate.clear();
        for (int i = 0; i < 130; i++) {
            heightDate.add((i + 90) + "");
        }
        initCustomOptionPicker(heightDate, "1", Integer.parseInt(bodyheight) - 90);//初始化显示数据
    }

    /**
     * Replaced on each getHeightDialog call. The custom buttons read this field when tapped, so
     * they act on the most recently built picker.
     */
    OptionsPickerView pvCustomOptions;

    /**
     * Builds and shows an options picker over data, starting at index. type selects what the
     * chosen entry updates, and only "1", the height, is handled.
     */
    private void initCustomOptionPicker(final List<String> data, final String type, int index) {//条件选择器初始化，自定义布局

        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = data.get(options1);
                Log.e("TAG", "-----------------" + str);
                switch (type) {
                    case "1":
                        // Heights below 100 get a leading zero so the value always has three
                        // digits; for example, 95 becomes "095".
                        if (Integer.parseInt(str) < 100) {
                            str = "0" + str;
                        }
                        ver_height.setEditText(str);
                        bodyheight = str;
                        // Marks the height as set, then checks the date flag and the nickname, so
                        // the sex buttons turn on once all three are present.
                        isInputHeight = true;
                        if (isInputDate) {
                            if (edit_nickname.getText().length() > 0) {
                                ll_checkwomen.setBackgroundResource(R.drawable.shape_user_women_check);
                                ll_checkmen.setBackgroundResource(R.drawable.shape_user_men_check);
                                ll_checkmen.setClickable(true);
                                ll_checkwomen.setClickable(true);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        })
                .setLayoutRes(R.layout.view_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        TextView ivCancel = (TextView) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires onOptionsSelect with the current wheel
                                // position. Cancel only dismisses, leaving the previous height and
                                // flags untouched.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setLabels("cm", "", "")
                .setContentTextSize(20)
                .setItemVisibleCount(8)
                .setLineSpacingMultiplier(2.5f)
                .setSelectOptions(index)
                .isAlphaGradient(true)
                .build();

        // When the picker has a dialog, its container is stretched to full width at the bottom and
        // the window gets a slide animation and a light dim. Otherwise these tweaks are skipped.
        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // The entries are set after build and before show, so the wheel has its data when it
        // appears.
        pvCustomOptions.setPicker(data);//添加数据源
        pvCustomOptions.show();
    }

    /**
     * Holds the JSON body, built on the main thread and read by the upload thread.
     */
    String param;
    private String SaceDetail = "http://203.0.113.10:8085/yd-app//rest/userDetail/saveDetail";

    public void UpLoadData() {
        // app.sex is updated before the request is sent, so it holds the chosen sex whatever the
        // outcome of the save.
        app.sex = sex;
        startProgressDialog(this);
        Map<String, Object> detailData = new HashMap<>();
        detailData.put("nickName", nickName);
        detailData.put("height", bodyheight);
        detailData.put("sex", sex);
        detailData.put("birthDay", birthDay);
        // submit and progress are always sent as the fixed values "0" and "1", alongside the form
        // fields.
        detailData.put("submit", "0");
        detailData.put("progress", "1");
        param = JSON.toJSONString(detailData);

        // The network call runs off the main thread; results reach the UI only through mHandler
        // messages.
        new Thread() {
            public void run() {
                try {

                    String getData = OKHTTPUtitls.post(SaceDetail, param, accessTokens);
                    JSONObject jsonObject = JSONObject.parseObject(getData);
                    Log.e("TAG", "--------------返回数据-" + jsonObject);
                    Log.e("TAG", "------------------" + jsonObject.containsKey("status"));
                    Log.e("TAG", "------------------" + String.valueOf(jsonObject.get("status")).equals("0"));
                    // Success requires a status key whose string form is "0"; any other reply sets
                    // TipError and reports failure.
                    if (jsonObject.containsKey("status") && jsonObject.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        TipError = "数据保存失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                }
            }
        }.start();
    }

    /**
     * Values of msg.what that the upload thread sends to mHandler.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;

    /**
     * Written on the upload thread just before the failure message is sent, then read by the
     * handler to build the toast.
     */
    String TipError = "数据错误";
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it uses
     * the main thread's looper and handleMessage runs on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // Scans app.IndexMissProgress in order and opens the screen for the first
                    // recognised step: "2" opens photos, "3" to "7" open certification and "8"
                    // opens the face check. Unrecognised entries are skipped, and the activity
                    // finishes even when no entry matches.
                    for (int i = 0; i < app.IndexMissProgress.size(); i++) {
                        if (app.IndexMissProgress.get(i).equals("2")) {//跳转到照片
                            startActivity(new Intent(mContext, ScreenPhotoActivity.class));
                            break;
                        } else if (app.IndexMissProgress.get(i).equals("3")
                                || app.IndexMissProgress.get(i).equals("4")
                                || app.IndexMissProgress.get(i).equals("5")
                                || app.IndexMissProgress.get(i).equals("6")
                                || app.IndexMissProgress.get(i).equals("7")) {//跳转 审核申请 画面
                            startActivity(new Intent(mContext, CertificationActivity.class));
                            break;
                        } else if (app.IndexMissProgress.get(i).equals("8")) {
                            startActivity(new Intent(mContext, FaceAuthActivity.class));
                            break;
                        }
                    }

                    finish();
                    break;
                case Get_DataFailed:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
            }
            // Runs after both outcomes, so the progress dialog started in UpLoadData is closed
            // either way.
            stopProgressDialog();
        }
    };

    /**
     * Set by the time picker and the height picker respectively, and never reset in this class.
     * Once both are set, only the nickname decides whether the sex buttons are enabled.
     */
    private boolean isInputDate = false;
    private boolean isInputHeight = false;

    private TimePickerView pvCustomTime;
    /**
     * Calendar months are zero-based, so startDate falls in the second month of 1900. endDate is
     * one month past today, and the preselected date is 31 years back, one month later and one day
     * earlier than today. The lenient Calendar rolls any overflow into the next month or year.
     */
    private void initCustomTimePicker() {//时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) + 1, endDate.get(Calendar.DATE));
        selectedDate.set(selectedDate.get(Calendar.YEAR) - 31, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DATE) - 1);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The formatted string is cut at offsets 0–4, 5–7 and 8–10 into year, month and
                // day, so the month and day fields receive zero-padded two-digit text.
                birthDay = sdf.format(date);
                ver_year.setEditText(birthDay.substring(0, 4));
                ver_month.setEditText(birthDay.substring(5, 7));
                ver_day.setEditText(birthDay.substring(8, 10));
                Log.e("TAG", "------------" + birthDay);
                isInputDate = true;
                if (isInputHeight) {
                    if (edit_nickname.getText().length() > 0) {
                        ll_checkwomen.setBackgroundResource(R.drawable.shape_user_women_check);
                        ll_checkmen.setBackgroundResource(R.drawable.shape_user_men_check);
                        ll_checkmen.setClickable(true);
                        ll_checkwomen.setClickable(true);
                    }
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.view_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        TextView ivCancel = (TextView) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData triggers onTimeSelect with the wheel's date. Cancel
                                // closes the picker without changing birthDay or the flags.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(20)
                .setItemVisibleCount(8)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(2.5f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    CustomProgressDialog progressDialog;

    /**
     * Creates the dialog with this activity on first use, or after stopProgressDialog has cleared
     * it, then shows it.
     */
    public void startProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
        }

        progressDialog.show();
    }

    /**
     * 停止进度
     */
    public void stopProgressDialog() {

        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Dismisses and drops the dialog only when it is showing, so the next start creates a
        // fresh one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
