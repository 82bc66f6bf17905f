package com.news.feed.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.NewsDetailBinding;

/** The news module's binding mapper: the bindings of the news article page and the Pangle news tab. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.news_activity_nd) {
            return NewsDetailBinding.bind(view);
        }
        if (layoutId == R.layout.news_fragment_tt) {
            return new app.databinding.LoadingBinding(null, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag == null ? "" : tag) {
            case "layout/news_activity_nd_0": return R.layout.news_activity_nd;
            case "layout/news_fragment_tt_0": return R.layout.news_fragment_tt;
        }
        return 0;
    }
}
