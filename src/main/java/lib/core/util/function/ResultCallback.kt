package lib.core.util.function

/** A callback that gets a result of type [T] or a failure of type [E]. */
interface ResultCallback<T, E>
