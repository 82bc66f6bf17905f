// Stand-in for RxPermissions 3 (com.github.tbruyelle:rxpermissions, JitPack only, not served here):
// the one call the app makes, request(...), asked through a headless fragment of the activity.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class RxPermissions(private val activity: FragmentActivity) {

    /** Emits once: whether every one of [permissions] is granted, asking the user for the missing ones. */
    fun request(vararg permissions: String): Observable<Boolean> {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return Observable.just(true)
        val fragment = RequestFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        fragment.ask(missing.toTypedArray())
        return fragment.result.take(1)
    }

    class RequestFragment : Fragment() {
        val result: PublishSubject<Boolean> = PublishSubject.create()

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            result.onNext(it.values.all { granted -> granted })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        fun ask(permissions: Array<String>) = launcher.launch(permissions)
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}
