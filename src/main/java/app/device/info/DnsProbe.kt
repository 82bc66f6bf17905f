/*
 * Resolves a host name and compares its sorted address strings with a fixed two-entry list, and
 * separately parses a text probe response into a SceneKey. checkDnsConsistency logs each stage and
 * returns whether both sorted arrays match exactly. parseResponse marks a null or empty response
 * with startIndex -1. Otherwise it sets startIndex to 0 and fills endIndex from the second field
 * of the query segment when that field parses.
 */
package app.device.info

import android.util.Log
import app.device.Logger
import app.model.SceneKey
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Arrays
import oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo

object DnsProbe {
	/**
	 * Runs once, on first access to the object, and the returned value is discarded.
	 */
	init {
		o0oo0oo.o0oo0oo(byteArrayOf(), 182)
	}

	fun checkDnsConsistency(): Boolean {
		Logger.logError(o0oo0oo.o0oo0oo(byteArrayOf(), 37), oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 74))
		val domainName = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 155)
		var dnsAddresses: Array<String?>? = null
		// Holds exactly two entries, so a resolver answer with any other number of addresses makes
		// the final comparison false.
		var resultRemote: Array<String> = arrayOf(o0oo0oo.o0oo0oo(byteArrayOf(), 82), o0oo0oo.o0oo0oo(byteArrayOf(), 76))
		var resultLocal: Array<String?>? = null
		try {
			// Resolve the domain name
			val addresses = InetAddress.getAllByName(domainName)
			if (addresses != null && addresses.isNotEmpty()) {
				dnsAddresses = arrayOfNulls<String>(addresses.size)
				for (i in addresses.indices) {
					dnsAddresses[i] = addresses[i].hostAddress
				}
			}
		} catch (e: UnknownHostException) {
			// On lookup failure dnsAddresses stays null, so resultLocal stays null and
			// Arrays.equals against the non-null array returns false.
			e.printStackTrace()
		}
		Arrays.sort(resultRemote)
		if (dnsAddresses != null) {
			resultLocal = dnsAddresses
			// Both arrays are sorted so that order does not matter: resolved [B, A] compared with
			// fixed [A, B] is equal. A single entry needs no sort.
			if (dnsAddresses.size > 1) {
				Arrays.sort(resultLocal)
			}
		}
		Logger.logError(o0oo0oo.o0oo0oo(byteArrayOf(), 78), o0oo0oo.o0oo0oo(byteArrayOf(), 192) + Arrays.toString(resultRemote))
		Logger.logError(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 84), oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 55) + Arrays.toString(resultLocal))
		val equal = Arrays.equals(resultRemote, resultLocal)
		Logger.logError(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 106), o0oo0oo.o0oo0oo(byteArrayOf(), 60) + equal)
		return equal
	}

	fun parseResponse(dns: String, response: String?): SceneKey {
		val dnsSet = SceneKey(dns, "")
		if (response == null || response.isEmpty()) {
			dnsSet.startIndex = -1
			return dnsSet
		}

		dnsSet.startIndex = 0

		var timeoutStart = response.indexOf(o0oo0oo.o0oo0oo(byteArrayOf(), 152), ignoreCase = true)
		// A marker at index 0 counts as absent, the same as -1. A found start is moved 10
		// characters forward, so the substring begins at that offset.
		if (timeoutStart > 0) {
			timeoutStart += 10
		}
		val timeoutEnd = response.indexOf(o0oo0oo.o0oo0oo(byteArrayOf(), 174), ignoreCase = true)
		if (timeoutStart > 0 && timeoutEnd > 0 && timeoutStart < timeoutEnd) {
			val timeoutStr = response.substring(timeoutStart, timeoutEnd)
			Log.i(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 218), oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 95) + timeoutStr
			)
			try {
				val DNSTimeOut = timeoutStr.toInt()
			} catch (e: Exception) {
				val builder = StringBuilder()
				oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.o00OO0O(byteArrayOf(), 8, builder, timeoutStr)
				Log.e(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 197),
					builder.append(o0oo0oo.o0oo0oo(byteArrayOf(), 75)).toString()
				)
			}
		}

		val queryStart = response.indexOf(o0oo0oo.o0oo0oo(byteArrayOf(), 66))
		if (queryStart > 0) {
			val queryEnd =
				response.indexOf(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 147))
			// This also returns when the end marker is missing (-1), which leaves endIndex unset.
			if (queryEnd < queryStart + 8) return dnsSet
			val queryResult = response.substring(queryStart + 8, queryEnd)

			val resultStr: List<String> =
				queryResult.split(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 223))
			// Fields are read in order and endIndex is assigned right after field 1. A two-field
			// segment therefore still sets endIndex before resultStr[2] throws, and the catch only
			// logs the error.
			try {
				val dnsFlowSum = o0Ooo000.o0oo0oo.o0oo0oo.o00Oo0O0.o0oo0oo.ooO0o0Oo(resultStr[0].toFloat())
				val dnsPktLossRate = o0Ooo000.o0oo0oo.o0oo0oo.o00Oo0O0.o0oo0oo.ooO0o0Oo(resultStr[1].toFloat())
				dnsSet.endIndex = dnsPktLossRate
				val dnsRequestPktLossRate = o0Ooo000.o0oo0oo.o0oo0oo.o00Oo0O0.o0oo0oo.ooO0o0Oo(resultStr[2].toFloat())
				val dnsResultPktLossRate = o0Ooo000.o0oo0oo.o0oo0oo.o00Oo0O0.o0oo0oo.ooO0o0Oo(resultStr[3].toFloat())
			} catch (e: Exception) {
				val builder = StringBuilder()
				oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.o00OO0O(byteArrayOf(), 27, builder, queryResult)
				Log.e(o0oo0oo.o0oo0oo(byteArrayOf(), 134),
					builder.append(o0oo0oo.o0oo0oo(byteArrayOf(), 226)).toString()
				)
			}
		}

		return dnsSet
	}
}
