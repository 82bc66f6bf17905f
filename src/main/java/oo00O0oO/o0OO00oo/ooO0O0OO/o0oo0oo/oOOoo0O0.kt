package oo00O0oO.o0OO00oo.ooO0O0OO.o0oo0oo

/** Gson's SerializedName under its obfuscated name. */
typealias oOOoo0O0 = com.google.gson.annotations.SerializedName
