package com.garlavio.net

import com.garlavio.smartguitar.data.FirmwareVersionResult
import com.garlavio.smartguitar.net.QuarolioNetService
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The calls of QuarolioNetService as Kotlin suspend functions, as NetServiceCalls.kt does for
 * NetService: the interface stands in its compiled Java form (the caller's Continuation last), and
 * each function passes its own continuation on to the Retrofit call.
 */

suspend fun QuarolioNetService.firmwareVersion(sku: String): FirmwareVersionResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> firmwareVersion(sku, continuation) }

suspend fun QuarolioNetService.firmwareVersion2(sku: String, queryVersion: String): FirmwareVersionResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> firmwareVersion2(sku, queryVersion, continuation) }
