package app.wifi.master.main

/** Keys of the data that the Wi-Fi dialogs hand back. */
object Constant {
    const val BUNDLE_DATA_CLASS_NAME = "bundle_data_class_name"
    const val WIFI_INFO = "wifi_info"
    const val IS_FROM_CONFIRM = "is_from_confirm"
    const val WIFI_PASSWORD = "wifi_password"
}
