/*
 * Routes three activity results back to the support-chat fragment, chosen by kind. A picked
 * document is copied into the cache and then sent as a file through ChatFileSelectionHandler. A
 * storage permission result shows an alert on denial. A capture result sends the image at the
 * fragment's cameraImagePath. The result object must match the kind (ActivityResult, a Map of
 * permission to grant, or Boolean), otherwise the cast fails.
 */
package app.chat.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;
import systems.belsalio.chats_core.utils.StorageExtenstionsKt;

public final class ChatGalleryResultCallback implements ActivityResultCallback {
  // 0: picked document, 1: storage permission result, otherwise: camera capture result
  public final int kind;
  public final FragmentChatSupport fragment;

  @Override
  public final void onActivityResult(Object result) {
    switch (this.kind) {
      case 0: {
        ActivityResult activityResult = (ActivityResult) result;
        FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only RESULT_OK (-1) with a non-null data Uri and an attached activity leads to a copy;
        // anything else ends with no effect.
        if (activityResult.getResultCode() == -1) {
          Intent intent = activityResult.getData();
          if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
              FragmentActivity activity = fragment.getActivity();
              if (activity != null) {
                StorageExtenstionsKt.copyFileToCache(activity, data, new ChatFileSelectionHandler(fragment));
              }
            }
          }
        }
        break;
      }
      case 1: {
        Map map = (Map) result;
        FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Show the alert once if any requested permission was denied
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
          // When every permission is granted, the loop finishes with no alert and no picker is
          // opened from here; the alert is also skipped if the fragment has no context.
          if ((Boolean) ((Map.Entry) iterator.next()).getValue()) continue;
          Context context = fragment.getContext();
          if (context != null) {
            StorageExtenstionsKt.showStorageDenyAlert(context);
          }
          break;
        }
        break;
      }
      default: {
        Boolean granted = (Boolean) result;
        FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(granted, "it");
        // A null result fails the check above before unboxing; true with a null cameraImagePath
        // sends nothing.
        if (granted) {
          String cameraImagePath = fragment.cameraImagePath;
          if (cameraImagePath != null) {
            fragment.getViewModel().sendImage(cameraImagePath);
          }
        }
        break;
      }
    }
  }

  public ChatGalleryResultCallback(FragmentChatSupport fragmentChatSupport, int n) {
    this.kind = n;
    this.fragment = fragmentChatSupport;
  }
}
