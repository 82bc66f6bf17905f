package app.common.data.core.kv

/** The news disk cache's default value serializer (its factory only creates it; no caller converts values yet). */
class DefaultKvSerializer
