// Stand-in for camera-scan's ICamera (library not served): camera start/stop, which this app
// never calls; kept as the type the library's CameraScan class implements.
package com.king.camera.scan;

public interface ICamera {
}
