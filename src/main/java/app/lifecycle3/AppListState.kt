package app.lifecycle3

/** What the app's start leaves for [StartupDelayTask]: the ad SDK's start, run a while after the launch. */
class AppListState(val pendingAds: Runnable)
