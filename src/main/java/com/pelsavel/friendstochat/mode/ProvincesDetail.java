/*
 * Holds a name and a list of CityBean entries, each with a name and a list of area strings; there
 * are no setters, and toString returns the name so anything shown through String.valueOf displays
 * it.
 */
package com.pelsavel.friendstochat.mode;

import java.util.List;

public class ProvincesDetail {
    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name == null ? "" : name;
    }

    public List<CityBean> getCityList() {
        // Returns the field itself, null when unset, unlike the name getters.
        return cityList;
    }

    public String getPickerViewText() {
        return getName();
    }

    //选择器按 String.valueOf(item) 显示条目
    @Override
    public String toString() {
        return getPickerViewText();
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name == null ? "" : name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
