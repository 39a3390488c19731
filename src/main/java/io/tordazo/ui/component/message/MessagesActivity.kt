/*
 * Shows either one chat or a friends list in fragmentContainer, chosen by whether the intent
 * carries ARG_CHAT_BUNDLE. With a bundle, chatId is stored and a one-shot read of
 * chatInfos/<chatId> is handed to ChatInfoValueListener. That listener reads chatId and
 * localStorage back from this activity to set the title and add the chat fragment.
 */
package io.tordazo.ui.component.message

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.message.ChatUserBundle
import io.tordazo.ui.component.setting.FriendsFragment
import io.tordazo.utils.ScreenRecordUtils

import javax.inject.Inject

@AndroidEntryPoint
class MessagesActivity : Hilt_MessagesActivity() {
    private var chatBundle: ChatUserBundle? = null

    @Inject
    lateinit var localStorage: LocalStorage
    /**
     * Empty until putInitialFragment reads the bundle; the listener uses it to build the database
     * path it detaches from.
     */
    var chatId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_messages)

        ScreenRecordUtils.setBlackListForView(
            listOf(findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.toolbarTitle))
        )

        initView()
        initListener()
        putInitialFragment()
    }

    private fun initView() {
        // Default title shown while the asynchronous chat read is pending, and kept when the
        // friends list is shown.
        findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.toolbarTitle).text =
            getString(R.string.app_new_message_navigation_title)
    }

    private fun initListener() {
        findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.backButton).setOnClickListener {
            finish()
        }
    }

    private fun putInitialFragment() {
        chatBundle = intent.extras?.getParcelable("ARG_CHAT_BUNDLE")
        if (chatBundle != null) {
            chatId = chatBundle!!.chatId

            Firebase.database.getReference("chatInfos").child(chatId)
                .addListenerForSingleValueEvent(ChatInfoValueListener(chatBundle!!, this))

        } else if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            // Adds the friends list only when the container is empty, so a recreated activity
            // keeps the fragment already restored.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, FriendsFragment.newInstance(true))
                .commit()
        }
    }
}
