package app.scene.data.model.impl

internal class DataModelHolder
