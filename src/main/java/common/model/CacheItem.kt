package common.model

/** A cached entry that the lottery page picks by weight (its payload is not read by any caller). */
class CacheItem
