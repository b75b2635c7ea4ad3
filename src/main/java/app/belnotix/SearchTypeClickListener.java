/*
 * Handles the search mode buttons of the customer picker screen and the contact end icon through
 * one listener class, with the search type number given at construction choosing the action. Types
 * 0 and 1 set the shared view model's mode to connections or client code search, which the mode
 * observer then reflects in the form; any other type opens the system contact picker or first
 * requests READ_CONTACTS.
 */
package app.belnotix;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import app.ui.common.AppUtilsKt;

import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;

import permissions.PermissionRequests;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTypeClickListener implements View.OnClickListener {
    /**
     * PickerResultObserver creates this listener with type 2 for the phone mode end icon, which
     * reaches the contact branch.
     */
    public final int searchType;
    public final CustomerPickerActivity activity;

    public SearchTypeClickListener(CustomerPickerActivity belnoTixActivity, int i) {
        this.searchType = i;
        this.activity = belnoTixActivity;
    }

    // 0: search by connections, 1: search by client code, otherwise: pick a contact
    @Override
    public final void onClick(View view) {
        int searchType = this.searchType;
        CustomerPickerActivity activity = this.activity;
        switch (searchType) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The view model field must be set; a null field throws
                    // UninitializedPropertyAccessException naming it.
                    CustomerSearchViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.setSearchMode(CustomerSearchViewModel.SearchMode.FindByConnections);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    CustomerSearchViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.setSearchMode(CustomerSearchViewModel.SearchMode.FindByClientCode);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // With the permission granted, the pick starts with pickContactRequestCode;
                    // otherwise only the permission request is made, and this click opens no
                    // picker.
                    if (AppUtilsKt.hasPermissions(activity, new String[]{"android.permission.READ_CONTACTS"})) {
                        activity.startActivityForResult(new Intent("android.intent.action.PICK",
                                ContactsContract.Contacts.CONTENT_URI), activity.pickContactRequestCode);
                    } else {
                        String[] permissions = {"android.permission.READ_CONTACTS"};
                        PermissionRequests.request(activity.contactsPermissionRequest, activity, permissions);
                    }
                    return;
                }
        }
    }
}
