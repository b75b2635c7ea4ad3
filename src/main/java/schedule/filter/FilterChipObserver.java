/*
 * Shows changes of one filter value on the matching card of the activity's ActionMenuBinding. The
 * type passed at construction decides both how the observed value is cast and which card is
 * touched, so one class serves several LiveData streams. Value-carrying types show or hide the
 * card's right icon and set or clear its description, while Boolean types swap that icon between a
 * filled check and a gray circle. Every branch reads activity.binding afresh and throws
 * UninitializedPropertyAccessException if it is still null, so changes must only arrive after the
 * activity has set its binding.
 */
package schedule.filter;

import kotlin.jvm.internal.Intrinsics;
import android.widget.ImageView;

import androidx.appcompat.widget.y;
import androidx.lifecycle.Observer;

import com.nfg.fizkult.R;

import app.binding.ActionMenuBinding;

import app.model.Employee;
import app.model.StudentLevel;

import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;


import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;

/**
 * Implements the raw Observer interface, so onChanged receives Object and casts it itself; a value
 * of the wrong class for the chosen type fails with ClassCastException.
 */
public final class FilterChipObserver implements Observer {

    /**
     * Selects the branch: 0 is a StudentLevel on fourthCard; 1, 2 and 3 are Booleans on
     * seventhCard, fifthCard and eighthCard; 4 is a String on firstCard; any other number is an
     * employee list on tenthCard.
     */
    public final int type;
    /**
     * Read on every change for its binding and as the Context for strings and drawables.
     */
    public final ScheduleFilterActivity activity;

    /**
     * Nothing checks type here; its meaning is fixed only by the switch in onChanged.
     */
    public FilterChipObserver(ScheduleFilterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * z starts true, and cases 1 to 4 and the default clear it when the value counts as unset; the
     * three Boolean cases leave through return rather than break.
     */
    @Override
    public final void onChanged(Object o) {

        int type = this.type;
        boolean z = true;
        ScheduleFilterActivity activity = this.activity;

        switch (type) {
            case 0: {
                // Casting null succeeds, so a null value reaches the branch below as no level
                // chosen.
                StudentLevel value = (StudentLevel) o;

                int i2 = ScheduleFilterActivity.REQUEST_CODE;
                // Fails on a null activity before any binding access; the same check opens every
                // case.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A chosen level shows the icon (visibility 0, View.VISIBLE) and writes the
                // level's string resource as the description; null hides it (8, View.GONE) and
                // clears the text.
                if (value != null) {
                    ActionMenuBinding actionMenuBinding = activity.binding;
                    if (actionMenuBinding != null) {
                        actionMenuBinding.fourthCard.getIconRight().setVisibility(0);
                        ActionMenuBinding actionMenuBinding2 = activity.binding;
                        if (actionMenuBinding2 != null) {
                            // getNameRes must return a valid string resource id, or getString
                            // throws Resources.NotFoundException.
                            actionMenuBinding2.fourthCard.setDescriptionText(activity.getString(value.getNameRes()));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActionMenuBinding actionMenuBinding3 = activity.binding;
                    if (actionMenuBinding3 != null) {
                        actionMenuBinding3.fourthCard.getIconRight().setVisibility(8);
                        ActionMenuBinding actionMenuBinding4 = activity.binding;
                        if (actionMenuBinding4 != null) {
                            actionMenuBinding4.fourthCard.setDescriptionText(null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

            } break;
            case 1: {

                Boolean b = (Boolean) o;

                int i6 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Null and FALSE both count as unset, so an observed null shows the gray circle
                // just as FALSE does.
                if (b == null || !b) {
                    z = false;
                }
                // This case never changes the icon's visibility, only swaps its drawable between
                // the filled check and the gray circle, so the card always shows a state.
                if (z) {
                    ActionMenuBinding actionMenuBinding = activity.binding;
                    if (actionMenuBinding != null) {
                        ImageView iconRight = actionMenuBinding.seventhCard.getIconRight();
                        // ContextCompat.getDrawable may return null, in which case
                        // setImageDrawable clears the icon image.
                        iconRight.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_ok_filled));
                        // Returning ends onChanged here, which is why this case has no break.
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ActionMenuBinding actionMenuBinding2 = activity.binding;
                if (actionMenuBinding2 != null) {
                    ImageView iconRight2 = actionMenuBinding2.seventhCard.getIconRight();
                    iconRight2.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.circle_gray));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;

            }
            case 2: {

                // Same Boolean-to-icon mapping as type 1, applied to fifthCard.
                Boolean b = (Boolean) o;

                int i7 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (b == null || !b) {
                    z = false;
                }
                if (z) {
                    ActionMenuBinding actionMenuBinding = activity.binding;
                    if (actionMenuBinding != null) {
                        ImageView iconRight = actionMenuBinding.fifthCard.getIconRight();
                        iconRight.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_ok_filled));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ActionMenuBinding actionMenuBinding2 = activity.binding;
                if (actionMenuBinding2 != null) {
                    ImageView iconRight2 = actionMenuBinding2.fifthCard.getIconRight();
                    iconRight2.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.circle_gray));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;

            }
            case 3: {

                // Same mapping again, for eighthCard.
                Boolean b = (Boolean) o;

                int i8 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (b == null || !b) {
                    z = false;
                }
                if (z) {
                    ActionMenuBinding actionMenuBinding = activity.binding;
                    if (actionMenuBinding != null) {
                        ImageView iconRight = actionMenuBinding.eighthCard.getIconRight();
                        iconRight.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_ok_filled));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ActionMenuBinding actionMenuBinding2 = activity.binding;
                if (actionMenuBinding2 != null) {
                    ImageView iconRight2 = actionMenuBinding2.eighthCard.getIconRight();
                    iconRight2.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.circle_gray));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;

            }
            case 4: {

                String value = (String) o;

                int i4 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only null and the empty string count as unset; any other text, even a single
                // space, shows the icon and appears verbatim.
                if (value == null || value.length() == 0) {
                    z = false;
                }
                if (z) {
                    ActionMenuBinding actionMenuBinding = activity.binding;
                    if (actionMenuBinding != null) {
                        actionMenuBinding.firstCard.getIconRight().setVisibility(0);
                        ActionMenuBinding actionMenuBinding2 = activity.binding;
                        if (actionMenuBinding2 != null) {
                            actionMenuBinding2.firstCard.setDescriptionText(value);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActionMenuBinding actionMenuBinding3 = activity.binding;
                    if (actionMenuBinding3 != null) {
                        actionMenuBinding3.firstCard.getIconRight().setVisibility(8);
                        ActionMenuBinding actionMenuBinding4 = activity.binding;
                        if (actionMenuBinding4 != null) {
                            actionMenuBinding4.firstCard.setDescriptionText(null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

            } break;
            default: {

                // Reached for every type value other than 0 to 4, so such an observer must be
                // attached to a LiveData of employee lists.
                ArrayList<Employee> employees = (ArrayList<Employee>) o;

                int i1 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Null and empty lists both hide the icon and clear the description; size() is
                // only called once null has been ruled out.
                if (employees == null || employees.size() <= 0) {
                    z = false;
                }
                if (z) {
                    ActionMenuBinding actionMenuBinding = activity.binding;
                    if (actionMenuBinding != null) {
                        actionMenuBinding.tenthCard.getIconRight().setVisibility(0);
                        // One employee: the description is just that employee's reversed full
                        // name, with no count appended.
                        if (employees.size() == 1) {
                            ActionMenuBinding actionMenuBinding2 = activity.binding;
                            if (actionMenuBinding2 != null) {
                                // get(0) cannot go out of range here since the outer check
                                // required at least one element.
                                actionMenuBinding2.tenthCard.setDescriptionText(employees.get(0).getFullNameReversed());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            ActionMenuBinding actionMenuBinding3 = activity.binding;
                            if (actionMenuBinding3 != null) {
                                // Only the first employee is passed to joinToString, so the
                                // separator is never used, and the and_more string is given size
                                // minus one: four employees show the first name and a count of 3.
                                List joinedEmployees = CollectionsKt.take(employees, 1);
                                // The limit of -1 disables truncation in joinToString, so the
                                // "..." marker is never appended.
                                String string = activity.getString(R.string.and_more);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.and_more)");
                                // Names joined, followed by the "and N more" suffix for the remaining employees
                                actionMenuBinding3.tenthCard.setDescriptionText(CollectionsKt.joinToString(joinedEmployees, ", ", "",
                                        y.h(new Object[]{employees.size() - 1}, 1, string, "format(format, *args)"), -1, "...",
                                        EmployeeNameMapper.INSTANCE));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActionMenuBinding actionMenuBinding4 = activity.binding;
                    if (actionMenuBinding4 != null) {
                        actionMenuBinding4.tenthCard.getIconRight().setVisibility(8);
                        ActionMenuBinding actionMenuBinding5 = activity.binding;
                        if (actionMenuBinding5 != null) {
                            actionMenuBinding5.tenthCard.setDescriptionText(null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

            } break;
        }
    }
}
