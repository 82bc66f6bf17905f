// Stand-in for the binding mapper of the module com.dn.vi.ext, which is not in this program.
package com.dn.vi.ext;

/** The module's mapper, which the app modules' mappers list: its layouts are not in this program, so it maps none. */
public class DataBinderMapperImpl extends com.dn.vi.app.base.DataBinderMapperImpl {
}
