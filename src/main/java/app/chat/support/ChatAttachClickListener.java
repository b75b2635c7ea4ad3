/*
 * Turns a click into one of three actions on the support-chat fragment, chosen by the kind fixed
 * at construction: going back, picking any document, or picking a gallery image. The two pick
 * actions follow the same pattern. If storage permission is already held, the matching picker
 * intent is launched through one of the fragment's launchers. Otherwise a READ_EXTERNAL_STORAGE
 * request is sent through a separate permission launcher, and no picker opens on that click.
 */
package app.chat.support;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;
import systems.belsalio.chats_core.utils.StorageExtenstionsKt;

public final class ChatAttachClickListener implements View.OnClickListener {
  // 0: back, 1: attach file, otherwise: attach image from gallery
  public final int kind;
  public final FragmentChatSupport fragment;

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Hands off to the host activity's back handling; requireActivity throws if the fragment
        // is no longer attached.
        fragment.requireActivity().onBackPressed();
        break;
      }
      case 1: {
        FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        if (StorageExtenstionsKt.hasStoragePermission(activity)) {
          Intent intent = new Intent("android.intent.action.GET_CONTENT");
          intent.setType("*/*");
          fragment.pickDocumentLauncher.launch(intent);
        } else {
          String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
          fragment.documentPermissionLauncher.launch(permissions);
        }
        break;
      }
      default: {
        FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        if (StorageExtenstionsKt.hasStoragePermission(activity)) {
          // PICK on the external images collection limits the choice to images in shared media
          // storage.
          Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          fragment.pickMediaLauncher.launch(intent);
        } else {
          String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
          // The image branch uses a different permission launcher than the document branch, so
          // each request outcome can be handled on its own.
          fragment.storagePermissionLauncher.launch(permissions);
        }
      }
    }
  }

  public ChatAttachClickListener(FragmentChatSupport fragmentChatSupport, int n) {
    this.kind = n;
    this.fragment = fragmentChatSupport;
  }
}
