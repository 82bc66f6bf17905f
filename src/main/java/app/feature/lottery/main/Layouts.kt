package app.feature.lottery.main

import com.mc.cpyr.module_lottery.R

/** The lottery module's R.layout under the name its adapter uses. */
typealias Layouts = R.layout

/** The lottery module's R.id under the name its adapter uses. */
typealias Ids = R.id

/** The lottery module's R.drawable under the name its adapter uses. */
typealias Drawables = R.drawable

/** The lottery module's R.color under the name its adapter uses. */
typealias Colors = R.color
