package app.picker.wheel.adapter

import com.contrarywind.adapter.WheelAdapter

/** The whole numbers from start to end, both included, for a wheel. */
class RangeWheelAdapter(private val start: Int, private val end: Int) : WheelAdapter<Int> {
    override fun getItemsCount(): Int = end - start + 1

    override fun getItem(index: Int): Int = if (index in 0 until itemsCount) start + index else 0

    override fun indexOf(o: Int): Int = o - start
}
