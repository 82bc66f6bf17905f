/*
 * Shows a spinner filled with five decoded labels and hides or shows the spinner around its
 * drop-down. A touch makes the spinner invisible through a shared touch listener. Choosing an
 * item, or any focus change, makes it visible again.
 */
package app.cleanup

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.codec.strings.bytes.impl.ByteStringDecoder
import app.core.res.R
import codec.text.TextDecoder

class CleanupAppManagerActivity : Activity() {

    internal lateinit var spinner: Spinner

    internal lateinit var adapter: ArrayAdapter<String>

    /**
     * Backing list passed to the adapter; it is filled before the adapter is built, so the spinner
     * opens with these five entries.
     */
    internal val items = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_app_manager_spiner)

        // The order of these calls sets the positions 0 to 4 that onItemSelected later receives.
        items.add(ByteStringDecoder.decode(byteArrayOf(), 211))
        items.add(TextDecoder.decode(byteArrayOf(), 60))
        items.add(TextDecoder.decode(byteArrayOf(), 103))
        items.add(TextDecoder.decode(byteArrayOf(), 97))
        items.add(ByteStringDecoder.decode(byteArrayOf(), 184))

        spinner = findViewById(R.id.spinner1)

        adapter = ArrayAdapter(this, R.layout.simple_spinner_item, items)

        // The closed spinner and its open list use different row layouts.
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)

        spinner.setAdapter(adapter)

        spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {


            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int,
                                        id: Long) {
                // a touch hid the spinner to open its list; a pick shows it again (focus rarely moves in touch mode)
                parent.visibility = View.VISIBLE
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })

        // Both listeners are single shared instances that keep no state, so one object can serve
        // any view.
        spinner.setOnTouchListener(HideOnTouchListener.hideOnTouch)
        spinner.setOnFocusChangeListener(ShowOnFocusListener.showOnFocus)
    }

    private class HideOnTouchListener : View.OnTouchListener {

        companion object {

            internal val hideOnTouch: HideOnTouchListener = HideOnTouchListener()
        }

        override fun onTouch(view: View, event: MotionEvent?): Boolean {
            view.visibility = View.INVISIBLE
            // Returning false leaves the touch unconsumed, so the spinner's own handling still
            // runs and opens the list after the view is hidden.
            return false
        }
    }

    private class ShowOnFocusListener : View.OnFocusChangeListener {

        companion object {

            internal val showOnFocus: ShowOnFocusListener = ShowOnFocusListener()
        }

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            // Ignores hasFocus, so gaining and losing focus both show the view.
            view.visibility = View.VISIBLE
        }
    }
}
