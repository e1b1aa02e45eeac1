/*
 * Shows an identity-verification prompt with name and ID fields; its button text, error line and
 * clickability depend on a type code. The constructor casts the context to setBackData, so the
 * hosting context must implement it. onCreate inflates the layout, finds the views and fills them
 * from the stored values. Clicking the button checks the fields for types 1 to 8 and returns them
 * through setData before dismissing.
 */
package com.pelsavel.friendstochat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsavel.friendstochat.R;

public class MyPromptDialog extends Dialog implements View.OnClickListener {



    String type;
    String IDCard;
    String Name;
    String mTitle;

    private View ll_auth_con;
    private TextView dialog_error_text;
    private TextView dialog_title;
    private TextView tv_auth_con;
    private EditText edit_name;
    private EditText edit_IDcard;
    private View relative_dialog;

   /**
    * Receives the entered name and ID; it is the same object as the context passed in.
    */
   setBackData mBackData;
    Context mContext;
    public MyPromptDialog(Context context, int themeResId, String type, String mTitle, String IDCard, String Name) {
        super(context, themeResId);
        mBackData = (setBackData) context;
        this.type = type;
        this.IDCard = IDCard;
        this.Name = Name;
        this.mTitle = mTitle;

        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_face_auth);

        // Touching outside closes the dialog without calling setData.
        this.setCanceledOnTouchOutside(true);
        initView();
        initData();
    }

    private void initView() {
        relative_dialog = this.findViewById(R.id.relative_dialog);
        ll_auth_con = this.findViewById(R.id.ll_auth_con);
        dialog_error_text = (TextView) this.findViewById(R.id.dialog_error_text);
        dialog_title = this.findViewById(R.id.dialog_title);
        tv_auth_con = (TextView) findViewById(R.id.tv_auth_con);
        edit_name = findViewById(R.id.edit_name);
        edit_IDcard = findViewById(R.id.edit_IDcard);

    }

    private void initData() {
        edit_name.setText(Name);
        edit_IDcard.setText(IDCard);

        // type must be non-null, since equals is called on it; a code outside 1 to 10 leaves the
        // layout's default texts and sets no click listener on the button.
        if (type.equals("1")) {
            dialog_title.setText(mTitle);
            tv_auth_con.setText("开始认证");
            ll_auth_con.setOnClickListener(this);

        } else if (type.equals("2") || type.equals("3") || type.equals("4") || type.equals("5") || type.equals("6") || type.equals("7") || type.equals("8")) {
            dialog_title.setText(mTitle);
            tv_auth_con.setText("重新认证");
            ll_auth_con.setOnClickListener(this);
            dialog_error_text.setVisibility(View.VISIBLE);
        } else if (type.equals("9")) {//当日认证次数到上限
            dialog_title.setText(mTitle);
            tv_auth_con.setText("当日认证已到上限");
            // With no listener and clickable off, the button does not respond; the grey background
            // marks it as disabled.
            ll_auth_con.setClickable(false);
            ll_auth_con.setBackgroundResource(R.drawable.shape_login_defult_btn_bg);
            dialog_error_text.setVisibility(View.VISIBLE);
            dialog_error_text.setText("重新认证请联系工作人员");
        } else if (type.equals("10")) {//认证已达上限
            dialog_title.setText(mTitle);
            tv_auth_con.setText("认证已到上限");
            ll_auth_con.setClickable(false);
            ll_auth_con.setBackgroundResource(R.drawable.shape_login_defult_btn_bg);
            dialog_error_text.setVisibility(View.VISIBLE);
            dialog_error_text.setText("重新认证请联系工作人员");
        }

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ll_auth_con) {
            // Types 1 to 8 pass the entered name and ID back before dismissing.
            if (type.equals("1") || type.equals("2") || type.equals("3") || type.equals("4") || type.equals("5") || type.equals("6") || type.equals("7") || type.equals("8")) {


                String nameSrt = edit_name.getText().toString();
                String iDCardStr = edit_IDcard.getText().toString();
                // An empty field shows a toast and returns early, so the dialog stays open for
                // correction; only non-empty values reach setData.
                if (nameSrt.isEmpty()) {
                    Toast.makeText(mContext, "用户名不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (iDCardStr.isEmpty()) {
                    Toast.makeText(mContext, "身份证不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                mBackData.setData(nameSrt, iDCardStr);


            } else if (type.equals("9") || type.equals("10")) {
                // Types 9 and 10 report empty strings instead of the fields' contents.
                mBackData.setData("", "");

            }
            // Reached for every type after the branches, except when the checks returned early.
            this.dismiss();
        }
    }

    public interface setBackData {
        void setData(String userName, String IDCarSstr);
    }
}
