/*
 * Subclasses DeviceEventAdapter without adding or overriding any members.
 */
package app.callback

import app.ded260.bridge.DeviceEventAdapter

@Suppress("unused")
class EmptyHolder : DeviceEventAdapter()
