/*
 * Inflates the app manager screen, takes a DownloadState scoped to this activity and wires the
 * search field. Each edit goes into viewModel.message, and changes to viewModel.query are observed
 * by VisibilityTextWatcher. Two pages sit in a ViewPager under a TabLayout with custom tab views;
 * page swipes move the tab, and tab selection goes to TabSelectionHandler. The helper listeners
 * all receive the activity itself. Its views and its methods for the keyboard, the sort popup and
 * the tab arrows are public, and the companion exposes the view model to Java callers.
 */
package app.manager

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.R
import app.cleanup.appmanager.FragmentTabAdapter
import app.cleanup.filter.AppSizeFragment
import app.cleanup.filter.CloseClickListener
import app.cleanup.filter.DismissTagListener
import app.cleanup.filter.FocusAnimationListener
import app.cleanup.filter.InstallTimeFragment
import app.cleanup.filter.RadioGroupListener
import app.cleanup.filter.SearchExpandClickListener
import app.cleanup.filter.TabClickListener
import app.cleanup.filter.TabSelectionHandler
import app.cleanup.filter.VisibilityTextWatcher
import app.state.DownloadState
import com.google.android.material.tabs.TabLayout

/** The app manager: installed apps by size and by install time, searched, sorted by a popup, uninstalled. */
class AppManagerActivity : AppCompatActivity() {
    /**
     * These lateinit properties are assigned in onCreate; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DownloadState
    lateinit var searchEdit: EditText
    lateinit var middleText: TextView
    lateinit var searchButton: View
    lateinit var searchCloseButton: View
    lateinit var sizeText: TextView
    /**
     * Null until showPopupWindow runs; each call replaces it with a newly built popup.
     */
    var popupWindow: PopupWindow? = null
    var pagerAdapter: FragmentTabAdapter? = null
    var viewPager: ViewPager? = null
    private lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_activity_app_manager)
        // ViewModelProvider(this) scopes DownloadState to this activity, so the same instance
        // survives configuration changes for this owner.
        viewModel = ViewModelProvider(this).get(DownloadState::class.java)
        searchEdit = findViewById(R.id.search)
        middleText = findViewById(R.id.app_manager_title)
        searchButton = findViewById(R.id.app_manager_search_open)
        searchCloseButton = findViewById(R.id.app_manager_search_close)
        sizeText = findViewById(R.id.unInstall_btn_size)
        findViewById<View>(R.id.app_manager_back).setOnClickListener(CloseClickListener(this))
        searchEdit.onFocusChangeListener = FocusAnimationListener(this)
        // Opening the search only moves focus into the field; whatever follows runs from the focus
        // listener set just before.
        searchButton.setOnClickListener { searchEdit.requestFocus() }
        searchCloseButton.setOnClickListener(SearchExpandClickListener(this))
        // Each edit pushes the whole text to viewModel.message; a null Editable becomes an empty
        // string, so message is never set to null from here.
        searchEdit.doAfterTextChanged { viewModel.message.value = it?.toString() ?: "" }
        findViewById<View>(R.id.unInstall_btn).setOnClickListener(TabClickListener(this))
        // Observing with the activity as lifecycle owner delivers values only while it is started
        // and drops the observer when it is destroyed.
        viewModel.query.observe(this, VisibilityTextWatcher<String>(this))

        // Index 0 is the size page and index 1 the install-time page; the tab titles below are
        // added in the same order, so both lists must change together.
        val fragments = arrayListOf<Fragment>(AppSizeFragment(), InstallTimeFragment())
        pagerAdapter = FragmentTabAdapter(supportFragmentManager, fragments)
        viewPager = findViewById<ViewPager>(R.id.app_manager_pager).also { it.adapter = pagerAdapter }
        tabLayout = findViewById(R.id.app_manager_tabs)
        for (title in intArrayOf(R.string.app_manager_tab_size, R.string.app_manager_tab_install_time)) {
            // Inflated with attachToRoot false: tabLayout only supplies layout params, and the
            // view is attached through setCustomView and addTab.
            val tabView = LayoutInflater.from(this).inflate(R.layout.cleanup_app_manager_tab, tabLayout, false)
            tabView.findViewById<TextView>(R.id.app_manager_tab_title).setText(title)
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView))
        }
        // Page swipes update the selected tab; tab taps are handled separately by
        // TabSelectionHandler.
        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabSelectionHandler(this))
    }

    /**
     * Flags 0 hides the soft keyboard however it was shown; the token must belong to a window of
     * this activity for the call to act.
     */
    fun hideKeyboard(token: IBinder?) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
    }

    /** The sort popup of the page [tag] names: its two choices go to [RadioGroupListener]. */
    fun showPopupWindow(tag: String) {
        // Inflated with a null parent, so the popup layout's root layout params are dropped and
        // the PopupWindow's width and height apply instead.
        val content = LayoutInflater.from(this).inflate(R.layout.cleanup_app_manager_popup, null)
        content.findViewById<RadioGroup>(R.id.app_manager_sort).setOnCheckedChangeListener(RadioGroupListener(this, tag))
        // Width is the tab strip's current width, so it is 0 if called before layout. Being
        // focusable lets outside touches and the back key dismiss the popup, which fires
        // DismissTagListener with the same tag.
        popupWindow = PopupWindow(content, tabLayout.width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setOnDismissListener(DismissTagListener(this@AppManagerActivity, tag))
            showAsDropDown(tabLayout)
        }
    }

    /** Shows the arrow [arrowId] (up or down) on the tab at [position], hiding the other one. */
    fun updateTabView(arrowId: Int, position: Int) {
        // A missing tab or one with no custom view returns with no change; for example, position 2
        // has no tab, since only two are added.
        val tabView = tabLayout.getTabAt(position)?.customView ?: return
        for (id in intArrayOf(R.id.app_manager_pop_up, R.id.app_manager_pop_down)) {
            // For arrowId = R.id.app_manager_pop_up the up arrow becomes VISIBLE and the down
            // arrow GONE; an id matching neither hides both.
            tabView.findViewById<ImageView>(id).visibility = if (id == arrowId) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * JvmStatic lets Java code call AppManagerActivity.getViewModel(activity) without going
         * through Companion.
         */
        @JvmStatic
        fun getViewModel(activity: AppManagerActivity): DownloadState = activity.viewModel
    }
}
