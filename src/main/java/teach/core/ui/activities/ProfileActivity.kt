/*
 * Shows the signed-in user's profile from the first User stored in the default Realm: name,
 * contacts, linked social accounts, course counts, total time spent, avatar and a list of
 * competences. The competences are copied out of Realm, given scores from the user's score list,
 * and handed to a CompetenceAdapter whose clicks come back here as a single selection. Under one
 * package-name check a FieldsController is started, and its callbacks fill the scores and coins
 * views. The controller must exist before initView runs and is destroyed with the activity.
 */
package teach.core.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.gson.internal.LinkedTreeMap

import io.realm.Realm

import teach.core.R
import teach.core.api.fields.FieldsController
import teach.core.models.Competence
import teach.core.models.Field
import teach.core.models.FieldType
import teach.core.models.User
import teach.core.ui.adapters.BaseAdapter
import teach.core.ui.adapters.CompetenceAdapter
import teach.core.utils.RoundedCornersTransformation

class ProfileActivity : BaseActivity(), BaseAdapter.BaseItemClicked<Competence>, FieldsController.FieldsCallback {
    /**
     * Assigned only in initView when a user row exists; clicks can only arrive from this adapter,
     * so onBaseItemClicked never sees it uninitialised.
     */
    private lateinit var adapter: CompetenceAdapter
    private var controller: FieldsController? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // Created before initView, which may call start on it.
        controller = FieldsController(this, this)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.my_profile)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        initView()
    }

    override fun onDestroy() {
        controller?.destroy()
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        findViewById<LinearLayout>(R.id.coinsLayout).visibility =
            if (packageName == "com.tui.academy") View.VISIBLE else View.GONE
        if (packageName == "com.tui.academy"){
            controller?.start()
        }
        // The Realm is closed at the end of this method, so anything kept past it must be an
        // unmanaged copy.
        val realm = Realm.getDefaultInstance()
        val currentUser =
            realm.where(User::class.java).findFirst()
        if (currentUser != null) {
            findViewById<TextView>(R.id.name).text = currentUser.fullName
            findViewById<TextView>(R.id.email).text = currentUser.email ?: "-"
            findViewById<TextView>(R.id.phone).text = currentUser.phone ?: "-"
            val connections = currentUser.connections
            // Under this package name the social section stays hidden even when connections exist.
            // The buttons below are still switched on, inside the hidden layout.
            if (packageName == "ru.snfpo.sdo") {
                findViewById<TextView>(R.id.socialTitle).visibility = View.GONE
                findViewById<LinearLayout>(R.id.socialLayout).visibility = View.GONE
            } else {
                val isVisible = !connections.isNullOrEmpty()
                findViewById<TextView>(R.id.socialTitle).visibility = if (isVisible) View.VISIBLE else View.GONE
                findViewById<LinearLayout>(R.id.socialLayout).visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            // Entries with a null name are skipped and unknown names are ignored. Buttons are only
            // ever made visible here, never hidden.
            connections?.forEach {
                when (it.name ?: return@forEach) {
                    "vk" -> findViewById<ImageButton>(R.id.btnVk).visibility = View.VISIBLE
                    "facebook" -> findViewById<ImageButton>(R.id.btnFb).visibility = View.VISIBLE
                    "google" -> findViewById<ImageButton>(R.id.btnGoogle).visibility = View.VISIBLE
                    "yandex" -> findViewById<ImageButton>(R.id.btnYa).visibility = View.VISIBLE
                }
            }
            findViewById<TextView>(R.id.inProgressNumber).text =
                "${currentUser.activeCourseCount}"
            findViewById<TextView>(R.id.doneNumber).text =
                "${currentUser.archivedCourseCount}"
            findViewById<TextView>(R.id.spent).text =
                checkExpireDate(currentUser.totalTimeSpent.toInt())
            val requestOptions = RequestOptions()
                    .transform(
                        RoundedCornersTransformation(
                            200, 0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                    .error(R.mipmap.img_ava_stub)
            Glide.with(this)
                .load(currentUser.avatar)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .into(findViewById<ImageView>(R.id.userAva))
            // copyFromRealm gives detached objects, so the adapter can keep them and their scores
            // can be set after realm.close without a write transaction.
            val allCompetences = realm.copyFromRealm(currentUser.competences)
            val competencesScore = currentUser.competences_score
            // For each score entry, each top-level competence is searched for its first child with
            // the same id, which then takes the score. Top-level competences themselves are never
            // matched. For example, score id 7 with value 3 sets score 3 on every child with id 7,
            // one per parent.
            competencesScore.forEach { score ->
                allCompetences.forEach {
                    it.childCompetences.find { c -> c.id == score.id }?.score = score.score
                }
            }
            adapter = CompetenceAdapter(allCompetences, this)
            findViewById<RecyclerView>(R.id.competence).adapter = adapter
            findViewById<TextView>(R.id.competencePlaceholder).visibility =
                if (adapter.isEmpty()) View.VISIBLE else View.GONE
            findViewById<RecyclerView>(R.id.competence).visibility =
                if (!adapter.isEmpty()) View.VISIBLE else View.GONE
        }
        realm.close()
    }

    override fun onBaseItemClicked(item: Competence, position: Int) {
        // Keeps at most one competence checked. All checked items are cleared before the clicked
        // one is set, and the whole list is redrawn.
        adapter.all.filter { it.isChecked }.forEach { it.isChecked = false }
        item.isChecked = true
        adapter.notifyDataSetChanged()
    }

    override fun onError(text: String) {
        showMessage(text)
    }

    override fun onResponse(list: ArrayList<Field>) {
        // Only the first field is read. An empty list falls through to run and shows "0" for both
        // values. A first field that is not json leaves both views unchanged.
        list.firstOrNull()?.let { field ->
            if (field.fieldType == FieldType.json) {
                findViewById<TextView>(R.id.scores)?.let {
                    // Gson stores untyped JSON numbers as Double, so 15 arrives as "15.0" and the
                    // split keeps "15". A missing key or a non-map value sets the text to null,
                    // which leaves the view empty.
                    it.text = ((field.value as? LinkedTreeMap<*, *>)?.get("reward_score")?.toString())?.split(".")?.firstOrNull()
                }
                findViewById<TextView>(R.id.coins)?.let {
                    it.text = ((field.value as? LinkedTreeMap<*, *>)?.get("reward_coins")?.toString())?.split(".")?.firstOrNull()
                }
            }
        } ?: kotlin.run {
            findViewById<TextView>(R.id.scores)?.text = "0"
            findViewById<TextView>(R.id.coins)?.text = "0"
        }
    }

    /**
     * Форматирование времени (в секундах) в минуты, часы, дни, недели, месяцы
     */
    private fun checkExpireDate(statTime: Int): String {
        // Seconds are reduced to minutes, hours, days, weeks and months, and the first range that
        // fits picks the format. For example, 3725 s gives 62 min, so 1 h 2 min and "01:02". A
        // value under 60 s gives "00:00".
        if (statTime == 0) return "-"
        val minutes = statTime / 60
        val second = statTime % statTime
        if (minutes < 60) {
            return "00:" + getMinutes(minutes)
        }

        val hours = minutes / 60
        val mins = minutes % 60
        if (hours < 24) {
            return getHours(hours) + ":" + getMinutes(mins)
        }

        val days = hours / 24
        val hrs = hours % 24
        // For example, 200000 s gives 55 h, so 2 days and 7 h, shown as the day_2 and hour_5
        // forms.
        if (days < 7) {
            return getDays(days) + " (" + getHoursAlt(hrs) + ")"
        }

        val weeks = days / 7
        val dys = days % 7
        // Weeks are used from 7 up to 30 days. For example, 20 days gives 2 weeks plus 6 days.
        if (days < 31) {
            return getWeeks(weeks) + " (" + getDays(dys) + ")"
        }

        // From 31 days, months are counted as 31 days each. For example, 40 days gives month 1 and
        // 9 days.
        val month = days / 31
        val wks = days % 31
        return getMonth(month) + " (" + getDays(wks) + ")"
    }

    private fun getMinutes(time: Int): String {
        // Each branch yields the same zero-padded two-digit number, so 5 gives "05".
        return when {
            time % 10 == 1 -> String.format("%02d", time)
            time > 1 && time < 5 -> String.format("%02d", time)
            else -> String.format("%02d", time)
        }
    }

    private fun getHours(time: Int): String {
        return when {
            time % 10 == 1 -> String.format("%02d", time)
            time > 1 && time < 5 -> String.format("%02d", time)
            else -> String.format("%02d", time)
        }
    }

    private fun getHoursAlt(time: Int): String {
        return when {
            // The suffix depends on the count. A last digit of 1 picks hour_1, so 1, 11 and 21 do.
            // Counts 2 to 4 pick hour_2, and the rest pick hour_5, so 22 gives hour_5. getDays,
            // getWeeks and getMonth choose in the same way.
            time % 10 == 1 -> String.format("%02d " + getString(R.string.hour_1), time)
            time > 1 && time < 5 -> String.format("%02d " + getString(R.string.hour_2), time)
            else -> String.format("%02d " + getString(R.string.hour_5), time)
        }
    }


    private fun getDays(time: Int): String {
        return when {
            time % 10 == 1 -> String.format("%02d " + getString(R.string.day_1), time)
            time > 1 && time < 5 -> String.format("%02d " + getString(R.string.day_2), time)
            else -> String.format("%02d " + getString(R.string.day_5), time)
        }
    }

    private fun getWeeks(time: Int): String {
        return when {
            time % 10 == 1 -> String.format("%02d " + getString(R.string.week_1), time)
            time > 1 && time < 5 -> String.format("%02d " + getString(R.string.week_2), time)
            else -> String.format("%02d " + getString(R.string.week_5), time)
        }
    }

    private fun getMonth(time: Int): String {
        return when {
            // The last-digit-1 branch and the else branch both use month_1. Only counts 2 to 4 use
            // month_2.
            time % 10 == 1 -> String.format("%02d " + getString(R.string.month_1), time)
            time > 1 && time < 5 -> String.format("%02d " + getString(R.string.month_2), time)
            else -> String.format("%02d " + getString(R.string.month_1), time)
        }
    }
}
