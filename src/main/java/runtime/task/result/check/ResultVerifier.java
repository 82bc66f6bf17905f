package runtime.task.result.check;

/** Rethrows the failure a suspended step was resumed with (the Kotlin runtime's own check). */
public final class ResultVerifier {
    private ResultVerifier() {}

    public static void verify(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
