/*
 * Resolves four console layouts to their generated bindings for the Android data binding
 * framework. A layout resource id is translated through layoutIds into a case number from 1 to 4,
 * and the root view's tag is then compared with the string expected for that case. Cases 1 and 2
 * construct their binding with the component and view. Cases 3 and 4 call a static bind(view) and
 * do not pass the component on. getLayoutId maps a tag string back to its resource id through
 * InnerLayoutIdLookup.
 */
package com.tz.gg.appproxy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feature.proxy.console.ConsoleLayouts;
import app.feature.proxy.console.databinding.NqdtLayoutConsoleBinding;
import app.feature.proxy.console.databinding.PppItemConsoleBinding;
import app.props.console.databinding.ConsoleListBinding;
import app.props.databinding.ConsoleBinding;
import app.util.codec.bytes.text.StringCodec;
import app.text.helper.TextBuildHelper;
import common.ByteStringDecoder;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Holds four entries, one per console layout. For example, ppp_item_console maps to 2, so a
     * lookup with that id selects the second case in getDataBinder. Any other id yields 0 and
     * falls through to null.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(ConsoleLayouts.nqdt_layout_console, 1);
        layoutIds.put(ConsoleLayouts.ppp_item_console, 2);
        layoutIds.put(ConsoleLayouts.ppp_layout_console, 3);
        layoutIds.put(ConsoleLayouts.ppp_layout_console_list, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Six mappers, matching the initial capacity. The framework can delegate layouts that this
        // module does not know to them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched to its expected variant, so this throws
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException(StringCodec.decode( new byte[]{}, 80));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Each case uses the same pattern: an exact match of the tag against one
                    // expected string, or else IllegalArgumentException with the offending tag
                    // appended to the message.
                    if(!StringCodec.decode( new byte[]{}, 252).equals(tag)) {
                        throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject( new byte[]{}, 153, new StringBuilder(), tag));
                    }
                    return new NqdtLayoutConsoleBinding(component, view);
                }
                case  2: {
                    if(!ByteStringDecoder.StringDecoder.decode( new byte[]{}, 173).equals(tag)) {
                        throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject( new byte[]{}, 150, new StringBuilder(), tag));
                    }
                    return new PppItemConsoleBinding(component, view);
                }
                case  3: {
                    if(!ByteStringDecoder.StringDecoder.decode( new byte[]{}, 134).equals(tag)) {
                        throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject( new byte[]{}, 64, new StringBuilder(), tag));
                    }
                    // Unlike cases 1 and 2, the binding comes from a static bind(view), so the
                    // supplied component is not used here.
                    return ConsoleBinding.bind(view);
                }
                case  4: {
                    if(!StringCodec.decode( new byte[]{}, 72).equals(tag)) {
                        throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject( new byte[]{}, 24, new StringBuilder(), tag));
                    }
                    return ConsoleListBinding.bind(view);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
        View[] views, int layoutId) {
        // Null or empty input returns null at once. For a known layout only views[0] is checked
        // for a tag, and the method returns null whenever it does not throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringCodec.decode( new byte[]{}, 109));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unrecognized tags both return 0, the same sentinel that layoutIds yields for an
        // absent layout.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        /**
         * The reverse of layoutIds: four tag strings, each keyed to one of the four layout
         * resource ids. The map is filled once when the class initializes and is not changed after
         * that.
         */
        public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(4);

        static {
            idsByName.put(StringCodec.decode( new byte[]{}, 75), ConsoleLayouts.nqdt_layout_console);
            idsByName.put(StringCodec.decode( new byte[]{}, 33), ConsoleLayouts.ppp_item_console);
            idsByName.put(ByteStringDecoder.StringDecoder.decode( new byte[]{}, 78), ConsoleLayouts.ppp_layout_console);
            idsByName.put(StringCodec.decode( new byte[]{}, 226), ConsoleLayouts.ppp_layout_console_list);
        }
    }
}
