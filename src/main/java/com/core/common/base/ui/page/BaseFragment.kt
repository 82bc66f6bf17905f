package com.core.common.base.ui.page

import androidx.fragment.app.Fragment

/** Base of the pages that a [BaseActivity] gets by route and adds to its containers. */
abstract class BaseFragment : Fragment()
