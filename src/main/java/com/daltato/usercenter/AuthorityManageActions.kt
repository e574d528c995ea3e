package com.daltato.usercenter

/**
 * Implementers must supply all ten callbacks, because none has a default body. The layout's links
 * call the onXxxLinkNClick members: link 1 opens the permission settings, link 2 the rule page.
 */
interface AuthorityManageActions {
    fun openLocationSettings()
    fun openCameraSettings()
    fun openMicrophoneSettings()
    fun openPhoneStateSettings()
    fun openStorageSettings()
    fun openPositionRule()
    fun openCameraRule()
    fun openMicrophoneRule()
    fun openStorageRule()
    fun openDeviceRule()

    fun onLocationLink1Click() = openLocationSettings()
    fun onLocationLink2Click() = openPositionRule()
    fun onCameraLink1Click() = openCameraSettings()
    fun onCameraLink2Click() = openCameraRule()
    fun onMicroLink1Click() = openMicrophoneSettings()
    fun onMicroLink2Click() = openMicrophoneRule()
    fun onIMEILink1Click() = openPhoneStateSettings()
    fun onIMEILink2Click() = openDeviceRule()
    fun onFileLink1Click() = openStorageSettings()
    fun onFileLink2Click() = openStorageRule()
}
