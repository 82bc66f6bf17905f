package guard.common

/** A holder of one value of type [T]; ApiClientFactory creates one when it starts and keeps none. */
class TypedHolder<T>
