package app.main.core.xml

import app.xml.XmlConfigReader

/** The app's version file in the assets (the one the version console reads): [read] gives its build entry. */
class AppXml {
    private val reader = XmlConfigReader.AssetLoader(
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 129),
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 70)
    )

    fun read(): String {
        reader.getEntries()
        return reader.getValue(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 174))
    }
}
