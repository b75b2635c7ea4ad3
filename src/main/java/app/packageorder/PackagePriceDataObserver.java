/*
 * LiveData observer for ServicePackDetailFragment whose behaviour is chosen by the kind given to
 * its constructor. Kind 0 takes the price-list constructor data: it loads the first photo into the
 * left icon with Glide, shows the action layout when no load was started, and fills the day picker
 * adapter with the distinct employee kinds found in the view model's current price list. Kind 1
 * hands a selected package item's service list to the service adapter. Any other kind only redraws
 * the day picker adapter.
 */
package app.packageorder;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.binding.EventBindingBase;

import com.bumptech.glide.request.target.Target;

import app.model.PackageConstructor;
import app.model.PackageItem;
import app.model.PackageService;
import app.model.ServiceEntry;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PackagePriceDataObserver
        implements Observer {

    /**
     * Picks the branch in onChanged; every value other than 0 and 1 takes the default branch.
     */
    public final int kind;
    public final ServicePackDetailFragment fragment;

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        ServicePackDetailFragment fragment = this.fragment;

        switch (kind) {
            case 0: {
                PackageConstructor data = (PackageConstructor) o;
                int id = ServicePackDetailFragment.REQUEST_ID;
                // Throws if the captured fragment is null, before any branch touches it.
                Intrinsics.checkNotNullParameter(fragment, "");
                // A null value leaves the views and adapters untouched.
                if (data != null) {
                    ArrayList<String> photoList = data.getPhotoList();
                    // Stays null unless an image load is started, and that null is what makes the
                    // action-layout fallback below run.
                    Target target = null;
                    if (photoList != null) {
                        // Only the first photo is used; an empty list gives null here, and the
                        // load is skipped.
                        String imageUrl = CollectionsKt.firstOrNull(photoList);
                        if (imageUrl != null) {
                            EventBindingBase binding = fragment.binding;
                            // The binding is a lateinit property, so reading it before it has been
                            // set throws instead of returning null.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RequestBuilder<Drawable> load = Glide.with(binding.leftIcon).load(imageUrl);
                            EventBindingBase binding2 = fragment.binding;
                            if (binding2 != null) {
                                // Glide's into returns the target it loads into, and that non-null
                                // target records that a load was started.
                                target = load.into(binding2.leftIcon);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                    // With no image to show, the action layout is made visible in its place, since
                    // 0 is View.VISIBLE.
                    if (target == null) {
                        EventBindingBase binding3 = fragment.binding;
                        if (binding3 != null) {
                            binding3.eventActionLayout.setVisibility(0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    PackageOrderViewModel viewModel1 = fragment.viewModel3;
                    if (viewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The kinds are read from the view model's current price-list value, not from
                    // the value passed to this call.
                    PackageConstructor data3 = viewModel1.priceListData.getValue();
                    List distinctEntryKinds = null;
                    Iterable<PackageItem> packageList = data3 == null ? null : data3.getPackageList();
                    // Three levels are collapsed: package items hold services, services hold
                    // entries, and each entry may carry an employee kind. Null lists and null
                    // kinds are skipped at every level, so a missing list adds nothing instead of
                    // failing.
                    if (packageList != null) {
                        ArrayList arrayList7 = new ArrayList();
                        for (PackageItem packString : packageList) {
                            Iterable<PackageService> servicePacks = packString.getServiceList();
                            List<String> flattenedList = null;
                            if (servicePacks != null) {
                                List familyList = new ArrayList();
                                for (PackageService s : servicePacks) {
                                    Iterable<ServiceEntry> entries = s.getEntryList();
                                    List<String> kindList = null;
                                    if (entries != null) {
                                        List kindsList = new ArrayList();
                                        for (ServiceEntry c : entries) {
                                            String entryKind = c.getEmployeeKind();
                                            if (entryKind != null) {
                                                kindsList.add(entryKind);
                                            }
                                        }
                                        kindList = kindsList;
                                    }
                                    if (kindList != null) {
                                        familyList.add(kindList);
                                    }
                                }
                                flattenedList = CollectionsKt.flatten(familyList);
                            }
                            if (flattenedList != null) {
                                arrayList7.add(flattenedList);
                            }
                        }
                        // Flatten and then distinct keeps first-seen order; for example, items
                        // whose kinds are [a, b] and [b, c] give [a, b, c].
                        distinctEntryKinds = CollectionsKt.toList(CollectionsKt.distinct(CollectionsKt.flatten(arrayList7)));
                    }
                    if (distinctEntryKinds != null) {
                        // The kinds are copied into a new ArrayList before they reach the adapter.
                        // A null price list leaves the adapter's items as they were.
                        ArrayList arrayList = new ArrayList(distinctEntryKinds);
                        fragment.dayPickerAdapter.setItems(arrayList);
                    }
                }
                return;
            }

            // Kind 1: a null item or a null service list leaves the service adapter as it was.
            case 1: {
                PackageItem item = (PackageItem) o;
                int id2 = ServicePackDetailFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(fragment, "");
                if (item != null) {
                    ArrayList<PackageService> serviceList = item.getServiceList();
                    if (serviceList != null) {
                        fragment.serviceAdapter.setItems(serviceList);
                    }
                }
                return;
            }

            // Default kind: the String value is never read; the change only makes the day picker
            // redraw its current items.
            default: {
                String value = (String) o;
                int id3 = ServicePackDetailFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(fragment, "");
                fragment.dayPickerAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public PackagePriceDataObserver(ServicePackDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
