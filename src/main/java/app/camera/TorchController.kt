/*
 * Keeps a process-wide torch flag and a CameraManager for switching the flash. turnOn always
 * refetches the manager through initCameraManager, and turnOff depends on that having run before.
 * On API 23 and up both use setTorchMode with a decoded camera id. Below that, turnOff throws and
 * turnOn throws only when a decoded feature is present.
 */
package app.camera

import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build

import base.context.AppHolder

import shared.codec.ByteStringDecoder

import text.codec.StringDecoder

/**
 * Set only in initCameraManager; reading it before that throws, as with any lateinit property.
 */
lateinit var cameraManager: CameraManager

/**
 * Exposed to Java as a plain static field. It is set after setTorchMode returns or its exception
 * is caught, so a caught failure still flips it.
 */
@JvmField
var torchOn = false

/**
 * 关闭手电筒
 */
fun turnOff() {
    // The early return on off also keeps the manager from being read before turnOn has set it.
    if (!torchOn) {
        return
    }
    // setTorchMode exists only from API 23.
    if (Build.VERSION.SDK_INT >= 23) {
        try {
            cameraManager.setTorchMode(StringDecoder.decode(byteArrayOf(), 219), false)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    } else {
        throw UninitializedPropertyAccessException(
            "lateinit property ${StringDecoder.decode(byteArrayOf(), 171)} has not been initialized")
    }
    torchOn = false
}

fun initCameraManager() {
    // Cleared on every call, so a following turnOn never takes its early return.
    torchOn = false
    cameraManager =
        AppHolder.getAppContext().getSystemService(StringDecoder.decode(byteArrayOf(), 35)) as CameraManager
}

/**
 * 打开手电筒
 */
fun turnOn() {
    // Runs first and clears torchOn, so the check below is always false here.
    initCameraManager()
    if (torchOn) {
        return
    }
    if (Build.VERSION.SDK_INT >= 23) {
        try {
            cameraManager.setTorchMode(StringDecoder.decode(byteArrayOf(), 74), true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        val packageManager: PackageManager = AppHolder.getAppContext().packageManager
        // Only a feature-name match leads to the throw; otherwise the flag is set with no hardware
        // call.
        if (packageManager.systemAvailableFeatures.any {
                StringDecoder.decode(byteArrayOf(), 144) == it.name
            }) {
            throw UninitializedPropertyAccessException(
                "lateinit property ${ByteStringDecoder.decode(byteArrayOf(), 99)} has not been initialized")
        }
    }
    torchOn = true
}
