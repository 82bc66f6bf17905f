/*
 * Holds four row bindings. Each one is a constructor that finds its layout's views by id and
 * passes them to a base binding class. The text row and the one-picture row look up the same four
 * ids but extend different bases. The three-picture row and the ad row each pass seven views. The
 * outer class only groups them.
 */
package app.databinding;

import android.view.View;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** The news rows' bindings (news_item_news, _image, _image3, _ad) over the layouts' views, as the binding compiler writes them. */
public final class NewsItemBindingImpls {
    /**
     * Private, so the class serves only as a namespace for the nested bindings.
     */
    private NewsItemBindingImpls() {
    }

    /** news_item_news: text row. */
    public static class NewsItemNewsBindingImpl extends ItemThreeTextBinding {
        public NewsItemNewsBindingImpl(View root) {
            // Views go in the base's order: title, preview, author, root; the binding component is
            // null and the field count is zero.
            super(null, root, 0, root.findViewById(R.id.title_view), root.findViewById(R.id.pre_view),
                    root.findViewById(R.id.author_view), root.findViewById(R.id.root_layout));
        }
    }

    /** news_item_news_image: row with one picture. */
    public static class NewsItemNewsImageBindingImpl extends ItemTwoTextBinding {
        public NewsItemNewsImageBindingImpl(View root) {
            // Same four ids in the same order as the text row, passed to a different base.
            super(null, root, 0, root.findViewById(R.id.title_view), root.findViewById(R.id.pre_view),
                    root.findViewById(R.id.author_view), root.findViewById(R.id.root_layout));
        }
    }

    /** news_item_news_image3: row with three pictures. */
    public static class NewsItemNewsImage3BindingImpl extends ItemImageBinding {
        public NewsItemNewsImage3BindingImpl(View root) {
            // Passes the title, the three icons, the info layout and its text, then the root.
            super(null, root, 0, root.findViewById(R.id.title_view), root.findViewById(R.id.first_icon),
                    root.findViewById(R.id.second_icon), root.findViewById(R.id.third_icon),
                    root.findViewById(R.id.info_layout), root.findViewById(R.id.info_text),
                    root.findViewById(R.id.root_layout));
        }
    }

    /** news_item_news_ad: content-feed ad row. */
    public static class NewsItemNewsAdBindingImpl extends ItemMultiBinding {
        public NewsItemNewsAdBindingImpl(View root) {
            // Passes the title, the action button, the first icon, the second title and icon, the
            // third title, then the root.
            super(null, root, 0, root.findViewById(R.id.title_view), root.findViewById(R.id.action_button),
                    root.findViewById(R.id.first_icon), root.findViewById(R.id.second_title),
                    root.findViewById(R.id.second_icon), root.findViewById(R.id.third_title),
                    root.findViewById(R.id.root_layout));
        }
    }
}
