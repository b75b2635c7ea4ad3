/*
 * Shows a fixed list of strings as tappable cards in a RecyclerView: each card's root view gets
 * its string as text, and tapping a card passes that same string to onAction.
 */
package systems.belsalio.chats_core.ui.chat.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import systems.belsalio.chats_core.databinding.ItemRvChatCardBinding

internal
class CardAdapter(
  private val strings: List<String>
) : RecyclerView.Adapter<CardAdapter.CardVH>() {

  /**
   * This is read when a card is tapped, not when it is bound, so it can be set or replaced after
   * cards are shown; while it is null, taps do nothing.
   */
  var onAction: ((String) -> Unit)? = null

  override fun getItemCount(): Int = strings.size

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): CardVH {
    val binding = ItemRvChatCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return CardVH(binding)
  }


  override fun onBindViewHolder(holder: CardVH, position: Int) {
    holder.bind(strings[position])
  }


  inner class CardVH(val binding: ItemRvChatCardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(string: String) {
      binding.apply {
        root.text = string
        root.setOnClickListener {
          onAction?.invoke(string)
        }
      }
    }
  }
}
