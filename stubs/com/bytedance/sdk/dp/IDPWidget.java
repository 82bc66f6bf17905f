// Stand-in for the ByteDance content (DP) SDK's widget (com.bytedance.sdk.dp, no public artifact): the page it shows.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
