package async.source

/** A source of one value, as the tabs' pagers yield their page: rxjava's Observable. */
typealias Source<T> = io.reactivex.rxjava3.core.Observable<T>
