package platform.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** A screen that hosts a page of another module (an H5 page, an ad) and is handed to it as activity and lifecycle. */
abstract class HostActivity : AppCompatActivity()
