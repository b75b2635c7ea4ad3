/*
 * One observer class serves two LiveData streams of GameDetailsFragment, picked by kind. Kind 0
 * gets a Boolean trigger. For any non-null value it opens SimpleDataPickerActivity with the game's
 * open-registration categories, then clears the view model's pickerResult and pickerError. Any
 * other kind gets a Game and loads its photo into avatarImage through Glide, with GymImageListener
 * handling the outcome. Both paths read the fragment's viewModel or binding, and throw if these
 * are not set before a value arrives.
 */
package app.gamedetails;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nfg.fizkult.R;

import app.binding.DetailCardBinding;

import app.model.Game;
import app.model.GameCategory;

import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;

import kotlin.collections.CollectionsKt;


import util.PriceFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class GymPickerObserver implements Observer {

    /**
     * 0 selects the category-picker branch; any other value selects the photo-loading branch.
     */
    public final int kind;

    public final GameDetailsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        GameDetailsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Boolean openPicker = (Boolean) obj;
                // A null value skips the whole branch, including the reset of pickerResult and
                // pickerError below.
                if (openPicker != null) {
                    GymPickerViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    }

                    Game game = viewModel.gymInfo.getValue();
                    if (game != null) {
                        ArrayList<GameCategory> gameCategories = game.getCategories();
                        // With no game or no categories the picker is not opened, but the reset
                        // further down still runs.
                        if (gameCategories != null && !gameCategories.isEmpty()) {
                            FragmentActivity activity = fragment.getActivity();
                            // getActivity is null while the fragment is detached; the picker is
                            // then skipped silently.
                            if (activity != null) {
                                Intent intent = new Intent(activity, SimpleDataPickerActivity.class);
                                // only categories open for registration are offered
                                ArrayList<GameCategory> available = new ArrayList<>();
                                Iterator<GameCategory> iterator = gameCategories.iterator();
                                while (iterator.hasNext()) {
                                    GameCategory category = iterator.next();
                                    // Null categories are dropped. So are categories whose flag is
                                    // null or FALSE, because areEqual against Boolean.TRUE is
                                    // null-safe. Example: flags TRUE, null, FALSE leave one
                                    // category.
                                    boolean registrationOpen = category != null ? Intrinsics.areEqual(category.getRegistrationIsAvailable(), Boolean.TRUE) : false;
                                    if (registrationOpen) {
                                        available.add(category);
                                    }
                                }

                                // collectionSizeOrDefault returns the real size for a collection,
                                // so the list is allocated at exactly the number of open
                                // categories.
                                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(available, 10));
                                for (GameCategory category : available) {
                                    items.add(category != null ? category.toNamedUid() : null);
                                }

                                intent.putExtra("simpleDataListJson", PriceFormatter.toJson(items));
                                intent.putExtra("activityTitle", fragment.getString(R.string.game_details_category_picker_title));
                                // Limits the picker to one selection, which matches the single
                                // selectedCategory value.
                                intent.putExtra("selectionLimit", 1);
                                GymPickerViewModel selectionViewModel = fragment.viewModel;
                                if (selectionViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                }

                                GameCategory selected = selectionViewModel.selectedCategory.getValue();
                                // A preselection is sent only when a category is already chosen,
                                // and it goes as a one-element JSON list.
                                if (selected != null) {
                                    intent.putExtra("preselectedSimpleData", PriceFormatter.toJson(CollectionsKt.listOf(new GameCategory[]{selected})));
                                }

                                // The picker's choice comes back through the fragment's
                                // activity-result handling, matched by fragment.requestCode.
                                fragment.startActivityForResult(intent, fragment.requestCode);
                            }
                        }
                    }

                    GymPickerViewModel pickerViewModel = fragment.viewModel;
                    if (pickerViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    }

                    // Runs after every non-null trigger, whether or not the picker was actually
                    // launched.
                    pickerViewModel.pickerResult.setValue(null);
                    pickerViewModel.pickerError.setValue(null);
                }
                return;
            }
            default: {
                Game game = (Game) obj;
                // The listener is attached before into(), so GymImageListener sees both success
                // and failure of this load.
                RequestBuilder<Drawable> request = Glide.with(fragment.requireContext()).load(game.getUrlPhoto()).listener(new GymImageListener(fragment));
                DetailCardBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                request.into(binding.avatarImage);
                return;
            }
        }
    }

    public GymPickerObserver(GameDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
