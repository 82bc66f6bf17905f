package app.cleanup.point

object ThrowableLogLambda : Function1<Throwable, Unit> {
    override fun invoke(th: Throwable) {
        // Errors are ignored.
    }
}
