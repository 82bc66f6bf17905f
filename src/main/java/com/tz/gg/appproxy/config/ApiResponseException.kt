/*
 * IllegalStateException that also carries a response code and response message.
 */
package com.tz.gg.appproxy.config

class ApiResponseException(
    message: String?,
    val respCode: Int,
    val respMsg: String
) : IllegalStateException(message)
