// Stand-in for the androidx databinding runtime (androidx.databinding), which the package registry here does not serve.
package androidx.databinding.library;

/** The runtime's resources: the tag key under which a binding is kept on its root view. */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        /**
         * Key of View.setTag(int, Object) for a root's binding. An application-space id (package 0x7f, as
         * View.setTag requires) in type slot 0x7f, which aapt never reaches, so no resource of the app shares it.
         */
        public static final int dataBinding = 0x7f7f0001;
    }
}
