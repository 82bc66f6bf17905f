package com.pipe.page.web.viewmodel.data

/** The web page a launcher hands the web page screen; the screen passes it on to its pages unread. */
class WebPageData
