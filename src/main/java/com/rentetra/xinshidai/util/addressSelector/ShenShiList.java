/*
 * Fetches the whole province–city–district tree in one request, then walks down it on a single
 * list. Each tap stores the name for the current level in Constant, increments level, and either
 * shows that item's children or finishes with RESULT_OK. areas always holds the list on screen, so
 * a tapped position maps back to its Area. level indexes both titles and the Constant field that
 * gets written.
 */
package com.rentetra.xinshidai.util.addressSelector;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.base.Constant;
import com.rentetra.xinshidai.net.AppNetConfig;
import com.rentetra.xinshidai.net.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择：依次选省、市、区，结果写入Constant.sheng/shi/qu后关闭
 * 地址列表 content: [{"name":"省","children":[{"name":"市","children":[{"name":"区"}]}]}]
 */
public class ShenShiList extends AbstractContainerActivity {

    /**
     * One title per level; the array length also caps the depth at three picks.
     */
    private static final String[] titles = {"选择省份", "选择城市", "选择区县"};

    private ListView lvArea;
    /**
     * Kept in step with the adapter's rows, so the click position indexes it.
     */
    private List<Area> areas;
    /**
     * 0 for province, 1 for city, 2 for district; it starts at 0.
     */
    private int level;

    /**
     * Gson fills these fields by name from the JSON.
     */
    static class Area {
        String name;
        List<Area> children;
    }

    static class AreaResponse {
        List<Area> content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_shi_list);
        ButterKnife.bind(this);
        lvArea = findViewById(R.id.lv_area);
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(areas.get(position));
            }
        });
        getAreas();
    }

    private void getAreas() {
        showLoading();
        httpUtil.get(AppNetConfig.ADDRESS_LIST_JSON, null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                // content is the top-level list, the provinces.
                show(gson.fromJson(response, AreaResponse.class).content);
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }

    private void show(List<Area> list) {
        areas = list;
        // level is at most 2 here, because select finishes as soon as level reaches 3.
        setTitle(titles[level]);
        List<String> names = new ArrayList<>();
        for (Area area : list) {
            names.add(area.name);
        }
        lvArea.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void select(Area area) {
        if (level == 0) {
            Constant.sheng = area.name;
        } else if (level == 1) {
            Constant.shi = area.name;
        } else {
            Constant.qu = area.name;
        }
        level++;
        // Ends early when a place has no children, leaving the deeper Constant fields unwritten,
        // or after the third pick. Example: province (level 1), city (2), district (3 ==
        // titles.length) finishes.
        if (area.children == null || area.children.isEmpty() || level == titles.length) {
            setResult(RESULT_OK);
            finish();
        } else {
            show(area.children);
        }
    }
}
