package app.cpu.data

abstract class NewsSourceBase
