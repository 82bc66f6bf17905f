package core.lang.internal;

/** The app's checks on values from Java callers (its copy of Kotlin's intrinsics). */
public final class Preconditions {
    private Preconditions() {}

    /** Throws a NullPointerException naming [what] when [value] is null. */
    public static void check(Object value, String what) {
        if (value == null) {
            throw new NullPointerException(what);
        }
    }

    public static String concat(String text, boolean value) {
        return text + value;
    }
}
