package ui.shape

/*
可变的计数器，用于统计已创建的Drawable数量
*/
class IntHolder(var value: Int)
