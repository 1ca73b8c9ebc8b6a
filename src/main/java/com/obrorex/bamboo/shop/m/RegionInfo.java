/*
 * Holds one province for a picker: its name is the text the picker shows, and each city carries
 * its own name and its list of district names.
 */
package com.obrorex.bamboo.shop.m;

import java.util.List;

/**
 * A province from assets/province.json, with its cities and each city's districts:
 * {"name":"广东省","city":[{"name":"广州市","area":["越秀区",...]},...]}.
 */
public class RegionInfo implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * The cities of this province, each with its district names in getArea.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
