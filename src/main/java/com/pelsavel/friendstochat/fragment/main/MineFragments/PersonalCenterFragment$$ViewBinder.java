/*
 * Wires the personal-centre fragment's thirteen package-private view fields to views in its
 * inflated layout, and clears them again. bind looks up each id in the source through
 * ButterKnife's Finder, casts the result and assigns it to the target, and unbind sets the same
 * thirteen fields to null. ButterKnife.bind and ButterKnife.unbind in the fragment drive these two
 * methods.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

/**
 * Because T is bounded by the fragment, the binder also works for subclasses, and the fields it
 * assigns must stay non-private.
 */
public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for each lookup. The quoted description only names the
        // field in the error ButterKnife raises when an id is absent or the view has the wrong
        // type.
        View view;
        view = finder.findRequiredView(source, R.id.tv_toJump, "field 'tvToJump'");
        target.tvToJump = finder.castView(view, R.id.tv_toJump, "field 'tvToJump'");
        view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
        target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
        view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
        target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
        view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
        target.ivChat = finder.castView(view, R.id.iv_chat, "field 'ivChat'");
        view = finder.findRequiredView(source, R.id.ll_xgmh, "field 'llXgmh'");
        target.llXgmh = finder.castView(view, R.id.ll_xgmh, "field 'llXgmh'");
        view = finder.findRequiredView(source, R.id.ll_ownorder, "field 'llOwnorder'");
        target.llOwnorder = finder.castView(view, R.id.ll_ownorder, "field 'llOwnorder'");
        view = finder.findRequiredView(source, R.id.ll_fwxy, "field 'llFwxy'");
        target.llFwxy = finder.castView(view, R.id.ll_fwxy, "field 'llFwxy'");
        view = finder.findRequiredView(source, R.id.ll_gyyd, "field 'llGyyd'");
        target.llGyyd = finder.castView(view, R.id.ll_gyyd, "field 'llGyyd'");
        view = finder.findRequiredView(source, R.id.ll_yjfk, "field 'llYjfk'");
        target.llYjfk = finder.castView(view, R.id.ll_yjfk, "field 'llYjfk'");
        view = finder.findRequiredView(source, R.id.ll_qgsj, "field 'llQgsj'");
        target.llQgsj = finder.castView(view, R.id.ll_qgsj, "field 'llQgsj'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
        target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
        view = finder.findRequiredView(source, R.id.ll_bmxy, "field 'll_bmxy'");
        target.ll_bmxy = finder.castView(view, R.id.ll_bmxy, "field 'll_bmxy'");
        view = finder.findRequiredView(source, R.id.ll_phoneservice, "field 'll_phoneservice'");
        target.ll_phoneservice = finder.castView(view, R.id.ll_phoneservice, "field 'll_phoneservice'");
    }

    @Override
    public void unbind(T target) {
        // These are the same thirteen fields bind sets, so after unbind the fragment keeps no view
        // references, and bind must run again before any of them is used.
        target.tvToJump = null;
        target.ivMessage = null;
        target.ivLine = null;
        target.ivChat = null;
        target.llXgmh = null;
        target.llOwnorder = null;
        target.llFwxy = null;
        target.llGyyd = null;
        target.llYjfk = null;
        target.llQgsj = null;
        target.btn_login = null;
        target.ll_bmxy = null;
        target.ll_phoneservice = null;
    }
}
