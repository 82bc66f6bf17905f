/*
 * Resolves one layout to its generated binding for the Android data binding framework. A layout
 * resource id is first turned into a local case number through layoutIds. The root view's tag must
 * then match an expected string before H5DrawEpBinding is built. getLayoutId runs the other way,
 * from tag string to resource id, through InnerLayoutIdLookup. collectDependencies names other
 * modules' mappers, which the framework can consult for layouts not handled here.
 */
package com.tz.dln.h5play;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feature.h5.draw.AppListState;
import app.feature.h5.draw.databinding.H5DrawEpBinding;
import app.util.codec.bytes.text.StringCodec;
import app.text.helper.TextBuildHelper;
import common.ByteStringDecoder;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are local case numbers from 1. SparseIntArray.get
     * returns 0 for an absent key, so a result of 0 means the layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(AppListState.layout_h5_draw_ep, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Seven mappers are added, which matches the initial capacity. The list keeps the order in
        // which they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // An untagged view cannot be checked against the expected variant, so the call throws
            // rather than returning null.
            if(tag == null) {
                throw new RuntimeException(StringCodec.decode( new byte[]{}, 239));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must equal the expected string exactly. Any other tag, even with the
                    // right layout id, raises IllegalArgumentException with the tag appended to
                    // the message.
                    if(!StringCodec.decode( new byte[]{}, 247).equals(tag)) {
                        throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndValue( new byte[]{}, 39, new StringBuilder(), tag));
                    }
                    return new H5DrawEpBinding(component, view);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
        View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup. For a known layout only the first
        // view's tag is checked. Every path that does not throw returns null, since no layout here
        // is bound from several root views.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringCodec.decode( new byte[]{}, 233));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same value layoutIds uses for absent
        // entries.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(1);

        static {
            idsByName.put(ByteStringDecoder.StringDecoder.decode( new byte[]{}, 165), AppListState.layout_h5_draw_ep);
        }
    }
}
