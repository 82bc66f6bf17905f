package com.mc.cpyr.lib_common.helper

/** Holds a page's loading state (the scratch page creates one and shows no loading). */
class LoadingHelper
