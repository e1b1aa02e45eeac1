/*
 * Shows a static about page: a title bar with a back action, the installed app's version name, and
 * three tappable rows. The activity is itself the click listener for those rows. It branches on
 * the clicked view's id either to ask the Bugly Beta SDK for an upgrade check or to open
 * X5WebViewActivity with a page address and title passed as extras. ButterKnife.bind has to run
 * before initView, because initView dereferences every bound field.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.bugly.beta.Beta;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.X5WebViewActivity;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.view.MyTitleView;

/**
 * 关于优单
 */

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.MyTitle)
    MyTitleView MyTitle;
    @Bind(R.id.iv_icon_app)
    ImageView ivIconApp;
    @Bind(R.id.tv_appname)
    TextView tvAppname;
    @Bind(R.id.tv_newversion)
    TextView tvNewversion;
    @Bind(R.id.ll_check_newversion)
    LinearLayout llCheckNewversion;
    @Bind(R.id.ll_fwxy)
    TextView ll_fwxy;
    @Bind(R.id.ll_bmxy)
    TextView ll_bmxy;

    @Override
    public void init(Bundle save) {
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // Offsets the title bar by the status bar height measured for this activity.
        setMargin(MyTitle, getStatusBarHeight(this));

        MyTitle.setTitle(true, "关于优单");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsActivity.this.finish();
            }
        });

        // The version name is read at runtime, so the label follows the installed build. For
        // example, a version name of 1.2.0 shows as "Version:   1.2.0", with the literal spacing
        // kept.
        String version = Utils.getAppVersionName(this);

        tvNewversion.setText("Version:   "+version );


        llCheckNewversion.setOnClickListener(this);
        ll_bmxy.setOnClickListener(this);
        ll_fwxy.setOnClickListener(this);


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void setTopColor(int color) {
    }

    @Override
    public void onClick(View v) {
        // Only the three rows registered in initView send clicks here. Any other id falls through
        // the switch and nothing happens.
        switch (v.getId()) {
            case R.id.ll_check_newversion:

                Beta.checkUpgrade();
                break;
            case R.id.ll_fwxy:

                // url and title are the keys this screen hands to X5WebViewActivity, so they have
                // to stay in step with the names that activity reads.
                Intent intent = new Intent(this, X5WebViewActivity.class);
                intent.putExtra("url", "https://oss.app.example/template/users.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);

                break;
            case R.id.ll_bmxy:

                Intent intents = new Intent(this, X5WebViewActivity.class);
                intents.putExtra("url", "https://oss.app.example/template/privacy.html");
                intents.putExtra("title", "隐私协议");
                startActivity(intents);

                break;
        }
    }
}
