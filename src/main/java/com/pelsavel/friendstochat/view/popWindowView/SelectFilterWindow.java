/*
 * Shows a popup list of category maps. Tapping a row hands that row's map to the SelectCategory
 * callback and dismisses the popup. The constructor inflates the layout, sizes the popup to the
 * full screen width and a quarter of the screen height, and binds the list through
 * ParentCategoryAdapter2.
 */
package com.pelsavel.friendstochat.view.popWindowView;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.businessadapter.ParentCategoryAdapter2;

import java.util.List;
import java.util.Map;

public class SelectFilterWindow extends PopupWindow {
	private SelectCategory selectCategory;
	private List<Map<String, String>> parentStrings;
	private ListView lv_parent_category = null;
	private ParentCategoryAdapter2 parentCategoryAdapter = null;

	@SuppressWarnings("deprecation")
	public SelectFilterWindow(List<Map<String, String>> parentStrings,
							  Activity context, SelectCategory selectCategory) {
		this.selectCategory = selectCategory;
		this.parentStrings = parentStrings;
		LayoutInflater inflater = LayoutInflater.from(context);
		View convertView = inflater.inflate(
				R.layout.layout_filter_choose_view, null);
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取手机屏幕的大小
		setContentView(convertView);
		setWidth(dm.widthPixels);
		// Quarter of the screen height; for example, 1920 pixels gives a popup 480 pixels high.
		setHeight(dm.heightPixels / 4);
		setOutsideTouchable(true);
		setTouchable(true);
		setFocusable(true);
		convertView.setFocusableInTouchMode(true);
		lv_parent_category = (ListView) convertView
				.findViewById(R.id.lv_parent_category);
		parentCategoryAdapter = new ParentCategoryAdapter2(context ,parentStrings);
		lv_parent_category.setAdapter(parentCategoryAdapter);
		// The field initializer sets the listener before the constructor body runs, so it is not
		// null here.
		lv_parent_category.setOnItemClickListener(childrenItemClickListener);
	}
	// 父类型
		private AdapterView.OnItemClickListener childrenItemClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// A null callback is allowed; the popup still dismisses.
				if (selectCategory != null) {
					selectCategory
							.selectCategoryD(parentStrings.get(position));
				}
				dismiss();
			}
		};
		public void setData(){

		}

	public interface SelectCategory {
		public void selectCategoryD(Map<String, String> category);
	}
}
