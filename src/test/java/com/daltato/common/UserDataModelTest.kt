/*
 * Checks that UserDataModel counts as logged in after setUser, matches only that uid, shows the
 * same uid through UserManager, and forgets all of it after clear. MmkvInitializer runs before the
 * model is fetched.
 */
package com.daltato.common

import com.daltato.common.entity.UserEntity
import com.daltato.storage.MmkvInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserDataModelTest {

    @Test
    fun loginKeepsTheUserAndLogoutForgetsIt() {
        MmkvInitializer.init(RuntimeEnvironment.getApplication())
        val model = UserDataModel.getInstance()
        model.setUser(UserEntity(uid = "17", token = "t"))
        assertTrue(model.isLoggedIn)
        assertTrue(model.isCurrentUser("17"))
        assertFalse(model.isCurrentUser("18"))
        assertEquals("17", UserManager.instance.uid)

        model.clear()
        assertFalse(model.isLoggedIn)
        // After clear, even an empty uid does not count as the current user.
        assertFalse(model.isCurrentUser(""))
    }
}
