/*
 * Copies the views of the inflated layout into the activity's view fields and clears them again.
 * bind looks up every view by its resource id in the source that the ButterKnife Finder wraps,
 * checks the view's type, and stores it in the same-named field of the target. unbind sets those
 * same fields back to null. Each field assigned here must exist, with a matching type, in
 * BusinessDetailActivity. The generated code writes the fields directly, so they have to stay
 * non-private and the binder has to stay in the activity's package.
 */
package com.pelsavel.friendstochat.fragment.main.Business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;

/**
 * The type parameter lets this binder serve BusinessDetailActivity or any subclass of it, because
 * bind and unbind only touch fields the subclass inherits.
 */
public class BusinessDetailActivity$$ViewBinder<T extends BusinessDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an exception naming the quoted field text when the id is absent
     * from the layout, so a layout edit that drops one of these ids breaks binding at start-up
     * rather than leaving a null field. castView then fails with the same text if the view's class
     * does not match the declared type. Both steps need that type to agree with the field's type
     * in the activity.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // MyTitleView is the app's own title bar, so the layout has to declare that exact class
        // for this id or castView rejects it.
        target.MyTitle = (MyTitleView) finder.castView((View) finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'"), R.id.MyTitle, "field 'MyTitle'");
        target.tvErrorSupplement = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_error_supplement, "field 'tvErrorSupplement'"), R.id.tv_error_supplement, "field 'tvErrorSupplement'");
        target.llErrorSupplement = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_error_supplement, "field 'llErrorSupplement'"), R.id.ll_error_supplement, "field 'llErrorSupplement'");
        target.tvErrorSupplement2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_error_supplement2, "field 'tvErrorSupplement2'"), R.id.tv_error_supplement2, "field 'tvErrorSupplement2'");
        target.llErrorSupplement2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_error_supplement2, "field 'llErrorSupplement2'"), R.id.ll_error_supplement2, "field 'llErrorSupplement2'");
        target.iconMainBusinessDetailclose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon_main_business_detailclose, "field 'iconMainBusinessDetailclose'"), R.id.icon_main_business_detailclose, "field 'iconMainBusinessDetailclose'");
        target.ivHeader = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'"), R.id.iv_header, "field 'ivHeader'");
        target.tvBusinessTitleDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_title_detail, "field 'tvBusinessTitleDetail'"), R.id.tv_business_title_detail, "field 'tvBusinessTitleDetail'");
        target.tvBusinessLocDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_loc_detail, "field 'tvBusinessLocDetail'"), R.id.tv_business_loc_detail, "field 'tvBusinessLocDetail'");
        target.tvBusinessTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_time, "field 'tvBusinessTime'"), R.id.tv_business_time, "field 'tvBusinessTime'");
        target.tvBusinessAudit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_audit, "field 'tvBusinessAudit'"), R.id.tv_business_audit, "field 'tvBusinessAudit'");
        target.tvBusinessNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_num, "field 'tvBusinessNum'"), R.id.tv_business_num, "field 'tvBusinessNum'");
        target.tvBusinessCost = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_cost, "field 'tvBusinessCost'"), R.id.tv_business_cost, "field 'tvBusinessCost'");
        target.tvBusinessCutTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_cut_time, "field 'tvBusinessCutTime'"), R.id.tv_business_cut_time, "field 'tvBusinessCutTime'");
        target.tvBusinessGuideunit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_guideunit, "field 'tvBusinessGuideunit'"), R.id.tv_business_guideunit, "field 'tvBusinessGuideunit'");
        target.tvBusinessGuideunitUndertakerUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_guideunit_undertaker_unit, "field 'tvBusinessGuideunitUndertakerUnit'"), R.id.tv_business_guideunit_undertaker_unit, "field 'tvBusinessGuideunitUndertakerUnit'");
        target.tvBusinessGuideunitHostUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_guideunit_host_unit, "field 'tvBusinessGuideunitHostUnit'"), R.id.tv_business_guideunit_host_unit, "field 'tvBusinessGuideunitHostUnit'");
        target.tvBusinessGuideunitAssistUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_guideunit_assist_unit, "field 'tvBusinessGuideunitAssistUnit'"), R.id.tv_business_guideunit_assist_unit, "field 'tvBusinessGuideunitAssistUnit'");
        target.tvBusinessGuideunitSponsorshipUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_guideunit_sponsorship_unit, "field 'tvBusinessGuideunitSponsorshipUnit'"), R.id.tv_business_guideunit_sponsorship_unit, "field 'tvBusinessGuideunitSponsorshipUnit'");
        target.tvBusinessPerformunit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_performunit, "field 'tvBusinessPerformunit'"), R.id.tv_business_performunit, "field 'tvBusinessPerformunit'");
        target.viewSpace = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_space, "field 'viewSpace'"), R.id.view_space, "field 'viewSpace'");
        target.tvAudit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_audit, "field 'tvAudit'"), R.id.tv_audit, "field 'tvAudit'");
        // This is the sign-up entry the activity makes clickable, so onClick needs it bound before
        // initEvent runs.
        target.llAuditData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_auditData, "field 'llAuditData'"), R.id.ll_auditData, "field 'llAuditData'");
        target.flActivity = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_activity, "field 'flActivity'"), R.id.fl_activity, "field 'flActivity'");
        // The activity's rich-text loader renders the HTML content of the activity into this
        // TextView.
        target.message = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'");
        // SmartRefreshLayout is a third-party view, so the layout must use that class for this id.
        // The activity sets itself as this view's refresh listener.
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
        target.llError = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_error, "field 'llError'"), R.id.ll_error, "field 'llError'");
        target.llBusinessGuideunit1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_business_guideunit1, "field 'llBusinessGuideunit1'"), R.id.ll_business_guideunit1, "field 'llBusinessGuideunit1'");
        target.llBusinessGuideunit2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_business_guideunit2, "field 'llBusinessGuideunit2'"), R.id.ll_business_guideunit2, "field 'llBusinessGuideunit2'");
        target.llBusinessGuideunit3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_business_guideunit3, "field 'llBusinessGuideunit3'"), R.id.ll_business_guideunit3, "field 'llBusinessGuideunit3'");
        target.llBusinessGuideunit4 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_business_guideunit4, "field 'llBusinessGuideunit4'"), R.id.ll_business_guideunit4, "field 'llBusinessGuideunit4'");
        target.llBusinessGuideunit5 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_business_guideunit5, "field 'llBusinessGuideunit5'"), R.id.ll_business_guideunit5, "field 'llBusinessGuideunit5'");
        target.llBusinessGuideunit6 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_business_guideunit6, "field 'llBusinessGuideunit6'"), R.id.ll_business_guideunit6, "field 'llBusinessGuideunit6'");
        target.ivUnitlogo1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_unitlogo1, "field 'ivUnitlogo1'"), R.id.iv_unitlogo1, "field 'ivUnitlogo1'");
        target.ivUnitlogo2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_unitlogo2, "field 'ivUnitlogo2'"), R.id.iv_unitlogo2, "field 'ivUnitlogo2'");
        target.ivUnitlogo3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_unitlogo3, "field 'ivUnitlogo3'"), R.id.iv_unitlogo3, "field 'ivUnitlogo3'");
        target.ivUnitlogo4 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_unitlogo4, "field 'ivUnitlogo4'"), R.id.iv_unitlogo4, "field 'ivUnitlogo4'");
        target.ivUnitlogo5 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_unitlogo5, "field 'ivUnitlogo5'"), R.id.iv_unitlogo5, "field 'ivUnitlogo5'");
        target.ivUnitlogo6 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_unitlogo6, "field 'ivUnitlogo6'"), R.id.iv_unitlogo6, "field 'ivUnitlogo6'");
        // llPopLayout is bound like the other views, but no code in the activity reads it.
        target.llPopLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_pop_layout, "field 'llPopLayout'"), R.id.ll_pop_layout, "field 'llPopLayout'");
    }

    /**
     * Clears every reference that bind set, so the target no longer holds views after unbinding.
     * Reading any of these fields after this call gives null.
     */
    @Override
    public void unbind(T target) {
        target.MyTitle = null;
        target.tvErrorSupplement = null;
        target.llErrorSupplement = null;
        target.tvErrorSupplement2 = null;
        target.llErrorSupplement2 = null;
        target.iconMainBusinessDetailclose = null;
        target.ivHeader = null;
        target.tvBusinessTitleDetail = null;
        target.tvBusinessLocDetail = null;
        target.tvBusinessTime = null;
        target.tvBusinessAudit = null;
        target.tvBusinessNum = null;
        target.tvBusinessCost = null;
        target.tvBusinessCutTime = null;
        target.tvBusinessGuideunit = null;
        target.tvBusinessGuideunitUndertakerUnit = null;
        target.tvBusinessGuideunitHostUnit = null;
        target.tvBusinessGuideunitAssistUnit = null;
        target.tvBusinessGuideunitSponsorshipUnit = null;
        target.tvBusinessPerformunit = null;
        target.viewSpace = null;
        target.tvAudit = null;
        target.llAuditData = null;
        target.flActivity = null;
        target.message = null;
        target.mRefreshLayout = null;
        target.llError = null;
        target.llBusinessGuideunit1 = null;
        target.llBusinessGuideunit2 = null;
        target.llBusinessGuideunit3 = null;
        target.llBusinessGuideunit4 = null;
        target.llBusinessGuideunit5 = null;
        target.llBusinessGuideunit6 = null;
        target.ivUnitlogo1 = null;
        target.ivUnitlogo2 = null;
        target.ivUnitlogo3 = null;
        target.ivUnitlogo4 = null;
        target.ivUnitlogo5 = null;
        target.ivUnitlogo6 = null;
        target.llPopLayout = null;
    }
}
