/*
 * Handles a choice in a popup's radio group. It first clears the view model's selection map. Then
 * the checked button and the action string this listener was built with choose one branch, which
 * saves a setting and marks one numbered selection in the view model. Button one leads to
 * selections 1, 3 or 5 and button two to 2, 4 or 6. Both buttons then close the popup, while a
 * checked id that matches neither button leaves it open.
 */
package app.cleanup.filter

import android.widget.PopupWindow
import android.widget.RadioGroup
import app.R
import app.manager.AppManagerActivity
import app.storage3.SettingsStore
import support.ByteStringDecoder
import app.util.strings.StringDecoder

/**
 * The activity supplies both the view model and the popup window, and the action string is fixed
 * at construction, so each popup needs a listener built with its own action.
 */
class RadioGroupListener(
    val popupHolder: AppManagerActivity,
    val action: String
) : RadioGroup.OnCheckedChangeListener {
    /**
     * Only checkedId and the stored action decide the outcome.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val map = AppManagerActivity.getViewModel(popupHolder).selectionMap
        // The map is held as nullable, so when it is missing the clearing step is skipped instead
        // of failing.
        val checkedMap: MutableMap<Int, Boolean>? = map
        // Clearing runs before any branch below and also when no branch matches, so a click whose
        // action matches nothing still leaves the map empty.
        checkedMap?.clear()
        // A checked id other than the two buttons falls through with the map cleared and nothing
        // else done; the popup stays open.
        when (checkedId) {
            // First button: which setting is saved and which key is marked depends on the action.
            R.id.btnOne -> {
                // Strings compare by value, and branches are tried top to bottom so the first
                // equal one runs; an action equal to none saves nothing and marks no selection.
                when (action) {
                    // Each branch key is decoded at the moment of comparison, so the keys exist
                    // only at run time.
                    ByteStringDecoder.StringDecoder.decode(
                        byteArrayOf(
                            -16,
                            -13,
                            -15,
                            -52,
                            -32,
                            -5
                        ), 93
                    ) -> {
                        // In every branch the setting is saved before the selection is marked, so
                        // a single click changes both.
                        SettingsStore.saveValue(
                            StringDecoder.ByteStringDecoder.decode(
                                byteArrayOf(
                                    -78,
                                    -30,
                                    -30,
                                    -16,
                                    -27,
                                    -80,
                                    -125,
                                    -87,
                                    -45,
                                    -37,
                                    -39,
                                    -99,
                                    -82
                                ), 82
                            )
                        )
                        // The view model is fetched again from the same activity inside the
                        // branch.
                        val viewModel =
                            AppManagerActivity.getViewModel(popupHolder)
                        // Button one's branches use the odd keys, starting here with 1.
                        viewModel.setSelection(1, true)
                    }

                    // Second action under button one.
                    ByteStringDecoder.StringDecoder.decode(
                        byteArrayOf(
                            35,
                            18,
                            25,
                            4,
                            7,
                            14,
                            106,
                            60,
                            58,
                            54,
                            61,
                            60,
                            44,
                            63,
                            6
                        ), 224
                    ) -> {
                        // Like the other saved values, this one is decoded from a byte table and a
                        // key number at call time.
                        SettingsStore.saveValue(
                            StringDecoder.ByteStringDecoder.decode(
                                byteArrayOf(
                                    -112,
                                    -85,
                                    -85,
                                    -119,
                                    -78,
                                    -117,
                                    -34,
                                    -2,
                                    -4,
                                    -96,
                                    -94,
                                    -58,
                                    -123,
                                    -95,
                                    -96,
                                    -34,
                                    -2,
                                    -4,
                                    -82,
                                    -81,
                                    -65,
                                    -69,
                                    -90,
                                    -90
                                ), 188
                            )
                        )
                        val viewModel =
                            AppManagerActivity.getViewModel(popupHolder)
                        // Key 3 for this action on button one.
                        viewModel.setSelection(3, true)
                    }

                    // Third action under button one.
                    ByteStringDecoder.StringDecoder.decode(
                        byteArrayOf(
                            0,
                            -20,
                            -9,
                            -22,
                            -32,
                            -32,
                            -18,
                            -58,
                            -49
                        ), 54
                    ) -> {
                        // Saves the value for the third action on button one.
                        SettingsStore.saveValue(
                            ByteStringDecoder.StringDecoder.decode(
                                byteArrayOf(
                                    -8,
                                    -87,
                                    -26,
                                    -75,
                                    -32,
                                    -32,
                                    -42,
                                    -12,
                                    -12,
                                    -36,
                                    -36,
                                    -48,
                                    -58,
                                    -49
                                ), 176
                            )
                        )
                        val viewModel =
                            AppManagerActivity.getViewModel(popupHolder)
                        // Key 5 ends the odd series for button one.
                        viewModel.setSelection(5, true)
                    }
                }
                // This runs after the inner when, so the popup closes after button one whether or
                // not the action matched.
                val window: PopupWindow? = popupHolder.popupWindow
                // With no popup window there is nothing to dismiss.
                if (window != null) {
                    window.dismiss()
                }
            }

            // Second button: the same structure as the first, but with even selection keys.
            R.id.btnTwo -> {
                // Again the first equal action wins, and an action with no match only leads to the
                // popup closing.
                when (action) {
                    StringDecoder.ByteStringDecoder.decode(
                        byteArrayOf(
                            -13,
                            -1,
                            -29,
                            -48,
                            -24,
                            -8
                        ), 100
                    ) -> {
                        // Saves the value tied to this action under button two.
                        SettingsStore.saveValue(
                            ByteStringDecoder.StringDecoder.decode(
                                byteArrayOf(
                                    -100,
                                    -57,
                                    -57,
                                    -92,
                                    -37,
                                    -13,
                                    -31,
                                    -87,
                                    -50,
                                    -27,
                                    -92,
                                    -2,
                                    -92,
                                    -66,
                                    -68,
                                    -119,
                                    -78,
                                    -117,
                                    -34,
                                    -2,
                                    -4,
                                    -96,
                                    -94
                                ), 24
                            )
                        )
                        val viewModel =
                            AppManagerActivity.getViewModel(popupHolder)
                        // Key 2, one above the key 1 set by button one's first branch.
                        viewModel.setSelection(2, true)
                    }

                    // Second action under button two.
                    ByteStringDecoder.StringDecoder.decode(
                        byteArrayOf(
                            41,
                            48,
                            61,
                            2,
                            0,
                            0,
                            61,
                            49,
                            9,
                            110,
                            55,
                            40,
                            49
                        ), 6
                    ) -> {
                        // Saved before key 4 is marked.
                        SettingsStore.saveValue(
                            ByteStringDecoder.StringDecoder.decode(
                                byteArrayOf(
                                    -112,
                                    -85,
                                    -85,
                                    -119,
                                    -78,
                                    -117,
                                    -34,
                                    -2,
                                    -4,
                                    -96,
                                    -94,
                                    -58,
                                    -123,
                                    -95,
                                    -96,
                                    -34,
                                    -2,
                                    -4,
                                    -82,
                                    -81,
                                    -65,
                                    -69,
                                    -90,
                                    -90
                                ), 224
                            )
                        )
                        val viewModel =
                            AppManagerActivity.getViewModel(popupHolder)
                        // Key 4 for this action on button two.
                        viewModel.setSelection(4, true)
                    }

                    // Third action under button two.
                    ByteStringDecoder.StringDecoder.decode(
                        byteArrayOf(
                            35,
                            58,
                            37,
                            32,
                            22
                        ), 132
                    ) -> {
                        // Saves this action's value for button two.
                        SettingsStore.saveValue(
                            ByteStringDecoder.StringDecoder.decode(
                                byteArrayOf(
                                    -12,
                                    -10,
                                    -10,
                                    -28,
                                    -48,
                                    -21,
                                    -3,
                                    -42,
                                    -67,
                                    -61,
                                    -38,
                                    -14,
                                    -31,
                                    -80
                                ), 91
                            )
                        )
                        val viewModel =
                            AppManagerActivity.getViewModel(popupHolder)
                        // Key 6 ends the even series for button two.
                        viewModel.setSelection(6, true)
                    }
                }
                // This is read after the inner when, so an action that matches nothing still
                // closes the popup.
                val window: PopupWindow? = popupHolder.popupWindow
                // Does nothing when the activity holds no popup.
                window?.dismiss()
            }
        }
    }

}
