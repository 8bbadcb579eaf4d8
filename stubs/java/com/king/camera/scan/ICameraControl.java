// Stand-in for camera-scan's ICameraControl (library not served): zoom and torch control, which
// this app never calls; kept as the type the library's CameraScan class implements.
package com.king.camera.scan;

public interface ICameraControl {
}
