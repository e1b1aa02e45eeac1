package com.pelsavel.friendstochat.fragment.main.Business;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.UserDicDetail;
import com.pelsavel.friendstochat.tools.TimeCount;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for filling in profile and partner-requirement fields before login. Each field is chosen
 * from an app dictionary with a bottom picker, which stores the dictionary key and shows the
 * value.
 */
public class NotLoginBusinessActivity extends BaseActivity implements View.OnClickListener,TimeCount.isBackReset,
        ICallbackManager.IDenyPermissionCallback,ICallbackManager.IRequestCallback,
        OnTabSelectListener{

//============================身体信息=========开始====================================
    TextView tvTzdata; // 体重数据
    /**
     * Holds the dictionary key of the chosen weight, not its display text.
     */
    String weight ;  //体重key
    List<String> weightDate = new ArrayList<>(); //体重data
    //====获取体重数据
    public void getWeightDialog(int select){

        // The display list is filled only on the first call and reused afterwards. Later changes
        // to app.weight are not picked up. If app.weight is still empty, the list stays empty and
        // the fill is retried on the next call.
        if(weightDate.size() <=0){
            for (int i = 0; i < app.weight.size(); i++) {
                weightDate.add(app.weight.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(weightDate,"11",select);
    }

    TextView tvHyzkdata;   //婚姻状况数据
    String marriage ;  //婚姻状况key
    List<String> MarryDate = new ArrayList<>(); //婚姻状况data
    //====获取婚姻状况数据
    public void getMarryDialog(int select){

        // Same one-time fill as the weight list, from app.marry.
        if(MarryDate.size() <=0){
            for (int i = 0; i < app.marry.size(); i++) {
                MarryDate.add(app.marry.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(MarryDate,"12",select);
    }

    TextView tvZndata;   //子女情况数据
    String children;
    List<String> ChildrenData = new ArrayList<>();

    //====获取子女情况数据
    public void getChildrenDialog(String type, int select){

        // type is passed through, so callers must give 13 for the result to land in tvZndata and
        // children.
        if(ChildrenData.size() <=0){
            for (int i = 0; i < app.children.size(); i++) {
                ChildrenData.add(app.children.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(ChildrenData,type,select);

    }

    List<String> ChildrenRequireData = new ArrayList<>();
    public void getChildrenRequireDialog(int select){

        // Filled from app.childrenRequire. Type 44 writes childRequire and tvZnqk.
        if(ChildrenRequireData.size() <=0){
            for (int i = 0; i < app.childrenRequire.size(); i++) {
                ChildrenRequireData.add(app.childrenRequire.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(ChildrenRequireData,"44",select);
    }

    TextView tvXxdata; //血型数据
    String blood;
    List<String> BloodData = new ArrayList<>();
    //====获取血型数据
    public void getBloodDialog(int select){

        if(BloodData.size() <=0){
            for (int i = 0; i < app.blood.size(); i++) {
                BloodData.add(app.blood.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(BloodData,"14",select);
    }
//=============================基本个人信息===========结束===========================
//=============================经济信息=======开始===================================
    TextView tvSrqk;    //收入情况数据
    String income;
    List<String> incomeDate = new ArrayList<>(); //收入data
    //====获取收入数据
    public void getIncomeDialog(String type, int select){

        // type is passed through. Type 21 sets income.
        if(incomeDate.size() <=0){
            for (int i = 0; i < app.income.size(); i++) {
                incomeDate.add(app.income.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(incomeDate,type,select);
    }

    TextView tvDfsr;  // 对方收入
    String incomeRequire;
    List<String> incomeRequireDate = new ArrayList<>(); //对方收入data

    //====获取对方收入数据
    public void getIncomeRequireDialog(String type, int select){

        // type is passed through. Type 41 sets incomeRequire.
        if(incomeRequireDate.size() <=0){
            for (int i = 0; i < app.incomeRequire.size(); i++) {
                incomeRequireDate.add(app.incomeRequire.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(incomeRequireDate,type,select);
    }

    TextView tvJtlx;  //家庭类型
    String family;
    List<String> FamilyData = new ArrayList<>();
//====获取家庭类型
    public void getFamilyDialog(int select){

        if(FamilyData.size() <=0){
            for (int i = 0; i < app.family.size(); i++) {
                FamilyData.add(app.family.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(FamilyData,"22",select);
    }

    TextView tvXl;  //学历
    String education;
    List<String> EducationData = new ArrayList<>();
    //=====获取学历数据
    public void getEducationsDialog(String type,int select){

        // Shared by the own-education picker (type 23) and the required-education picker (type
        // 42). Both map rows back through app.education.
        if(EducationData.size() <=0){
            for (int i = 0; i < app.education.size(); i++) {
                EducationData.add(app.education.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(EducationData,type,select);
    }

    TextView tvXlyq;  //学历要求
   /**
    * Has no list of its own. It is filled through getEducationsDialog with type 42.
    */
   String eduRequire;


    TextView tvTqgzt;  // 体侨感知态
    String emotionRequire;
    List<String> EmotionRequire = new ArrayList<>();
//===获取体贴感知态
    public void getEmotionRequire(int select){

        if(EmotionRequire.size() <=0){
            for (int i = 0; i < app.emotionRequire.size(); i++) {
                EmotionRequire.add(app.emotionRequire.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(EmotionRequire,"43",select);
    }


    TextView tvZnqk;  //子女情况要求
    /**
     * Filled through getChildrenRequireDialog (type 44).
     */
    String childRequire;



    TextView tvFcyq;  //房车要求
    String carHouseRequire;
    List<String> carHouseRequireData = new ArrayList<>();
//====获取房车要求
    public void getCarHouseRequireDataDialog(int select){

        if(carHouseRequireData.size() <=0){
            for (int i = 0; i < app.carHouseRequire.size(); i++) {
                carHouseRequireData.add(app.carHouseRequire.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(carHouseRequireData,"45",select);
    }

    TextView tvYjyq;  //饮酒要求
    String wineRequire;
    List<String> wineRequireData = new ArrayList<>();
    //=====获取饮酒要求
    public void getWineRequireDialog(int select){

        if(wineRequireData.size() <=0){
            for (int i = 0; i < app.wineRequire.size(); i++) {
                wineRequireData.add(app.wineRequire.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(wineRequireData,"46",select);
    }




    TextView tvXyyq;  //吸烟要求
    String smokeRequire;
    List<String> smokeRequireData = new ArrayList<>();
    //=====获取吸烟烟要求
    public void getSmokeRequireDialog(int select){

        if(smokeRequireData.size() <=0){
            for (int i = 0; i < app.smokeRequire.size(); i++) {
                smokeRequireData.add(app.smokeRequire.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(smokeRequireData,"47",select);
    }


    //============================经济信息============结束===========================
//============================ 生 活 =================开始==========================


    TextView tvFcqk;  //房车情况  房子状况数据
    String house;//房子
    List<String> houseData = new ArrayList<>();

    //====获取房子状况数据
    public void getHouseDialog(int select){

        // Type 51 also toggles the property-certificate rows llFcz and llFcz2.
        if(houseData.size() <=0){
            for (int i = 0; i < app.house.size(); i++) {
                houseData.add(app.house.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(houseData,"51",select);


    }

    LinearLayout llXsz; //行驶证第一个
    LinearLayout llXsz2; //行驶证第二个
    LinearLayout llFcz; //房产证 第一个
    LinearLayout llFcz2; //房产证 第二个
    TextView tvClqk;   //车辆状况数据
    String cars;   //车辆状况
    List<String> carsData = new ArrayList<>();


    //====获取车辆状况数据
    public void getCarsDialog(int select){

        // Type 52 also toggles the vehicle-license rows llXsz and llXsz2.
        if(carsData.size() <=0){
            for (int i = 0; i < app.cars.size(); i++) {
                carsData.add(app.cars.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(carsData,"52",select);
    }


    /**
     * Records the type of the last picker shown. The selection handler uses its own captured type
     * instead.
     */
    String DataType;

    /**
     * Replaced on every initCustomOptionPicker call. The Submit and Cancel handlers read this
     * field, so they act on the most recently built picker.
     */
    OptionsPickerView pvCustomOptions;
    /**
     * Builds a fresh picker on every call. The type code, not DataType, decides which field the
     * chosen row updates, so it must match the dictionary whose values fill data: 11 weight, 12
     * marry, 13 children, 14 blood, 21 income, 22 family, 23 and 42 education, 41 incomeRequire,
     * 43 to 47 the requirement lists, 51 house, 52 cars.
     */
    private void  initCustomOptionPicker(final List<String> data, final String type,int select){
        DataType = type;

        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String content = data.get(options1);
                Log.e("TAG","-----------------"+content);
                // Row options1 is used both as the index into data and as the index into the app
                // dictionary, so the cached list must keep the dictionary's order. An unknown type
                // code matches no case and changes nothing.
                switch (type){
                    case "11":
                        tvTzdata.setText(content);
                        //体重
                        weight = app.weight.get(options1).getDicKey();

                        break;
                    case "12":
                        tvHyzkdata.setText(content);
                        //婚姻状况
                        marriage  = app.marry.get(options1).getDicKey();

                        break;
                    case "13":

                        tvZndata.setText(content);

                        //子女情况
                        children = app.children.get(options1).getDicKey();


                        break;
                    case "14":

                        tvXxdata.setText(content);

                        //血型
                        blood = app.blood.get(options1).getDicKey();

                        break;
                    case "21":

                        tvSrqk.setText(content);

                        //收入情况
                        income = app.income.get(options1).getDicKey();


                        break;
                    case "22":
                        tvJtlx.setText(content);
                        //家庭状况
                        family = app.family.get(options1).getDicKey();

                        break;
                    case "23":
                        tvXl.setText(content);

                        //学历
                        education = app.education.get(options1).getDicKey();

                        break;
                    case "41":  //对方收入要求

                        tvDfsr.setText(content);
                        //对方要收入求要求
                        incomeRequire = app.incomeRequire.get(options1).getDicKey();

                        break;
                    case "42": //  对方学历要求

                        tvXlyq.setText(content);

                        // Reads education keys, so the list shown for type 42 has to be
                        // EducationData.
                        eduRequire =app.education.get(options1).getDicKey();

                        break;
                    case "43": //体谅感知态要求

                        tvTqgzt.setText(content);

                        emotionRequire = app.emotionRequire.get(options1).getDicKey();

                        break;
                    case "44": //子女要求

                        tvZnqk.setText(content);
                        childRequire = app.childrenRequire.get(options1).getDicKey();

                        break;

                    case "45": //房车感要求
                        tvFcyq.setText(content);
                        carHouseRequire = app.carHouseRequire.get(options1).getDicKey();
                        break;
                    case "46": //饮酒要求
                        tvYjyq.setText(content);
                        wineRequire = app.wineRequire.get(options1).getDicKey();
                        break;
                    case "47": // 吸烟要求
                        tvXyyq.setText(content);
                        smokeRequire = app.smokeRequire.get(options1).getDicKey();
                        break;
                    case "51":    //房车情况

                        // Only these exact display strings change the certificate rows. Any other
                        // text leaves their visibility as it was.
                        if(content.equals("无购房")){
                            llFcz.setVisibility(View.GONE);
                            llFcz2.setVisibility(View.GONE);
                        }else if(content.equals("已购房")){
                            llFcz.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.GONE);
                        }else if(content.equals("已购房,有房贷")){
                            llFcz.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.GONE);
                        }else if(content.equals("多套房,有房贷")){
                            llFcz.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.VISIBLE);
                        }else if(content.equals("多套房")){
                            llFcz.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.VISIBLE);
                        }


                        house = app.house.get(options1).getDicKey();

                        tvFcqk.setText(content);

                        break;
                    case "52": //车辆状况情况
                        tvClqk.setText(content);
                        // The car strings use full-width commas while the house strings use ASCII
                        // ones. Each must match the dictionary text character for character.
                        if(content.equals("无购车")){
                            llXsz.setVisibility(View.GONE);
                            llXsz2.setVisibility(View.GONE);
                        }else if(content.equals("已购车")){
                            llXsz.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.GONE);
                        }else if(content.equals("已购车，有车贷")){
                            llXsz.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.GONE);
                        }else if(content.equals("多辆车，有车贷")){
                            llXsz.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.VISIBLE);
                        }else if(content.equals("多辆车")){
                            llXsz.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.VISIBLE);
                        }


                        cars = app.cars.get(options1).getDicKey();

                        break;

                }


            }
        })

                .setLayoutRes(R.layout.view_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView btnSubmit = v.findViewById(R.id.btnSubmit);
                        TextView btnCancel = v.findViewById(R.id.btnCancel);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData runs onOptionsSelect with the current rows before the
                                // dialog closes. Without it, Submit would only close the dialog.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes without calling returnData, so no field or text
                                // changes.
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                }) .setSelectOptions(select)
                .setContentTextSize(18)
                .setItemVisibleCount( 8)
                .setLineSpacingMultiplier(2.5f)   //设置线间距    行距
                .isAlphaGradient(true)
                .build();
           Dialog mDialog = pvCustomOptions.getDialog();
        // When there is no dialog, the picker keeps the layout it was built with.
        if (mDialog != null) {
            // Full width with no side margins, anchored to the bottom of the dialog container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // The wheel items are set only after build; show follows so the dialog opens with them.
        pvCustomOptions.setPicker(data);

        pvCustomOptions.show();
    }
    private OptionsPickerView pvOptionsAge;

    /**
     * Must run before the age picker is built, and only once, because sAge and eAge are appended
     * to and never cleared. A second call would double every start entry. Every entry needs a
     * non-null orderNum.
     */
    private void initSetAge(){
        for (int i = 0; i <app.ageRequire.size() ; i++) {
            List<String> eAgeup = new ArrayList<>();
            // An entry with order "1" offers only itself as the end value. Any other entry offers
            // every later entry. For example, with ages 20, 25, 30, 35 and no order "1", start 20
            // gets ends 25, 30, 35, while start 35 gets an empty end list.
            if(!app.ageRequire.get(i).getOrderNum().equals("1")){
                for (int j = i+1; j < app.ageRequire.size(); j++) {
                    eAgeup.add(""+app.ageRequire.get(j).getDicValue());
                }
            }else {
                eAgeup.add(""+app.ageRequire.get(i).getDicValue());
            }
            // sAge index i is the same as app.ageRequire index i, which lets the selection handler
            // read the start key with options1.
            sAge.add(""+app.ageRequire.get(i).getDicValue());
            eAge.add(eAgeup);
        }

    }

    List<String> sAge = new ArrayList<>();
    /**
     * eAge index i holds the end choices for start sAge index i. The two lists must stay the same
     * length.
     */
    ArrayList<List<String>> eAge = new ArrayList<>();

    private String UserDicDetail;

    TextView tvNlyq;  //年龄要求

    /**
     * 年龄要求
     */
    String ageRequire;

    String ageRequireEnd;
    int ageRequireEndIdx ;

    int ageRequireIdx;
    private void initOptionPicker() {//条件选择器初始化

        pvOptionsAge = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = sAge.get(options1);
                String e = eAge.get(options1).get(option2);
                UserDicDetail age = app.ageRequire.get(options1 + option2);

                Log.e("TAG","-------------"+s+"      -------      "+e+"------------------"+age.getDicValue());
                // The start key comes straight from the dictionary at the chosen start row.
                ageRequire = app.ageRequire.get(options1).getDicKey();
                ageRequireEnd = app.ageRequire.get(options1 + option2).getDicKey();
                tvNlyq.setText(sAge.get(options1) + " - " + eAge.get(options1).get(option2));

            }
        }).setLayoutRes(R.layout.view_pickerview_choise_time, new CustomListener() {  //Dialog 模式下，在底部弹出
            @Override
            public void customLayout(View v) {
                final TextView btnSubmit = v.findViewById(R.id.btnSubmit);
                TextView btnCancel = v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData triggers the age selection handler, so ageRequire,
                        // ageRequireEnd and tvNlyq are updated only on Submit.
                        pvOptionsAge.returnData();
                        pvOptionsAge.dismiss();
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptionsAge.dismiss();
                    }
                });
            }
        }).setSelectOptions(20)
                .setItemVisibleCount( 8)
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .setContentTextSize(18)
                .setSelectOptions(ageRequireIdx ,ageRequireEndIdx )
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 0)
                .setTitleColor(0xFFCCCCCC) //文字颜色
                .setTextColorCenter(0xFFCCCCCC) //设置选中项的颜色
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .build();
        Dialog mDialog = pvOptionsAge.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptionsAge.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom
                dialogWindow.setDimAmount(0.3f);//设置背景暗度

            }
        }

        pvOptionsAge.setPicker(sAge, eAge,"至");
    }

//============================ 生 活 =================结束==========================
}
