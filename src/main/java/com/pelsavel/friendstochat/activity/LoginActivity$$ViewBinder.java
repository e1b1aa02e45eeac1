/*
 * Binds every view field of the login screen to its layout view, and clears those fields again.
 * bind looks up each id in source through the ButterKnife Finder, casts the view to the field's
 * declared type and stores it on the target; unbind sets the same fields back to null. The two
 * methods must stay in step: a field added to one belongs in the other, and each id must match the
 * @Bind annotation on the matching LoginActivity field.
 */
package com.pelsavel.friendstochat.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

/**
 * Generic over T, so the same binder also serves subclasses of LoginActivity. It must stay in
 * LoginActivity's package because it writes that class's package-private fields directly.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If source lacks an id, or the view's type differs from the field's,
   * binding stops with an exception whose message uses the quoted field description. Fields bound
   * before the failure stay set.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for all lookups. Each view is fetched first and cast second,
    // so a missing view and a wrong type are reported separately.
    View view;
    view = finder.findRequiredView(source, R.id.edit_UserPhone, "field 'edit_UserPhone'");
    target.edit_UserPhone = finder.castView(view, R.id.edit_UserPhone, "field 'edit_UserPhone'");
    view = finder.findRequiredView(source, R.id.login_et_yzm, "field 'yzmEditText'");
    target.yzmEditText = finder.castView(view, R.id.login_et_yzm, "field 'yzmEditText'");
    view = finder.findRequiredView(source, R.id.mVerCode, "field 'mVerCode'");
    target.mVerCode = finder.castView(view, R.id.mVerCode, "field 'mVerCode'");
    view = finder.findRequiredView(source, R.id.ll_mVerCode, "field 'll_mVerCode'");
    target.ll_mVerCode = finder.castView(view, R.id.ll_mVerCode, "field 'll_mVerCode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    // The layout id linearLayout is stored in the field ll_Layout. The description string carries
    // the field name, not the id, so errors name ll_Layout.
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'll_Layout'");
    target.ll_Layout = finder.castView(view, R.id.linearLayout, "field 'll_Layout'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement'");
    target.tv_agreement = finder.castView(view, R.id.tv_agreement, "field 'tv_agreement'");
    view = finder.findRequiredView(source, R.id.tv_userxy, "field 'tv_userxy'");
    target.tv_userxy = finder.castView(view, R.id.tv_userxy, "field 'tv_userxy'");
    view = finder.findRequiredView(source, R.id.tv_privacyxy, "field 'tv_privacyxy'");
    target.tv_privacyxy = finder.castView(view, R.id.tv_privacyxy, "field 'tv_privacyxy'");
    view = finder.findRequiredView(source, R.id.iv_wx, "field 'iv_wx'");
    target.iv_wx = finder.castView(view, R.id.iv_wx, "field 'iv_wx'");
    view = finder.findRequiredView(source, R.id.ulet_validatecode, "field 'ulet_validatecode'");
    target.ulet_validatecode = finder.castView(view, R.id.ulet_validatecode, "field 'ulet_validatecode'");
    view = finder.findRequiredView(source, R.id.iv_validatecode, "field 'iv_validatecode'");
    target.iv_validatecode = finder.castView(view, R.id.iv_validatecode, "field 'iv_validatecode'");
    view = finder.findRequiredView(source, R.id.rv_refreshcode, "field 'rv_refreshcode'");
    target.rv_refreshcode = finder.castView(view, R.id.rv_refreshcode, "field 'rv_refreshcode'");
    view = finder.findRequiredView(source, R.id.rv_validatecode, "field 'rv_validatecode'");
    target.rv_validatecode = finder.castView(view, R.id.rv_validatecode, "field 'rv_validatecode'");
    view = finder.findRequiredView(source, R.id.tv_changeLogin, "field 'tvChangeLogin'");
    target.tvChangeLogin = finder.castView(view, R.id.tv_changeLogin, "field 'tvChangeLogin'");
    view = finder.findRequiredView(source, R.id.ll_viewlogin, "field 'llViewlogin'");
    target.llViewlogin = finder.castView(view, R.id.ll_viewlogin, "field 'llViewlogin'");
    // From here on the fields belong to the second, ambassador panel. Most mirror a field of the
    // first panel under their own id, such as edit_UserPhone_ambassador for the phone box.
    view = finder.findRequiredView(source, R.id.tv_titles_ambassador, "field 'tvTitlesAmbassador'");
    target.tvTitlesAmbassador = finder.castView(view, R.id.tv_titles_ambassador, "field 'tvTitlesAmbassador'");
    view = finder.findRequiredView(source, R.id.edit_UserPhone_ambassador, "field 'editUserPhoneAmbassador'");
    target.editUserPhoneAmbassador = finder.castView(view, R.id.edit_UserPhone_ambassador, "field 'editUserPhoneAmbassador'");
    view = finder.findRequiredView(source, R.id.ulet_validatecode_ambassador, "field 'uletValidatecodeAmbassador'");
    target.uletValidatecodeAmbassador = finder.castView(view, R.id.ulet_validatecode_ambassador, "field 'uletValidatecodeAmbassador'");
    view = finder.findRequiredView(source, R.id.iv_validatecode_ambassador, "field 'ivValidatecodeAmbassador'");
    target.ivValidatecodeAmbassador = finder.castView(view, R.id.iv_validatecode_ambassador, "field 'ivValidatecodeAmbassador'");
    view = finder.findRequiredView(source, R.id.rv_refreshcode_ambassador, "field 'rvRefreshcodeAmbassador'");
    target.rvRefreshcodeAmbassador = finder.castView(view, R.id.rv_refreshcode_ambassador, "field 'rvRefreshcodeAmbassador'");
    view = finder.findRequiredView(source, R.id.login_et_yzm_ambassador, "field 'loginEtYzmAmbassador'");
    target.loginEtYzmAmbassador = finder.castView(view, R.id.login_et_yzm_ambassador, "field 'loginEtYzmAmbassador'");
    view = finder.findRequiredView(source, R.id.mVerCode_ambassador, "field 'mVerCodeAmbassador'");
    target.mVerCodeAmbassador = finder.castView(view, R.id.mVerCode_ambassador, "field 'mVerCodeAmbassador'");
    view = finder.findRequiredView(source, R.id.ll_mVerCode_ambassador, "field 'llMVerCodeAmbassador'");
    target.llMVerCodeAmbassador = finder.castView(view, R.id.ll_mVerCode_ambassador, "field 'llMVerCodeAmbassador'");
    view = finder.findRequiredView(source, R.id.btn_login_ambassador, "field 'btnLoginAmbassador'");
    target.btnLoginAmbassador = finder.castView(view, R.id.btn_login_ambassador, "field 'btnLoginAmbassador'");
    view = finder.findRequiredView(source, R.id.ll_login_ambassador, "field 'llLoginAmbassador'");
    target.llLoginAmbassador = finder.castView(view, R.id.ll_login_ambassador, "field 'llLoginAmbassador'");
    view = finder.findRequiredView(source, R.id.tv_Login_ambassador, "field 'tvLoginAmbassador'");
    target.tvLoginAmbassador = finder.castView(view, R.id.tv_Login_ambassador, "field 'tvLoginAmbassador'");
    view = finder.findRequiredView(source, R.id.rv_login_ambassador, "field 'rvLoginAmbassador'");
    target.rvLoginAmbassador = finder.castView(view, R.id.rv_login_ambassador, "field 'rvLoginAmbassador'");
    view = finder.findRequiredView(source, R.id.login_Parantview, "field 'loginParantview'");
    target.loginParantview = finder.castView(view, R.id.login_Parantview, "field 'loginParantview'");
    // Bound last even though it belongs with the ambassador image-code controls. The order only
    // decides which missing view is reported first.
    view = finder.findRequiredView(source, R.id.rv_validatecode_ambassador, "field 'rv_validatecode_ambassador'");
    target.rv_validatecode_ambassador = finder.castView(view, R.id.rv_validatecode_ambassador, "field 'rv_validatecode_ambassador'");
  }

  /**
   * Drops the references so the activity no longer holds views once unbound. It clears only the
   * fields bind assigned and performs no lookups, so it can run after the layout is gone.
   */
  @Override
  public void unbind(T target) {
    target.edit_UserPhone = null;
    target.yzmEditText = null;
    target.mVerCode = null;
    target.ll_mVerCode = null;
    target.btn_login = null;
    target.ll_Layout = null;
    target.tv_agreement = null;
    target.tv_userxy = null;
    target.tv_privacyxy = null;
    target.iv_wx = null;
    target.ulet_validatecode = null;
    target.iv_validatecode = null;
    target.rv_refreshcode = null;
    target.rv_validatecode = null;
    target.tvChangeLogin = null;
    target.llViewlogin = null;
    target.tvTitlesAmbassador = null;
    target.editUserPhoneAmbassador = null;
    target.uletValidatecodeAmbassador = null;
    target.ivValidatecodeAmbassador = null;
    target.rvRefreshcodeAmbassador = null;
    target.loginEtYzmAmbassador = null;
    target.mVerCodeAmbassador = null;
    target.llMVerCodeAmbassador = null;
    target.btnLoginAmbassador = null;
    target.llLoginAmbassador = null;
    target.tvLoginAmbassador = null;
    target.rvLoginAmbassador = null;
    target.loginParantview = null;
    target.rv_validatecode_ambassador = null;
  }
}
