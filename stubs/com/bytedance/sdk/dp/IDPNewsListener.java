// Stand-in for the ByteDance content (DP) SDK's news listener (com.bytedance.sdk.dp, no public artifact): the
// callbacks a news widget makes; each does nothing unless overridden.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPNewsListener {
    public void onDPVideoPlay(Map<String, Object> map) {}

    public void onDPNewsDetailEnter(Map<String, Object> map) {}

    public void onDPNewsDetailExit(Map<String, Object> map) {}

    public void onDPNewsItemClick(Map<String, Object> map) {}

    public void onDPRefreshFinish() {}
}
