package oo00O0oO.oO000OO0.o0oo0oo

// drakeet MultiType's item binder under its shrunk name
typealias oOOoo0O0<T, VH> = com.drakeet.multitype.ItemViewBinder<T, VH>
