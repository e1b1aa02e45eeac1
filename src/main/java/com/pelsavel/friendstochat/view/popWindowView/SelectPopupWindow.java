/*
 * Popup with two equal-width lists side by side: province names from the ProvincesDetail list, and
 * the cities of the chosen province. cities is read by position, so entry i must hold the cities
 * of provinces.get(i). Tapping a province refills the shared city adapter and records
 * provinceIndex. Tapping a city reports that province's name and the city string to SelectCategory
 * and closes the popup.
 */
package com.pelsavel.friendstochat.view.popWindowView;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelsavel.friendstochat.mode.ProvincesDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker popup: provinces on the left, the chosen province's cities on the right. Picking
 * a city reports the province and city and closes the popup.
 */
public class SelectPopupWindow extends PopupWindow {
    private final SelectCategory selectCategory;
    private final List<ProvincesDetail> provinces;
    private final ArrayList<ArrayList<String>> cities;
    private final ArrayAdapter<String> cityAdapter;
    /**
     * Index of the province whose cities are shown; used to name the province when a city is
     * picked.
     */
    private int provinceIndex = 0;

    public SelectPopupWindow(List<ProvincesDetail> provinces, ArrayList<ArrayList<String>> cities,
                             Activity context, SelectCategory selectCategory) {
        this.provinces = provinces;
        this.cities = cities;
        this.selectCategory = selectCategory;
        LinearLayout root = new LinearLayout(context);
        root.setBackgroundColor(Color.WHITE);
        ListView lvProvince = new ListView(context);
        ListView lvCity = new ListView(context);
        // Zero width with weight 1 on both lists gives each half the row.
        root.addView(lvProvince, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        root.addView(lvCity, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        List<String> names = new ArrayList<>();
        for (ProvincesDetail p : provinces) {
            names.add(p.getName());
        }
        lvProvince.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // One adapter serves every province; showCities replaces its contents.
        cityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvCity.setAdapter(cityAdapter);
        // The first province's cities show before any tap.
        showCities(0);
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showCities(position);
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (SelectPopupWindow.this.selectCategory != null) {
                    SelectPopupWindow.this.selectCategory.selectCategory(
                            SelectPopupWindow.this.provinces.get(provinceIndex).getName(), cityAdapter.getItem(position));
                }
                // Dismisses even when no callback was given.
                dismiss();
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(root);
        setWidth(dm.widthPixels);
        // Full display width and half its height, read from the activity's default display.
        setHeight(dm.heightPixels / 2);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background set, these let the popup close on an outside tap or the back key.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void showCities(int position) {
        // Records the index even when that province has no city list.
        provinceIndex = position;
        cityAdapter.clear();
        // A province past the end of cities gets an empty list; 34 provinces with 30 city lists
        // leaves the last four blank.
        if (position < cities.size()) {
            cityAdapter.addAll(cities.get(position));
        }
    }

    public interface SelectCategory {
        void selectCategory(String province, String city);
    }
}
