/*
 * Declares an empty class that has no fields or methods.
 */
package app.citypicker.model;

public class RefreshCallback {
}
