/*
 * Looks up each view that the work and education form needs inside the inflated layout, and stores
 * it in the fragment's fields; unbind later clears those same fields. The fragment's
 * ButterKnife.bind(this, view) call in onCreateView runs bind, and ButterKnife.unbind in
 * onDestroyView runs unbind, so the fields are non-null only between those two calls. Every lookup
 * is required: if one id is missing or has the wrong view type, the whole bind fails instead of
 * leaving a single field null.
 */
package com.pelsavel.friendstochat.fragment.CertificationData;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.MyEditText;

/**
 * It is generic over T, so the binder also serves subclasses of WorkEduFragment. It writes the
 * fields directly, so they must stay non-private and keep exactly these names.
 */
public class WorkEduFragment$$ViewBinder<T extends WorkEduFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root View passed to ButterKnife.bind. Each pair of calls finds a child by id
     * and then casts it to the field's declared type. The quoted text only appears in the
     * exception thrown when an id is missing or its view has another type, so binding stops at the
     * first bad entry.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; only the field assignment keeps the
        // reference.
        View view;
        view = finder.findRequiredView(source, R.id.tv_fragment, "field 'tvFragment'");
        target.tvFragment = finder.castView(view, R.id.tv_fragment, "field 'tvFragment'");
        view = finder.findRequiredView(source, R.id.tv_toJump, "field 'tvToJump'");
        target.tvToJump = finder.castView(view, R.id.tv_toJump, "field 'tvToJump'");
        // This field and editSxzy are cast to MyEditText, so the views under these ids in the
        // layout must be that class or a subclass of it.
        view = finder.findRequiredView(source, R.id.edit_wrokunit, "field 'editWrokunit'");
        target.editWrokunit = finder.castView(view, R.id.edit_wrokunit, "field 'editWrokunit'");
        view = finder.findRequiredView(source, R.id.tv_wroklocation, "field 'tvWroklocation'");
        target.tvWroklocation = finder.castView(view, R.id.tv_wroklocation, "field 'tvWroklocation'");
        // The field is named llGzszd while the id is ll_gzzd; only the id has to match the layout.
        view = finder.findRequiredView(source, R.id.ll_gzzd, "field 'llGzszd'");
        target.llGzszd = finder.castView(view, R.id.ll_gzzd, "field 'llGzszd'");
        view = finder.findRequiredView(source, R.id.tv_hangye, "field 'tvHangye'");
        target.tvHangye = finder.castView(view, R.id.tv_hangye, "field 'tvHangye'");
        view = finder.findRequiredView(source, R.id.ll_hy, "field 'llHy'");
        target.llHy = finder.castView(view, R.id.ll_hy, "field 'llHy'");
        view = finder.findRequiredView(source, R.id.tv_zy, "field 'tvZy'");
        target.tvZy = finder.castView(view, R.id.tv_zy, "field 'tvZy'");
        view = finder.findRequiredView(source, R.id.ll_zy, "field 'llZy'");
        target.llZy = finder.castView(view, R.id.ll_zy, "field 'llZy'");
        view = finder.findRequiredView(source, R.id.tv_gzxz, "field 'tvGzxz'");
        target.tvGzxz = finder.castView(view, R.id.tv_gzxz, "field 'tvGzxz'");
        view = finder.findRequiredView(source, R.id.ll_gzxz, "field 'llGzxz'");
        target.llGzxz = finder.castView(view, R.id.ll_gzxz, "field 'llGzxz'");
        view = finder.findRequiredView(source, R.id.tv_srqk, "field 'tvSrqk'");
        target.tvSrqk = finder.castView(view, R.id.tv_srqk, "field 'tvSrqk'");
        view = finder.findRequiredView(source, R.id.ll_srqk, "field 'llSrqk'");
        target.llSrqk = finder.castView(view, R.id.ll_srqk, "field 'llSrqk'");
        view = finder.findRequiredView(source, R.id.tv_jtlx, "field 'tvJtlx'");
        target.tvJtlx = finder.castView(view, R.id.tv_jtlx, "field 'tvJtlx'");
        view = finder.findRequiredView(source, R.id.ll_jtlx, "field 'llJtlx'");
        target.llJtlx = finder.castView(view, R.id.ll_jtlx, "field 'llJtlx'");
        view = finder.findRequiredView(source, R.id.tv_byyx, "field 'tvByyx'");
        target.tvByyx = finder.castView(view, R.id.tv_byyx, "field 'tvByyx'");
        view = finder.findRequiredView(source, R.id.ll_byyx, "field 'llByyx'");
        target.llByyx = finder.castView(view, R.id.ll_byyx, "field 'llByyx'");
        view = finder.findRequiredView(source, R.id.edit_sxzy, "field 'editSxzy'");
        target.editSxzy = finder.castView(view, R.id.edit_sxzy, "field 'editSxzy'");
        view = finder.findRequiredView(source, R.id.ll_sxzy, "field 'llSxzy'");
        target.llSxzy = finder.castView(view, R.id.ll_sxzy, "field 'llSxzy'");
        view = finder.findRequiredView(source, R.id.tv_xl, "field 'tvXl'");
        target.tvXl = finder.castView(view, R.id.tv_xl, "field 'tvXl'");
        view = finder.findRequiredView(source, R.id.ll_xl, "field 'llXl'");
        target.llXl = finder.castView(view, R.id.ll_xl, "field 'llXl'");
        view = finder.findRequiredView(source, R.id.iv_takepic_xl, "field 'ivTakepicXl'");
        target.ivTakepicXl = finder.castView(view, R.id.iv_takepic_xl, "field 'ivTakepicXl'");
        view = finder.findRequiredView(source, R.id.iv_xl_viewv, "field 'ivXlViewv'");
        target.ivXlViewv = finder.castView(view, R.id.iv_xl_viewv, "field 'ivXlViewv'");
        view = finder.findRequiredView(source, R.id.item_image_grid_text, "field 'itemImageGridText'");
        target.itemImageGridText = finder.castView(view, R.id.item_image_grid_text, "field 'itemImageGridText'");
        // This view must be a CustomRoundAngleImageView in the layout, because the fragment shows
        // the uploaded photo's thumbnail in it with setImageBitmap.
        view = finder.findRequiredView(source, R.id.iv_craiv_xl, "field 'ivCraivXl'");
        target.ivCraivXl = finder.castView(view, R.id.iv_craiv_xl, "field 'ivCraivXl'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view = finder.findRequiredView(source, R.id.iv_xl_view, "field 'ivXlView'");
        target.ivXlView = finder.castView(view, R.id.iv_xl_view, "field 'ivXlView'");
        view = finder.findRequiredView(source, R.id.ll_takepic, "field 'llTakepic'");
        target.llTakepic = finder.castView(view, R.id.ll_takepic, "field 'llTakepic'");
        view = finder.findRequiredView(source, R.id.iv_setImage, "field 'ivSetImage'");
        target.ivSetImage = finder.castView(view, R.id.iv_setImage, "field 'ivSetImage'");
        view = finder.findRequiredView(source, R.id.view_setImage, "field 'viewSetImage'");
        target.viewSetImage = finder.castView(view, R.id.view_setImage, "field 'viewSetImage'");
        view = finder.findRequiredView(source, R.id.save_data, "field 'saveData'");
        target.saveData = finder.castView(view, R.id.save_data, "field 'saveData'");
        view = finder.findRequiredView(source, R.id.ll_views, "field 'llViews'");
        target.llViews = finder.castView(view, R.id.ll_views, "field 'llViews'");
    }

    /**
     * This runs from ButterKnife.unbind in onDestroyView. It nulls each field that bind set, so
     * the fragment keeps no view references after its view is destroyed, and any code that reads
     * these fields before the next bind gets null.
     */
    @Override
    public void unbind(T target) {
        target.tvFragment = null;
        target.tvToJump = null;
        target.editWrokunit = null;
        target.tvWroklocation = null;
        target.llGzszd = null;
        target.tvHangye = null;
        target.llHy = null;
        target.tvZy = null;
        target.llZy = null;
        target.tvGzxz = null;
        target.llGzxz = null;
        target.tvSrqk = null;
        target.llSrqk = null;
        target.tvJtlx = null;
        target.llJtlx = null;
        target.tvByyx = null;
        target.llByyx = null;
        target.editSxzy = null;
        target.llSxzy = null;
        target.tvXl = null;
        target.llXl = null;
        target.ivTakepicXl = null;
        target.ivXlViewv = null;
        target.itemImageGridText = null;
        target.ivCraivXl = null;
        target.ivClose = null;
        target.ivXlView = null;
        target.llTakepic = null;
        target.ivSetImage = null;
        target.viewSetImage = null;
        target.saveData = null;
        target.llViews = null;
    }
}
