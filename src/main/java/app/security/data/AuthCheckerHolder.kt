/*
 * Holds one DataModelHolder, built the first time dataModel is read.
 */
package app.security.data

import app.scene.data.model.impl.DataModelHolder

/**
 * 延迟创建 DataModelHolder 的持有者
 */
class AuthCheckerHolder {
    
    val dataModel: DataModelHolder by lazy {
        DataModelHolder()
    }
}
