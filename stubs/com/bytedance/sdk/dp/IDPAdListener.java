// Stand-in for the ByteDance content (DP) SDK's ad listener type (com.bytedance.sdk.dp, no public artifact).
package com.bytedance.sdk.dp;

public interface IDPAdListener {
}
