/*
 * Click handler for the chat input row with three actions chosen by kind: toggling the attachment
 * panel, starting a photo capture, and sending typed text. The toggle and send actions read the
 * fragment's binding and write its attachVisible flag, so they must run while the fragment's view
 * exists; a null binding fails the checkNotNull calls.
 */
package app.chat.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import systems.belsalio.chats_core.databinding.FragmentChatSupportBinding;
import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;
import systems.belsalio.chats_core.utils.StorageExtenstionsKt;

public final class ChatInputClickListener implements View.OnClickListener {
  // 0: toggle attach panel, 1: take photo, otherwise: send message
  public final int kind;
  public final FragmentChatSupport fragment;

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // attachVisible is cleared on every toggle, whether the panel is being shown or hidden.
        fragment.setAttachVisible(false);
        FragmentChatSupportBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        View chatsLlAttach = binding.chatsLlAttach;
        Intrinsics.checkNotNullExpressionValue(chatsLlAttach, "");
        // XOR with 1 inverts the visible flag: a VISIBLE panel (1) becomes 0 and is set to GONE,
        // while GONE or INVISIBLE (0) becomes 1 and is set to VISIBLE.
        chatsLlAttach.setVisibility(((chatsLlAttach.getVisibility() == View.VISIBLE ? 1 : 0) ^ 1) != 0 ? View.VISIBLE : View.GONE);
        break;
      }
      case 1: {
        FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        if (StorageExtenstionsKt.hasCameraPermission(activity)) {
          fragment.openCamera2();
        } else {
          // Both permissions are asked for in one request, so a single prompt flow covers camera
          // and storage access.
          String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
          fragment.cameraPermissionLauncher.launch(permissions);
        }
        break;
      }
      default: {
        FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentChatSupportBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        String text = binding.chatsEtInput.getText().toString();
        // Whitespace-only text such as "  " counts as blank and is neither cleared nor sent; the
        // text is read before the field is cleared, so the sent message keeps its content.
        if (!StringsKt.isBlank(text)) {
          FragmentChatSupportBinding binding2 = fragment.binding;
          Intrinsics.checkNotNull(binding2);
          binding2.chatsEtInput.getText().clear();
          fragment.setAttachVisible(false);
          fragment.getViewModel().sendMessage(text);
        }
      }
    }
  }

  public ChatInputClickListener(FragmentChatSupport fragmentChatSupport, int n) {
    this.kind = n;
    this.fragment = fragmentChatSupport;
  }
}
