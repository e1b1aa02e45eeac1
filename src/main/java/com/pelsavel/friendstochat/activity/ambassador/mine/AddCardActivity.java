/*
 * Shows a form for one bank card, prefilled from intent extras, checks the edited fields on save
 * and posts them as JSON on a background thread. init binds the views and reads the token and
 * extras, then initView fills the form and wires the save button. onClick copies the form back
 * into the shared string fields, which UpLoadData serialises. The worker thread reports only
 * through mHandler, which shows the outcome, returns RESULT_OK with a login_success extra on
 * success, and dismisses the progress dialog in both cases.
 */
package com.pelsavel.friendstochat.activity.ambassador.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyEditText;
import com.pelsavel.friendstochat.view.MyTitleView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AddCardActivity extends BaseActivity implements View.OnClickListener {


    MyTitleView MyTitle;
    TextView myeditNamecard;
    MyEditText myeditBankname;
    MyEditText myeditBankcard;
    MyEditText myedit_bankaddress;
    Switch switchDefault;
    LinearLayout llCardview;
    TextView tvSaveload;


    String accessTokens = "";
    String param = "";
    /**
     * Failure text for the handler's toast; the worker thread overwrites it before sending a
     * failure message, so the toast shows the server's message or a fallback.
     */
    String TipError = "银行卡绑定失败"; //报错提示

    String saveOrUpdateDrpBankInfo = "http://203.0.113.10:8085/yd-app//rest/drp/saveOrUpdateDrpBankInfo";

    /**
     * Card values: seeded from the intent in init, replaced by the form contents in onClick, and
     * read by UpLoadData when it builds the request body.
     */
    String bankName = "";
    String bankNo = "";
    String defaultUse = "";
    String deposit = "";
    /**
     * "0" is only the starting value; init replaces it with the type extra, which is null if the
     * caller did not supply one.
     */
    String type = "0";

    private final int recyMessage = 1234;

    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The token is read once here and sent with every later upload from this screen.
        accessTokens = app.getAmbassadoraccessTokens();

        // getStringExtra gives null for a missing extra; initView calls defaultUse.equals, so the
        // caller has to supply defaultUse.
        bankName = getIntent().getStringExtra("bankName");
        bankNo = getIntent().getStringExtra("bankNo");
        defaultUse = getIntent().getStringExtra("defaultUse");
        deposit = getIntent().getStringExtra("deposit");
        type = getIntent().getStringExtra("type");

        setMargin(MyTitle, getStatusBarHeight(this));
        initView();
    }


    @Override
    public void setTopColor(int id) {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    private void initView() {
        MyTitle.setTitle(true, "添加银行卡");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myeditBankname.setText(bankName);
        myeditBankcard.setText(bankNo);
        myedit_bankaddress.setText(deposit);
        // Only the exact string "1" turns the switch on; "0", an empty string or any other value
        // leaves it off.
        if (defaultUse.equals("1")) {
            switchDefault.setChecked(true);
        } else {
            switchDefault.setChecked(false);
        }


        // The holder name comes from app.mAmBassAdorfo, not from the intent, and onClick never
        // reads it back, so it is not part of the request.
        myeditNamecard.setText(app.mAmBassAdorfo.getUserName());
        tvSaveload.setOnClickListener(this);
    }


    Map<String, String> head;

    public void UpLoadData() {
        startProgressDialog(this);
        // A new map is built on each upload. For example, bank name "A", number "1234", default
        // "1", branch "B" and type "0" give a JSON object with these five string keys.
        head = new HashMap<>();
        head.put("bankName", bankName);
        head.put("bankNo", bankNo);
        head.put("defaultUse", defaultUse);
        head.put("deposit", deposit);
        head.put("type", type);

        // The body is serialised on the UI thread before the thread starts, so later edits to the
        // fields do not change a request already in flight.
        param = JSON.toJSONString(head);
        new  Thread(){
            public void run() {
                try {
                    // Blocking network call, kept off the main thread. The save succeeds only if
                    // the response has a status whose string form is "0", so both {"status":0} and
                    // {"status":"0"} count.
                    String response = OKHTTPUtitls.post(saveOrUpdateDrpBankInfo, param, accessTokens);
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    if (jsonObject.containsKey("status") && jsonObject.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(Post_ProgressSussces);
                    } else {
                        if (jsonObject.containsKey("message")) {
                            TipError = jsonObject.get("message").toString();
                        } else {
                            TipError = "数据上传失败";
                        }

                        mHandler.sendEmptyMessage(Post_ProgressFalied);
                    }


                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "银行卡绑定失败";
                    mHandler.sendEmptyMessage(Post_ProgressFalied);
                }
            }
        }.start();
    }

    CustomProgressDialog progressDialog = null;

    /**
     * The dialog is created once and then reused, and it is shown only while the activity is not
     * finishing. The cast means mContext has to be an AddCardActivity.
     */
    public void startProgressDialog(Context mContext) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        if (((AddCardActivity) mContext) != null && !((AddCardActivity) mContext).isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * After dismissing, the reference is dropped so the next upload creates a fresh dialog; a
     * dialog that is not showing is kept.
     */
    public void stopProgressDialog() {

        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Message codes the worker thread sends to mHandler.
     */
    final int Post_ProgressSussces = 2;
    final int Post_ProgressFalied = 3;
    /**
     * Created as a field initialiser while the activity is being constructed on the main thread,
     * so the handler runs toasts, setResult and finish on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case Post_ProgressSussces:
                    MyShowToast.showShortToast(AddCardActivity.this, "添加银行卡成功");
                    Intent intentYes = new Intent();
                    intentYes.putExtra("login_success", "true");
                    // -1 is Activity.RESULT_OK.
                    setResult(-1, intentYes);
                    finish();
                    break;
                case Post_ProgressFalied:
                    MyShowToast.showShortToast(AddCardActivity.this, TipError);
                    break;
            }
            // Runs after either case, so the dialog closes whether or not the save worked.
            stopProgressDialog();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_card;
    }

    @Override
    public void onClick(View v) {
        // A click goes on only when Utils.isMultiClick() returns true.
        if (!Utils.isMultiClick()) {
            return;
        }
        switch (v.getId()) {


            // The checks run in order: card number, bank name, then branch. The first one that
            // fails shows its toast and returns without uploading, though any fields already
            // copied keep their new values.
            case R.id.tv_saveload: //保存
                bankNo = myeditBankcard.getText().toString();
                if (bankNo.equals("")) {
                    MyShowToast.showShortToast(this, "银行卡号不能为空");
                    return;
                }
                // Only lengths under 4 or exactly 24 are rejected: "123" fails, while a 16- or
                // 19-digit number passes.
                if (bankNo.length() < 4 || bankNo.length() == 24) {
                    MyShowToast.showShortToast(this, "银行卡号格式异常");
                    return;
                }

                bankName = myeditBankname.getText().toString();
                if (bankName.equals("")) {
                    MyShowToast.showShortToast(this, "银行名称不能为空");
                    return;
                }

                deposit = myedit_bankaddress.getText().toString();
                if (deposit.equals("")) {
                    MyShowToast.showShortToast(this, "银行支行不能为空");
                    return;
                }
                // The switch maps to "1" or "0", the same encoding initView reads.
                if (switchDefault.isChecked()) {
                    defaultUse = "1";
                } else {
                    defaultUse = "0";
                }

                UpLoadData();

                break;

        }
    }
}
