/*
 * Shows a guide screen that closes when its empty view is tapped; initData does nothing.
 */
package permission.guide

import android.os.Bundle
import android.view.View
import app.base.common.ext.setThrottledClick
import app.base.permission.R
import app.base.ui.activity.BaseActivity

class PermissionGuideActivity : BaseActivity() {

    /**
     * Assigned in initView, so reading it before initView runs throws.
     */
    lateinit var emptyView: View
    override fun initData(savedInstanceState: Bundle?) {
       
    }

    override fun initView() {
        emptyView = findViewById<View>(R.id.permission_guide_empty_view)
        emptyView.setThrottledClick{
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.data_activity_permission_guide
    }
}
