/*
 * Observes training-detail LiveData for ServiceDetailsFragment, with kind choosing the job. With
 * kind 0 it binds a Service2 into the fragment: photos and indicator, deduplicated and
 * weight-sorted tag chips, the HTML description, and the extra-description panel. With any other
 * kind it treats a TRUE value as a request to open a bottom sheet with the additional description.
 * It then resets that trigger in the view model.
 */
package app.trainingdetail;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewKt;
import androidx.lifecycle.Observer;

import com.google.android.material.chip.Chip;
import com.nfg.fizkult.R;

import app.binding.CarouselBinding;

import app.dialog.MultiModeBottomSheet;

import app.model.Service2;
import app.model.Tag;

import java.util.ArrayList;

import kotlin.Unit;

import systems.belsalio.chats_core.utils.ImageExtensionsKt;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

public final class ResultObserver implements Observer {
    /**
     * 0 handles the loaded service; every other value handles the bottom-sheet trigger.
     */
    public final int kind;
    public final ServiceDetailsFragment fragment;


    public ResultObserver(ServiceDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0:{
                Service2 item = (Service2) object;
                // A null service is ignored and leaves the screen as it was.
                if (item != null) {
                    ArrayList<String> list = item.getPhotoList();
                    if (list != null) {
                        if (!list.isEmpty()) {
                            fragment.imageAdapter.setItems(list);

                            // The slider indicator is only set up for two or more photos; a single
                            // photo gets no dots.
                            if (list.size() > 1){
                                int size = list.size();
                                int width = fragment.binding.indicator.getMeasuredWidth();
                                // Before the first layout pass the width is 0 and the dots would
                                // get a negative width, so this update runs again after the layout.
                                if (width == 0) {
                                    // The rerun repeats the whole binding, and returning here also
                                    // defers the tags and descriptions to that rerun.
                                    ViewKt.doOnNextLayout(fragment.binding.indicator, v -> {
                                        onChanged(object);
                                        return Unit.INSTANCE;
                                    });
                                    return;
                                }
                                Context context = fragment.requireContext();
                                // The gaps total size*12-1 dp in pixels. For example, 3 photos
                                // give 35 dp, which is 105 px at density 3. On a 1000 px indicator
                                // that leaves (1000-105)/3 = 298 px per dot, with integer division
                                // dropping the remainder.
                                int padding = ImageExtensionsKt.convertDpToPixels(context, (size * 12) - 1);

                                // Each indicator dot gets an equal share of the width left after the gaps
                                int itemWidth = (width - padding) / size;

                                float dotWidth = itemWidth;
                                // The same width for the normal and the current dot.
                                fragment.binding.indicator.setSliderWidth(dotWidth, dotWidth);
                                fragment.binding.indicator.setPageSize(list.size());
                                fragment.binding.indicator.notifyDataChanged();
                            }
                        } else {
                            // With an empty photo list (and with a null list, below), the pink
                            // background frame is shown instead.
                            View frame = fragment.binding.backgroundPink;
                            frame.setVisibility(0);
                        }
                    } else {
                        View frame2 = fragment.binding.backgroundPink;
                        frame2.setVisibility(0);
                    }

                    // Chips need requireContext(), which throws when the fragment is detached, so
                    // the whole tag block is skipped then.
                    if (fragment.getContext() != null) {
                        // A null tag list counts as empty. Duplicates, by Tag.equals, are dropped
                        // before sorting by ascending weight.
                        for (Object obj : CollectionsKt.sortedWith(
                                CollectionsKt.distinct(item.getTagList() != null ? item.getTagList() : new ArrayList<Tag>()),
                                new TagSortComparator()
                        )) {
                            Tag tag = (Tag) obj;

                            ServiceDetailsFragment fragment = this.fragment;
                            CarouselBinding binding = fragment.binding;
                            String str = tag.getTag();

                            Chip chip = null;
                            // A tag with no text produces no chip.
                            if (str != null) {
                                Chip chips = new Chip(fragment.requireContext(), null);
                                chips.setText(str);
                                chips.setChipBackgroundColorResource(R.color.gray4);
                                chips.setTextColor(ContextCompat.getColor(chips.getContext(), R.color.text));
                                chips.setTextAppearance(R.style.tv14SemiBold);
                                // The chips are display-only and react to no taps.
                                chips.setClickable(false);
                                chip = chips;
                            }
                            if (chip != null) {
                                binding.chips.addView(chip);
                            }
                        }
                    }

                    String fullDescription = item.getFullDescription();
                    if (fullDescription == null || fullDescription.length() == 0) {
                        // An empty description hides the title view. Otherwise the text is parsed
                        // as HTML in legacy mode (flag 0).
                        fragment.binding.title.setVisibility(8);
                    } else {
                        fragment.binding.title.setText(HtmlCompat.fromHtml(item.getFullDescription(), 0));
                    }

                    String descr = item.getAddDescription();
                    if(!(descr == null || descr.length() == 0)){
                        // The panel is visible only when the additional description has text.
                        fragment.binding.panel.setVisibility(0);
                    } else {
                        fragment.binding.panel.setVisibility(8);
                    }
                }
            }
                break;
            default:{
                // Opens the additional description once and then resets the trigger
                if (object != null && object.equals(Boolean.TRUE)){
                    // The service is read from the view model at the moment of the trigger, not
                    // passed with it.
                    Service2 item = fragment.viewModel.trainingInfo.getValue();
                    if(item != null){
                        String addDesc = item.getAddDescription();
                        // Only a null description skips the sheet; an empty string still opens it.
                        if(addDesc != null){
                            new MultiModeBottomSheet(item.getName(), addDesc).show(fragment.getChildFragmentManager(), "BottomSheetDialog");
                        }
                    }
                    // LiveData gives its latest value to a new or re-subscribed observer, so
                    // leaving TRUE would reopen the sheet. The resulting null reaches this
                    // observer and fails the check above.
                    fragment.viewModel.showBottomSheet.setValue(null);
                }
            }
        }
    }
}
