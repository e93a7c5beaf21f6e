/*
 * Horizontal two-wheel picker: the left wheel lists provinces and the right lists the cities of
 * the selected province. setupData must be called before any getter or setCurCity, since it pulls
 * the province tree from AddressHelper, fills both wheels with the first province's cities, and
 * only then attaches the province listener. Each province change rebuilds the city names and
 * resets the city wheel to its first entry; cities always holds the City objects shown, so getCity
 * maps the city wheel position back to a name.
 */
package com.minevo.mobile.feature.widget.wheel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelCityPicker extends LinearLayout {


    private List<AddressHelper.Province> provinces;


    private WheelPicker provincePicker;
    private WheelPicker cityPicker;


    private List<String> provinceNames;
    private List<String> cityNames;

    /**
     * One LayoutParams object is shared by both wheels: width 0 with weight 1 each splits the row
     * equally, and the margins are 5 pixels.
     */
    private LinearLayout.LayoutParams layoutParams;

    private Context context;
    private List<AddressHelper.City> cities;

    public WheelCityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutParams();
        initPickers(context);
    }

    private void bindListeners() {
        provincePicker.setOnItemSelectedListener((picker, data, position) -> onProvinceSelected(picker, data, position));
    }

    /**
     * Rounds to the nearest pixel: 18 dp at density 2.75 gives 49.5, plus 0.5 is 50.
     */
    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void initLayoutParams() {
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(5, 5, 5, 5);
        layoutParams.width = 0;
    }


    private void initPickers(Context context) {
        setOrientation(HORIZONTAL);
        this.context = context;

        this.provinceNames = new ArrayList<>();
        this.cityNames = new ArrayList<>();

        provincePicker = new WheelPicker(context);
        cityPicker = new WheelPicker(context);

        setupPicker(provincePicker, 1);
        setupPicker(cityPicker, 1);
    }

    /**
     * Sets the weight on the shared params object, so the last weight passed applies to every
     * wheel using it.
     */
    private void setupPicker(WheelPicker picker, float weight) {
        layoutParams.weight = weight;
        picker.setVisibleItemCount(7);
        picker.setItemTextSize(dpToPx(context, 18));
        picker.setSelectedItemTextColor(Color.parseColor("#FF353535"));
        picker.setLayoutParams(layoutParams);
        picker.setAtmospheric(true);
        picker.setCurved(false);
        addView(picker);
    }

    private void onProvinceSelected(WheelPicker picker, Object data, int position) {
        cities = provinces.get(position).getCitys();
        setCityAndAreaData(position);
    }


    private void fillProvinceData() {
        for (AddressHelper.Province province : provinces) {
            provinceNames.add(province.getProvinceName());
        }
        provincePicker.setData(provinceNames);
        setCityAndAreaData(0);
    }

    /**
     * Fills the city wheel from the province at position and selects its first city; position must
     * be a valid index into provinces.
     */
    private void setCityAndAreaData(int position) {
        cities = provinces.get(position).getCitys();
        cityNames.clear();

        for (AddressHelper.City city : cities) {
            cityNames.add(city.getCityName());
        }
        cityPicker.setData(cityNames);
        cityPicker.setSelectedItemPosition(0);
    }

    public String getCity() {
        return cities.get(cityPicker.getCurrentItemPosition()).getCityName();
    }

    public String getProvince() {
        return provinces.get(provincePicker.getCurrentItemPosition()).getProvinceName();
    }

    public WheelPicker getmWPCity() {
        return cityPicker;
    }

    public WheelPicker getmWPProvince() {
        return provincePicker;
    }


    /**
     * Matches by substring in either direction, so "Abc" matches a stored "Abc City" and the
     * reverse; indexOf then locates the match through Address.equals, which compares ids. Empty or
     * unmatched input leaves both wheels unchanged.
     */
    public void setCurCity(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        int showProvice = -1;
        int showCity = -1;
        for (AddressHelper.Province province : provinces) {
            List<AddressHelper.City> cities = province.getCitys();
            for (AddressHelper.City city : cities) {
                if (cityName.contains(city.getCityName()) || city.getCityName().contains(cityName)) {
                    showProvice = provinces.indexOf(province);
                    showCity = cities.indexOf(city);
                    break;
                }
            }
        }

        if (showProvice != -1 && showCity != -1) {
            provincePicker.setSelectedItemPosition(showProvice);
            // City data is rebuilt before selecting showCity, because setCityAndAreaData resets
            // the city wheel to position 0.
            setCityAndAreaData(showProvice);
            cityPicker.setSelectedItemPosition(showCity);
        }
    }

    public void setupData(MultipleDataHelper$MULTIPLE_TYPE multipleType) {
        provinces = AddressHelper.getInstance().getProvinces(multipleType);
        fillProvinceData();
        bindListeners();
    }
}
