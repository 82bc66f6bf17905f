/*
 * Holds a single title string, set once by the constructor.
 */
package app.citypicker.model;

public class Section {
    public String title;

    public Section(String title) {
        this.title = title;
    }
}
