package app.scene.data.model.impl

class DataModelHolder
