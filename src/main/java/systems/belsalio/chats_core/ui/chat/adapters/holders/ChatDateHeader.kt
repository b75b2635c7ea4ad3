/*
 * Date separator row in the chat list: it writes the bound date into chatsTvDate, formatted with
 * DATE_CHAT.
 */
package systems.belsalio.chats_core.ui.chat.adapters.holders

import android.view.View
import android.widget.TextView

import com.stfalcon.chatkit.messages.MessageHolders

import java.util.Date

import systems.belsalio.chats_core.R
import systems.belsalio.chats_core.utils.DATE_CHAT

class ChatDateHeader(
  view: View
) : MessageHolders.DefaultDateHeaderViewHolder(view) {

  private val dateView: TextView = view.findViewById<TextView>(R.id.chatsTvDate)

  override fun onBind(date: Date?) {
    // A null date leaves the text unchanged, so a recycled row keeps its earlier date.
    date ?: return
    dateView.text = DATE_CHAT.format(date)
  }
}
