package base.async.stream.source

/** The stream a page loader hands its fragment on: RxJava's Observable, as the tab loaders use it. */
typealias FragmentSource<T> = io.reactivex.rxjava3.core.Observable<T>
