/*
 * Hosts one cleanup screen, choosing an image, video or document fragment from an integer extra in
 * the launching intent. initView draws the window under the status bar and sets the toolbar title
 * and action view for the chosen screen. It also seeds the shared TaskViewModel with the selected
 * index and a MediaItem2 from RouteRegistry. The fragment is kept in currentFragment so
 * onActivityResult can forward results to it. onDestroy clears the process-wide ItemSelector
 * selection.
 */
package app.cylelor

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cleaner.cleanup.R
import com.cleaner.cleanup.databinding.CleanupActivityCyleLorBinding
import app.download.model.MediaItem2
import app.ui.selection.ItemSelector
import app.clean.media.ui.DocumentCleanFragment
import app.clean.media.ui.ImgCleanFragment as CyleLorFragment
import app.viewmodel.TaskViewModel
import app.ui.base.binding.BaseBindingActivity
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import app.runtime.invoke.call.core.ReflectInvoker
import com.runtime.text.codec.core.StringDecoder
import app.base.service.router.api.registry.RouteRegistry
import oO0Oo0Oo.OooOO0o.o0oo0oo

@Route(path = "/mc/activity/cyleLor")
class CyleLorActivity : BaseBindingActivity<CleanupActivityCyleLorBinding, TaskViewModel>() {

    /**
     * Set only in initView and stays null when the intent is missing or the cleanup type is not 2,
     * 3 or 4.
     */
    @JvmField
    var currentFragment: Fragment? = null

    /**
     * Updated together with currentFragment so the two always describe the same screen.
     */
    private var fragmentType = ChildFragment.IMG

    override fun getLayoutId(): Int = R.layout.cleanup_activity_media_clean

    override fun createViewModel(): TaskViewModel {
        // The provider returns the TaskViewModel already held by this activity, if there is one,
        // and otherwise builds it with the factory.
        val provider = ViewModelProvider(this, TaskViewModel.Factory())
        return provider.get(TaskViewModel::class.java)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the image and video fragments get a forwarded result, through their own handlers,
        // and this runs before the superclass call.
        val current = currentFragment
        if (current is CyleLorFragment) {
            current.viewModel?.onActivityResult(requestCode, resultCode)
        } else if (current is VideoCleanFragment) {
            current.loadingHelper?.onActivityResult(requestCode, resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The selection is a singleton, so clearing it here stops picks from this screen carrying
        // into the next one.
        ItemSelector.getInstance().clearSelection()
    }

    override fun initView() {
        super.initView()
        val window = window
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        ReflectInvoker.invokeIntMethod(byteArrayOf(), 193, decorView, 1280)

        // layoutInDisplayCutoutMode exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        val intent = intent
        if (intent != null) {
            // Falls back to 0 when the extra is absent.
            model.selectedIndex = intent.getIntExtra(o0oo0oo.oOo0o0O0(byteArrayOf(), 216), 0)
            val cleanupType = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 118), 0)

            val key = o0oo0oo.oOo0o0O0(byteArrayOf(), 104)
            // The safe cast gives null when the entry is missing or is not a MediaItem2, and that
            // null is stored in the model.
            val item = RouteRegistry.getInstance().get(key) as? MediaItem2
            model.currentItem = item

            // For example, a type of 3 picks VideoCleanFragment and shows the action view. The
            // default 0, or any other unlisted value, leaves currentFragment null, so no
            // transaction is made.
            when (cleanupType) {
                2 -> {
                    fragmentType = ChildFragment.IMG
                    currentFragment = CyleLorFragment()
                    binding.includeToolbar.toolbar.title = StringDecoder.decode(byteArrayOf(), 103)
                    binding.actionView.visibility = View.VISIBLE
                }
                3 -> {
                    fragmentType = ChildFragment.VIDEO
                    currentFragment = VideoCleanFragment()
                    binding.includeToolbar.toolbar.title = o0oo0oo.oOo0o0O0(byteArrayOf(), 89)
                    binding.actionView.visibility = View.VISIBLE
                }
                4 -> {
                    fragmentType = ChildFragment.DOCUMENT
                    currentFragment = DocumentCleanFragment()
                    binding.includeToolbar.toolbar.title = o0oo0oo.oOo0o0O0(byteArrayOf(), 65)
                    // The document screen is the only one that hides the action view.
                    binding.actionView.visibility = View.GONE
                }
            }

            currentFragment?.let {
                // Using replace leaves a single fragment in the container.
                supportFragmentManager.beginTransaction().replace(R.id.container, it).commit()
            }
        }

        binding.actionView.setOnClickListener(NavigateClickListener)
        binding.includeToolbar.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * A stateless singleton, so one instance serves every click.
     */
    object NavigateClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            // Navigates to a fixed route and passes no extras.
            ARouter.getInstance().build(o0oo0oo.oOo0o0O0(byteArrayOf(), 14)).navigation()
        }
    }
}
