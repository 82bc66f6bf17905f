/*
 * Holds the AppCompat alert-dialog theme id as a constant for this package.
 */
package app.cpu.data;

/**
 * Style resource ids.
 */
public final class StyleIds {

    public static final int Theme_AppCompat_Light_Dialog_Alert = androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert;

    private StyleIds() {
    }
}
