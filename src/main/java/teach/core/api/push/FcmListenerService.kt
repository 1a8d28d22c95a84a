/*
 * Receives Firebase Cloud Messaging events. A refreshed token is saved to preferences and posted
 * to the server, and each incoming message is shown as a high-priority notification. The message's
 * data map picks, by its "action" key, the screen a tap opens, and may also store the current
 * program or course in preferences when the push arrives. A tap launches a two-activity stack,
 * MainActivity under the chosen screen, so Back leads to the main screen.
 */
package teach.core.api.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import teach.core.App
import teach.core.R
import teach.core.ui.activities.CourseActivity
import teach.core.ui.activities.MainActivity
import teach.core.ui.activities.ProgramActivity
import teach.core.ui.activities.TaskActivity
import teach.core.ui.activities.tests.TestInfoActivity
import teach.core.utils.Consts
import teach.core.utils.Prefs

class FcmListenerService : FirebaseMessagingService() {

    /**
     * Firebase calls this when the token changes. The token is stored before the upload starts, so
     * preferences stay current even if the upload fails.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Prefs.setPushToken(App.sCtx, token)
        val controller = PostPushController(App.sCtx)
        controller.start(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Title and body fall back to empty text when the message has no notification part, so a
        // notification is still posted for data-only pushes.
        val pushBundle = remoteMessage.data
        val title = remoteMessage.notification?.title ?: ""
        val body = remoteMessage.notification?.body ?: ""

        showPush(title, body, pushBundle)
    }

    private fun showPush(title: String, body: String, pushBundle: Map<String, String>) {
        val clickIntent = notificationClickHandler(pushBundle)

        // Root of the back stack. These flags reuse an existing MainActivity instead of stacking a
        // new one, and skip the transition animation.
        val backIntent = Intent(applicationContext, MainActivity::class.java)
        (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION).also {
            backIntent.flags = it
        }

        val intentArray = arrayOf(backIntent, clickIntent)
        // Request code 0 with FLAG_UPDATE_CURRENT means a later push replaces the intents of the
        // earlier pending intent. FLAG_ONE_SHOT lets it fire only once.
        val pendingIntent = PendingIntent.getActivities(this, 0, intentArray, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

        var builder = NotificationCompat.Builder(this, "Teachbase")
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.mipmap.ic_launcher_round))
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // Channels exist only from Android O. There the channel is registered, and creating it
        // again with the same id does not duplicate it. Its id replaces the one given to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "225-331"
            val channel =
                NotificationChannel(channelId, "Teachbase", NotificationManager.IMPORTANCE_HIGH)
            notificationManager?.createNotificationChannel(channel)
            builder.setChannelId(channelId)
        }

        val notification = builder.build()
        // The fixed id 1 means each new push replaces a notification from this service that is
        // still shown.
        notificationManager?.notify(1, notification)
    }

    /**
     * Maps the payload's "action" value to the intent a tap launches; an unknown or absent action
     * opens MainActivity. Ids arrive as strings, and a missing id becomes -1.
     */
    private fun notificationClickHandler(pushBundle: Map<String, String>): Intent {
        val notificationIntent: Intent
        when (pushBundle["action"]) {
            "open_external_link" -> {
                var externalLink = pushBundle["url"] ?: ""

                // Add a scheme if the link has none
                if (!externalLink.startsWith("http://") && !externalLink.startsWith("https://")) {
                    externalLink = "https://$externalLink"
                }

                notificationIntent = Intent(Intent.ACTION_VIEW, Uri.parse(externalLink))
            }
            "open_program_session" -> {
                // The program id goes to preferences, not to the intent extras. It is written when
                // the push is shown, not when it is tapped.
                Prefs.setCurrentProgram(applicationContext, (pushBundle["program_id"] ?: "-1").toInt())
                notificationIntent = Intent(applicationContext, ProgramActivity::class.java)
                val extras = Bundle()
                extras.putString("type", "MyProgramsFragment")
                extras.putBoolean("isMy", true)
                notificationIntent.putExtras(extras)
            }
            "open_course_session" -> {
                var type = "CoursesFragment"
                // Only an accepted application opens the user's own course list; any other or
                // missing status opens the general one.
                if (pushBundle["application_status"] == "accepted") {
                    type = "MyCoursesFragment"
                }

                Prefs.setCurrentCourse(applicationContext, (pushBundle["course_session_id"] ?: "-1").toInt())
                notificationIntent = Intent(applicationContext, CourseActivity::class.java)
                val extras = Bundle()
                extras.putString("type", type)
                extras.putBoolean("isMy", true)
                notificationIntent.putExtras(extras)
            }
            "open_quiz" -> {
                notificationIntent = Intent(applicationContext, TestInfoActivity::class.java)
                val extras = Bundle()
                // Quizzes and tasks also store their course session as current, while the quiz or
                // task id travels as an int extra.
                Prefs.setCurrentCourse(applicationContext, (pushBundle["course_session_id"] ?: "-1").toInt())
                extras.putInt("quizzeId", (pushBundle["quiz_id"] ?: "-1").toInt())
                extras.putBoolean("hasNext", false)
                extras.putInt("courseType", Consts.MY_COURSE)
                notificationIntent.putExtras(extras)
            }
            "open_task" -> {
                notificationIntent = Intent(applicationContext, TaskActivity::class.java)
                val extras = Bundle()
                Prefs.setCurrentCourse(applicationContext, (pushBundle["course_session_id"] ?: "-1").toInt())
                extras.putInt("materialId", (pushBundle["task_id"] ?: "-1").toInt())
                extras.putBoolean("hasNext", false)
                extras.putInt("courseType", Consts.MY_COURSE)
                notificationIntent.putExtras(extras)
            }
            else -> {
                notificationIntent = Intent(this, MainActivity::class.java)
            }
        }

        return notificationIntent
    }

}
