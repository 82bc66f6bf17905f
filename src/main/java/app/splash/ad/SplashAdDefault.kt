package app.splash.ad

import app.base.viewmodel.BaseViewModel

class SplashAdDefault : BaseViewModel()
