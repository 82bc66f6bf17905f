package app.screen.core.event.bus

/** Posted on the event bus when the launch page resumes. */
class ResumeEvent
