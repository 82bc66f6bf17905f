/*
 * File provider that inherits all its behaviour from BaseFileProvider unchanged.
 */
package com.tz.gg.zz.adsmodule

import shared.content.provider.BaseFileProvider

class AdsFileProvider : BaseFileProvider() {

}
