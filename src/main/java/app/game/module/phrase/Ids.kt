package app.game.module.phrase

import app.game.core.phrase.R

/** The idiom game's R.layout, R.id and R.drawable under the names its adapters use. */
typealias LayoutIds = R.layout
typealias IdRes = R.id
typealias DrawableIds = R.drawable
