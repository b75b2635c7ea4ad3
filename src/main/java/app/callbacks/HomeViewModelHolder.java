/*
 * Handles the settings-load response routed from CallbackRouter's kind 9: stops the home loading
 * flag and publishes the settings.
 */
package app.callbacks;

import app.home.HomeViewModel;

import app.model.GeneralCache;

final class HomeViewModelHolder {
    private HomeViewModelHolder() {
    }

    static void onSettingsLoaded(Object target, GeneralCache generalCache) {
        HomeViewModel homeViewModel = (HomeViewModel) target;
        homeViewModel.isLoading.set(false);
        homeViewModel.settingsState.setValue(generalCache);
    }
}
