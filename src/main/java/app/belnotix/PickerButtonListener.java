/*
 * Handles clicks on three controls of the customer picker screen through one listener class, with
 * the action number set at construction choosing the branch. The branches leave the screen, switch
 * the shared view model to phone search, or open the system contact picker, which needs the
 * READ_CONTACTS permission.
 */
package app.belnotix;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import app.ui.common.AppUtilsKt;

import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;

import permissions.PermissionRequests;

import kotlin.jvm.internal.Intrinsics;

public final class PickerButtonListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched; any other value opens the contact picker.
     */
    public final int action;
    public final CustomerPickerActivity activity;

    public PickerButtonListener(CustomerPickerActivity belnoTixActivity, int action) {
        this.action = action;
        this.activity = belnoTixActivity;
    }

    // 0: go back, 1: search by phone, otherwise: pick a contact
    @Override
    public final void onClick(View view) {
        int action = this.action;
        CustomerPickerActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.onBackPressed();
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // viewModel must already be set on the activity; a null field throws
                    // UninitializedPropertyAccessException naming it, and the throw after that
                    // call is never reached.
                    CustomerSearchViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.setSearchMode(CustomerSearchViewModel.SearchMode.FindByPhone);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // With the permission granted, ACTION_PICK over all contacts starts with
                    // pickContactRequestCode so the activity can tell this result apart; without
                    // it, the permission is only requested and this click opens no picker.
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
