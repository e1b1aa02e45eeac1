/*
 * Tests for the two-level and three-level dictionary pickers, opened over a main screen of a
 * member logged in through SquareJobsTest.login. Each dialog gets the dictionary lists held in app
 * statics once the main screen has been built and pumped. Every pick is recorded as a
 * "parent/child" string in one shared list, checked by index in order. Picks are made by tapping
 * the dialogs' ListViews or by typing into the search box and confirming.
 */
package com.pelsavel.friendstochat.view.threeMenuView.dialog;

import android.view.View;
import android.widget.ListView;

import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.SquareJobsTest;
import com.pelsavel.friendstochat.mode.UserDicDetail;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The industry (two levels) and occupation (three levels) pickers, by taps and by search. */
public class MenuJobsTest extends AppTest {

    @org.junit.After
    public void closeMainScreens() {
        // mainActivity records the screen in SquareJobsTest.opened, so that class's cleanup has to
        // run here too.
        SquareJobsTest.closeAll();
    }

    static List<ListView> lists(View root) {
        List<ListView> lists = new ArrayList<>();
        for (View view : SquareJobsTest.find(root, ListView.class, new ArrayList<>())) {
            // Only ListViews with the id listview are kept, in depth-first order, so index 0 is
            // the first level.
            if (view.getId() == R.id.listview) {
                lists.add((ListView) view);
            }
        }
        return lists;
    }

    static void tap(ListView list, int position) {
        // The position doubles as the id, and no item view is passed; the dialog's item listener
        // receives only these numbers.
        list.performItemClick(null, position, position);
    }

    @Test
    public void industryAndOccupationArePickedByTapsOrBySearch() {
        SquareJobsTest.login("10001");
        MainFragmentActivity main = SquareJobsTest.mainActivity();
        pump(2500);
        List<String> picked = new ArrayList<>();

        TwoMenuDialog industry = new TwoMenuDialog(main, app.industry, app.industry2);
        industry.setonItemClickListener((parent, child) -> picked.add(parent.getDicValue() + "/" + child.getDicValue()));
        industry.show();
        pump(300);
        List<ListView> lists = lists(industry.getWindow().getDecorView());
        tap(lists.get(0), 1);
        // Tapping entry 1 at each level reports 金融/证券 and closes the dialog.
        tap(lists.get(1), 1);
        assertEquals("金融/证券", picked.get(0));
        assertFalse(industry.isShowing());

        TwoMenuDialog search = new TwoMenuDialog(main, app.industry, app.industry2);
        search.setonItemClickListener((parent, child) -> picked.add(parent.getDicValue() + "/" + child.getDicValue()));
        search.show();
        pump(300);
        search.edit_search.setText("高");
        pump(200);
        assertEquals(View.VISIBLE, search.lv_two_menu_search.getVisibility());
        assertEquals("高校", ((UserDicDetail) search.lv_two_menu_search.getAdapter().getItem(0)).getDicValue());
        // Searching "高" shows the result list. Choosing its first hit, 高校, and confirming reports
        // 教育/高校, with the parent found from the chosen child.
        search.lv_two_menu_search.performItemClick(null, 0, 0);
        search.tv_confirm.performClick();
        assertEquals("教育/高校", picked.get(1));

        ThreeMenuDialog occupation = new ThreeMenuDialog(main, app.occupation, app.occupation2, app.occupation3);
        occupation.setonItemClickListener((parent, child) -> picked.add(parent.getDicValue() + "/" + child.getDicValue()));
        occupation.show();
        pump(300);
        lists = lists(occupation.getWindow().getDecorView());
        tap(lists.get(0), 1);
        tap(lists.get(1), 0);
        pump(500);
        // The ListViews are looked up again after the second-level tap and a pump before the third
        // list is tapped. The listener then reports two values, 经理/部门经理.
        lists = lists(occupation.getWindow().getDecorView());
        tap(lists.get(2), 1);
        assertEquals("经理/部门经理", picked.get(2));
    }
}
