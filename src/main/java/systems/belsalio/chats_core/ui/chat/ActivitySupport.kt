/*
 * Opens the support chat screen. launch packs an id, a username and a context string into intent
 * extras. onCreate copies the same three extras into the arguments of a FragmentChatSupport placed
 * in R.id.container. The key strings here have the same values as the ones FragmentChatSupport
 * reads, so renaming either side breaks the hand-off.
 */
package systems.belsalio.chats_core.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import systems.belsalio.chats_core.R

class ActivitySupport: AppCompatActivity() {

    companion object {

        /**
         * These keys are used both as intent extras and as fragment arguments, and their values
         * equal FragmentChatSupport's keys of the same names.
         */
        internal const val KEY_ID = "KEY_ID"
        internal const val KEY_USERNAME = "KEY_USERNAME"
        internal const val KEY_CONTEXT = "KEY_CONTEXT"

        fun launch(
            context: Context,
            id: String,
            username: String,
            currentContext: String
        ) {
            context.startActivity(
                Intent(
                    context,
                    ActivitySupport::class.java
                ).apply {
                    putExtras(
                        bundleOf(
                            KEY_ID to id,
                            KEY_USERNAME to username,
                            KEY_CONTEXT to currentContext
                        )
                    )
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_support)

        // This runs only on first creation; on recreation the restored fragment is kept
        // instead of building a new one from the intent.
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace(
                R.id.container,
                FragmentChatSupport().apply {
                    // An extra that is missing becomes a null argument here, and
                    // FragmentChatSupport treats a null id or username as an error and goes back.
                    arguments = bundleOf(
                        KEY_ID to intent.getStringExtra(KEY_ID),
                        KEY_USERNAME to intent.getStringExtra(KEY_USERNAME),
                        KEY_CONTEXT to intent.getStringExtra(KEY_CONTEXT)
                    )
                }
            )
        }
    }
}
