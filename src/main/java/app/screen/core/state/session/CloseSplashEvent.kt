package app.screen.core.state.session

/** Posted on the event bus to ask the launch page to close. */
class CloseSplashEvent
