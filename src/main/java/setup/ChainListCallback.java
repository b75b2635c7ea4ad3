/*
 * Volley success listener for chain lists, with `mode` choosing what happens to the list. Mode 0
 * ends loading, marks the entry whose code matches the view model's selected chain as enabled, and
 * publishes the list through `getChains()`. Any other mode serializes the list to JSON and writes
 * it to an app-private file named by GymScreen.RelatedCustomers. ProfileCallback creates the mode
 * 1 instance for the related-customers request.
 */
package setup;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;

import app.ui.common.GymScreen;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.Chain;

import util.PriceFormatter;

public final class ChainListCallback implements Response.Listener {
    public final int mode;
    public final OnboardingViewModel owner;

    public ChainListCallback(OnboardingViewModel onboardingViewModel, int i) {
        this.mode = i;
        this.owner = onboardingViewModel;
    }

    @Override
    public final void onResponse(Object obj) {
        OnboardingViewModel this$0 = this.owner;
        int i = this.mode;
        switch (i) {
            case 0:
                ArrayList array = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.isLoading.set(false);
                Intrinsics.checkNotNullExpressionValue(array, "it");

                // Mark the currently selected chain in the loaded list
                Chain selected = null;
                // Only the first match is enabled. With no selected chain, the comparison is
                // against null, so an item whose code is null would match.
                for (Object item : array) {
                    Chain current = this$0.selectedChain;
                    if (Intrinsics.areEqual(((Chain) item).getCode(), current != null ? current.getCode() : null)) {
                        selected = (Chain) item;
                        break;
                    }
                }
                if (selected != null) {
                    selected.enabled = true;
                }

                ((MutableLiveData) this$0.getChains()).setValue(array);
                break;
            default:
                ArrayList relatedChains = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                Context contextRelatedChains = this$0.getApplication();
                Intrinsics.checkNotNullExpressionValue(contextRelatedChains, "getApplication()");
                Intrinsics.checkNotNullExpressionValue(relatedChains, "it");

                GymScreen fileNameRelatedChains = GymScreen.RelatedCustomers;

                String content = PriceFormatter.toJson(relatedChains);

                Intrinsics.checkNotNullParameter(fileNameRelatedChains, "fileName");
                // The file mode 0 is Context.MODE_PRIVATE, which replaces any earlier file.
                // Try-with-resources closes the writer, and a failed write is ignored, so the file
                // may be missing or stale.
                try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(contextRelatedChains.openFileOutput(fileNameRelatedChains.getValue(), 0))) {
                    outputStreamWriter.write(content);
                } catch (IOException unused) {
                }
                break;
        }
    }
}
