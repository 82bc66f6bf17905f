package com.tz.gg.thrid.kuaishou

/** The state of a Kuaishou content page, as [app.page.host.fragment.PageStateHolder] carries it with its page. */
interface PageState
