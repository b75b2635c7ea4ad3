/*
 * Updates the schedule filter screen's cards from LiveData values, with kind, fixed at
 * construction, telling onChanged what type the value has and which card to change. Kind 0 takes a
 * list of services for the ninth card, 1 a duration in minutes for the third, 2 a Boolean for the
 * sixth card's icon, 3 a completion flag that closes the activity with RESULT_OK, and any other
 * kind a DayTime for the second card. Each card branch reads the activity's lateinit binding and
 * throws if it is still unset, so values must be delivered only after the binding exists.
 */
package schedule.filter;

import androidx.appcompat.widget.y;
import androidx.lifecycle.Observer;

import com.nfg.fizkult.R;

import app.binding.ActionMenuBinding;

import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;

import app.model.DayTime;
import app.model.ScheduleService;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;

/**
 * The raw Observer accepts any object, so onChanged casts by kind; pairing a kind with LiveData of
 * another type would throw ClassCastException.
 */
public final class ScheduleFilterObserver implements Observer {
    public final int kind;
    public final ScheduleFilterActivity zone;

    public ScheduleFilterObserver(ScheduleFilterActivity scheduleFilterActivity, int kind) {
        this.kind = kind;
        this.zone = scheduleFilterActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int observedKind = this.kind;
        ScheduleFilterActivity scheduleFilterActivity = this.zone;
        switch (observedKind) {
            case 1: {
                // A non-null duration shows the right icon and the plural minute string;
                // getQuantityString picks the plural form from the count and formats it with the
                // same value, e.g. 45 is both selector and argument.
                Integer minutes = (Integer) obj;
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                if (minutes != null) {
                    ActionMenuBinding binding = scheduleFilterActivity.binding;
                    if (binding != null) {
                        // Visibility 0 is View.VISIBLE; the 8 used below is View.GONE.
                        binding.thirdCard.getIconRight().setVisibility(0);
                        ActionMenuBinding currentBinding = scheduleFilterActivity.binding;
                        if (currentBinding != null) {
                            currentBinding.thirdCard.setDescriptionText(scheduleFilterActivity.getResources().getQuantityString(R.plurals.common_plural_minute, minutes.intValue(), minutes));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // A null duration hides the icon and clears the description, so clearing the
                    // filter resets the card.
                    ActionMenuBinding binding = scheduleFilterActivity.binding;
                    if (binding != null) {
                        binding.thirdCard.getIconRight().setVisibility(8);
                        ActionMenuBinding currentBinding = scheduleFilterActivity.binding;
                        if (currentBinding != null) {
                            currentBinding.thirdCard.setDescriptionText(null);
                            return;
                        }
                    }
                    // Reached only when binding or its second read is null.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 2: {
                Boolean checked = (Boolean) obj;
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                // Null and FALSE are treated alike: both show the gray circle, and only TRUE shows
                // the filled check icon.
                if (checked == null || !checked.booleanValue()) {
                    ActionMenuBinding binding = scheduleFilterActivity.binding;
                    if (binding != null) {
                        binding.sixthCard.getIconRight().setImageDrawable(ContextCompat.getDrawable(scheduleFilterActivity, R.drawable.circle_gray));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActionMenuBinding binding = scheduleFilterActivity.binding;
                    if (binding != null) {
                        binding.sixthCard.getIconRight().setImageDrawable(ContextCompat.getDrawable(scheduleFilterActivity, R.drawable.ic_ok_filled));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
            case 3: {
                Boolean finished = (Boolean) obj;
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                // areEqual keeps a null value from being unboxed, so only TRUE sets RESULT_OK (-1)
                // and finishes; FALSE or null leave the activity open.
                if (Intrinsics.areEqual(finished, Boolean.TRUE)) {
                    scheduleFilterActivity.setResult(-1);
                    scheduleFilterActivity.finish();
                    return;
                }
                return;
            }
            default: {
                // The default branch casts to DayTime, so any kind outside 0 to 3 must observe
                // DayTime values.
                DayTime dayTime = (DayTime) obj;
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                // A DayTime shows its localized name on the second card; null hides the icon and
                // clears the text.
                if (dayTime != null) {
                    ActionMenuBinding binding = scheduleFilterActivity.binding;
                    if (binding != null) {
                        binding.secondCard.getIconRight().setVisibility(0);
                        ActionMenuBinding currentBinding = scheduleFilterActivity.binding;
                        if (currentBinding != null) {
                            currentBinding.secondCard.setDescriptionText(scheduleFilterActivity.getString(dayTime.getNameRes()));
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActionMenuBinding binding = scheduleFilterActivity.binding;
                    if (binding != null) {
                        binding.secondCard.getIconRight().setVisibility(8);
                        ActionMenuBinding currentBinding = scheduleFilterActivity.binding;
                        if (currentBinding != null) {
                            currentBinding.secondCard.setDescriptionText(null);
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Both inner null checks fall through to this throw when the second read of
                // binding is null.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 0: {
                // Kind 0's value is cast unchecked to a list of ScheduleService; the size checks
                // below choose between the empty, single and multi-item texts.
                ArrayList<ScheduleService> list = (ArrayList<ScheduleService>) obj;
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                // Null and an empty list both reset the ninth card: icon gone and no description.
                if (list == null || list.size() <= 0) {
                    ActionMenuBinding binding = scheduleFilterActivity.binding;
                    if (binding != null) {
                        binding.ninthCard.getIconRight().setVisibility(8);
                        ActionMenuBinding currentBinding = scheduleFilterActivity.binding;
                        if (currentBinding != null) {
                            currentBinding.ninthCard.setDescriptionText(null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // A non-empty list always makes the right icon visible before the text is
                    // chosen.
                    ActionMenuBinding binding = scheduleFilterActivity.binding;
                    if (binding != null) {
                        binding.ninthCard.getIconRight().setVisibility(0);
                        // Exactly one service shows its name alone, with no count appended.
                        if (list.size() == 1) {
                            ActionMenuBinding currentBinding = scheduleFilterActivity.binding;
                            if (currentBinding != null) {
                                currentBinding.ninthCard.setDescriptionText(list.get(0).getName());
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            ActionMenuBinding currentBinding = scheduleFilterActivity.binding;
                            if (currentBinding != null) {
                                // First service name, followed by the formatted count of the remaining ones
                                List firstServices = CollectionsKt.take(list, 1);
                                // take(list, 1) keeps one item, so the ", " separator is never
                                // used and limit -1 with "..." never truncates;
                                // ScheduleServiceMapper turns that one service into text.
                                String andMore = scheduleFilterActivity.getString(R.string.and_more);
                                // For four services the remaining count passed with the and_more
                                // string is 3, so the card shows the first name followed by the
                                // and_more text for 3.
                                String description = CollectionsKt.joinToString(firstServices, ", ", "",
                                        y.h(new Object[]{list.size() - 1}, 1, andMore, "format(format, *args)"), -1, "...", ScheduleServiceMapper.INSTANCE);
                                currentBinding.ninthCard.setDescriptionText(description);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
    }
}
