/*
 * Reacts to the feedback form's values, with $r8$classId choosing the branch. Branch 0 opens the
 * gym picker and branch 1 the recipient picker, each for a result, and then all picker events in
 * the view model are cleared. Any other id repaints the validation state. Every field is first
 * reset to the caption colour. Then each FieldError in the list turns its field red, focuses it
 * and plays a shake animation. The fragment's binding and viewModel must be assigned before a
 * value arrives.
 */
package app.feedback.form;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.nfg.fizkult.R;

import app.binding.ActionCardEditBinding;
import app.feedback.form.FeedbackViewModel.FieldError;
import app.model.GymId;

import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;

import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;

import java.util.ArrayList;
import kotlin.collections.ArraysKt;

public final class FeedbackObserver implements Observer {

    /**
     * Fixed at construction: 0 is the gym picker, 1 the recipient picker, and anything else the
     * field error painter.
     */
    public final int $r8$classId;
    public final WriteFeedbackFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        int i = this.$r8$classId;
        WriteFeedbackFragment writeFeedbackFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(writeFeedbackFragment, "this$0");
                // Only null is ignored, so any Boolean, FALSE included, opens the gym picker. The
                // null written by resetPickerEvents clears the event without reopening it.
                if (((Boolean) obj) != null) {
                    FragmentActivity activity = writeFeedbackFragment.getActivity();
                    // With no host activity nothing is started, yet the events are still reset
                    // below.
                    if (activity != null) {
                        Intent intent = new Intent(activity, (Class<?>) GymPickerActivity.class);
                        // The extra is a one-element list holding the selected gym's uid, or
                        // holding null when no gym is selected, serialized with
                        // PriceFormatter.toJson.
                        String[] strArr = new String[1];
                        FeedbackViewModel feedbackViewModel = writeFeedbackFragment.viewModel;
                        if (feedbackViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Reads the gym the view model holds now. Its constructor loads this gym
                        // from storage for GymScreen.MainGym.
                        GymId simpleData = (GymId) feedbackViewModel.selectedGym.getValue();
                        strArr[0] = simpleData != null ? simpleData.getUid() : null;
                        intent.putExtra("selected_gyms_ids", PriceFormatter.toJson(ArraysKt.asList(strArr)));
                        // The gym picker's result is delivered to the fragment under
                        // imageRequestCode.
                        writeFeedbackFragment.startActivityForResult(intent, writeFeedbackFragment.imageRequestCode);
                    }
                    FeedbackViewModel feedbackViewModel2 = writeFeedbackFragment.viewModel;
                    if (feedbackViewModel2 != null) {
                        // Clears the gym, request type and recipient flags together, so an event
                        // fires once per request and isn't replayed when the fragment observes
                        // again.
                        feedbackViewModel2.resetPickerEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(writeFeedbackFragment, "this$0");
                // Same null rule as the gym branch: any non-null Boolean opens the recipient
                // picker.
                if (((Boolean) obj) != null) {
                    FragmentActivity activity2 = writeFeedbackFragment.getActivity();
                    // The target is SimpleDataPickerActivity, the same picker the request type
                    // branch of FeedbackDialogObserver uses, here with the recipient list, title
                    // and request code.
                    if (activity2 != null) {
                        Intent intent2 = new Intent(activity2, (Class<?>) SimpleDataPickerActivity.class);
                        FeedbackViewModel feedbackViewModel3 = writeFeedbackFragment.viewModel;
                        if (feedbackViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        GymId simpleData2 = (GymId) feedbackViewModel3.selectedRecipient.getValue();
                        // The current recipient goes as a one-element JSON list so the picker can
                        // preselect it; with none selected the extra is omitted.
                        if (simpleData2 != null) {
                            intent2.putExtra("preselectedSimpleData", PriceFormatter.toJson(ArraysKt.asList(new GymId[]{simpleData2})));
                        }
                        FeedbackViewModel feedbackViewModel4 = writeFeedbackFragment.viewModel;
                        if (feedbackViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The cast matches the declared ArrayList type of recipients.
                        ArrayList arrayList = (ArrayList) feedbackViewModel4.recipients.getValue();
                        // With no recipients loaded yet, the list extra is null.
                        intent2.putExtra("simpleDataListJson", arrayList != null ? PriceFormatter.toJson(arrayList) : null);
                        // A limit of 1 lets only one recipient be chosen, and the result comes
                        // back under categoryRequestCode.
                        intent2.putExtra("selectionLimit", 1);
                        intent2.putExtra("activityTitle", writeFeedbackFragment.getString(R.string.write_feedback_recipient_cell_title));
                        writeFeedbackFragment.startActivityForResult(intent2, writeFeedbackFragment.categoryRequestCode);
                    }
                    FeedbackViewModel feedbackViewModel5 = writeFeedbackFragment.viewModel;
                    if (feedbackViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The reset runs whether or not the picker was started.
                    feedbackViewModel5.resetPickerEvents();
                    return;
                }
                return;
            default:
                // When the value comes from FeedbackViewModel.fieldErrors, the first one is the
                // empty list set in its constructor, so only the reset below runs.
                ArrayList<FieldError> arrayList2 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(writeFeedbackFragment, "this$0");
                ActionCardEditBinding actionCardEditBinding = writeFeedbackFragment.binding;
                if (actionCardEditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Every field goes back to the caption colour first, so a field fixed since the
                // last validation loses its red mark. Only the errors in the new list are painted
                // afterwards.
                PriceFormatter.setTextColor(actionCardEditBinding.cardSecond.getTitle(), R.color.text_caption);
                ActionCardEditBinding actionCardEditBinding2 = writeFeedbackFragment.binding;
                if (actionCardEditBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PriceFormatter.setTextColor(actionCardEditBinding2.cardFirst.getTitle(), R.color.text_caption);
                ActionCardEditBinding actionCardEditBinding3 = writeFeedbackFragment.binding;
                if (actionCardEditBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PriceFormatter.setTextColor(actionCardEditBinding3.cardThird.getTitle(), R.color.text_caption);
                ActionCardEditBinding actionCardEditBinding4 = writeFeedbackFragment.binding;
                if (actionCardEditBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText messageText = actionCardEditBinding4.editText;
                // The message field is marked through its hint colour rather than a title.
                messageText.setHintTextColor(ContextCompat.getColor(messageText.getContext(), R.color.text_caption));
                ActionCardEditBinding actionCardEditBinding5 = writeFeedbackFragment.binding;
                if (actionCardEditBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Refreshes the drawable state of the whole form after the colours change.
                actionCardEditBinding5.getRoot().refreshDrawableState();
                // A null list, like an empty one, leaves every field in the caption colour.
                if (arrayList2 != null) {
                    // Each error requests focus in turn, so the last one in the list ends up with
                    // focus. For example, [Gym, Message] turns cardSecond's title and the message
                    // hint red, shakes both, and leaves focus in editText.
                    for (FieldError fieldError : arrayList2) {
                        switch (fieldError) {
                            // Gym maps to cardSecond: red title, focus, then the shake_horizontal
                            // animation.
                            case Gym: {
                                ActionCardEditBinding actionCardEditBinding6 = writeFeedbackFragment.binding;
                                if (actionCardEditBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // setTextColor takes a colour resource id, the same form the reset
                                // above uses.
                                PriceFormatter.setTextColor(actionCardEditBinding6.cardSecond.getTitle(), R.color.red);
                                ActionCardEditBinding actionCardEditBinding7 = writeFeedbackFragment.binding;
                                if (actionCardEditBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                actionCardEditBinding7.cardSecond.requestFocus();
                                ActionCardEditBinding actionCardEditBinding8 = writeFeedbackFragment.binding;
                                if (actionCardEditBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View actionCard = actionCardEditBinding8.cardSecond;
                                Intrinsics.checkNotNullExpressionValue(actionCard, "binding.cardSecond");
                                // The animation is loaded with the card's own context and started
                                // on the card, and each error loads a new one.
                                actionCard.startAnimation(AnimationUtils.loadAnimation(actionCard.getContext(), R.anim.shake_horizontal));
                                break;
                            }
                            // RequestType maps to cardFirst, marked the same way.
                            case RequestType: {
                                ActionCardEditBinding actionCardEditBinding9 = writeFeedbackFragment.binding;
                                if (actionCardEditBinding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PriceFormatter.setTextColor(actionCardEditBinding9.cardFirst.getTitle(), R.color.red);
                                ActionCardEditBinding actionCardEditBinding10 = writeFeedbackFragment.binding;
                                if (actionCardEditBinding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                actionCardEditBinding10.cardFirst.requestFocus();
                                ActionCardEditBinding actionCardEditBinding11 = writeFeedbackFragment.binding;
                                if (actionCardEditBinding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View actionCard2 = actionCardEditBinding11.cardFirst;
                                Intrinsics.checkNotNullExpressionValue(actionCard2, "binding.cardFirst");
                                actionCard2.startAnimation(AnimationUtils.loadAnimation(actionCard2.getContext(), R.anim.shake_horizontal));
                                break;
                            }
                            // Direction maps to cardThird.
                            case Direction: {
                                ActionCardEditBinding actionCardEditBinding12 = writeFeedbackFragment.binding;
                                if (actionCardEditBinding12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PriceFormatter.setTextColor(actionCardEditBinding12.cardThird.getTitle(), R.color.red);
                                ActionCardEditBinding actionCardEditBinding13 = writeFeedbackFragment.binding;
                                if (actionCardEditBinding13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                actionCardEditBinding13.cardThird.requestFocus();
                                ActionCardEditBinding actionCardEditBinding14 = writeFeedbackFragment.binding;
                                if (actionCardEditBinding14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View actionCard3 = actionCardEditBinding14.cardThird;
                                Intrinsics.checkNotNullExpressionValue(actionCard3, "binding.cardThird");
                                actionCard3.startAnimation(AnimationUtils.loadAnimation(actionCard3.getContext(), R.anim.shake_horizontal));
                                break;
                            }
                            // Message maps to editText, where the hint rather than a title turns
                            // red before the field is focused and shaken.
                            case Message: {
                                ActionCardEditBinding actionCardEditBinding15 = writeFeedbackFragment.binding;
                                if (actionCardEditBinding15 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                EditText hintText = actionCardEditBinding15.editText;
                                // ContextCompat.getColor resolves the colour resource against the
                                // field's context, as the reset does.
                                hintText.setHintTextColor(ContextCompat.getColor(hintText.getContext(), R.color.red));
                                ActionCardEditBinding actionCardEditBinding16 = writeFeedbackFragment.binding;
                                if (actionCardEditBinding16 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                actionCardEditBinding16.editText.requestFocus();
                                ActionCardEditBinding actionCardEditBinding17 = writeFeedbackFragment.binding;
                                if (actionCardEditBinding17 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                EditText editText = actionCardEditBinding17.editText;
                                Intrinsics.checkNotNullExpressionValue(editText, "binding.editText");
                                editText.startAnimation(AnimationUtils.loadAnimation(editText.getContext(), R.anim.shake_horizontal));
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * i is stored as $r8$classId and picks the onChanged branch.
     */
    public FeedbackObserver(WriteFeedbackFragment writeFeedbackFragment, int i) {
        this.$r8$classId = i;
        this.fragment = writeFeedbackFragment;
    }
}
