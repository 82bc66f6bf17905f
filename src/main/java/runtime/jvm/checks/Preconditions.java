package runtime.jvm.checks;

/** The checks that compiled Kotlin makes on values handed to and read from Java (Kotlin's intrinsics). */
public final class Preconditions {
    private Preconditions() {}

    /** Throws a NullPointerException when the parameter [name] is null. */
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws a NullPointerException when the expression [expression] gave null. */
    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Throws for a lateinit property [name] read before it was set. */
    public static void throwUninitializedProperty(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
