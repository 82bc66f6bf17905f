/*
 * Maps layout ids to binding objects for the news module. getDataBinder compares the id against
 * each known layout and builds a binding from the inflated root view, returning null for any other
 * id. getLayoutId turns a tag of the form layout/<name>_0 into the matching id, or 0. Both methods
 * cover the same twelve layouts.
 */
package com.news.feed.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ImageTextAdBinding;
import app.databinding.MediaPicAdBinding;
import app.databinding.MediaSimpleAdBinding;
import app.databinding.NewsDetailBinding;
import app.databinding.NewsItemBindingImpls;
import app.databinding.NewsSingleBinding;
import app.ui.news.feed.databinding.NewsFragmentContainerBinding;
import app.ui.news.feed.databinding.NewsItemNewsVideoBinding;

/** The news module's binding mapper: the bindings of the news article page, the Pangle news tab, the ad templates, the news host, list and rows. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The component argument is not used. Each layout gets either its binding's bind method or a
     * direct constructor of its implementation class. Null tells the caller that this mapper does
     * not know the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.news_activity_nd) {
            return NewsDetailBinding.bind(view);
        }
        if (layoutId == R.layout.news_fragment_tt) {
            // This layout's binding is built with its constructor and a null component, not
            // through a bind method.
            return new app.databinding.LoadingBinding(null, view);
        }
        if (layoutId == R.layout.news_ad_tmpl_image_text) {
            return ImageTextAdBinding.bind(view);
        }
        if (layoutId == R.layout.news_ad_tmpl_media_pic) {
            return MediaPicAdBinding.bind(view);
        }
        if (layoutId == R.layout.news_ad_tmpl_media_simple) {
            return MediaSimpleAdBinding.bind(view);
        }
        if (layoutId == R.layout.news_fragment_container) {
            return NewsFragmentContainerBinding.bind(view);
        }
        if (layoutId == R.layout.news_fragment_news_single) {
            return NewsSingleBinding.bind(view);
        }
        if (layoutId == R.layout.news_item_news) {
            return new NewsItemBindingImpls.NewsItemNewsBindingImpl(view);
        }
        if (layoutId == R.layout.news_item_news_image) {
            return new NewsItemBindingImpls.NewsItemNewsImageBindingImpl(view);
        }
        if (layoutId == R.layout.news_item_news_image3) {
            return new NewsItemBindingImpls.NewsItemNewsImage3BindingImpl(view);
        }
        if (layoutId == R.layout.news_item_news_ad) {
            return new NewsItemBindingImpls.NewsItemNewsAdBindingImpl(view);
        }
        if (layoutId == R.layout.news_item_news_video) {
            return NewsItemNewsVideoBinding.bind(view);
        }
        return null;
    }

    /**
     * Layouts with several root views are not mapped here, so this always returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag becomes an empty string, because a Java switch on a null String throws. The
        // empty string matches no case and falls through to 0.
        switch (tag == null ? "" : tag) {
            case "layout/news_activity_nd_0": return R.layout.news_activity_nd;
            case "layout/news_fragment_tt_0": return R.layout.news_fragment_tt;
            case "layout/news_ad_tmpl_image_text_0": return R.layout.news_ad_tmpl_image_text;
            case "layout/news_ad_tmpl_media_pic_0": return R.layout.news_ad_tmpl_media_pic;
            case "layout/news_ad_tmpl_media_simple_0": return R.layout.news_ad_tmpl_media_simple;
            case "layout/news_fragment_container_0": return R.layout.news_fragment_container;
            case "layout/news_fragment_news_single_0": return R.layout.news_fragment_news_single;
            case "layout/news_item_news_0": return R.layout.news_item_news;
            case "layout/news_item_news_image_0": return R.layout.news_item_news_image;
            case "layout/news_item_news_image3_0": return R.layout.news_item_news_image3;
            case "layout/news_item_news_ad_0": return R.layout.news_item_news_ad;
            case "layout/news_item_news_video_0": return R.layout.news_item_news_video;
        }
        // 0 means the tag names none of this module's layouts.
        return 0;
    }
}
