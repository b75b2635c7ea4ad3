package com.stfalcon.chatkit.messages;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.callbacks.EmployeesListFragment;
import app.dialog.CommonDialog;
import app.games.GameListFragment;
import app.model.Answer;
import app.model.Game;
import app.model.PollQuestion;
import app.model.SelectionMode;
import prirelia.ActionCardViewModel;
import app.membership7.FilterBottomSheet;
import app.model.Tag;
import app.screens.order.ScheduleDetailFragment;
import app.training2.ServiceListFragment;
import app.training2.TagFilterListener;
import filters.FilterListener;
import app.gifts.picker.GiftPickerAdapter;
import app.model.MembershipPriceItemGift;
import hammer.system.onsport.screens.employee.employeePicker.EmployeePickerActivity;

/**
 * The app's click listener merged by R8 into this library package (not part of ChatKit): kind picks
 * the click, first and second are what that click needs.
 */
public final class f_2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public f_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 6: {
                // Trainer picker filter button: the kinds sheet, applied to the picker's list.
                ArrayList<Tag> tags = (ArrayList<Tag>) this.first;
                EmployeePickerActivity activity = (EmployeePickerActivity) this.second;
                showFilter(tags, activity, activity);
                return;
            }
            case 7: {
                // Trainers tab filter button: the kinds sheet, applied to the tab's list.
                ArrayList<Tag> tags = (ArrayList<Tag>) this.first;
                EmployeesListFragment fragment = (EmployeesListFragment) this.second;
                showFilter(tags, fragment, fragment.requireActivity());
                return;
            }
            case 17: {
                // A poll answer row: one choice replaces the others, several toggle.
                ActionCardViewModel viewModel = (ActionCardViewModel) this.first;
                Answer answer = (Answer) this.second;
                PollQuestion question = viewModel.questions.get(viewModel.questionIndex);
                if (question.getType() == SelectionMode.severalOf) {
                    answer.setSelected(!answer.isSelected());
                } else {
                    for (Answer other : question.getAnswerList()) {
                        if (other != null) {
                            other.setSelected(other == answer);
                        }
                    }
                }
                viewModel.items.setValue(question);
                return;
            }
            case 18: {
                // The class details' cancel dialog: OK closes it and cancels the booking.
                ((CommonDialog) this.second).dismiss();
                ((ScheduleDetailFragment) this.first).viewModel.cancelBooking();
                return;
            }
            case 19: {
                // The services filter button: the tags sheet; a change applies the chosen tags.
                ServiceListFragment fragment = (ServiceListFragment) this.first;
                ArrayList<Tag> tags = (ArrayList<Tag>) this.second;
                new FilterBottomSheet(tags, new TagFilterListener(fragment, tags), null)
                        .show(fragment.getChildFragmentManager(), "FilterBottomSheet");
                return;
            }
            case 12: {
                // A gift row of the gift picker: the fragment toggles the gift in its group.
                GiftPickerAdapter.GiftClickListener listener = (GiftPickerAdapter.GiftClickListener) this.first;
                if (listener != null) {
                    listener.onGiftClick((MembershipPriceItemGift) this.second);
                }
                return;
            }
            case 9: {
                // An event's "registered" button opens the event, as its details button does.
                ((GameListFragment) this.first).viewModel.selectedGame.setValue((Game) this.second);
                return;
            }
        }
    }

    private static void showFilter(ArrayList<Tag> tags, FilterListener listener, FragmentActivity activity) {
        // The sheet flips the tags in place; applying hands the same list back.
        new FilterBottomSheet(tags, () -> listener.applyFilter(tags), null)
                .show(activity.getSupportFragmentManager(), "FilterBottomSheet");
    }
}
