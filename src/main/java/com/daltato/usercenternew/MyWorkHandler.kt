package com.daltato.usercenternew

/**
 * Taps of the user-center layout (usercenternew_fragment_user_center) and of its "my work" part
 * (usercenter_fragment_user_center_v3_my_work), as their bindings call them.
 */
interface MyWorkHandler {
    fun onSettingClick()
    fun onMessageClick()
    fun onAvatarClick()
    fun onFavoriteClick()
    fun onCollectClick()
    fun onJobClick()
    fun onResumeClick()
    fun onWalletClick()
    fun onBannerClick()
    fun onFirstClick()
    fun onSecondClick()
    fun onThirdClick()
    fun onFourthClick()
    fun onFifthClick()
    fun onSixthClick()
}
