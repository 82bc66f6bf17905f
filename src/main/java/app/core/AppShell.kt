/*
 * Declares an activity that adds nothing of its own and inherits all its behavior from
 * DialogActivity.
 */
package app.core

import app.dialog.DialogActivity

class AppShell : DialogActivity()
