/*
 * Runs a form that sends a message to support. It fills the name and email from the first stored
 * User, then checks name, email and comment in that order before handing them, with the picked
 * files, to SendEmailController. Files come from the system content picker and are collected in
 * AttachmentsAdapter, and the add button hides once five are attached. The controller reports back
 * through onResponse or onError, which hide the progress shown before the send, and the controller
 * is released in onDestroy.
 */
package teach.core.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import io.realm.Realm

import java.io.File

import kotlinx.android.synthetic.main.activity_send_email.*

import teach.core.R
import teach.core.api.support.SendEmailController
import teach.core.models.User
import teach.core.ui.adapters.AttachmentsAdapter
import teach.core.utils.getPath
import teach.core.utils.isEmailValid

class SendEmailActivity: BaseActivity(), View.OnClickListener,
    SendEmailController.ApiCallback, AttachmentsAdapter.AttachmentChangedListener {

    private lateinit var adapter: AttachmentsAdapter
    /**
     * Created in onCreate and released in onDestroy, so every call goes through a null-safe
     * access.
     */
    private var controller: SendEmailController? = null

    override fun onDestroy() {
        controller?.destroy()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_email)

        controller = SendEmailController(this, this)

        setupUI(findViewById(R.id.mainView))

        tvTitle.setText(R.string.write_to_support)

        //set your info
        Realm.getDefaultInstance().use { realm ->
        val user = realm.where(User::class.java).findFirst()
        // Only the first User record is read; with none, both fields stay empty for the user to
        // fill in.
        if (user != null) {
            yourName.setText(user.fullName)
            // Puts the cursor after the prefilled name instead of at its start.
            yourName.setSelection(yourName.text.length)
            yourEmail.setText(user.email)
        }
        }

        send.setOnClickListener(this)
        ivBack.setOnClickListener(this)

        addAttachment.setOnClickListener(this)

        // Starts with no files; passing this as the listener sends count changes, such as
        // removals, to itemCountChanged.
        adapter = AttachmentsAdapter(ArrayList(), this)
        attachments.adapter = adapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            send.id -> {
                validateAndSendRequest()
            }
            ivBack.id -> {
                onBackPressed()
            }
            addAttachment.id -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                // The result comes back to onActivityResult, which does not compare the request
                // code.
                startActivityForResult(intent,  TaskActivity.PICKFILE_REQUEST_CODE)
            }
        }
    }

    /**
     * The first failing check focuses its field, shows a message and returns, so progress and the
     * send happen only when all three pass.
     */
    private fun validateAndSendRequest() {
        if (yourName.text.isNullOrBlank()) {
            yourName.requestFocus()
            showMessage(getString(R.string.your_name_empty))
            return
        }

        if (!isEmailValid(yourEmail.text.toString())) {
            yourEmail.requestFocus()
            showMessage(getString(R.string.your_email_not_valid))
            return
        }

        if (comment.text.isNullOrBlank()) {
            comment.requestFocus()
            showMessage(getString(R.string.reason_empty))
            return
        }

        progress.visibility = View.VISIBLE
        controller?.start(
            yourName = yourName.text.toString(),
            yourEmail = yourEmail.text.toString(),
            reason = comment.text.toString(),
            attachments = adapter.all
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK
            && data != null) {

            // A result without a Uri returns here and adds nothing.
            val file = File(getPath(this, data.data ?: return))
            adapter.add(file)

            checkAttachmentBtn()
        }
    }

    // at most 5 attachments can be added
    private fun checkAttachmentBtn() {
        // With four files attached, adding a fifth makes the count 5 and hides the button;
        // removing one brings it back through itemCountChanged.
        addAttachment.isVisible = adapter.itemCount < 5
    }

    override fun itemCountChanged() {
        checkAttachmentBtn()
    }

    override fun onResponse() {
        progress.visibility = View.GONE
        showMessage(getString(R.string.result_success))
        // After a successful send the screen closes.
        onBackPressed()
    }

    override fun onError(text: String) {
        progress.visibility = View.GONE
        showMessage(text)
    }
}
