// Stand-in for the binding mapper of the module com.vig.ads.embed, which no registry serves.
package com.vig.ads.embed;

/** The library module's mapper, which the app modules' mappers list: its layouts are not in this program, so it maps none. */
public class DataBinderMapperImpl extends com.dn.vi.app.base.DataBinderMapperImpl {
}
