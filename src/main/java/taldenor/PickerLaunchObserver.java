/*
 * LiveData observers for the TaldeNor fragment, with one instance per kind. Kind 0 opens the room
 * picker for the current gym and locker type. Kind 1 shows a date picker bounded by the selected
 * price, and the picked date is fed back into rentDate. Every other kind writes a day or month
 * count into the card's itemName. The launching kinds clear the view model's errors after acting.
 */
package taldenor;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.nfg.fizkult.R;

import app.binding.CardGridBinding;
import app.dialog.DatePickerFragment;
import kotlin.jvm.internal.Intrinsics;
import app.model.GymId;
import app.model.TaldeNor;
import app.model.PeriodUnit;
import app.model.RoomType;
import app.ui.common.DateTime;

import hammer.system.onsport.screens.roomPicker.RoomPickerActivity;

/**
 * Raw Observer, so onChanged casts the value by kind: Boolean for 0 and 1, Integer otherwise; a
 * value of another type throws ClassCastException.
 */
public final class PickerLaunchObserver implements Observer {
    public final int kind;
    public final TaldeNorFragment fragment;

    public PickerLaunchObserver(TaldeNorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        int kind = this.kind;
        TaldeNorFragment fragment = this.fragment;
        PeriodUnit periodUnit = null;
        switch (kind) {
            case 0:
                Boolean it = (Boolean) t;
                int i = TaldeNorFragment.ZERO;
                // Only an explicit TRUE triggers the launch; null and false are ignored, so
                // resetting the flag to false does not reopen the picker.
                if (it != null && Intrinsics.areEqual(it, Boolean.TRUE)) {
                    Context context = fragment.getContext();
                    // Without a context no picker opens, but errors are still cleared below.
                    if (context != null) {
                        Intent intent = new Intent(context, RoomPickerActivity.class);
                        TaldeNorViewModel taldeNorViewModel = fragment.viewModel;
                        if (taldeNorViewModel != null) {
                            GymId gymId = taldeNorViewModel.gym.getValue();
                            // The gym id is added only when a gym is set; otherwise the picker
                            // gets no gymId extra.
                            if (gymId != null) {
                                intent.putExtra("gymId", gymId.getUid());
                            }
                            TaldeNorViewModel taldeNorViewModel2 = fragment.viewModel;
                            if (taldeNorViewModel2 != null) {
                                RoomType roomType;
                                // Maps the locker type to the room type. A null lockerType throws
                                // NullPointerException in the switch, and any value other than
                                // locker or safe throws IllegalStateException.
                                switch (taldeNorViewModel2.lockerType) {
                                    case locker:
                                        roomType = RoomType.lockerRoom;
                                        break;
                                    case safe:
                                        roomType = RoomType.safeRoom;
                                        break;
                                    default:
                                        throw new IllegalStateException("Unknown locker type " + taldeNorViewModel2.lockerType);
                                }
                                intent.putExtra("roomType", roomType);
                                fragment.startActivityForResult(intent, fragment.roomRequestCode);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    // Runs whenever the flag was TRUE, whether or not an activity was started.
                    TaldeNorViewModel taldeNorViewModel3 = fragment.viewModel;
                    if (taldeNorViewModel3 != null) {
                        taldeNorViewModel3.clearErrors();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 1:
                Boolean it2 = (Boolean) t;
                int i3 = TaldeNorFragment.ZERO;
                // Unlike kind 0, any non-null value, false included, opens the date picker.
                if (it2 != null) {
                    DatePickerFragment datePickerFragment = new DatePickerFragment();
                    TaldeNorViewModel taldeNorViewModel4 = fragment.viewModel;
                    if (taldeNorViewModel4 != null) {
                        // With no selected price, or a price without a start or end date, the
                        // picker is left unbounded on that side.
                        TaldeNor value = taldeNorViewModel4.selectedPrice.getValue();
                        if (value != null) {
                            DateTime startDate = value.getStartDate();
                            if (startDate != null) {
                                datePickerFragment.setMinDate(startDate);
                            }
                        }
                        TaldeNorViewModel taldeNorViewModel5 = fragment.viewModel;
                        if (taldeNorViewModel5 != null) {
                            TaldeNor value2 = taldeNorViewModel5.selectedPrice.getValue();
                            if (value2 != null) {
                                DateTime endDate = value2.getEndDate();
                                if (endDate != null) {
                                    datePickerFragment.setMaxDate(endDate);
                                }
                            }
                            TaldeNorViewModel taldeNorViewModel6 = fragment.viewModel;
                            if (taldeNorViewModel6 != null) {
                                // The picker starts at the previously chosen rent date when one
                                // exists.
                                DateTime value3 = taldeNorViewModel6.rentDate.getValue();
                                if (value3 != null) {
                                    datePickerFragment.setInitialDate(value3);
                                }
                                // The chosen date comes back through DatePickedListener into
                                // rentDate.
                                datePickerFragment.setListener(new DatePickedListener(fragment));
                                datePickerFragment.show(fragment.getChildFragmentManager(), "datePickerDialog");
                                TaldeNorViewModel taldeNorViewModel7 = fragment.viewModel;
                                if (taldeNorViewModel7 != null) {
                                    taldeNorViewModel7.clearErrors();
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                // Integer count of price-type units. It is unboxed only for day or month prices,
                // so a null value throws there and is harmless otherwise.
                Integer it4 = (Integer) t;
                int i2 = TaldeNorFragment.ZERO;
                // The binding must be set before this observer fires, or the Kotlin
                // uninitialized-property exception names binding.
                CardGridBinding cardGridBinding = fragment.binding;
                if (cardGridBinding != null) {
                    TaldeNorViewModel taldeNorViewModel8 = fragment.viewModel;
                    if (taldeNorViewModel8 != null) {
                        TaldeNor value4 = taldeNorViewModel8.selectedPrice.getValue();
                        if (value4 != null) {
                            periodUnit = value4.getPriceType();
                        }
                        // Maps the selected price's period unit to 1 for day, 2 for month and -1
                        // for anything else, including when no price is selected.
                        int ordinal2 = periodUnit == PeriodUnit.day ? 1 : periodUnit == PeriodUnit.month ? 2 : -1;
                        String string;
                        if (ordinal2 == 1) {
                            // For example, a count of 3 on a day price picks the days plural form
                            // for quantity 3 and passes 3 as the format argument.
                            string = fragment.getResources().getQuantityString(R.plurals.common_plurals_days, it4.intValue(), it4);
                        } else if (ordinal2 == 2) {
                            string = fragment.getResources().getQuantityString(R.plurals.common_plural_month, it4.intValue(), it4);
                        } else {
                            // Other units leave the name blank rather than showing a bare number.
                            string = "";
                        }
                        cardGridBinding.itemName.setText(string);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
