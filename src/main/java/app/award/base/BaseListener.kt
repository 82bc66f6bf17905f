package app.award.base

/** Base of the listeners a reward helper reports to. */
interface BaseListener
