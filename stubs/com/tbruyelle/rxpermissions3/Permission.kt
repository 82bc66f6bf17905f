// Stand-in for RxPermissions 3's Permission (com.github.tbruyelle:rxpermissions, JitPack only, not served here):
// one permission's answer, as requestEach hands it on.
package com.tbruyelle.rxpermissions3

class Permission(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean = false,
)
