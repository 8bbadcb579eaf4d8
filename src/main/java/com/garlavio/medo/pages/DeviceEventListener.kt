package com.garlavio.medo.pages

import device.events.DeviceListener

// Relies on the interface's default implementation for every callback.
class DeviceEventListener : DeviceListener
