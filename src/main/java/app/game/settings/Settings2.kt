/*
 * Holds the scratch limit and a flag that the consumers pass to the view model's loading value;
 * they default to 50 and true.
 */
package app.game.settings

import app.ads.timer.Timestamp

data class Settings2(
    var limit: Int = 50,
    var enabled: Boolean = true
):Timestamp(){

    override fun refresh() {
        super.refresh()
        // Only the limit returns to 50; enabled keeps its current value.
        this.limit = 50
    }


    override fun toString(): String {
        val builder = StringBuilder()
                .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 114)).append(limit)
                .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 206))
                .append(enabled)
        return oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.oooO0o0o(byteArrayOf(105), 64, builder)
    }

}
