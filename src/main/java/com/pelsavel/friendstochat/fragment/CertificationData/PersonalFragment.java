/*
 * Collects a personal profile step: name and ID number typed in, plus weight, marital status,
 * children, blood type and relationship expectation picked from dictionary lists held on app, and
 * a home area picked from a three-level province picker. Each picker callback writes the shown
 * text to a label and the chosen key into a string field. The save click checks these fields in a
 * fixed order and then posts them as JSON from a background thread. A main-thread Handler reads
 * the result and either shows an error or moves on through the steps listed in
 * app.IndexMissProgress.
 */
package com.pelsavel.friendstochat.fragment.CertificationData;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.CertificationActivity;
import com.pelsavel.friendstochat.activity.MainPageView;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyEditText;
import com.pelsavel.friendstochat.view.dialog.ChioseHeightDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalFragment extends Fragment implements View.OnClickListener {

    /**
     * Each ll row opens a picker on click, and its paired tv*data label shows the chosen text. The
     * two MyEditText fields are read only when save is clicked.
     */
    @Bind(R.id.tv_fragment)
    TextView tvFragment;
    @Bind(R.id.tv_toJump)
    TextView tvToJump;
    @Bind(R.id.edit_UserName)
    MyEditText editUserName;
    @Bind(R.id.ll_zsxm)
    LinearLayout llZsxm;
    @Bind(R.id.edit_IDcard)
    MyEditText editIDcard;
    @Bind(R.id.ll_sfz)
    LinearLayout llSfz;
    @Bind(R.id.tv_tzdata)
    TextView tvTzdata;
    @Bind(R.id.ll_tz)
    LinearLayout llTz;
    @Bind(R.id.tv_hyzkdata)
    TextView tvHyzkdata;
    @Bind(R.id.ll_hyzk)
    LinearLayout llHyzk;
    @Bind(R.id.tv_zndata)
    TextView tvZndata;
    @Bind(R.id.ll_znqk)
    LinearLayout llZnqk;
    @Bind(R.id.tv_xjzddata)
    TextView tvXjzddata;
    @Bind(R.id.ll_xjzd)
    LinearLayout llXjzd;
    @Bind(R.id.tv_xxdata)
    TextView tvXxdata;
    @Bind(R.id.ll_xx)
    LinearLayout llXx;
    @Bind(R.id.tv_hlqwdata)
    TextView tvHlqwdata;
    @Bind(R.id.ll_hlqw)
    LinearLayout llHlqw;
    @Bind(R.id.save_data)
    RelativeLayout saveData;
    Context mContext;
    View view;
    String accessTokens = "";
    /**
     * Created lazily by startProgressDialog and set back to null by stopProgressDialog, so each
     * upload after a dismissal builds a fresh dialog.
     */
    CustomProgressDialog progressDialog;
    /**
     * Kept as a field so the Submit and Cancel buttons of the custom picker layout can reach the
     * picker that was built last.
     */
    OptionsPickerView pvCustomOptions;
    /**
     * Request code for MainPageView; onActivityResult finishes the host only when a result comes
     * back with this code.
     */
    private final int toJumpTos = 1994;

    String DataType = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so later calls reuse it and do not run initView again. The
        // token and the click listeners are therefore set only once. The root is inflated with a
        // null parent, so the container's layout params are not applied to it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_personal, null);
            ButterKnife.bind(this, view);
            initView(view);
            //软键盘弹出时平移界面
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else {
            // onDestroyView unbinds the fields, so they must be bound again to the cached view
            // before any click handler reads them.
            ButterKnife.bind(this, view);
        }
        return view;
    }

    private void initView(View view) {
        mContext = getContext();
        // Read once when the view is first created and reused by every later upload, so a token
        // changed afterwards is not seen here.
        accessTokens = app.getToken();
        initEvent();
    }

    //绑定点击事件
    private void initEvent() {
        // The fragment is the single listener for every row, the save button and the skip text;
        // onClick tells them apart by view id.
        llTz.setOnClickListener(this);
        llHyzk.setOnClickListener(this);
        llZnqk.setOnClickListener(this);
        llXjzd.setOnClickListener(this);
        llXx.setOnClickListener(this);
        llHlqw.setOnClickListener(this);
        saveData.setOnClickListener(this);
        tvToJump.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any action, so a picker dialog does not open under an open
        // keyboard.
        Utils.hideSoftKeyboard(getActivity());
        switch (v.getId()) {
            case R.id.ll_tz:
                getWeightDialog();
                break;
            case R.id.ll_hyzk:
                getMarryDialog();
                break;
            case R.id.ll_znqk:
                getChildrenDialog();
                break;
            case R.id.ll_xjzd:
                showPickerView();
                break;
            case R.id.ll_xx:
                getBloodDialog();
                break;
            case R.id.ll_hlqw:
                getMarriageExpireDialog();
                break;
            case R.id.save_data:
                // The checks run in order and the first failure shows a toast and stops.
                // app.UserName is written before the ID is checked, so it changes even when a
                // later check fails.
                userName = editUserName.getText().toString();
                idCode = editIDcard.getText().toString();
                if (userName.isEmpty()) {
                    Toast.makeText(mContext, "用户名不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                app.UserName = userName;
                if (idCode.isEmpty()) {
                    Toast.makeText(mContext, "身份证不能为空", Toast.LENGTH_LONG).show();
                    return;
                }

                // Accepts exactly 15 digits, exactly 18 digits, or 17 digits followed by a digit
                // or X/x. For example "12345678901234567X" passes, while "12345" and a 17-digit
                // string fail.
                if (!idCode.matches("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)")) {
                    Toast.makeText(mContext, "身份证格式异常", Toast.LENGTH_LONG).show();
                    return;
                }
                app.IDCard = idCode;

                // These fields start empty and are filled only by picker callbacks, so each empty
                // one means that row was never chosen. They hold dictionary keys, not the label
                // text.
                if (weight.isEmpty()) {
                    Toast.makeText(mContext, "请点击选择体重", Toast.LENGTH_LONG).show();
                    return;
                }
                if (marriage.isEmpty()) {
                    Toast.makeText(mContext, "请点击选择婚姻状态", Toast.LENGTH_LONG).show();
                    return;
                }
                if (children.isEmpty()) {
                    Toast.makeText(mContext, "请点击选择子女情况", Toast.LENGTH_LONG).show();
                    return;
                }
                if (liveAddress.isEmpty()) {
                    Toast.makeText(mContext, "请点击选择现居住地", Toast.LENGTH_LONG).show();
                    return;
                }
                if (blood.isEmpty()) {
                    Toast.makeText(mContext, "请点击选择血型", Toast.LENGTH_LONG).show();
                    return;
                }

                if (marriageExpire.isEmpty()) {
                    Toast.makeText(mContext, "请点击选择婚恋期望", Toast.LENGTH_LONG).show();
                    return;

                }
                //保存信息
                UpLoadData();
                break;
            case R.id.tv_toJump:

                // A stored isToJump flag that is anything other than absent, empty or "0" closes
                // the host at once. Otherwise MainPageView opens and the host closes only if it
                // returns RESULT_OK.
                String isToJump = MySharedPreferences.getPreferencesData(getActivity(), "isToJump");
                if (isToJump != null && !isToJump.equals("") && !isToJump.equals("0")) {
                    getActivity().finish();
                    return;
                }
                //跳转
                startActivityForResult(new Intent(getActivity(), MainPageView.class), toJumpTos);
                break;
        }
    }

    //返回数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes or a cancelled result leave the host open.
        if (resultCode == Activity.RESULT_OK && requestCode == toJumpTos) {
            getActivity().finish();
        }
    }

    /**
     * 省份
     */
    private void showPickerView() {// 弹出选择器
        // The result text is province, city and district concatenated with no separator. Each part
        // falls back to an empty string when its list is empty. For example, indices (2,1,0) join
        // ProvincesItems[2], CityItems[2][1] and options3Items[2][1][0].
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (app.ProvincesItems.size() > 0 ?
                        app.ProvincesItems.get(options1).getPickerViewText() : "")
                        + (app.CityItems.size() > 0 && app.CityItems.get(options1).size() > 0 ?
                        app.CityItems.get(options1).get(options2) : "")
                        + (app.CityItems.size() > 0
                        && app.options3Items.get(options1).size() > 0
                        && app.options3Items.get(options1).get(options2).size() > 0 ?
                        app.options3Items.get(options1).get(options2).get(options3) : "");
                tvXjzddata.setText(tx);
                // liveAddress stores the joined display text itself, unlike the other fields,
                // which store dictionary keys.
                liveAddress = tx;
            }
        })
                .setLineSpacingMultiplier(2.5f)
                .setTitleText("城市选择")
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSelectOptions(18, 0, 0)//设置默认选中项
                .build();
        // The three linked lists are set after build. The picker selects the second and third
        // levels by the first-level index, so their outer sizes must follow ProvincesItems.
        pvOptions.setPicker(app.ProvincesItems, app.CityItems, app.options3Items);
        pvOptions.show();
    }


    //体重 婚姻状况 子女情况  血型  婚恋期望
    private void initCustomOptionPicker(final List<String> data, final String type, int SelectIndex) {
        // type "1" to "5" picks which label and which field a selection updates; any other value
        // updates nothing. The label text comes from data, but the stored key comes from the app
        // list at the same index, so data must be built in the same order as that list.
        DataType = type;
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = data.get(options1);
                Log.e("TAG", "-----------------" + tx);

                switch (type) {
                    case "1":
                        tvTzdata.setText(tx);
                        weight = app.weight.get(options1).getDicKey();
                        break;
                    case "2":
                        tvHyzkdata.setText(tx);
                        marriage = app.marry.get(options1).getDicKey();
                        break;
                    case "3":
                        tvZndata.setText(tx);
                        children = app.children.get(options1).getDicKey();
                        break;
                    case "4":
                        tvXxdata.setText(tx);
                        blood = app.blood.get(options1).getDicKey();
                        break;
                    case "5":
                        tvHlqwdata.setText(tx);
                        marriageExpire = app.marriageExpire.get(options1).getDicKey();
                        break;

                }
            }
        })
                .setLayoutRes(R.layout.view_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Submit calls returnData, which fires onOptionsSelect with the current
                        // wheel position, and then dismisses the picker. Cancel only dismisses, so
                        // the fields keep their old values.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        TextView ivCancel = (TextView) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setSelectOptions(SelectIndex)
                .setContentTextSize(18)
                .setItemVisibleCount(8)
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .build();

        // When the picker supplies a dialog, its container is stretched to full width with no side
        // margins and pinned to the bottom. The window then slides in from the bottom with a 0.3
        // background dim.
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
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }

        // The list is set only after build and the dialog setup, and the picker is shown right
        // after.
        pvCustomOptions.setPicker(data);//添加数据源
        pvCustomOptions.show();
    }

    /**
     * Filled once from app.weight on the first click and reused after that. If app.weight is still
     * empty then, the list stays empty and is rebuilt on a later click.
     */
    List<String> weightDate = new ArrayList<>();

    public void getWeightDialog() {
        //体重集合
        if (weightDate.size() <= 0) {
            for (int i = 0; i < app.weight.size(); i++) {
                weightDate.add(app.weight.get(i).getDicValue());
            }
        }

        // The wheel opens about a quarter of the way down, for example at index 10 when app.weight
        // holds 40 entries.
        initCustomOptionPicker(weightDate, "1", app.weight.size() / 4);
    }

    /**
     * Built lazily from app.marry, with the same caching rule as weightDate; the wheel opens on
     * the first entry.
     */
    List<String> MarryDate = new ArrayList<>();

    public void getMarryDialog() {
        if (MarryDate.size() <= 0) {
            for (int i = 0; i < app.marry.size(); i++) {
                MarryDate.add(app.marry.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(MarryDate, "2", 0);

    }

    /**
     * Built lazily from app.children in the same way; the wheel opens on the first entry.
     */
    List<String> ChildrenData = new ArrayList<>();

    public void getChildrenDialog() {
        if (ChildrenData.size() <= 0) {
            for (int i = 0; i < app.children.size(); i++) {
                ChildrenData.add(app.children.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(ChildrenData, "3", 0);
    }

    /**
     * Built lazily from app.blood in the same way; the wheel opens on the first entry.
     */
    List<String> BloodData = new ArrayList<>();

    public void getBloodDialog() {

        if (BloodData.size() <= 0) {
            for (int i = 0; i < app.blood.size(); i++) {
                BloodData.add(app.blood.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(BloodData, "4", 0);
    }

    /**
     * Built lazily from app.marriageExpire in the same way; the wheel opens on the first entry.
     */
    List<String> marriageExpireData = new ArrayList<>();

    public void getMarriageExpireDialog() {

        if (marriageExpireData.size() <= 0) {
            for (int i = 0; i < app.marriageExpire.size(); i++) {
                marriageExpireData.add(app.marriageExpire.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(marriageExpireData, "5", 0);
    }

    private String SaceDetail = "http://203.0.113.10:8085/yd-app//rest/userDetail/saveDetail";
    String param;
    /**
     * An empty string means "not chosen yet" for every field checked on save. userName and idCode
     * are refreshed from the edit boxes on each save click.
     */
    String userName = "", idCode = "", weight = "", marriage = ""
            , children = "", liveAddress = "", blood = "", marriageExpire = "";

    //上传个人资料
    public void UpLoadData() {
        // The progress dialog is shown on the calling thread before the request starts. It is
        // dismissed only by the Handler, after success or failure.
        startProgressDialog(getActivity());

        // submit is always "0" and progress always "3" for this step. The JSON is built here on
        // the main thread into param, and the worker thread then reads it.
        Map mParam = new HashMap();
        mParam.put("userName", userName);
        mParam.put("idCode", idCode);
        mParam.put("weight", weight);
        mParam.put("marriage", marriage);
        mParam.put("children", children);
        mParam.put("liveAddress", liveAddress);
        mParam.put("blood", blood);
        mParam.put("marriageExpire", marriageExpire);
        mParam.put("submit", "0");
        mParam.put("progress", "3");

        param = JSON.toJSONString(mParam);
        new Thread() {
            public void run() {
                try {
                    // post blocks until the server answers, which is why it runs on its own
                    // thread. Only status "0" counts as success, and its data object is parsed
                    // into app.mUserInfo. Any exception, such as an unparsable or null response,
                    // takes the failure path.
                    String data = OKHTTPUtitls.post(SaceDetail, param, accessTokens);
                    JSONObject mObject = JSONObject.parseObject(data);
                    if (mObject.containsKey("status") && mObject.get("status").toString().equals("0")) {
                        app.mUserInfo = JSONObject.parseObject(mObject.getJSONObject("data").toJSONString(), UserInfo.class);
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        // TipError is written on the worker thread before the message is sent, so
                        // the Handler reads the new text.
                        TipError = "数据保存失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();

                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                }
            }
        }.start();
    }

    public final static int Get_DataFailed = 1;
    public final static int Get_DataSussces = 0;

    String TipError = "数据错误";
    /**
     * A Handler made without a Looper uses the looper of the thread that builds the fragment, so
     * its toasts and navigation run there and not on the worker thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataFailed:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                case Get_DataSussces:

                    //判断是否还有步骤
                    if (getActivity() == null) {
                        break;
                    }
                    // Scans the pending steps in order, and the first match decides. Any of "4" to
                    // "7" switches the host to its next fragment, "8" opens face authentication
                    // and closes the host, and reaching the last entry with no match closes the
                    // host. For example, ["2","8"] opens face authentication. An empty list leaves
                    // the host open.
                    for (int i = 0; i < app.IndexMissProgress.size(); i++) {
                        if (app.IndexMissProgress.get(i).equals("4") || app.IndexMissProgress.get(i).equals("5")
                                || app.IndexMissProgress.get(i).equals("6") || app.IndexMissProgress.get(i).equals("7")) {
                            ((CertificationActivity) getActivity()).ChangeFragment();
                            break;
                        } else if (app.IndexMissProgress.get(i).equals("8")) {
                            startActivity(new Intent(mContext, FaceAuthActivity.class));
                            getActivity().finish();
                            break;
                        } else if (i == app.IndexMissProgress.size() - 1) {
                            getActivity().finish();
                        }
                    }
                    break;
            }
            // Runs for every message, so the dialog is dismissed after both success and failure.
            stopProgressDialog();
        }
    };

    //dialog选择器
    private void ShowDialog(List<String> list, int top, int bottom, final String SetTextType) {
        // Screen width and height in pixels are passed to ChioseHeightDialog, along with the list
        // and the top and bottom values.
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的宽度
        int screenWidth = dm.widthPixels;
        //窗口高度
        int screenHeight = dm.heightPixels;
        ChioseHeightDialog.PriorityListener listener = new ChioseHeightDialog.PriorityListener() {

            @Override
            public void refreshPriorityUI(String sign) {

                // The selected text only updates the matching label. It does not set weight,
                // marriage or the other fields that the save checks read.
                switch (SetTextType) {
                    case "weight"://体重
                        tvTzdata.setText(sign);
                        Log.e("TAG", "-----------------更新文本jobs");
                        break;

                    case "marriage"://婚恋状态
                        tvHyzkdata.setText(sign);
                        Log.e("TAG", "-----------------更新文本marry");
                        break;
                    case "children"://子女情况
                        tvZndata.setText(sign);
                        Log.e("TAG", "-----------------更新文本income");
                        break;
                    case "liveAddress"://现居住地
                        tvXjzddata.setText(sign);
                        Log.e("TAG", "-----------------更新文本family");
                        break;
                    case "blood"://血型
                        tvXxdata.setText(sign);
                        Log.e("TAG", "-----------------更新文本education");
                        break;
                    case "marriageExpire"://婚恋期望
                        tvHlqwdata.setText(sign);
                        Log.e("TAG", "-----------------更新文本education");
                        break;
                }

            }
        };
        ChioseHeightDialog pd = new ChioseHeightDialog(mContext, listener, list, screenWidth, screenHeight, top, bottom);

        // The dialog sits at the bottom with a transparent background and the dialogstyle
        // animation, and it can be cancelled with back.
        Window window = pd.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle); // 添加动画
        window.setBackgroundDrawableResource(android.R.color.transparent);
        pd.setCancelable(true);

        pd.show();
    }

    /**
     * 显示加载的提示
     */
    public void startProgressDialog(Context mContext) {
        // Reuses the existing dialog if one is still held, so calling this twice before stopping
        // shows the same instance.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        progressDialog.show();
    }

    /**
     * 隐藏加载的提示
     */
    public void stopProgressDialog() {

        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));

        // The dialog is dismissed and released only when it is showing. A dialog that exists but
        // is hidden is kept for the next start.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
