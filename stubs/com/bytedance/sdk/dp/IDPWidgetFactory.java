// Stand-in for the ByteDance content (DP) SDK's widget factory (com.bytedance.sdk.dp, no public artifact): with no
// SDK content here, each news widget is an empty page.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public final class IDPWidgetFactory {
    IDPWidgetFactory() {}

    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return Fragment::new;
    }

    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return Fragment::new;
    }
}
