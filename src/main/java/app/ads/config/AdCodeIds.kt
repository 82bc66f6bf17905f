/*
 * Holds ad unit identifiers that Gson fills from the JSON keys on each field. Every field is
 * private, starts empty, and has no accessor shown.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName as FieldKey

class AdCodeIds {

    @FieldKey("interstitialCodeId")
    private var interstitialCodeId: String = ""

    /**
     * The JSON key differs from the field name. Renaming the field keeps parsing intact, but the
     * key text must stay.
     */
    @FieldKey("preAdCodeId")
    private var preCodeId: String = ""

    @FieldKey("excitingAdCodeId")
    private var excitingCodeId: String = ""

    @FieldKey("bannerCodeId")
    private var bannerCodeId: String = ""

    @FieldKey("minAdCodeId")
    private var minCodeId: String = ""

    @FieldKey("sdkAppid")
    private var sdkAppId: String = ""

}
