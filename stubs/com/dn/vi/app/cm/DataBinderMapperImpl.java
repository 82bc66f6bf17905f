// Stand-in for the com.dn.vi base library's binding mapper (com.dn.vi.app.cm), which no registry serves.
package com.dn.vi.app.cm;

/** The library module's mapper, which the app modules' mappers list: like com.dn.vi.app.base's, it maps none. */
public class DataBinderMapperImpl extends com.dn.vi.app.base.DataBinderMapperImpl {
}
