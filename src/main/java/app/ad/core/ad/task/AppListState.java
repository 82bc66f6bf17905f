/*
 * Declares an empty class with no fields or methods.
 */
package app.ad.core.ad.task;

public class AppListState {
}
