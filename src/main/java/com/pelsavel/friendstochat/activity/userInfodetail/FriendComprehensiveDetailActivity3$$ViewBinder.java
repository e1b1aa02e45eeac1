/*
 * Connects the detail activity's view fields to the views in its inflated layout, and disconnects
 * them again. bind looks up each view by its resource id in the source that the finder is given,
 * casts it to the field's declared type and stores it on the target. unbind sets the same
 * twenty-seven fields back to null. bind must run before any code on the target reads these
 * fields, and after unbind every one of them is null again.
 */
package com.pelsavel.friendstochat.activity.userInfodetail;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.viewPager.MyNestedScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The binder is generic over T, so it fills these fields on FriendComprehensiveDetailActivity3 or
 * on any subclass of it. The fields it writes have no access modifier, so they are
 * package-visible, which lets a binder in the same package assign them directly.
 */
public class FriendComprehensiveDetailActivity3$$ViewBinder<T extends FriendComprehensiveDetailActivity3> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups one after another. The source is whatever object was handed to
     * ButterKnife.bind, which for this activity is the activity itself. The quoted field
     * description is the name the failure message uses when a view with that id is absent from the
     * layout or has another class.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivHeader = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'"), R.id.iv_header, "field 'ivHeader'");
        target.visitor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.visitor, "field 'visitor'"), R.id.visitor, "field 'visitor'");
        target.panelLyt = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.panel_lyt, "field 'panelLyt'"), R.id.panel_lyt, "field 'panelLyt'");
        target.ivPersonDetailFocus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_person_detail_focus, "field 'ivPersonDetailFocus'"), R.id.iv_person_detail_focus, "field 'ivPersonDetailFocus'");
        target.tvNameAge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nameAge, "field 'tvNameAge'"), R.id.tv_nameAge, "field 'tvNameAge'");
        target.tvMarriageExpire = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_marriageExpire, "field 'tvMarriageExpire'"), R.id.tv_marriageExpire, "field 'tvMarriageExpire'");
        target.tvUserNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_userNo, "field 'tvUserNo'"), R.id.tv_userNo, "field 'tvUserNo'");
        target.tvCopy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy'"), R.id.tv_copy, "field 'tvCopy'");
        target.tvDistance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'");
        target.tvAttentionNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attentionNum, "field 'tvAttentionNum'"), R.id.tv_attentionNum, "field 'tvAttentionNum'");
        // These casts must agree with the layout XML. The collapsing toolbar, both tab indicators,
        // the pager, the custom scroll view and the refresh layout are library or app classes, so
        // changing a view's class in the layout means changing the field type and this cast
        // together.
        target.collapse = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.collapse, "field 'collapse'"), R.id.collapse, "field 'collapse'");
        target.magicIndicator = (MagicIndicator) finder.castView((View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'");
        target.view_space = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_space, "field 'view_space'"), R.id.view_space, "field 'view_space'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        target.scrollView = (MyNestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.toolbarUsername = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_username, "field 'toolbarUsername'"), R.id.toolbar_username, "field 'toolbarUsername'");
        target.buttonBarLayout = (ButtonBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.buttonBarLayout, "field 'buttonBarLayout'"), R.id.buttonBarLayout, "field 'buttonBarLayout'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.magicIndicatorTitle = (MagicIndicator) finder.castView((View) finder.findRequiredView(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'"), R.id.magic_indicator_title, "field 'magicIndicatorTitle'");
        target.flActivity = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_activity, "field 'flActivity'"), R.id.fl_activity, "field 'flActivity'");
        target.tv_faceAuthResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_faceAuthResult, "field 'tv_faceAuthResult'"), R.id.tv_faceAuthResult, "field 'tv_faceAuthResult'");
        target.ll_sendmessage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sendmessage, "field 'll_sendmessage'"), R.id.ll_sendmessage, "field 'll_sendmessage'");
        target.tv_message = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'"), R.id.tv_message, "field 'tv_message'");
        target.ll_facilitatline = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_facilitatline, "field 'll_facilitatline'"), R.id.ll_facilitatline, "field 'll_facilitatline'");
        target.ll_showview = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_showview, "field 'll_showview'"), R.id.ll_showview, "field 'll_showview'");
    }

    /**
     * Clears each field that bind set, so the activity stops holding those views, and any code
     * that reads them afterwards gets null. This list has to stay in step with bind whenever a
     * bound field is added or removed.
     */
    @Override
    public void unbind(T target) {
        target.ivHeader = null;
        target.visitor = null;
        target.panelLyt = null;
        target.ivPersonDetailFocus = null;
        target.tvNameAge = null;
        target.tvMarriageExpire = null;
        target.tvUserNo = null;
        target.tvCopy = null;
        target.tvDistance = null;
        target.tvAttentionNum = null;
        target.collapse = null;
        target.magicIndicator = null;
        target.view_space = null;
        target.viewPager = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.ivBack = null;
        target.toolbarUsername = null;
        target.buttonBarLayout = null;
        target.toolbar = null;
        target.magicIndicatorTitle = null;
        target.flActivity = null;
        target.tv_faceAuthResult = null;
        target.ll_sendmessage = null;
        target.tv_message = null;
        target.ll_facilitatline = null;
        target.ll_showview = null;
    }
}
