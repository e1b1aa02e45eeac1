/*
 * Lets the user pick partner requirements, each from a wheel picker docked at the bottom, and then
 * submits them. The age picker is built once from app.ageRequire as a two-level start/end list.
 * The seven single-choice pickers are rebuilt on each tap from display lists cached from the
 * matching app dictionary lists; a choice stores the dictionary key in a String field and shows
 * the value in a text view. Saving checks that all seven keys are set, posts the fields as JSON on
 * a worker thread, and hands the outcome to mHandler, which picks the next screen from
 * app.IndexMissProgress.
 */
package com.pelsavel.friendstochat.fragment.CertificationData;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the one click listener for all eleven clickable views; onClick dispatches on the view
 * id.
 */
public class ChooseStandardFragment extends Fragment implements View.OnClickListener{

    TextView tvFragment;
    TextView tvToJump;


    LinearLayout llNlyq;
    LinearLayout llDfsr;
    LinearLayout llXlyq;
    LinearLayout llTqgzt;
    LinearLayout llZnqk;
    LinearLayout llFcqk;
    LinearLayout llDqyq;
    LinearLayout llYjwt;
    LinearLayout llXywt;
    RelativeLayout saveData;



    TextView tvNlyq;
    TextView tvDfsr;
    TextView tvXlyq;
    TextView tvTqgzt;
    TextView tvZnqk;
    TextView tvFcyq;
    TextView tvDqyq;
    TextView tvYjyq;
    TextView tvXyyq;

    Context mContext;
    View view;
    String accessTokens="";
    /**
     * Request code for the screen opened from tvToJump; onActivityResult matches it before
     * finishing the host activity.
     */
    private final int toJumpTos =1994;
    /**
     * Replaced on each tap of a single-choice row, so it refers to the picker opened last; its
     * submit and cancel buttons act through this field.
     */
    OptionsPickerView pvCustomOptions;
    OptionsPickerView pvCustomTime;
    /**
     * Built once in initOptionPicker and shown again on each tap of llNlyq.
     */
    private OptionsPickerView pvOptionsAge;
    /**
     * Dictionary keys chosen so far, sent as they are by UpLoadData; an empty string means not
     * chosen, which is what the save checks test. areaRequire instead holds the text of tvDqyq,
     * copied at save time.
     */
    String ageRequire="",ageRequireEnd="",incomeRequire="",eduRequire="",emotionRequire="",childRequire="",carHouseRequire="",
    areaRequire="",wineRequire="",smokeRequire="";

    /**
     * Display values cached per dictionary. Each cache is filled from its app list only while it
     * is empty, so index i here matches index i of that app list, which the picker callback relies
     * on to read the key.
     */
    List<String> IncomeData=new ArrayList<>();
    List<String> EducationData=new ArrayList<>();
    List<String> MarryDate=new ArrayList<>();
    List<String> ChildrenRequireData=new ArrayList<>();
    List<String> carHouseRequireData=new ArrayList<>();
    List<String> wineRequireData=new ArrayList<>();
    List<String> smokeRequireData=new ArrayList<>();
    /**
     * Type code 1 to 7 of the last opened single-choice picker; the callback itself switches on
     * its captured type, not on this field.
     */
    String DataType="1";

    /**
     * Message codes posted from the upload thread to mHandler.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    CustomProgressDialog progressDialog;
    /**
     * Start values for the first wheel; entry k of eAge lists the end values offered for sAge
     * entry k.
     */
    List<String> sAge = new ArrayList<>();//定义一个集合类型 两级联动
    ArrayList<List<String>> eAge = new ArrayList<>();//定义一个集合类型 两级联动
    /**
     * JSON body built by UpLoadData and read by its worker thread.
     */
    String param;
    /**
     * Endpoint that UpLoadData posts the requirements to.
     */
    private String SaceDetail ="http://203.0.113.10:8085/api//rest/userDetail/saveDetail";//保存认证信息
    /**
     * Text of the failure toast; the worker thread sets it before sending Get_DataFailed.
     */
    String TipError="数据错误";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached in a field, so inflating, binding and listener setup happen
        // only on the first call; later calls return the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_choose_standard,null);
            ButterKnife.bind(this,view);
            initView(view);
            initEvent();
        }




        return view;
    }

    private void initView(View view) {


        mContext = getContext();
        // The token is read once here and reused for the save request.
        accessTokens = app.getToken();
        // initSetAge must run first because initOptionPicker hands sAge and eAge to the age picker
        // at its end.
        initSetAge();
        initOptionPicker();
    }



    /**
     * Needs the views bound first; a field that is still null here would throw.
     */
    private void initEvent() {
        llNlyq.setOnClickListener(this);
        llDfsr.setOnClickListener(this);
        llXlyq.setOnClickListener(this);
        llTqgzt.setOnClickListener(this);
        llZnqk.setOnClickListener(this);
        llFcqk.setOnClickListener(this);
        llDqyq.setOnClickListener(this);
        llYjwt.setOnClickListener(this);
        llXywt.setOnClickListener(this);
        tvToJump.setOnClickListener(this);
        saveData.setOnClickListener(this);
    }
    /**
     * Builds the two-level age picker once. Its submit button calls returnData, which feeds the
     * wheel positions to onOptionsSelect, while cancel only dismisses.
     */
    private void initOptionPicker() {
        pvOptionsAge= new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = sAge.get(options1);
                String txEnd = eAge.get(options1).get(option2);
                Log.e("TAG", "-------------" + tx + "      -------      " + txEnd + "------------------" + app.ageRequire.get(options1 + option2).getDicValue());
                // The start key is read at the first-wheel index, which matches app.ageRequire
                // because initSetAge can drop only the final entry.
                ageRequire=app.ageRequire.get(options1).getDicKey();
                // The end index is rebuilt from the second wheel. An entry whose orderNum is "1"
                // offers only itself (offset 0); any other offers the entries after it (offset 1).
                // Example: with orderNums 1,2,3,4 and picks 1 and 1, the index is 1+1+1=3, the
                // fourth entry, which is what eAge[1][1] shows.
                ageRequireEnd=app.ageRequire.get(options1+option2+(app.ageRequire.get(options1).getOrderNum().equals("1")?0:1)).getDicKey();
                tvNlyq.setText(sAge.get(options1) + " - "+eAge.get(options1).get(option2));

            }
        }).setLayoutRes(R.layout.view_pickerview_choise_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own submit and cancel buttons, so a selection
                // reaches onOptionsSelect only through returnData here.
                final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                TextView ivCancel = (TextView) v.findViewById(R.id.btnCancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptionsAge.returnData();
                        pvOptionsAge.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptionsAge.dismiss();
                    }
                });
            }
        }).setSelectOptions(20)
                .setItemVisibleCount(8)
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .setContentTextSize(18)
                .setDividerColor(0xFFCCCCCC)//修改为浅灰
                .setSelectOptions(0, 0)//滚轮1,滚轮2一开始选中在第几个
                .setTitleColor(0xFFCCCCCC)
                .setTextColorCenter(0xFFCCCCCC)//滚轮控件选中的字体样式颜色
                .isRestoreItem(true)//切换时还原
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("","","")
                .build();

        // Pins the picker dialog to the bottom edge at full width, with a slide animation and a
        // light dim; skipped when the picker has no dialog.
        Dialog mDialog = pvOptionsAge.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptionsAge.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置灰度深浅
            }
        }
        // Uses the lists filled by initSetAge, so the picker reflects app.ageRequire as it was
        // when the view was first created.
        pvOptionsAge.setPicker(sAge,eAge,"至");//两级选框数据
    }
    @Override
    public void onClick(View v) {
        // Hides the keyboard on every click, before any picker opens.
        Utils.hideSoftKeyboard(getActivity());
        switch (v.getId()){
            case R.id.ll_dqyq://地区需求
                showPickerView();
                break;
            case R.id.ll_fcqk://房车要求
                getCarHouseRequireDataDialog();
                break;
            case R.id.ll_nlyq://年龄要求
                // The age picker already exists and is only shown; the other rows build a picker
                // on demand.
                pvOptionsAge.show();
                break;
            case R.id.ll_xlyq://学历要求
                getEducationsDialog();
                break;
            case R.id.ll_dfsr://对方收入
                getIncomeDialog();
                break;
            case R.id.ll_znqk://子女要求
                getChildrenDialog();
                break;
            case R.id.ll_tqgzt://情感状态要求
                getMarryDialog();
                break;
            case R.id.ll_yjwt://饮酒要求
                getWineRequireDialog();
                break;
            case R.id.ll_xywt://吸烟要求
                getSmokeRequireDialog();
                break;
            case R.id.save_data://保存数据
                // Area is taken from the displayed text at save time, not from a stored key.
                areaRequire=tvDqyq.getText().toString();
                // The checks run in a fixed order and stop at the first empty key, so one tap
                // shows at most one toast, and nothing is sent until all seven keys are set.
                if (incomeRequire.isEmpty()){
                    Toast.makeText(mContext,"请输入需求对方的收入",Toast.LENGTH_LONG).show();
                    return;
                }else if (eduRequire.isEmpty()){
                    Toast.makeText(mContext,"请选择需求对方的学历",Toast.LENGTH_LONG).show();
                    return;
                }else if (emotionRequire.isEmpty()){
                    Toast.makeText(mContext,"请选择需求对方的情感状态",Toast.LENGTH_LONG).show();
                    return;
                }else if(childRequire.isEmpty()){
                    Toast.makeText(mContext,"请选择需求对方的子女情况",Toast.LENGTH_LONG).show();
                    return;
                }else if (carHouseRequire.isEmpty()){
                    Toast.makeText(mContext,"请选择需求对方的房车要求",Toast.LENGTH_LONG).show();
                    return;
                }else if (wineRequire.isEmpty()){
                    Toast.makeText(mContext,"请选择需求对方的喝酒要求",Toast.LENGTH_LONG).show();
                    return;
                }else if (smokeRequire.isEmpty()){
                    Toast.makeText(mContext,"请选择需求对方的抽烟要求",Toast.LENGTH_LONG).show();
                    return;
                }


                UpLoadData();
                break;
            case R.id.tv_toJump:
                // A stored value that is non-null, non-empty and not "0" finishes the host
                // activity. Anything else, including a missing value, opens MainPageView and waits
                // for its result under toJumpTos.
                String isToJump = MySharedPreferences.getPreferencesData(getActivity(), "isToJump");
                if (isToJump != null && !isToJump.equals("") && !isToJump.equals("0")) {

                    getActivity().finish();//结束界面
                } else {
                    startActivityForResult(new Intent(getActivity(), MainPageView.class), toJumpTos);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder.
        ButterKnife.unbind(this);
    }
    /**
     * Each get...Dialog method fills its cache once from the matching app list, records its type
     * code and opens a new picker with the first item preselected. An empty app list leaves the
     * cache empty, so the fill is retried on the next tap.
     */
    public void getIncomeDialog(){
        if (IncomeData.size()<=0){
            for (int i = 0; i < app.incomeRequire.size(); i++) {
                IncomeData.add(app.incomeRequire.get(i).getDicValue());
            }
        }
        DataType="1";
        initCustomOptionPicker(IncomeData,DataType,0);

    }

    public void getEducationsDialog(){
        if (EducationData.size()<=0){
            for (int i = 0; i < app.educationRequire.size(); i++) {
                EducationData.add(app.educationRequire.get(i).getDicValue());
            }
        }
        DataType="2";
        initCustomOptionPicker(EducationData,DataType,0);
    }

    public void getMarryDialog(){
        if (MarryDate.size()<=0){
            for (int i = 0; i < app.emotionRequire.size(); i++) {
                MarryDate.add(app.emotionRequire.get(i).getDicValue());
            }
        }
        DataType="3";
        initCustomOptionPicker(MarryDate,DataType,0);
    }
    public void getChildrenDialog(){
        if (ChildrenRequireData.size()<=0){
            for (int i = 0; i < app.childrenRequire.size(); i++) {
                ChildrenRequireData.add(app.childrenRequire.get(i).getDicValue());
            }
        }
        DataType="4";
        initCustomOptionPicker(ChildrenRequireData,DataType,0);

    }
    public void getCarHouseRequireDataDialog(){
        if (carHouseRequireData.size()<=0){
            for (int i = 0; i < app.carHouseRequire.size(); i++) {
                carHouseRequireData.add(app.carHouseRequire.get(i).getDicValue());
            }
        }
        DataType="5";
        initCustomOptionPicker(carHouseRequireData,DataType,0);

    }
    public void getWineRequireDialog(){
        if (wineRequireData.size()<=0){
            for (int i = 0; i < app.wineRequire.size(); i++) {
                wineRequireData.add(app.wineRequire.get(i).getDicValue());
            }
        }
        DataType="6";
        initCustomOptionPicker(wineRequireData,DataType,0);
    }
    public void getSmokeRequireDialog(){
        if (smokeRequireData.size()<=0){
            for (int i = 0; i < app.smokeRequire.size(); i++) {
                smokeRequireData.add(app.smokeRequire.get(i).getDicValue());
            }
        }
        DataType="7";
        initCustomOptionPicker(smokeRequireData,DataType,0);
    }


    /**
     * Builds and shows a new single-choice picker for data. The chosen index reads the display
     * text from data and the key from the app list named by type, so data must hold that list's
     * values in the same order. A type outside 1 to 7 changes nothing.
     */
    private void initCustomOptionPicker(final List<String> data, final String type, int selectItem) {//条件选择器初始化
        DataType=type;
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String desc = data.get(options1);
                Log.e("TAG", "-----------------" + desc);
                switch (type){
                    case "1"://收入选择
                        tvDfsr.setText(desc);
                        incomeRequire=app.incomeRequire.get(options1).getDicKey();

                        break;
                    case "2"://学历选择
                        tvXlyq.setText(desc);
                        eduRequire=app.educationRequire.get(options1).getDicKey();
                        break;
                    case "3"://情感选择
                        tvTqgzt.setText(desc);
                        emotionRequire=app.emotionRequire.get(options1).getDicKey();
                        break;
                    case "4"://子女需求选择
                        tvZnqk.setText(desc);
                        childRequire=app.childrenRequire.get(options1).getDicKey();
                        break;
                    case "5"://房车需求
                        tvFcyq.setText(desc);
                        carHouseRequire=app.carHouseRequire.get(options1).getDicKey();
                        break;
                    case "6"://喝酒需求
                        tvYjyq.setText(desc);
                        wineRequire=app.wineRequire.get(options1).getDicKey();
                        break;
                    case "7"://抽烟需求
                        tvXyyq.setText(desc);
                        smokeRequire=app.smokeRequire.get(options1).getDicKey();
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
                            public void onClick(View v) {
                                // returnData makes the picker call onOptionsSelect with the
                                // current wheel position before the dialog closes.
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
                .setSelectOptions(selectItem)
                .setItemVisibleCount(10)
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .build();


        // Same bottom-docked window setup as the age picker.
        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置灰度深浅
            }
        }
        // Data is set after build and the picker is shown at once, so each call opens a fresh
        // dialog.
        pvCustomOptions.setPicker(data);

        pvCustomOptions.show();
    }




    /**
     * Builds and shows a picker whose selection is only logged; the only state it keeps is
     * pvCustomTime.
     */
    private void initPicker(final List<String> data) {//初始化选择器

        pvCustomTime = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String desc = data.get(options1);
                Log.e("TAG","-----------------"+desc);
            }
        })
                .setLayoutRes(R.layout.view_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        TextView ivCancel = (TextView) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })

                .setItemVisibleCount(6)
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .build();


        // Same bottom-docked window setup as the other pickers.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置灰度深浅
            }
        }
        pvCustomTime.setPicker(data);

        pvCustomTime.show();
    }
    //初始化年龄组数据源
    private void initSetAge() {

        for (int i = 0; i < app.ageRequire.size(); i++) {
            List<String> s = new ArrayList<>();
            if (app.ageRequire.get(i).getOrderNum().equals("1")) {
                s.add("" + app.ageRequire.get(i).getDicValue());
            } else {
                for (int j = i + 1; j< app.ageRequire.size();j++){
                    s.add("" + app.ageRequire.get(j).getDicValue());
                }
            }
            if (s.isEmpty()) continue;//最后一项没有结束年龄可选
           sAge.add("" + app.ageRequire.get(i).getDicValue());
            eAge.add(s);
        }
    }


    //设置选择地区
    private void showPickerView() {// 弹出选择器
        // Builds a new three-level picker on each tap from the app province, city and district
        // lists.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (app.ProvincesItems.size()>0?app.ProvincesItems.get(options1).getPickerViewText():"")
                        + (app.CityItems.size()>0&&app.CityItems.get(options1).size() > 0 ?app.CityItems.get(options1).get(option2)
                        : "")
                        + (app.CityItems.size()>0&&app.options3Items.get(options1).size() > 0
                        && app.options3Items.get(options1).get(option2).size() > 0 ? app.options3Items.get(options1).get(option2)
                        .get(options3) : "");
                tvDqyq.setText(tx);
            }
        })
                .setLineSpacingMultiplier(2.5f)
                .setTitleText("城市选择")
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(18,0,0)//滚轮1,滚轮2,滚轮3一开始选中在第几个
                .build();
        pvOptions.setPicker(app.ProvincesItems,  app.CityItems,app.options3Items);//省市区三级选择器
        pvOptions.show();
    }


    /**
     * Shows the loading dialog and serializes the ten requirement fields, plus progress "6" and
     * submit "0", into param. It then posts param on a new thread with the saved token.
     */
    public void UpLoadData(){
        startProgressDialog(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("ageRequire", ageRequire);
        map.put("ageRequireEnd", ageRequireEnd);
        map.put("incomeRequire", incomeRequire);
        map.put("eduRequire", eduRequire);//学历要求
        map.put("emotionRequire", emotionRequire);//情感状态
        map.put("childRequire", childRequire);//子女要求
        map.put("carHouseRequire", carHouseRequire);//房车要求
        map.put("areaRequire", areaRequire);//地区要求
        map.put("wineRequire", wineRequire);
        map.put("smokeRequire", smokeRequire);
        map.put("progress","6");
        map.put("submit", "0");
        param = JSON.toJSONString(map);

        //提交到服务器参数
        new Thread() {
            @Override
            public void run() {
                try {
                    // param and accessTokens are read from their fields when the thread runs.
                    Object sTxDetail = param;
                    String sTokens = accessTokens;
                    String sSignInDemand_Data = "";
                    sSignInDemand_Data = OKHTTPUtitls.post(SaceDetail, (String) sTxDetail, sTokens);//上传数据
                    JSONObject jsonObject = JSONObject.parseObject(sSignInDemand_Data);
                    // Only a status of "0" counts as success, and then the data object replaces
                    // app.mUserInfo. Any other status, or any exception such as an unparsable body
                    // or a missing data object, ends in Get_DataFailed with the same message.
                    if (jsonObject.containsKey("status") && jsonObject.get("status").toString().equals("0")) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        String s = object.toJSONString();
                        app.mUserInfo= JSONObject.parseObject(s, UserInfo.class);//解析数据
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        TipError="数据保存失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TipError="数据保存失败";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                }
            }
        }.start();
    }
    /**
     * Created with the looper of the thread that constructs the fragment, so the toast, the
     * navigation and the dialog dismissal run there, not on the upload thread.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces://成功
                    // With the fragment detached there is nowhere to navigate; the loading dialog
                    // is still closed below.
                    if (getActivity() == null) {
                        break;
                    }
                    // Scans app.IndexMissProgress in order. The first "7" switches the host, which
                    // must be a CertificationActivity, to its next fragment. The first "8" opens
                    // FaceAuthActivity and finishes, whichever of the two comes first. Reaching
                    // the last entry without either finishes the activity. Example: "3","8" opens
                    // face auth; "3" alone finishes; an empty list leaves the screen open.
                    for (int i = 0; i < app.IndexMissProgress.size(); i++) {
                        if(app.IndexMissProgress.get(i).equals("7")){
                            ((CertificationActivity) getActivity()).ChangeFragment();//跳去信息认证
                            break;
                        }else if(app.IndexMissProgress.get(i).equals("8")){
                            startActivity(new Intent(mContext, FaceAuthActivity.class));
                            getActivity().finish();//结束界面
                            break;
                        }else if (i==app.IndexMissProgress.size()-1){
                            getActivity().finish();//结束界面
                        }
                    }

                    break;
                case Get_DataFailed://失败
                    Toast.makeText(mContext,TipError,Toast.LENGTH_LONG).show();
                    break;
            }
            // Runs after success, failure and the detached case, closing the dialog opened in
            // UpLoadData.
            stopProgressDialog();
        }
    };


    /**
     * 回调生效
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the value of Activity.RESULT_OK; any other result or request code leaves the
        // screen open.
        if ((resultCode == -1) && (requestCode == toJumpTos)) {
            getActivity().finish();//结束界面
        }

    }

    /**
     * 加载
     */
    public void startProgressDialog(Context mContext) {
        // Created on first use with the given context, then reused while the reference exists.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        progressDialog.show();

    }
    /**
     * 关闭loading
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Drops the reference after dismissing, so the next start creates a new dialog; if the
        // dialog is not showing, the reference is kept.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
