/*
 * Loads a three-level region tree (provinces, their cities, and each city's counties) from a JSON
 * asset and caches it in one shared instance. Callers go through getInstance() and then
 * getProvinces(type), which parses the asset again only when the requested type differs from the
 * last one or the cached list is empty. City reads address.json and any other type reads
 * cohabitation.json. The nested Province, City and Area classes share id, parentId and level
 * through Address, and parentId links each node to the node above it, with 0 for provinces.
 */
package com.minevo.mobile.feature.widget.wheel;

import android.content.res.AssetManager;
import android.util.Log;

import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import util.CollectionUtils;

public class AddressHelper {

    /**
     * Fetched from the application context on the first load and reused afterwards.
     */
    private AssetManager assetManager;

    private List<Province> provinces = new ArrayList<>();

    /**
     * Type of the last load; null until the first getProvinces call, so the first call with a
     * non-null type always loads.
     */
    private MultipleDataHelper$MULTIPLE_TYPE type;

    public static AddressHelper getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * Holder class: the JVM creates the single AddressHelper when this class is first touched,
     * which happens on the first getInstance() call.
     */
    private static final class SingletonHolder {

        static AddressHelper getInstance() {
            return instance;
        }

        private static final AddressHelper instance = new AddressHelper();
    }

    /**
     * Replaces the contents of provinces in place from the asset chosen by type. The whole file is
     * read line by line and joined without separators, then parsed as a JSON array. On any
     * exception, including a missing key, a wrong value type or an unreadable asset, the streams
     * are closed, the list is left empty and nothing is thrown, so the next getProvinces call
     * tries again.
     */
    private void loadAddressData() {
        if (assetManager == null) {
            assetManager = BasicConfig.INSTANCE.getAppContext().getAssets();
        }
        // Cleared before parsing so a reload for another type never mixes in old entries.
        provinces.clear();
        StringBuilder sb = new StringBuilder();
        InputStream open = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            open = assetManager.open(type == MultipleDataHelper$MULTIPLE_TYPE.City ? "address.json" : "cohabitation.json");
            isr = new InputStreamReader(open);
            br = new BufferedReader(isr);
            String receiveString;
            while ((receiveString = br.readLine()) != null) {
                sb.append(receiveString);
            }
            br.close();
            isr.close();
            open.close();
            String address = sb.toString();
            Log.d("json", address);
            JSONArray provinceArr = new JSONArray(address);
            for (int i = 0; i < provinceArr.length(); i++) {
                JSONObject provinceObj = provinceArr.getJSONObject(i);
                int provinceId = provinceObj.getInt("id");
                int provinceLevel = provinceObj.getInt("level");
                String provinceName = provinceObj.getString("province_name");
                Province pro = new Province();
                pro.setId(provinceId);
                pro.setLevel(provinceLevel);
                // Provinces are roots, so their parent id is 0; cities and counties below take the
                // id of the enclosing node.
                pro.setParentId(0);
                pro.setProvinceName(provinceName);
                JSONArray cityArr = provinceObj.getJSONArray("citys");
                List<City> cityList = new ArrayList<>();
                for (int j = 0; j < cityArr.length(); j++) {
                    JSONObject cityObj = cityArr.getJSONObject(j);
                    int cityId = cityObj.getInt("id");
                    int cityLevel = cityObj.getInt("level");
                    String cityName = cityObj.getString("city_name");
                    City city = new City();
                    city.setId(cityId);
                    city.setLevel(cityLevel);
                    city.setParentId(provinceId);
                    city.setCityName(cityName);
                    JSONArray regionArr = cityObj.getJSONArray("countys");
                    List<Area> regionList = new ArrayList<>();
                    for (int k = 0; k < regionArr.length(); k++) {
                        JSONObject areaObj = regionArr.getJSONObject(k);
                        int areaId = areaObj.getInt("id");
                        int areaLevel = areaObj.getInt("level");
                        String areaName = areaObj.getString("county_name");
                        Area area = new Area();
                        area.setId(areaId);
                        area.setLevel(areaLevel);
                        area.setParentId(cityId);
                        area.setCounty_name(areaName);
                        regionList.add(area);
                    }
                    city.setCountys(regionList);
                    cityList.add(city);
                }
                pro.setCitys(cityList);
                provinces.add(pro);
            }
        } catch (Exception e) {
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (open != null) {
                    open.close();
                }
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
            provinces.clear();
            e.printStackTrace();
        }
    }

    /**
     * Example: after a City load, asking for City again returns the cached list, while asking for
     * Cohabitation reloads from cohabitation.json into the same list. The returned object is the
     * live internal list, so a later reload clears and refills what an earlier caller holds.
     */
    public List<AddressHelper.Province> getProvinces(MultipleDataHelper$MULTIPLE_TYPE multipleType) {
        if (multipleType != type || CollectionUtils.isEmpty(provinces)) {
            type = multipleType;
            loadAddressData();
        }
        return provinces;
    }


    public static class Province extends Address {

        private List<City> citys = new ArrayList<>();

        private String provinceName;

        public List<City> getCitys() {
            return citys;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setCitys(List<City> citys) {
            this.citys = citys;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }

    public static class City extends Address {

        private List<Area> countys = new ArrayList<>();

        private String cityName;

        public String getCityName() {
            return cityName;
        }

        public List<Area> getCountys() {
            return countys;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCountys(List<Area> countys) {
            this.countys = countys;
        }
    }

    public static class Area extends Address {
        private String county_name;

        public String getCounty_name() {
            return county_name;
        }

        public void setCounty_name(String county_name) {
            this.county_name = county_name;
        }
    }

    /**
     * Common base for all three levels. Equality and hash code use only id and the exact runtime
     * class, so a City and an Area with id 7 are not equal, while two City objects with id 7 are,
     * whatever their names.
     */
    public abstract static class Address implements Serializable {

        private int id;
        private int parentId;
        private int level;

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public int getParentId() {
            return parentId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;

            AddressHelper.Address that = (AddressHelper.Address) obj;

            return id == that.id;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }

}
