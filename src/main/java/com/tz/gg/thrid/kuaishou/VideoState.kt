package com.tz.gg.thrid.kuaishou

/** The state of a Kuaishou video, as [app.page.host.fragment.VideoStateHolder] carries it with its video. */
interface VideoState
