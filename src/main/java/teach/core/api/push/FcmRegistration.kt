/*
 * Fetches the current FCM token on demand, then saves and posts it the way a token refresh does.
 * Unregistering only deletes the token with Firebase.
 */
package teach.core.api.push

import com.google.firebase.messaging.FirebaseMessaging

import teach.core.App
import teach.core.utils.Prefs

object FcmRegistration {
    fun registerPush() {
        try {
            // The lookup is asynchronous, and only success is handled.
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token: String ->
                    Prefs.setPushToken(App.sCtx, token)

                    val controller = PostPushController(App.sCtx)
                    controller.start(token)
                }

        } catch (e: Exception) {
        }
    }

    fun unregister() {
        try{
        FirebaseMessaging.getInstance().deleteToken()
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
