/*
 * Shows a screen whose marquee text view displays a fixed black notice that the profile review
 * failed, with an underlined prompt to edit. It then hands the view the window manager and starts
 * the scroll.
 */
package com.pelsavel.friendstochat.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MarqueeTextView;

public class Main2Activity extends AppCompatActivity {

    MarqueeTextView tv_error_supplement;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        ButterKnife.bind(this);

        // The view is looked up directly by id rather than through a bound field.
        tv_error_supplement=(MarqueeTextView)findViewById(R.id.tv_error_supplement);
        tv_error_supplement.setText(Html.fromHtml("<font color='#000000' >温馨提示:您的资料审核未通过,<u>请点击修改</u></font>"));
        tv_error_supplement.init(getWindowManager());
        tv_error_supplement.startScroll();

    }
}
