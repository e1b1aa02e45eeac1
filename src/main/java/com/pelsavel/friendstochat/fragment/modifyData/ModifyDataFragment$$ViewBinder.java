/*
 * Connects the views of one inflated layout to fields of a ModifyDataFragment and later releases
 * them. bind walks a fixed list of layout ids and asks the ButterKnife finder to locate each one
 * inside the given source. It hands each view back as the type of the matching target field and
 * stores it on the target. unbind writes null to the same fields in the same order. The only
 * shared state is the target's fields, so bind must run once the layout exists and before any
 * field is read, and unbind once the views are no longer in use.
 */
package com.pelsavel.friendstochat.fragment.modifyData;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.UnderLineEditText;

/**
 * 修改个人资料页面的视图绑定
 */
public class ModifyDataFragment$$ViewBinder<T extends com.pelsavel.friendstochat.fragment.modifyData.ModifyDataFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups one after another with no branching, so the fields end up pointing at views
     * found inside source. The finder decides how source is searched, and the same target instance
     * receives every assignment. Each statement stands alone, so a failure stops the method at
     * that statement. Fields assigned above it keep their views and the rest keep whatever they
     * held before, which means a half-bound target is possible when bind throws.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Each statement follows one pattern. findRequiredView looks up the id in source and
        // throws rather than returning null when nothing is found, and castView returns that view
        // as the declared type of the field being assigned. The quoted text "field 'MyTitle'" only
        // serves as the description in the lookup error, so it should name the field on the left.
        // A line copied with only the id changed would report the wrong field.
        target.MyTitle = finder.castView((View) finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'"), R.id.MyTitle, "field 'MyTitle'");
        // The first numbered image group starts with its ivSetImage/viewSetImage pair, ahead of
        // its other views. The later groups list that pair after their llTakepic entry. Each
        // lookup is independent, so the order changes nothing in the result; it only decides which
        // field is reached first when a lookup fails.
        target.ivSetImage1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_setImage1, "field 'ivSetImage1'"), R.id.iv_setImage1, "field 'ivSetImage1'");
        target.viewSetImage1 = finder.castView((View) finder.findRequiredView(source, R.id.view_setImage1, "field 'viewSetImage1'"), R.id.view_setImage1, "field 'viewSetImage1'");
        // Each numbered group binds the same nine kinds of view: ivTakepicXl, ivXlViewv,
        // itemImageGridText, ivCraivXl, ivClose, ivXlView, llTakepic, ivSetImage and viewSetImage.
        // The suffix is carried into both the field name and the id, for example ivClose1 with
        // R.id.iv_close1, and unbind clears the same nine fields.
        target.ivTakepicXl1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_takepic_xl1, "field 'ivTakepicXl1'"), R.id.iv_takepic_xl1, "field 'ivTakepicXl1'");
        target.ivXlViewv1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_xl_viewv1, "field 'ivXlViewv1'"), R.id.iv_xl_viewv1, "field 'ivXlViewv1'");
        target.itemImageGridText1 = finder.castView((View) finder.findRequiredView(source, R.id.item_image_grid_text1, "field 'itemImageGridText1'"), R.id.item_image_grid_text1, "field 'itemImageGridText1'");
        target.ivCraivXl1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_craiv_xl1, "field 'ivCraivXl1'"), R.id.iv_craiv_xl1, "field 'ivCraivXl1'");
        target.ivClose1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_close1, "field 'ivClose1'"), R.id.iv_close1, "field 'ivClose1'");
        target.ivXlView1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_xl_view1, "field 'ivXlView1'"), R.id.iv_xl_view1, "field 'ivXlView1'");
        target.llTakepic1 = finder.castView((View) finder.findRequiredView(source, R.id.ll_takepic1, "field 'llTakepic1'"), R.id.ll_takepic1, "field 'llTakepic1'");
        // From here the sections bind a tvError text view followed by an ll container, such as
        // tvErrorHead then llHeadview, or tvErrorName then llNameview. The pairing exists only in
        // the names and the order; this binder enforces no link between them.
        target.tvErrorHead = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_head, "field 'tvErrorHead'"), R.id.tv_error_head, "field 'tvErrorHead'");
        target.llHeadview = finder.castView((View) finder.findRequiredView(source, R.id.ll_headview, "field 'llHeadview'"), R.id.ll_headview, "field 'llHeadview'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvErrorName = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_name, "field 'tvErrorName'"), R.id.tv_error_name, "field 'tvErrorName'");
        target.llNameview = finder.castView((View) finder.findRequiredView(source, R.id.ll_nameview, "field 'llNameview'"), R.id.ll_nameview, "field 'llNameview'");
        // editDeclaration and tvTextnum bind like the rest. If the view under
        // R.id.edit_declaration is not of the field's declared class, the cast fails with an
        // exception inside bind, before the fragment ever reads the field.
        target.editDeclaration = finder.castView((View) finder.findRequiredView(source, R.id.edit_declaration, "field 'editDeclaration'"), R.id.edit_declaration, "field 'editDeclaration'");
        target.tvTextnum = finder.castView((View) finder.findRequiredView(source, R.id.tv_textnum, "field 'tvTextnum'"), R.id.tv_textnum, "field 'tvTextnum'");
        target.tvErrorDeclaration = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_declaration, "field 'tvErrorDeclaration'"), R.id.tv_error_declaration, "field 'tvErrorDeclaration'");
        target.llDeclarationview = finder.castView((View) finder.findRequiredView(source, R.id.ll_declarationview, "field 'llDeclarationview'"), R.id.ll_declarationview, "field 'llDeclarationview'");
        // Like tvFcqk/llFcqk and tvClqk/llClqk further down, this tv/ll pair has no tvError view
        // bound beside it. To the binder each line is just one more required id.
        target.tvByyx = finder.castView((View) finder.findRequiredView(source, R.id.tv_byyx, "field 'tvByyx'"), R.id.tv_byyx, "field 'tvByyx'");
        target.llByyx = finder.castView((View) finder.findRequiredView(source, R.id.ll_byyx, "field 'llByyx'"), R.id.ll_byyx, "field 'llByyx'");
        target.tvErrorGraduateview = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_graduateview, "field 'tvErrorGraduateview'"), R.id.tv_error_graduateview, "field 'tvErrorGraduateview'");
        target.llGraduateview = finder.castView((View) finder.findRequiredView(source, R.id.ll_graduateview, "field 'llGraduateview'"), R.id.ll_graduateview, "field 'llGraduateview'");
        target.tvWorkunit = finder.castView((View) finder.findRequiredView(source, R.id.tv_workunit, "field 'tvWorkunit'"), R.id.tv_workunit, "field 'tvWorkunit'");
        target.tvErrorWorkunit = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_workunit, "field 'tvErrorWorkunit'"), R.id.tv_error_workunit, "field 'tvErrorWorkunit'");
        target.llWorkunitview = finder.castView((View) finder.findRequiredView(source, R.id.ll_workunitview, "field 'llWorkunitview'"), R.id.ll_workunitview, "field 'llWorkunitview'");
        target.tvOccupation = finder.castView((View) finder.findRequiredView(source, R.id.tv_occupation, "field 'tvOccupation'"), R.id.tv_occupation, "field 'tvOccupation'");
        target.tvErrorOccupation = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_occupation, "field 'tvErrorOccupation'"), R.id.tv_error_occupation, "field 'tvErrorOccupation'");
        target.llOccupationview = finder.castView((View) finder.findRequiredView(source, R.id.ll_occupationview, "field 'llOccupationview'"), R.id.ll_occupationview, "field 'llOccupationview'");
        // Group 2 begins with ivTakepicXl2 rather than ivSetImage2, which comes after llTakepic2
        // below. Its field set is the same as group 1's.
        target.ivTakepicXl2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_takepic_xl2, "field 'ivTakepicXl2'"), R.id.iv_takepic_xl2, "field 'ivTakepicXl2'");
        target.ivXlViewv2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_xl_viewv2, "field 'ivXlViewv2'"), R.id.iv_xl_viewv2, "field 'ivXlViewv2'");
        target.itemImageGridText2 = finder.castView((View) finder.findRequiredView(source, R.id.item_image_grid_text2, "field 'itemImageGridText2'"), R.id.item_image_grid_text2, "field 'itemImageGridText2'");
        target.ivCraivXl2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_craiv_xl2, "field 'ivCraivXl2'"), R.id.iv_craiv_xl2, "field 'ivCraivXl2'");
        target.ivClose2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_close2, "field 'ivClose2'"), R.id.iv_close2, "field 'ivClose2'");
        target.ivXlView2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_xl_view2, "field 'ivXlView2'"), R.id.iv_xl_view2, "field 'ivXlView2'");
        target.llTakepic2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_takepic2, "field 'llTakepic2'"), R.id.ll_takepic2, "field 'llTakepic2'");
        target.ivSetImage2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_setImage2, "field 'ivSetImage2'"), R.id.iv_setImage2, "field 'ivSetImage2'");
        target.viewSetImage2 = finder.castView((View) finder.findRequiredView(source, R.id.view_setImage2, "field 'viewSetImage2'"), R.id.view_setImage2, "field 'viewSetImage2'");
        // tvErrorCertificateview and llCertificateview follow group 2 in the binding order,
        // keeping the tvError/ll pattern.
        target.tvErrorCertificateview = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_certificateview, "field 'tvErrorCertificateview'"), R.id.tv_error_certificateview, "field 'tvErrorCertificateview'");
        target.llCertificateview = finder.castView((View) finder.findRequiredView(source, R.id.ll_certificateview, "field 'llCertificateview'"), R.id.ll_certificateview, "field 'llCertificateview'");
        target.tvFcqk = finder.castView((View) finder.findRequiredView(source, R.id.tv_fcqk, "field 'tvFcqk'"), R.id.tv_fcqk, "field 'tvFcqk'");
        target.llFcqk = finder.castView((View) finder.findRequiredView(source, R.id.ll_fcqk, "field 'llFcqk'"), R.id.ll_fcqk, "field 'llFcqk'");
        // Group 3 repeats the nine-view pattern with suffix 3. It is followed by llFcz1, a
        // container bound on its own.
        target.ivTakepicXl3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_takepic_xl3, "field 'ivTakepicXl3'"), R.id.iv_takepic_xl3, "field 'ivTakepicXl3'");
        target.ivXlViewv3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_xl_viewv3, "field 'ivXlViewv3'"), R.id.iv_xl_viewv3, "field 'ivXlViewv3'");
        target.itemImageGridText3 = finder.castView((View) finder.findRequiredView(source, R.id.item_image_grid_text3, "field 'itemImageGridText3'"), R.id.item_image_grid_text3, "field 'itemImageGridText3'");
        target.ivCraivXl3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_craiv_xl3, "field 'ivCraivXl3'"), R.id.iv_craiv_xl3, "field 'ivCraivXl3'");
        target.ivClose3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_close3, "field 'ivClose3'"), R.id.iv_close3, "field 'ivClose3'");
        target.ivXlView3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_xl_view3, "field 'ivXlView3'"), R.id.iv_xl_view3, "field 'ivXlView3'");
        target.llTakepic3 = finder.castView((View) finder.findRequiredView(source, R.id.ll_takepic3, "field 'llTakepic3'"), R.id.ll_takepic3, "field 'llTakepic3'");
        target.ivSetImage3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_setImage3, "field 'ivSetImage3'"), R.id.iv_setImage3, "field 'ivSetImage3'");
        target.viewSetImage3 = finder.castView((View) finder.findRequiredView(source, R.id.view_setImage3, "field 'viewSetImage3'"), R.id.view_setImage3, "field 'viewSetImage3'");
        target.llFcz1 = finder.castView((View) finder.findRequiredView(source, R.id.ll_fcz1, "field 'llFcz1'"), R.id.ll_fcz1, "field 'llFcz1'");
        // The numbered groups are bound in the order 1, 2, 3, 5, 4, 6, so suffix 5 comes before
        // suffix 4. The suffix is only part of each id and field name, and nothing here depends on
        // the numbers being in sequence.
        target.ivTakepicXl5 = finder.castView((View) finder.findRequiredView(source, R.id.iv_takepic_xl5, "field 'ivTakepicXl5'"), R.id.iv_takepic_xl5, "field 'ivTakepicXl5'");
        target.ivXlViewv5 = finder.castView((View) finder.findRequiredView(source, R.id.iv_xl_viewv5, "field 'ivXlViewv5'"), R.id.iv_xl_viewv5, "field 'ivXlViewv5'");
        target.itemImageGridText5 = finder.castView((View) finder.findRequiredView(source, R.id.item_image_grid_text5, "field 'itemImageGridText5'"), R.id.item_image_grid_text5, "field 'itemImageGridText5'");
        target.ivCraivXl5 = finder.castView((View) finder.findRequiredView(source, R.id.iv_craiv_xl5, "field 'ivCraivXl5'"), R.id.iv_craiv_xl5, "field 'ivCraivXl5'");
        target.ivClose5 = finder.castView((View) finder.findRequiredView(source, R.id.iv_close5, "field 'ivClose5'"), R.id.iv_close5, "field 'ivClose5'");
        target.ivXlView5 = finder.castView((View) finder.findRequiredView(source, R.id.iv_xl_view5, "field 'ivXlView5'"), R.id.iv_xl_view5, "field 'ivXlView5'");
        target.llTakepic5 = finder.castView((View) finder.findRequiredView(source, R.id.ll_takepic5, "field 'llTakepic5'"), R.id.ll_takepic5, "field 'llTakepic5'");
        target.ivSetImage5 = finder.castView((View) finder.findRequiredView(source, R.id.iv_setImage5, "field 'ivSetImage5'"), R.id.iv_setImage5, "field 'ivSetImage5'");
        target.viewSetImage5 = finder.castView((View) finder.findRequiredView(source, R.id.view_setImage5, "field 'viewSetImage5'"), R.id.view_setImage5, "field 'viewSetImage5'");
        // llFcz2 follows group 5 the way llFcz1 follows group 3, and the tvErrorHouse/llHouseview
        // pair comes right after.
        target.llFcz2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_fcz2, "field 'llFcz2'"), R.id.ll_fcz2, "field 'llFcz2'");
        target.tvErrorHouse = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_house, "field 'tvErrorHouse'"), R.id.tv_error_house, "field 'tvErrorHouse'");
        target.llHouseview = finder.castView((View) finder.findRequiredView(source, R.id.ll_houseview, "field 'llHouseview'"), R.id.ll_houseview, "field 'llHouseview'");
        target.tvClqk = finder.castView((View) finder.findRequiredView(source, R.id.tv_clqk, "field 'tvClqk'"), R.id.tv_clqk, "field 'tvClqk'");
        target.llClqk = finder.castView((View) finder.findRequiredView(source, R.id.ll_clqk, "field 'llClqk'"), R.id.ll_clqk, "field 'llClqk'");
        // Group 4 binds after tvClqk and llClqk, and as with every group, each of its nine ids
        // must exist in the layout.
        target.ivTakepicXl4 = finder.castView((View) finder.findRequiredView(source, R.id.iv_takepic_xl4, "field 'ivTakepicXl4'"), R.id.iv_takepic_xl4, "field 'ivTakepicXl4'");
        target.ivXlViewv4 = finder.castView((View) finder.findRequiredView(source, R.id.iv_xl_viewv4, "field 'ivXlViewv4'"), R.id.iv_xl_viewv4, "field 'ivXlViewv4'");
        target.itemImageGridText4 = finder.castView((View) finder.findRequiredView(source, R.id.item_image_grid_text4, "field 'itemImageGridText4'"), R.id.item_image_grid_text4, "field 'itemImageGridText4'");
        target.ivCraivXl4 = finder.castView((View) finder.findRequiredView(source, R.id.iv_craiv_xl4, "field 'ivCraivXl4'"), R.id.iv_craiv_xl4, "field 'ivCraivXl4'");
        target.ivClose4 = finder.castView((View) finder.findRequiredView(source, R.id.iv_close4, "field 'ivClose4'"), R.id.iv_close4, "field 'ivClose4'");
        target.ivXlView4 = finder.castView((View) finder.findRequiredView(source, R.id.iv_xl_view4, "field 'ivXlView4'"), R.id.iv_xl_view4, "field 'ivXlView4'");
        target.llTakepic4 = finder.castView((View) finder.findRequiredView(source, R.id.ll_takepic4, "field 'llTakepic4'"), R.id.ll_takepic4, "field 'llTakepic4'");
        target.ivSetImage4 = finder.castView((View) finder.findRequiredView(source, R.id.iv_setImage4, "field 'ivSetImage4'"), R.id.iv_setImage4, "field 'ivSetImage4'");
        target.viewSetImage4 = finder.castView((View) finder.findRequiredView(source, R.id.view_setImage4, "field 'viewSetImage4'"), R.id.view_setImage4, "field 'viewSetImage4'");
        // llXsz1 follows group 4 and llXsz2 follows group 6 below, matching the llFcz1/llFcz2
        // arrangement.
        target.llXsz1 = finder.castView((View) finder.findRequiredView(source, R.id.ll_xsz1, "field 'llXsz1'"), R.id.ll_xsz1, "field 'llXsz1'");
        target.ivTakepicXl6 = finder.castView((View) finder.findRequiredView(source, R.id.iv_takepic_xl6, "field 'ivTakepicXl6'"), R.id.iv_takepic_xl6, "field 'ivTakepicXl6'");
        target.ivXlViewv6 = finder.castView((View) finder.findRequiredView(source, R.id.iv_xl_viewv6, "field 'ivXlViewv6'"), R.id.iv_xl_viewv6, "field 'ivXlViewv6'");
        target.itemImageGridText6 = finder.castView((View) finder.findRequiredView(source, R.id.item_image_grid_text6, "field 'itemImageGridText6'"), R.id.item_image_grid_text6, "field 'itemImageGridText6'");
        target.ivCraivXl6 = finder.castView((View) finder.findRequiredView(source, R.id.iv_craiv_xl6, "field 'ivCraivXl6'"), R.id.iv_craiv_xl6, "field 'ivCraivXl6'");
        target.ivClose6 = finder.castView((View) finder.findRequiredView(source, R.id.iv_close6, "field 'ivClose6'"), R.id.iv_close6, "field 'ivClose6'");
        target.ivXlView6 = finder.castView((View) finder.findRequiredView(source, R.id.iv_xl_view6, "field 'ivXlView6'"), R.id.iv_xl_view6, "field 'ivXlView6'");
        target.llTakepic6 = finder.castView((View) finder.findRequiredView(source, R.id.ll_takepic6, "field 'llTakepic6'"), R.id.ll_takepic6, "field 'llTakepic6'");
        target.ivSetImage6 = finder.castView((View) finder.findRequiredView(source, R.id.iv_setImage6, "field 'ivSetImage6'"), R.id.iv_setImage6, "field 'ivSetImage6'");
        target.viewSetImage6 = finder.castView((View) finder.findRequiredView(source, R.id.view_setImage6, "field 'viewSetImage6'"), R.id.view_setImage6, "field 'viewSetImage6'");
        target.llXsz2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_xsz2, "field 'llXsz2'"), R.id.ll_xsz2, "field 'llXsz2'");
        // Suppose the layout lacked R.id.tv_error_car. findRequiredView would throw here with
        // "field 'tvErrorCar'". Every field from MyTitle through llXsz2 would already hold its
        // view, while llCarview and saveData would not be assigned.
        target.tvErrorCar = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_car, "field 'tvErrorCar'"), R.id.tv_error_car, "field 'tvErrorCar'");
        target.llCarview = finder.castView((View) finder.findRequiredView(source, R.id.ll_carview, "field 'llCarview'"), R.id.ll_carview, "field 'llCarview'");
        // saveData is the last lookup, so it is only assigned when every id above it was found.
        // Once bind returns normally, every field in this method holds a non-null view.
        target.saveData = finder.castView((View) finder.findRequiredView(source, R.id.save_data, "field 'saveData'"), R.id.save_data, "field 'saveData'");
    }

    /**
     * Drops the target's references to the views by writing null to each field that bind set, and
     * does nothing else; no view is touched or detached. It has to list exactly the same fields as
     * bind. A field left out would keep pointing at a view from a layout that may already be gone.
     * After this call, code that reads one of these fields without a null check throws
     * NullPointerException, so unbind belongs after the last use of the views.
     */
    @Override
    public void unbind(T target) {
        // The order mirrors bind, but each line is a plain assignment, so the order carries no
        // meaning. Calling unbind twice only assigns null again.
        target.MyTitle = null;
        target.ivSetImage1 = null;
        target.viewSetImage1 = null;
        target.ivTakepicXl1 = null;
        target.ivXlViewv1 = null;
        target.itemImageGridText1 = null;
        target.ivCraivXl1 = null;
        target.ivClose1 = null;
        target.ivXlView1 = null;
        target.llTakepic1 = null;
        // Each tvError field is released next to its container, just as the two were bound side by
        // side.
        target.tvErrorHead = null;
        target.llHeadview = null;
        target.tvName = null;
        target.tvErrorName = null;
        target.llNameview = null;
        target.editDeclaration = null;
        target.tvTextnum = null;
        target.tvErrorDeclaration = null;
        target.llDeclarationview = null;
        target.tvByyx = null;
        target.llByyx = null;
        target.tvErrorGraduateview = null;
        target.llGraduateview = null;
        target.tvWorkunit = null;
        target.tvErrorWorkunit = null;
        target.llWorkunitview = null;
        target.tvOccupation = null;
        target.tvErrorOccupation = null;
        target.llOccupationview = null;
        // Each numbered group is cleared with the same nine fields it was bound with, so both
        // methods cover nine fields per group.
        target.ivTakepicXl2 = null;
        target.ivXlViewv2 = null;
        target.itemImageGridText2 = null;
        target.ivCraivXl2 = null;
        target.ivClose2 = null;
        target.ivXlView2 = null;
        target.llTakepic2 = null;
        target.ivSetImage2 = null;
        target.viewSetImage2 = null;
        target.tvErrorCertificateview = null;
        target.llCertificateview = null;
        target.tvFcqk = null;
        target.llFcqk = null;
        target.ivTakepicXl3 = null;
        target.ivXlViewv3 = null;
        target.itemImageGridText3 = null;
        target.ivCraivXl3 = null;
        target.ivClose3 = null;
        target.ivXlView3 = null;
        target.llTakepic3 = null;
        target.ivSetImage3 = null;
        target.viewSetImage3 = null;
        // The single containers llFcz1, llFcz2, llXsz1 and llXsz2 are cleared at the positions
        // where bind assigned them.
        target.llFcz1 = null;
        target.ivTakepicXl5 = null;
        target.ivXlViewv5 = null;
        target.itemImageGridText5 = null;
        target.ivCraivXl5 = null;
        target.ivClose5 = null;
        target.ivXlView5 = null;
        target.llTakepic5 = null;
        target.ivSetImage5 = null;
        target.viewSetImage5 = null;
        target.llFcz2 = null;
        target.tvErrorHouse = null;
        target.llHouseview = null;
        target.tvClqk = null;
        target.llClqk = null;
        target.ivTakepicXl4 = null;
        target.ivXlViewv4 = null;
        target.itemImageGridText4 = null;
        target.ivCraivXl4 = null;
        target.ivClose4 = null;
        target.ivXlView4 = null;
        target.llTakepic4 = null;
        target.ivSetImage4 = null;
        target.viewSetImage4 = null;
        target.llXsz1 = null;
        target.ivTakepicXl6 = null;
        target.ivXlViewv6 = null;
        target.itemImageGridText6 = null;
        target.ivCraivXl6 = null;
        target.ivClose6 = null;
        target.ivXlView6 = null;
        target.llTakepic6 = null;
        target.ivSetImage6 = null;
        target.viewSetImage6 = null;
        target.llXsz2 = null;
        target.tvErrorCar = null;
        target.llCarview = null;
        // saveData is cleared last, matching its place as the final lookup in bind.
        target.saveData = null;

    }
}
