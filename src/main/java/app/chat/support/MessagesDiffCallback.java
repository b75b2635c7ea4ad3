package app.chat.support;

import androidx.recyclerview.widget.DiffUtil;

import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.List;
import java.util.Objects;

import systems.belsalio.chats_core.data.model.UIMessage;

/**
 * Compares the rows a messages adapter showed before with the rows it holds now. Rows are the
 * same when they wrap an equal date header or a message with the same id.
 */
public final class MessagesDiffCallback extends DiffUtil.Callback {
  public final List oldItems;
  public final MessagesListAdapter adapter;

  public MessagesDiffCallback(List oldItems, MessagesListAdapter adapter) {
    this.oldItems = oldItems;
    this.adapter = adapter;
  }

  @Override
  public int getOldListSize() {
    return oldItems.size();
  }

  @Override
  public int getNewListSize() {
    return adapter.items.size();
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    Object oldItem = unwrap(oldItems.get(oldItemPosition));
    Object newItem = unwrap(adapter.items.get(newItemPosition));
    if (oldItem instanceof UIMessage
        && newItem instanceof UIMessage) {
      return Objects.equals(((UIMessage) oldItem).getId(),
          ((UIMessage) newItem).getId());
    }
    return Objects.equals(oldItem, newItem);
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return Objects.equals(unwrap(oldItems.get(oldItemPosition)), unwrap(adapter.items.get(newItemPosition)));
  }

  private static Object unwrap(Object row) {
    return row instanceof MessagesListAdapter.Wrapper ? ((MessagesListAdapter.Wrapper) row).item : row;
  }
}
