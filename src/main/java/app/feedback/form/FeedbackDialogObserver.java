/*
 * Reacts to two kinds of feedback form values, with $r8$classId choosing which. Branch 0 opens the
 * request type picker for a result, passing the current choice and the full list of request types
 * as JSON. It then clears all picker events in the view model. Any other id shows a success dialog
 * once a SendFeedbackResponse arrives, and the dialog's confirm button goes back.
 */
package app.feedback.form;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.nfg.fizkult.R;

import app.dialog.CommonDialog;
import app.model.SendFeedbackResponse;
import app.model.GymId;

import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;

import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;
import kotlin.collections.ArraysKt;

public final class FeedbackDialogObserver implements Observer {

    public final int $r8$classId;
    public final WriteFeedbackFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        int i = this.$r8$classId;
        WriteFeedbackFragment writeFeedbackFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(writeFeedbackFragment, "this$0");
                // Any non-null value, FALSE included, opens the picker. Null is skipped, which
                // lets resetPickerEvents clear the flag without reopening it.
                if (((Boolean) obj) != null) {
                    FragmentActivity activity = writeFeedbackFragment.getActivity();
                    // Without a host activity no picker is started, but the events are still reset
                    // below.
                    if (activity != null) {
                        Intent intent = new Intent(activity, (Class<?>) SimpleDataPickerActivity.class);
                        FeedbackViewModel feedbackViewModel = writeFeedbackFragment.viewModel;
                        if (feedbackViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        GymId simpleData = (GymId) feedbackViewModel.selectedRequestType.getValue();
                        // The current choice is sent as a one-element list so the picker can mark
                        // it; with nothing chosen the extra is left out.
                        if (simpleData != null) {
                            intent.putExtra("preselectedSimpleData", PriceFormatter.toJson(ArraysKt.asList(new GymId[]{simpleData})));
                        }
                        FeedbackViewModel feedbackViewModel2 = writeFeedbackFragment.viewModel;
                        if (feedbackViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        intent.putExtra("simpleDataListJson", PriceFormatter.toJson(feedbackViewModel2.requestTypes.getValue()));
                        // A limit of 1 allows a single request type, and the picker's result comes
                        // back to the fragment under itemRequestCode.
                        intent.putExtra("selectionLimit", 1);
                        intent.putExtra("activityTitle", writeFeedbackFragment.getString(R.string.write_feedback_request_type_cell_title));
                        writeFeedbackFragment.startActivityForResult(intent, writeFeedbackFragment.itemRequestCode);
                    }
                    FeedbackViewModel feedbackViewModel3 = writeFeedbackFragment.viewModel;
                    if (feedbackViewModel3 != null) {
                        // Clears all three picker flags, not only the request type one, so none of
                        // them is replayed when the fragment observes again.
                        feedbackViewModel3.resetPickerEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(writeFeedbackFragment, "this$0");
                SendFeedbackResponse sendFeedbackResponse = (SendFeedbackResponse) obj;
                if (sendFeedbackResponse != null) {
                    String string = writeFeedbackFragment.getString(R.string.write_feedback_success_alert_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.write\u2026back_success_alert_title)");
                    CommonDialog commonDialog = new CommonDialog(string, null, false, null, 14);
                    // Confirming the dialog runs BackClickListener with id 1, which calls
                    // onBackPressed on the host activity.
                    commonDialog.positiveListener = new BackClickListener(writeFeedbackFragment, 1);
                    // Shown on the child fragment manager under the tag resultDialog, so it
                    // belongs to this fragment.
                    commonDialog.show(writeFeedbackFragment.getChildFragmentManager(), "resultDialog");
                    return;
                }
                return;
        }
    }

    public FeedbackDialogObserver(WriteFeedbackFragment writeFeedbackFragment, int i) {
        this.$r8$classId = i;
        this.fragment = writeFeedbackFragment;
    }
}
