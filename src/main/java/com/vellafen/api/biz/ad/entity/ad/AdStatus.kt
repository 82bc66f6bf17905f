package com.vellafen.api.biz.ad.entity.ad

/** The ad status enum (com.vellafen.apiimpl.ad.entity.AdStatus) under the name the api callers import. */
typealias AdStatus = com.vellafen.apiimpl.ad.entity.AdStatus
