package support.binding.res;

/** View tag ids of the databinding runtime: a layout root keeps its binding under {@link #dataBinding}. */
public final class BindingTags {
    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;

    private BindingTags() {
    }
}
