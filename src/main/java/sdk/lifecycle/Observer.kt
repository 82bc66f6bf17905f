package sdk.lifecycle

/** androidx.lifecycle's Observer under the name the text scaler imports. */
typealias Observer<T> = androidx.lifecycle.Observer<T>
