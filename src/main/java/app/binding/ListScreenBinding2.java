package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nfg.fizkult.R;

import notifications.NotificationsViewModel;
import app.observers.AvailableFeaturesViewModel;

/**
 * Shows the error icon and title from the observed error flag, and switches between the progress
 * bar and the list from the loading flag.
 */
public final class ListScreenBinding2 extends SwipeListBinding
{
/**
 * Slots 5 and 6 are found by view id. Slots 0 to 4 are the views whose tags are cleared in the
 * constructor.
 */
public static final SparseIntArray viewIndexMap = new SparseIntArray();

// Bits: 1 hasError, 2 isLoading, 4 view model, 8 first bind
public long dirtyFlags = -1L;

public final AppCompatImageView icon;

public final AppCompatTextView title;

static {
viewIndexMap.put(R.id.toolbar , 5);
viewIndexMap.put(R.id.ivBack , 6);
}

public ListScreenBinding2(DataBindingComponent bindings, View root)
{
// 7 is the slot count, covering indexes 0 to 6 used below.
this(bindings, root, mapBindings(bindings, root, 7, null, viewIndexMap));
}

private ListScreenBinding2(DataBindingComponent bindings, View root, Object[] bindingsVars)
{
super(bindings, root, (ImageView)bindingsVars[6] , (ProgressBar)bindingsVars[3] , (RecyclerView)bindingsVars[4] , (SwipeRefreshLayout)bindingsVars[0] );

final Toolbar toolbar = (Toolbar)bindingsVars[5];

icon = (AppCompatImageView)bindingsVars[1];

icon.setTag(null);

title = (AppCompatTextView)bindingsVars[2];

title.setTag(null);

progressBar.setTag(null);

recyclerView.setTag(null);

swipeRefreshLayout.setTag(null);

root.setTag(R.id.dataBinding, this);

// Bit 8 matches both masks in executeBindings, so the first pass writes all four views.
synchronized (this)
{
dirtyFlags = 8L;
}

requestRebind();
}

@Override
public final void executeBindings()
{
long dirtyFlags;

// Read and cleared under the lock, so a change reported during binding sets fresh bits for the
// next pass instead of being lost.
synchronized (this)
{
dirtyFlags = this.dirtyFlags;

this.dirtyFlags = 0L;
}

final AvailableFeaturesViewModel viewModel = this.viewModel;

int loadingVisibility = 0;
int errorVisibility;
int listVisibility;

if ((dirtyFlags & 0xfL) != 0L)
{
ObservableBoolean viewModelIsLoading = null;
// 0xd is 1 + 4 + 8: the error flag changed, a new view model arrived, or this is the first bind.
long errorFlags = dirtyFlags & 0xdL;
if (errorFlags != 0L)
{
ObservableBoolean viewModelHasError;
if (viewModel != null)
{
viewModelHasError = viewModel.hasError;
}
else
{
viewModelHasError = null;
}
updateRegistration(0, viewModelHasError);

boolean hasError;
if (viewModelHasError != null)
{
hasError = viewModelHasError.get();
}
else
{
hasError = false;
}

if (errorFlags != 0L)
{
dirtyFlags |= hasError ? 0x80L : 0x40L;
}

errorVisibility = hasError ? View.VISIBLE : View.GONE;
}
else
{
errorVisibility = 0;
}

// 0xe is 2 + 4 + 8, so an error change alone leaves the loading views untouched.
long loadingFlags = dirtyFlags & 0xeL;
if (loadingFlags != 0L)
{
if (viewModel != null)
{
viewModelIsLoading = viewModel.isLoading;
}
updateRegistration(1, viewModelIsLoading);

boolean isLoading;
if (viewModelIsLoading != null)
{
isLoading = viewModelIsLoading.get();
}
else
{
isLoading = false;
}

if (loadingFlags != 0L)
{
if (isLoading)
{
dirtyFlags |= 0x20L;
dirtyFlags |= 0x200L;
}
else
{
dirtyFlags |= 0x10L;
dirtyFlags |= 0x100L;
}
}

// The list and progress bar are always shown opposite each other. With no view model both flags
// read false, so the list shows and the icon and title stay gone.
loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
listVisibility = isLoading ? View.GONE : View.VISIBLE;
}
else
{
listVisibility = 0;
}
}
else
{
errorVisibility = 0;
listVisibility = 0;
}

if ((dirtyFlags & 0xdL) != 0L)
{
this.icon.setVisibility(errorVisibility);
this.title.setVisibility(errorVisibility);
}
if ((dirtyFlags & 0xeL) != 0L)
{
this.progressBar.setVisibility(loadingVisibility);
this.recyclerView.setVisibility(listVisibility);
}
}

@Override
public final boolean onFieldChange(int localFieldId , Object object , int fieldId)
{
boolean changed = false;

// localFieldId is the slot given to updateRegistration: 0 for the error flag, 1 for loading. Other
// slots are ignored, and only fieldId 0 marks a change.
if (localFieldId != 0)
{
if (localFieldId != 1)
{
return false;
}

return onChangeIsLoading(fieldId);
}

if (fieldId == 0)
{
synchronized (this)
{
dirtyFlags |= 1L;
changed = true;
}
}

return changed;
}

@Override
public final void setViewModel(NotificationsViewModel viewModel)
{
this.viewModel = viewModel;

synchronized (this)
{
// Bit 4 is in both masks, so a new view model re-registers both flags and rewrites every view.
dirtyFlags |= 4L;
}

notifyPropertyChanged(BR.viewModel);

requestRebind();
}

public final boolean onChangeIsLoading(int fieldId)
{
if (fieldId == 0)
{
synchronized (this)
{
dirtyFlags |= 2L;

return true;
}
}

return false;
}

@Override
public final boolean hasPendingBindings()
{
synchronized (this)
{
if (dirtyFlags != 0L)
{
return true;
}

return false;
}
}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((NotificationsViewModel) variable);
            return true;
        }
        return false;
    }
}
