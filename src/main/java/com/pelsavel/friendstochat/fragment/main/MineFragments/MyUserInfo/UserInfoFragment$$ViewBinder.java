/*
 * Connects the views of the inflated profile-editing layout to the matching fields of
 * UserInfoFragment and later clears them. bind looks up each view id in the source view, casts it
 * to the field's declared type and stores it on the target, so every id must be present in the
 * layout. unbind sets the same 27 fields back to null. The fragment calls bind after inflating or
 * reusing its root view, and calls unbind from onDestroyView, so the fields are only non-null
 * while a view is attached.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.MyUserInfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.MyEditText;

/**
 * The generic bound lets the binder serve UserInfoFragment or any subclass of it, writing the
 * package-visible fields directly instead of using reflection.
 */
public class UserInfoFragment$$ViewBinder<T extends UserInfoFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Called through ButterKnife.bind(this, view). The source is the fragment's root view, and
     * each lookup searches that view's hierarchy by id.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each view is found and then immediately cast into
        // its field before the next lookup overwrites the local.
        View view;
        // findRequiredView fails with an exception naming the field in the description string if
        // the id is absent. castView fails if the view is not of the field's type, such as a plain
        // ImageView where a CustomRoundAngleImageView is expected.
        view = finder.findRequiredView(source, R.id.criv_picdetail, "field 'crivPicdetail'");
        target.crivPicdetail = finder.castView(view, R.id.criv_picdetail, "field 'crivPicdetail'");
        view = finder.findRequiredView(source, R.id.tv_personalpage, "field 'tvPersonalpage'");
        target.tvPersonalpage = finder.castView(view, R.id.tv_personalpage, "field 'tvPersonalpage'");
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        view = finder.findRequiredView(source, R.id.myedit_username, "field 'myeditUsername'");
        target.myeditUsername = finder.castView(view, R.id.myedit_username, "field 'myeditUsername'");
        view = finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'");
        target.tvRealname = finder.castView(view, R.id.tv_realname, "field 'tvRealname'");
        view = finder.findRequiredView(source, R.id.tv_idcode, "field 'tvIdcode'");
        target.tvIdcode = finder.castView(view, R.id.tv_idcode, "field 'tvIdcode'");
        view = finder.findRequiredView(source, R.id.tv_faceAuthResult, "field 'tvFaceAuthResult'");
        target.tvFaceAuthResult = finder.castView(view, R.id.tv_faceAuthResult, "field 'tvFaceAuthResult'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_born, "field 'tvBorn'");
        target.tvBorn = finder.castView(view, R.id.tv_born, "field 'tvBorn'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
        target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
        view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
        target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
        view = finder.findRequiredView(source, R.id.tv_blood, "field 'tvBlood'");
        target.tvBlood = finder.castView(view, R.id.tv_blood, "field 'tvBlood'");
        view = finder.findRequiredView(source, R.id.tv_marriagestate, "field 'tvMarriagestate'");
        target.tvMarriagestate = finder.castView(view, R.id.tv_marriagestate, "field 'tvMarriagestate'");
        view = finder.findRequiredView(source, R.id.tv_childrenstate, "field 'tvChildrenstate'");
        target.tvChildrenstate = finder.castView(view, R.id.tv_childrenstate, "field 'tvChildrenstate'");
        view = finder.findRequiredView(source, R.id.tv_marriageexpect, "field 'tvMarriageexpect'");
        target.tvMarriageexpect = finder.castView(view, R.id.tv_marriageexpect, "field 'tvMarriageexpect'");
        view = finder.findRequiredView(source, R.id.tv_liveAddress, "field 'tvLiveAddress'");
        target.tvLiveAddress = finder.castView(view, R.id.tv_liveAddress, "field 'tvLiveAddress'");
        // The save button and the row containers that follow are the views the fragment attaches
        // click listeners to. The text views above only display values.
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
        target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
        view = finder.findRequiredView(source, R.id.ll_born, "field 'llBorn'");
        target.llBorn = finder.castView(view, R.id.ll_born, "field 'llBorn'");
        view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex'");
        target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
        view = finder.findRequiredView(source, R.id.ll_height, "field 'llHeight'");
        target.llHeight = finder.castView(view, R.id.ll_height, "field 'llHeight'");
        view = finder.findRequiredView(source, R.id.ll_weight, "field 'llWeight'");
        target.llWeight = finder.castView(view, R.id.ll_weight, "field 'llWeight'");
        view = finder.findRequiredView(source, R.id.ll_blood, "field 'llBlood'");
        target.llBlood = finder.castView(view, R.id.ll_blood, "field 'llBlood'");
        view = finder.findRequiredView(source, R.id.ll_marriagestate, "field 'llMarriagestate'");
        target.llMarriagestate = finder.castView(view, R.id.ll_marriagestate, "field 'llMarriagestate'");
        view = finder.findRequiredView(source, R.id.ll_childrenstate, "field 'llChildrenstate'");
        target.llChildrenstate = finder.castView(view, R.id.ll_childrenstate, "field 'llChildrenstate'");
        view = finder.findRequiredView(source, R.id.ll_marriageexpect, "field 'llMarriageexpect'");
        target.llMarriageexpect = finder.castView(view, R.id.ll_marriageexpect, "field 'llMarriageexpect'");
        view = finder.findRequiredView(source, R.id.ll_liveAddress, "field 'llLiveAddress'");
        target.llLiveAddress = finder.castView(view, R.id.ll_liveAddress, "field 'llLiveAddress'");
    }

    /**
     * Clears every field that bind set, so the fragment holds no view references after its view is
     * destroyed. Code that runs later must null-check these fields, as the save handler does for
     * the avatar.
     */
    @Override
    public void unbind(T target) {
        target.crivPicdetail = null;
        target.tvPersonalpage = null;
        target.llDetail = null;
        target.myeditUsername = null;
        target.tvRealname = null;
        target.tvIdcode = null;
        target.tvFaceAuthResult = null;
        target.tvPhone = null;
        target.tvBorn = null;
        target.tvSex = null;
        target.tvHeight = null;
        target.tvWeight = null;
        target.tvBlood = null;
        target.tvMarriagestate = null;
        target.tvChildrenstate = null;
        target.tvMarriageexpect = null;
        target.tvLiveAddress = null;
        target.btnSave = null;
        target.llBorn = null;
        target.llSex = null;
        target.llHeight = null;
        target.llWeight = null;
        target.llBlood = null;
        target.llMarriagestate = null;
        target.llChildrenstate = null;
        target.llMarriageexpect = null;
        target.llLiveAddress = null;
    }
}
