/*
 * Lists cities from a CityRepository in a RefreshRecyclerView. onCreate wires the adapter and the
 * refresh listener, then calls onRefresh. onRefresh cancels any earlier load, shows the spinner,
 * and subscribes to a query on the repository's DAO; the rows are mapped to CityInfo lists and
 * delivered on the main thread to showCities. onCitySelected returns the chosen city in the result
 * intent and finishes. onDestroy cancels a pending load.
 */
package com.tz.gg.zz.citypicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.tz.gg.zz.citypicker.R;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import java.util.List;

import app.citypicker.db.CityRepository;
import app.citypicker.model.CityInfo;
import app.citypicker.ui.listener.BaseViewHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import support.strings.StringDecoder;

/**
 * The city picker: lists the cities of the city database; a tap on one hands it back to the caller as the result
 * (under the CityInfo class name) and closes the page. Pulling the list reloads it.
 */
public class CityPickerActivity extends AppCompatActivity implements RefreshRecyclerView.OnRefreshLoadListener {

    public RefreshRecyclerView cityList;
    public SimpleBaseAdapter<CityInfo> adapter;
    private CityRepository repository;
    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.citypicker_activity_city_picker);
        cityList = findViewById(R.id.citypicker_city_list);
        adapter = new SimpleBaseAdapter<CityInfo>(R.layout.citypicker_item_city) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder<CityInfo> holder, int position) {
                super.onBindViewHolder(holder, position);
                ((TextView) holder.itemView).setText(items.get(position).name);
            }
        };
        // The click-listener field is typed Object, and the activity itself is stored in it.
        adapter.onItemClickListener = this;
        cityList.setAdapter(adapter);
        cityList.onRefreshLoadListener = this;
        repository = new CityRepository(this, StringDecoder.decode(new byte[]{}, 221));
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Disposing the previous subscription first stops two loads from both filling the list.
        if (loading != null) loading.dispose();
        cityList.setRefreshing(true);
        loading = repository.getDao().createQuery(StringDecoder.decode(new byte[]{}, 172))
                .map(repository::readCities)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCities, error -> {
                    // On error the stack trace is printed and the spinner stops, and the list
                    // keeps its current items.
                    error.printStackTrace();
                    cityList.setRefreshing(false);
                });
    }

    @Override
    public void onLoadMore() {
    }

    public void showCities(List<CityInfo> cities) {
        adapter.setItems(cities);
        cityList.setRefreshing(false);
    }

    public void onCitySelected(CityInfo city) {
        setResult(RESULT_OK, new Intent().putExtra(CityInfo.class.getName(), city));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops a late result from reaching the views of a destroyed activity.
        if (loading != null) loading.dispose();
        super.onDestroy();
    }
}
