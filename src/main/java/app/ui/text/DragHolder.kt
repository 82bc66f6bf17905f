package app.ui.text

import oOOo0o.o0oo0o0o.oOOO0OOo
import oOOo0o.oOo00000.o0oo0oo

internal class DragHolder {
    // Change listener that writes every new value into the holder's text view.
    class TextSetter(
        private val captured2: Any,
        superArg: Any,
        private val holder: DragHolder
    ) : o0oo0oo(superArg) {
        override fun oOOoo0O0(
            property: oOOO0OOo,
            old: Any,
            new: Any
        ) {
            val newValue = new as String
            val oldValue = old as String
            val textView = holder.binding.textView
            textView.text = newValue
        }
    }

}
