/*
 * Connects the views in FriendComprehensiveDetailActivity2's layout to its fields, and clears them
 * again, under the ButterKnife ViewBinder contract. bind looks up each view by resource id in the
 * given source and assigns the cast result to the matching target field. unbind sets the same
 * fields back to null. The two lists must stay in step with each other and with the activity's
 * field declarations. Adding a view therefore means adding a lookup pair in bind and a null
 * assignment in unbind.
 */
package com.pelsavel.friendstochat.fragment.main.MessageFragment.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

/**
 * The bound T lets one binder serve the activity or any subclass. The target fields are
 * package-private, so this binder must sit in the activity's package to assign them directly.
 */
public class FriendComprehensiveDetailActivity2$$ViewBinder<T extends FriendComprehensiveDetailActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each pair of calls first finds the view by id, and findRequiredView fails with the
        // quoted field description if source lacks that id. castView then converts the view to the
        // field's declared type. A layout whose widget type differs from the field therefore fails
        // here at bind time, not later when the view is used.
        View view;
        view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
        target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
        view = finder.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
        target.viewSpace = finder.castView(view, R.id.view_space, "field 'viewSpace'");
        view = finder.findRequiredView(source, R.id.visitor, "field 'visitor'");
        target.visitor = finder.castView(view, R.id.visitor, "field 'visitor'");
        view = finder.findRequiredView(source, R.id.panel_lyt, "field 'panelLyt'");
        target.panelLyt = finder.castView(view, R.id.panel_lyt, "field 'panelLyt'");
        view = finder.findRequiredView(source, R.id.iv_person_detail_focus, "field 'ivPersonDetailFocus'");
        target.ivPersonDetailFocus = finder.castView(view, R.id.iv_person_detail_focus, "field 'ivPersonDetailFocus'");
        view = finder.findRequiredView(source, R.id.tv_nameAge, "field 'tvNameAge'");
        target.tvNameAge = finder.castView(view, R.id.tv_nameAge, "field 'tvNameAge'");
        view = finder.findRequiredView(source, R.id.tv_marriageExpire, "field 'tvMarriageExpire'");
        target.tvMarriageExpire = finder.castView(view, R.id.tv_marriageExpire, "field 'tvMarriageExpire'");
        view = finder.findRequiredView(source, R.id.tv_faceAuthResult, "field 'tvFaceAuthResult'");
        target.tvFaceAuthResult = finder.castView(view, R.id.tv_faceAuthResult, "field 'tvFaceAuthResult'");
        view = finder.findRequiredView(source, R.id.tv_attentionNum, "field 'tvAttentionNum'");
        target.tvAttentionNum = finder.castView(view, R.id.tv_attentionNum, "field 'tvAttentionNum'");
        view = finder.findRequiredView(source, R.id.tv_userNo, "field 'tvUserNo'");
        target.tvUserNo = finder.castView(view, R.id.tv_userNo, "field 'tvUserNo'");
        view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy'");
        target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
        target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
        // collapse, viewPager, scrollView and refreshLayout are the scrolling containers that the
        // activity later drives from its scroll and refresh listeners.
        view = finder.findRequiredView(source, R.id.collapse, "field 'collapse'");
        target.collapse = finder.castView(view, R.id.collapse, "field 'collapse'");
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.ll_magic_indicator, "field 'llMagicIndicator'");
        target.llMagicIndicator = finder.castView(view, R.id.ll_magic_indicator, "field 'llMagicIndicator'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.toolbar_username, "field 'toolbarUsername'");
        target.toolbarUsername = finder.castView(view, R.id.toolbar_username, "field 'toolbarUsername'");
        view = finder.findRequiredView(source, R.id.buttonBarLayout, "field 'buttonBarLayout'");
        target.buttonBarLayout = finder.castView(view, R.id.buttonBarLayout, "field 'buttonBarLayout'");
        // The activity's scroll listener toggles toolbar and magicIndicatorTitle to fade the bar
        // in and to pin a copy of the tabs.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'");
        target.magicIndicatorTitle = finder.castView(view, R.id.magic_indicator_title, "field 'magicIndicatorTitle'");
        // tvAddfriend, llSendmessage, tvExpression and llExpression form the action row whose
        // labels and click behaviour follow the friend-status reply.
        view = finder.findRequiredView(source, R.id.tv_addfriend, "field 'tvAddfriend'");
        target.tvAddfriend = finder.castView(view, R.id.tv_addfriend, "field 'tvAddfriend'");
        view = finder.findRequiredView(source, R.id.ll_sendmessage, "field 'llSendmessage'");
        target.llSendmessage = finder.castView(view, R.id.ll_sendmessage, "field 'llSendmessage'");
        view = finder.findRequiredView(source, R.id.tv_expression, "field 'tvExpression'");
        target.tvExpression = finder.castView(view, R.id.tv_expression, "field 'tvExpression'");
        view = finder.findRequiredView(source, R.id.ll_expression, "field 'llExpression'");
        target.llExpression = finder.castView(view, R.id.ll_expression, "field 'llExpression'");
        view = finder.findRequiredView(source, R.id.fl_activity, "field 'flActivity'");
        target.flActivity = finder.castView(view, R.id.fl_activity, "field 'flActivity'");
    }

    /**
     * Releases every reference that bind set, in the same order, so the target no longer holds
     * views after teardown. Any later use of these fields by the activity needs a new bind.
     */
    @Override
    public void unbind(T target) {
        target.ivHeader = null;
        target.viewSpace = null;
        target.visitor = null;
        target.panelLyt = null;
        target.ivPersonDetailFocus = null;
        target.tvNameAge = null;
        target.tvMarriageExpire = null;
        target.tvFaceAuthResult = null;
        target.tvAttentionNum = null;
        target.tvUserNo = null;
        target.tvCopy = null;
        target.tvDistance = null;
        target.collapse = null;
        target.magicIndicator = null;
        target.llMagicIndicator = null;
        target.viewPager = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.ivBack = null;
        target.toolbarUsername = null;
        target.buttonBarLayout = null;
        target.toolbar = null;
        target.magicIndicatorTitle = null;
        target.tvAddfriend = null;
        target.llSendmessage = null;
        target.tvExpression = null;
        target.llExpression = null;
        target.flActivity = null;
    }
}
