package com.base.common.app.core.ui

/** The lock-screen pages' binding base: [app.common.lib.base.fragment.binding.BaseBindingFragment]. */
typealias BaseBindingFragment<B> = app.common.lib.base.fragment.binding.BaseBindingFragment<B>
