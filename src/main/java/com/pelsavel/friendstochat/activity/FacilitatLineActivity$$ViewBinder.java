/*
 * Wires the four views of FacilitatLineActivity's layout into its fields and clears them again in
 * unbind; bind has to run before the activity touches any of them, which init ensures by calling
 * ButterKnife.bind first.
 */
package com.pelsavel.friendstochat.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;

/**
 * 绑定注解的具体实现
 */
public class FacilitatLineActivity$$ViewBinder<T extends FacilitatLineActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //Butter Knife 找到对应的控件ID,并且强制转换成声明的变量
        View view;
        // Each lookup is required: findRequiredView fails, quoting the field name given, when the
        // ID is absent from the layout, and castView fails the same way when the view has another
        // type.
        view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
        target.MyTitle = (MyTitleView) finder.castView(view, R.id.MyTitle, "field 'MyTitle'");

        view = finder.findRequiredView(source, R.id.lv_package_mlist, "field 'lvPackageMlist'");
        target.lvPackageMlist = (ListView) finder.castView(view, R.id.lv_package_mlist, "field 'lvPackageMlist'");

        view = finder.findRequiredView(source, R.id.message, "field 'message'");
        target.message = (TextView) finder.castView(view, R.id.message, "field 'message'");

        view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
        target.btn_buy = (TextView) finder.castView(view, R.id.btn_buy, "field 'btn_buy'");

    }

    @Override
    public void unbind(T target) {
        //置空解绑
        target.MyTitle = null;
        target.lvPackageMlist = null;
        target.message = null;
        target.btn_buy = null;
    }
}
