/*
 * Keeps the binding that the subclass's createBinding makes when the dialog builds its view, and
 * hands it back through requireBinding to code that runs after onCreateView.
 */
package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.base.ui.dialog.BaseDialogFragment

/** Base of lib_common's binding dialogs: keeps the binding its subclass makes, for [requireBinding]. */
abstract class BaseBindingDialog : BaseDialogFragment() {
    protected var viewBinding: ViewDataBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { viewBinding = it }.root

    /**
     * Throws IllegalStateException when called before onCreateView has stored a binding.
     */
    fun requireBinding(): ViewDataBinding =
        viewBinding ?: throw IllegalStateException("$this has no view")
}
