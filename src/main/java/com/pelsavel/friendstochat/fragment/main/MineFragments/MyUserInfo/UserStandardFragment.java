/*
 * Lets the user set partner requirements (age range, income, education, emotional history,
 * children, housing, drinking, smoking) and save them to the server. On first view creation it
 * matches the keys saved in app.mUserInfo against the app dictionary lists and shows the matching
 * labels. Tapping a field opens a bottom picker built from that dictionary's labels; on submit it
 * writes the label to the view and the dictionary key at the same position to a string field. Save
 * posts all keys as JSON from a worker thread, and mHandler then reports the result on the
 * fragment's thread and closes the progress dialog opened before the request.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.MyUserInfo;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.view.CustomProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each requirement string field holds a dictionary key, not the label shown. An empty string means
 * nothing is chosen, and empty values are uploaded as they are.
 */
public class UserStandardFragment extends Fragment implements View.OnClickListener
{
    //年龄要求开始
    String ageRequire = "";
    //年龄要求结束
    String ageRequireEnd = "";
    //收入要求
    String incomeRequire = "";
    //教育程度要求
    String eduRequire = "";
    //情感经历要求
    String emotionRequire = "";
    //子女要求
    String childRequire = "";
    //住房要求
    String carHouseRequire = "";
    //地域要求
    String areaRequireAddress = "";
    String areaRequire = "";
    //喝酒要求
    String wineRequire = "";
    //吸烟要求
    String smokeRequire = "";
    //索引要求
    int ageRequireIdx = 0;
    /**
     * Positions of the saved keys within the matching app dictionary lists. They are set only in
     * initView and used there to choose the labels shown at start; picks made later change the
     * keys only.
     */
    int ageRequireEndIdx = 0;
    //收入要求
    int IncomeRequireIdx = 0;
    //教育要求
    int eduRequireIdx = 0;
    //情感经历要求
    int emotionRequireIdx = 0;
    //子女要求
    int childRequireIdx = 0;
    //住房要求
    int carHouseRequireIdx = 0;
    //喝酒要求
    int wineRequireIdx = 0;
    //吸烟要求
    int smokeRequireIdx = 0;

    TextView tvAgerequire;
    TextView tvIncomerequire;
    TextView tvEdurequire;
    TextView tvMarriageexpectrequire;
    TextView tvChildrentrequire;
    TextView tvCarhouserequire;
    TextView tvDrinkrequire;
    TextView tvSmokerequire;
    Button btnSave;
    CustomProgressDialog progressDialog;
    /**
     * The inflated root is kept across view destruction, so inflating and initialization happen
     * once for the fragment's lifetime.
     */
    View view;
    Context mContext;
    String accessTokens;
// 选项选择器
    private OptionsPickerView pvOptionsAge;
    // 支持自定义的pv布局
    OptionsPickerView pvCustomOptions;
    /**年龄要求*/
    List<String> sAge = new ArrayList<String>();

    /**
     * eAge.get(i) holds the labels from position i to the end, so the end-age wheel never offers
     * an age before the chosen start age.
     */
    ArrayList<List<String>> eAge= new ArrayList<>();//选项的二级选项
    //收入要求
    List<String> IncomeData = new ArrayList<String>();

    //学历要求
    List<String> EducationData = new ArrayList<String>();
    //情感经历要求
    List<String> MarryDate = new ArrayList<>();
    //子女要求
    List<String> ChildrenData = new ArrayList<>();
    //住房要求
    List<String> carHouseRequireData = new ArrayList<>();
    //喝酒要求
    List<String> wineRequireData = new ArrayList<>();
    //吸烟要求
    List<String> smokeRequireData = new ArrayList<>();

    String DataType="1";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first creation inflates and runs initView and initEvent. Keys picked earlier
        // therefore survive the view being destroyed and recreated, because nothing reloads them
        // from app.mUserInfo.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_work_standard, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
        }
        // Binding again is needed on every call: onDestroyView unbinds and nulls the view fields,
        // while the cached view still holds the real widgets.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Fills the state from app.mUserInfo and the app dictionaries. Each loop stops at the first
     * entry whose key equals the saved value; if none matches, the key stays empty and the index
     * stays 0.
     */
    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();

        for(int i=0;i<app.ageRequire.size();i++)
            if(app.ageRequire.get(i).getDicKey().equals(app.mUserInfo.getAgeRequire())){
                ageRequire = app.mUserInfo.getAgeRequire();
                ageRequireIdx = i;
                break;
            }

        for(int i=0;i<app.ageRequire.size();i++)
            if(app.ageRequire.get(i).getDicKey().equals(app.mUserInfo.getAgeRequireEnd())){
                ageRequireEnd = app.mUserInfo.getAgeRequireEnd();
                ageRequireEndIdx = i;
                break;
            }

        for(int i=0;i<app.incomeRequire.size();i++)
            if(app.incomeRequire.get(i).getDicKey().equals(app.mUserInfo.getIncomeRequire())){
                incomeRequire = app.mUserInfo.getIncomeRequire();
                IncomeRequireIdx = i;
                break;
            }

            for(int i=0;i<app.educationRequire.size();i++)
                if(app.educationRequire.get(i).getDicKey().equals(app.mUserInfo.getEduRequire())){
                    eduRequire = app.mUserInfo.getEduRequire();
                    eduRequireIdx = i;
                    break;
                }

            for(int i=0;i<app.emotionRequire.size();i++)
            if(app.emotionRequire.get(i).getDicKey().equals(app.mUserInfo.getEmotionRequire())){
                emotionRequire = app.mUserInfo.getEmotionRequire();
                emotionRequireIdx = i;
                break;
            }
        for(int i=0;i<app.childrenRequire.size();i++)
            if(app.childrenRequire.get(i).getDicKey().equals(app.mUserInfo.getChildRequire())){
                childRequire = app.mUserInfo.getChildRequire();
                childRequireIdx = i;
                break;
            }

        for(int i=0;i<app.carHouseRequire.size();i++)
            if(app.carHouseRequire.get(i).getDicKey().equals(app.mUserInfo.getCarHouseRequire())){
            carHouseRequire = app.mUserInfo.getCarHouseRequire();
            carHouseRequireIdx = i;
            break;
        }

        for(int i=0;i<app.wineRequire.size();i++)
            if(app.wineRequire.get(i).getDicKey().equals(app.mUserInfo.getWineRequire())){
            wineRequire = app.mUserInfo.getWineRequire();
            wineRequireIdx = i;
            break;
        }

        for(int i=0;i<app.smokeRequire.size();i++)
            if(app.smokeRequire.get(i).getDicKey().equals(app.mUserInfo.getSmokeRequire())){
           smokeRequire = app.mUserInfo.getSmokeRequire();
           smokeRequireIdx = i;
            break;
        }

        // An empty key shows empty text; otherwise the label at the found index is shown. For age,
        // a start found at 2 and an end found at 5 show the labels at 2 and 5 joined by " - ". A
        // start with no end shows the start label and a bare dash. No start shows nothing, even
        // when an end key exists.
        tvAgerequire.setText(ageRequire.equals("")?ageRequire:app.ageRequire.get(ageRequireIdx).getDicValue()+" - "+(ageRequireEnd.equals("")?ageRequireEnd:app.ageRequire.get(ageRequireEndIdx).getDicValue()));
        tvIncomerequire.setText(incomeRequire.equals("")?incomeRequire:app.incomeRequire.get(IncomeRequireIdx).getDicValue());
        tvEdurequire.setText(eduRequire.equals("")?eduRequire:app.educationRequire.get(eduRequireIdx).getDicValue());
        tvMarriageexpectrequire.setText(emotionRequire.equals("")?emotionRequire:app.emotionRequire.get(emotionRequireIdx).getDicValue());
        tvChildrentrequire.setText(childRequire.equals("")?childRequire:app.childrenRequire.get(childRequireIdx).getDicValue());
        tvCarhouserequire.setText(carHouseRequire.equals("")?carHouseRequire:app.carHouseRequire.get(carHouseRequireIdx).getDicValue());
        tvDrinkrequire.setText(wineRequire.equals("")?wineRequire:app.wineRequire.get(wineRequireIdx).getDicValue());
        tvSmokerequire.setText(smokeRequire.equals("")?smokeRequire:app.smokeRequire.get(smokeRequireIdx).getDicValue());

    }

    private void initEvent() {
        // All nine views route to onClick below, which dispatches by view id.
        tvAgerequire.setOnClickListener(this);
        tvIncomerequire.setOnClickListener(this);
        tvEdurequire.setOnClickListener(this);
        tvMarriageexpectrequire.setOnClickListener(this);
        tvChildrentrequire.setOnClickListener(this);
        tvCarhouserequire.setOnClickListener(this);
        tvDrinkrequire.setOnClickListener(this);
        tvSmokerequire.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated unbind, which nulls the bound view fields; onCreateView restores them
        // on the cached view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        // Each requirement view opens its own picker. The save button uploads whatever keys are
        // current, edited or not.
        switch (view.getId()) {
            case R.id.tv_agerequire://年龄要求
                initOptionPicker();
                break;
            case R.id.tv_incomerequire://收入选择
                getIncomeDialog();
                break;
            case R.id.tv_edurequire://学历要求2
                getEducationsDialog();
                break;
            case R.id.tv_marriageexpectrequire://情感经历要求2
                getMarryDialog();
                break;
            case R.id.tv_childrentrequire://子女要求2
                getChildrenDialog();
                break;case R.id.tv_carhouserequire://住房
                getCarHouseRequireDataDialog();
                break;case R.id.tv_drinkrequire://喝酒
                getWineRequireDialog();
                break;case R.id.tv_smokerequire://吸烟
                getSmokeRequireDialog();
                break;
            case R.id.btn_save://保存要求数据
                UpLoadData();
                break;
        }
    }
    public void getIncomeDialog() {
        // The label list is copied from the dictionary once and in the same order. A picked wheel
        // position is therefore also the dictionary position used to read the key back. Type "1"
        // selects the income branch in the picker callback.
        if (IncomeData.size() <= 0) {
            for (int i = 0; i < app.incomeRequire.size(); i++) {
                IncomeData.add(app.incomeRequire.get(i).getDicValue()) ;
            }
        }
        initCustomOptionPicker(IncomeData,"1",0);
    }

    public void getEducationsDialog() {
        //学校类型要求筛选   app.educationRequire
        if (EducationData.size() <= 0) {
            for (int i = 0; i < app.educationRequire.size(); i++) {
                EducationData.add(app.educationRequire.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(EducationData,"2",0);

    }public void getMarryDialog() {
        //情感经历要求
        if (MarryDate.size() <= 0) {
            for (int i = 0; i < app.emotionRequire.size(); i++) {
                MarryDate.add(app.emotionRequire.get(i).getDicValue());
            }
        }
        // Type "3" routes the pick to the emotional-history field and view.
        initCustomOptionPicker(MarryDate,"3",0);

    }public void getChildrenDialog() {
        //子女要求
        if (ChildrenData.size() <= 0) {
            for (int i = 0; i < app.childrenRequire.size(); i++) {
                ChildrenData.add(app.childrenRequire.get(i).getDicValue());
            }
        }
        // Type "4" routes the pick to the children field and view.
        initCustomOptionPicker(ChildrenData,"4",0);

    }
    public void getCarHouseRequireDataDialog() {
        //住房要求
        if (carHouseRequireData.size() <= 0) {
            for (int i = 0; i < app.carHouseRequire.size(); i++) {
                carHouseRequireData.add(app.carHouseRequire.get(i).getDicValue());
            }
        }
        // Type "5" routes the pick to housing. Every single-wheel caller passes 0, so the wheel
        // always opens on the first entry rather than the current choice.
        initCustomOptionPicker(carHouseRequireData,"5",0);

    }
    public void getWineRequireDialog() {
        //喝酒要求
        if (wineRequireData.size() <= 0) {
            for (int i = 0; i < app.wineRequire.size(); i++) {
                wineRequireData.add(app.wineRequire.get(i).getDicValue());
            }
        }
        // Type "6" routes the pick to the drinking field and view.
        initCustomOptionPicker(wineRequireData,"6",0);

    }
    public void getSmokeRequireDialog() {
        //吸烟要求
        if (smokeRequireData.size() <= 0) {
            for (int i = 0; i < app.smokeRequire.size(); i++) {
                smokeRequireData.add(app.smokeRequire.get(i).getDicValue());
            }
        }
        // Type "7" routes the pick to the smoking field and view.
        initCustomOptionPicker(smokeRequireData,"7",0);

    }
    /**
     * Builds a two-wheel age picker in which the second wheel offers only ages at or after the
     * first. A new picker is built on every tap, while the label lists are built only once.
     */
    private void initOptionPicker() {
        if (sAge.size() <= 0) {
            for (int i = 0; i < app.ageRequire.size(); i++) {
                sAge.add(app.ageRequire.get(i).getDicValue());
                List<String> ends = new ArrayList<>();
                // Starting j at i makes the second wheel line up with the dictionary: entry
                // options2 in row options1 is dictionary entry options1 + options2.
                for (int j = i; j < app.ageRequire.size(); j++) {
                    ends.add(app.ageRequire.get(j).getDicValue());
                }
                eAge.add(ends);
            }
        }
        pvOptionsAge = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String aid_sAge = sAge.get(options1);
                String eid_eAge = eAge.get(options1).get(options2);
                Log.e("TAG","-------------"+aid_sAge+"      -------      "+eid_eAge+"------------------"+app.ageRequire.get(options1+options2).getDicValue());
                ageRequire=app.ageRequire.get(options1).getDicKey();
                // Worked example: start position 2 and second-wheel position 3 read the end key
                // from dictionary position 5, the same entry eAge.get(2).get(3) shows. Adding
                // options1 is required, because options2 counts from the start age, not from zero.
                ageRequireEnd=app.ageRequire.get((options1+options2)).getDicKey();
                tvAgerequire.setText(sAge.get(options1)+" - "+eAge.get(options1).get(options2));
            }
        }).setLayoutRes(R.layout.view_pickerview_choise_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own submit and cancel buttons. Submit returns the
                // current wheel selection to the listener above, then closes; cancel closes and
                // leaves the keys and text unchanged.
                final TextView btnSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                //绑定事件啊
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //返回数据并关闭窗口
                        pvOptionsAge.returnData();
                        pvOptionsAge.dismiss();

                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭窗口
                        pvOptionsAge.dismiss();
                    }
                });

            }
        }).setSelectOptions(20)
                .setItemVisibleCount(8)//显示的数量设置
                .setLineSpacingMultiplier(2.5f)//设置两条线之间的间隔
                .isAlphaGradient(true)
                .setContentTextSize(18)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0,0)
                .setTitleColor(0xFFCCCCCC)
                .setTextColorCenter(0xFFCCCCCC)
                .isRestoreItem(true)  //切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false)
                .setLabels("", "", "")
                .build();
        // When the picker has a dialog, its content is stretched to full width at the bottom. It
        // slides in with the picker animation and dims the screen behind to 0.3.
        Dialog mDialog = pvOptionsAge.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptionsAge.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvOptionsAge.setPicker(sAge, eAge, "至");//二级选择器
        pvOptionsAge.show();
    }


    /**
     * Shows a single-wheel picker over data. On submit it writes the chosen label to one TextView
     * and the key at the same position to the matching field; type chooses which of the seven
     * pairs, and any other value changes nothing. selt is the starting wheel position.
     */
    private void initCustomOptionPicker(final List<String> data, final String type, int selt) {
        DataType=type;
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx=data.get(options1);
                Log.e("TAG","-----------------"+tx);
                switch (type){
                    case "1"://收入
                        tvIncomerequire.setText(tx);
                        // options1 indexes both data and the dictionary. This holds only because
                        // each label list was copied from its dictionary in order.
                        incomeRequire = app.incomeRequire.get(options1).getDicKey();

                        break;  case "2"://学校类型
                        tvEdurequire.setText(tx);
                        eduRequire =app.educationRequire.get(options1).getDicKey();
                        break;  case "3"://情感经历要求
                        tvMarriageexpectrequire.setText(tx);
                        emotionRequire =app.emotionRequire.get(options1).getDicKey();
                        break;  case "4"://子女要求

                        tvChildrentrequire.setText(tx);
                        childRequire =app.childrenRequire.get(options1).getDicKey();
                        break;  case "5"://住房
                        tvCarhouserequire.setText(tx);
                        carHouseRequire =app.carHouseRequire.get(options1).getDicKey();
                        break;  case "6"://喝酒
                        tvDrinkrequire.setText(tx);
                        wineRequire =app.wineRequire.get(options1).getDicKey();
                        break;  case "7"://吸烟
                        tvSmokerequire.setText(tx);
                        smokeRequire =app.smokeRequire.get(options1).getDicKey();
                        break;
                    default:
                        break;
                  }

            }
        }).setLayoutRes(R.layout.view_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView btnSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                //绑定事件啊
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //返回数据并关闭窗口
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();

                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭窗口
                        pvCustomOptions.dismiss();
                    }
                });

            }
        }).setSelectOptions(selt)
                .setItemVisibleCount(10)//显示的数量设置
                .setLineSpacingMultiplier(2.5f)//设置两条线之间的间隔
                .isAlphaGradient(true)
                .build();
        // Same bottom-sheet styling as the age picker: full width, slide animation, 0.3 dim.
        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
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
        pvCustomOptions.setPicker(data);
        pvCustomOptions.show();
    }





    String param;
    private String SaceDetail = "http://203.0.113.10:8085/yd-app//rest/userDetail/saveDetail";
    //上传要求数据
    public void UpLoadData() {
        startProgressDialog(getActivity());
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("ageRequire", ageRequire);
        hashMap.put("ageRequireEnd", ageRequireEnd);
        hashMap.put("incomeRequire", incomeRequire);
        hashMap.put("eduRequire", eduRequire);
        hashMap.put("emotionRequire", emotionRequire);
        hashMap.put("childRequire", childRequire);
        hashMap.put("carHouseRequire", carHouseRequire);
        hashMap.put("wineRequire", wineRequire);
        hashMap.put("smokeRequire", smokeRequire);
        hashMap.put("progress", "6");
        hashMap.put("submit", "1");
        // The JSON is built on the calling thread before the worker starts, so the request carries
        // the keys as they were when save was tapped.
        param = JSON.toJSONString(hashMap);
        new Thread() {
            @Override
            public void run() {
                try {
                    String res = OKHTTPUtitls.post(SaceDetail, param,accessTokens);
                    JSONObject object = JSONObject.parseObject(res);
                    // Success needs a status entry whose text is "0". The returned data then
                    // replaces the shared app.mUserInfo, so later reads see the saved
                    // requirements. Any other status sets the failure text.
                    if (object.containsKey("status") && object.get("status").toString().equals("0")) {
                        app.mUserInfo = JSONObject.parseObject(object.getJSONObject("data").toJSONString(), UserInfo.class);
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    }else {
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
     * Message codes passed from the upload thread to mHandler.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    String TipError = "数据错误";
    /**
     * Created as a field on the thread that constructs the fragment and tied to that thread's
     * looper, so handleMessage can touch views and show toasts. The worker sets TipError before
     * sending the failure message.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case Get_DataSussces:
                    WorkConstants.EventDealWith=60;
                    Utils.loadData("");
                    MyShowToast.showShortToast(mContext, "保存成功");
                    break;
                case Get_DataFailed:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;

            }
            // Both outcomes close the progress dialog that UpLoadData opened.
            stopProgressDialog();
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates the dialog only once and reuses it until stopProgressDialog clears it. The context
     * must be a MainUserInfoActivity, and the dialog is shown only while that activity is not
     * finishing.
     */
    public void startProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        MainUserInfoActivity activity=(MainUserInfoActivity)context;
        if(activity!=null){
            if(!activity.isFinishing()){//是否处于销毁中
                progressDialog.show();
            }
        }

    }

    public void stopProgressDialog() {
        //dialog关闭后置空，下次重新实例化
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Only a showing dialog is dismissed and dropped, so the next start builds a fresh one. A
        // dialog that was created but never shown is kept and reused.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
