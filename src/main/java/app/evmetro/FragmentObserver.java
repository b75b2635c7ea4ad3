/*
 * Reacts to one of two live values for the loan fragment, chosen by the mode fixed at
 * construction. Mode 0 takes a list of bank loans and hands it to the fragment's bank adapter. Any
 * other mode takes the selected price item, stores it in the order data and fills the header
 * views: photo, name, duration, age group, a tag and the tag's colour. A null value in either mode
 * leaves the screen untouched.
 */
package app.evmetro;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.binding.ProfileDetailBindingBase;
import app.model.MembershipPriceItem;
import app.model.Tag;
import app.membership7.MembershipPriceListViewModel;

import com.bumptech.glide.Glide;
import com.nfg.fizkult.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FragmentObserver implements Observer {
    /**
     * 0 selects the loan-list branch; every other value selects the price-item branch.
     */
    public final int mode;
    public final EvmeTroFragment fragment;

    @Override
    public void onChanged(Object newValue) {
        final int mode = this.mode;
        EvmeTroFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                ArrayList loans = (ArrayList) newValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null or empty list is ignored, so the adapter keeps its previous items rather
                // than being emptied.
                boolean empty = loans == null || loans.isEmpty();
                if (!empty) {
                    Intrinsics.checkNotNullExpressionValue(loans, "it");
                    fragment.bankAdapter.setItems(loans);
                }
                return;
            }
            default: {
                MembershipPriceItem selectMembershipPriceItem = (MembershipPriceItem) newValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (selectMembershipPriceItem != null) {
                    fragment.orderData.setMembershipPriceItem(selectMembershipPriceItem);
                    String ageGroup = null;
                    ProfileDetailBindingBase binding = fragment.binding;
                    Glide.with(binding.photoView.getContext())
                            .load(selectMembershipPriceItem.getPhoto())
                            .into(fragment.binding.photoView);
                    fragment.binding.nameView.setText(selectMembershipPriceItem.getName());
                    // The duration both picks the plural form and fills the number, so a duration
                    // of 30 selects the form for 30 and shows 30.
                    String duration = fragment
                            .getResources()
                            .getQuantityString(
                                    R.plurals.common_plurals_days,
                                    selectMembershipPriceItem.getDuration(),
                                    Integer.valueOf(selectMembershipPriceItem.getDuration()));

                    fragment
                            .binding
                            .timeView
                            .setText(duration);
                    // When several tags share a type, the last one in the list wins, since each
                    // match overwrites the earlier value.
                    String otherTag = null;
                    for (Tag tag : selectMembershipPriceItem.getTagList()) {
                        if (tag.getType() == Tag.TagType.AgeGroup) {
                            ageGroup = tag.getTag();
                        }
                        if (tag.getType() == Tag.TagType.Other) {
                            otherTag = tag.getTag();
                        }
                    }
                    // The age label and the time icon are shown or hidden together, both driven
                    // only by whether an age-group tag with text was found.
                    boolean ageGroupEmpty = ageGroup == null || ageGroup.length() == 0;
                    if (!ageGroupEmpty) {
                        fragment.binding.age.setVisibility(View.VISIBLE);
                        fragment.binding.timeIcon.setVisibility(View.VISIBLE);
                        fragment.binding.age.setText(ageGroup);

                    } else {
                        fragment.binding.age.setVisibility(View.GONE);
                        fragment.binding.timeIcon.setVisibility(View.GONE);
                    }
                    // An empty tag string counts the same as no tag and hides the tag view.
                    boolean otherTagEmpty = otherTag == null || otherTag.length() == 0;
                    if (!otherTagEmpty) {
                        fragment
                                .binding
                                .tagView
                                .setVisibility(View.VISIBLE);
                        fragment.binding.tagView.setText(otherTag);
                    } else {
                        fragment.binding.tagView.setVisibility(View.GONE);
                    }
                    // The tag colour is set even when the tag view is hidden: recurring payments
                    // use the dark colour, and every other payment type uses red.
                    if (selectMembershipPriceItem.getPaymentType()
                            == MembershipPriceListViewModel.PaymentType.Recaring.getPaymentType()) {
                        fragment.binding.tagView.setTextColor(
                                ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.dark_full));

                    } else {

                        fragment.binding.tagView.setTextColor(
                                ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.red));
                    }
                }

                return;
            }
        }

    }

    public FragmentObserver(EvmeTroFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
