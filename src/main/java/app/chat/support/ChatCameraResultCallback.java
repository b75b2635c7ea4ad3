/*
 * Handles two kinds of activity result for the support-chat fragment, selected by kind. A picked
 * image is copied into the cache and handed to ChatImageSelectionHandler, so the view model sends
 * it as an image. A permission request outcome either opens the camera or shows a denial alert.
 * The result object must match the kind (ActivityResult for 0, a Map otherwise), or the cast
 * fails.
 */
package app.chat.support;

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

public final class ChatCameraResultCallback implements ActivityResultCallback {
  // 0: picked image, otherwise: camera permission result
  public final int kind;
  public final FragmentChatSupport fragment;

  @Override
  public final void onActivityResult(Object result) {
    switch (this.kind) {
      case 0: {
        ActivityResult activityResult = (ActivityResult) result;
        FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 is Activity.RESULT_OK. A cancelled pick, a result without a data Uri, or a fragment
        // no longer attached to an activity is dropped silently.
        if (activityResult.getResultCode() == -1) {
          Intent intent = activityResult.getData();
          if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
              FragmentActivity activity = fragment.getActivity();
              if (activity != null) {
                StorageExtenstionsKt.copyFileToCache(activity, data, new ChatImageSelectionHandler(fragment));
              }
            }
          }
        }
        break;
      }
      default: {
        Map map = (Map) result;
        FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Open the camera only if every requested permission was granted
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
          // The first false entry ends the whole method after the alert, so the camera does not
          // open; an empty map skips the loop and opens it.
          if (((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) continue;
          FragmentActivity activity = fragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
          StorageExtenstionsKt.showCameraDenyAlert(activity);
          return;
        }
        fragment.openCamera2();
      }
    }
  }

  public ChatCameraResultCallback(FragmentChatSupport fragmentChatSupport, int n) {
    this.kind = n;
    this.fragment = fragmentChatSupport;
  }
}
