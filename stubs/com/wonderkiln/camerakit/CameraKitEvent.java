// Stand-in for CameraKit (com.wonderkiln.camerakit), which is not served; the device camera is not
// available here.
package com.wonderkiln.camerakit;

public class CameraKitEvent {
}
