/*
 * A BaseBinding subclass that adds no members of its own.
 */
package app.ui.module.quavilor.page.image

import app.ui.base.page.binding.BaseBinding

class ImageItemHolder : BaseBinding() {}
