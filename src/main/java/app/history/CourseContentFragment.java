/*
 * Shows the content list of one Service2 course in a RecyclerView. The constructor builds an
 * ItemAdapter whose callbacks fill each row and publish clicks to CourseViewModel.selectedItem.
 * onCreateView inflates the layout, creates the view model, wires the list, sends a CourseContent
 * request for the service uid, and then observes sections and selectedItem through the view's
 * lifecycle. The viewModel8 and binding fields are null until onCreateView runs, and each access
 * checks them and throws if they are unset. onDestroyView empties itemCache through clearViews.
 */
package app.history;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.nfg.fizkult.R;

import app.binding.RecyclerViewBinding;

import app.observers.CachedViewFragment;
import app.observers.ObserverDispatcher;

import account.ChangeObserver;

import app.balance.history.ViewModelFactory;
import app.callbacks2.MultiCallback;
import app.model.ApiCommonRequestObject;
import app.model.CourseContent;
import app.model.Service2;
import app.ui.common.ItemAdapter;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

public final class CourseContentFragment extends CachedViewFragment {

    public static final int DEFAULT_MODE = 0;

    public final ItemAdapter adapter;
    public RecyclerViewBinding binding;
    /**
     * Raw LinkedHashMap that clearViews empties when the view is destroyed.
     */
    public final LinkedHashMap itemCache;
    public final Service2 service;
    /**
     * Assigned in onCreateView from a fragment-scoped ViewModelProvider; read through getViewModel
     * or the null checks below.
     */
    public CourseViewModel viewModel8;

    /**
     * Throws through Intrinsics when called before onCreateView has set viewModel8; otherwise
     * returns it.
     */
    public final CourseViewModel getViewModel() {
        CourseViewModel viewModel = this.viewModel8;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return viewModel;
    }

    /**
     * Only stores the service and creates the adapter with an empty list. The click callback
     * relies on viewModel8, which is set only in onCreateView.
     */
    public CourseContentFragment(Service2 service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.itemCache = new LinkedHashMap();
        this.service = service;
        ArrayList arrayList = new ArrayList();
        ItemAdapter.ItemCallbacks itemCallbacks = new ItemAdapter.ItemCallbacks() {

            @Override
            public final void onItemClick(View view, Object obj, int i, ItemAdapter itemAdapter) {
                CourseContent item = (CourseContent) obj;
                CourseContentFragment courseContentFragment = CourseContentFragment.this;
                CourseViewModel courseViewModel = courseContentFragment.viewModel8;
                if (courseViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                courseViewModel.selectedItem.setValue(item);
            }

            @Override
            public final void onBind(View view, Object obj, int i, ItemAdapter adapter) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                CourseContent item = (CourseContent) obj;
                ((TextView) view.findViewById(R.id.tvSectionName)).setText(item.getGroupName());
                ((TextView) view.findViewById(R.id.tvTitle)).setText(item.getName());
                ((TextView) view.findViewById(R.id.tvDescription)).setText(item.getSize());
                Glide.with(view.getContext()).load(item.getPhoto()).into((ImageView) view.findViewById(R.id.image));
                // The section header is shown only for the first item of each group
                boolean sameGroup = false;
                // Compares this row's group with the previous row's group; areEqual treats two
                // nulls as equal. For groups A, A, B, row 0 shows header A, row 1 hides its header
                // and top separator, and row 2 shows header B.
                if (i > 0 && Intrinsics.areEqual(((CourseContent) adapter.getItems().get(i - 1)).getGroupName(), item.getGroupName())) {
                    sameGroup = true;
                }
                if (sameGroup) {
                    ((TextView) view.findViewById(R.id.tvSectionName)).setVisibility(8);
                    view.findViewById(R.id.separatorTop).setVisibility(8);
                } else {
                    String groupName = item.getGroupName();
                    // 1 means the group name is null or empty. In that case the header text is
                    // hidden (8, View.GONE), but the separator is still shown because the group
                    // changed.
                    int emptyGroup = 1;
                    if (groupName != null && groupName.length() != 0) {
                        emptyGroup = 0;
                    }
                    TextView tvStatus = (TextView) view.findViewById(R.id.tvSectionName);
                    if (emptyGroup != 0) {
                        tvStatus.setVisibility(8);
                    } else {
                        // 0 is View.VISIBLE. Recycled rows need both branches so that visibility
                        // left by an earlier item is reset.
                        tvStatus.setVisibility(0);
                    }
                    view.findViewById(R.id.separatorTop).setVisibility(0);
                }
            }
        };
        this.adapter = new ItemAdapter(arrayList, R.layout.item_course_content, itemCallbacks);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        setHasOptionsMenu(true);
        ViewDataBinding viewDataBindingInflate = DataBindingUtil.inflate(inflater, R.layout.fragment_course_content_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingInflate, "inflate(\n               …      false\n            )");
        this.binding = (RecyclerViewBinding) viewDataBindingInflate;
        viewDataBindingInflate.setLifecycleOwner(this);
        Activity activity = getActivity();
        // Without an attached activity there is no Application for the factory, so the method
        // fails with IllegalArgumentException.
        if (activity == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        Application application = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireNotNull(activity).application");
        ViewModelFactory viewModelFactory = new ViewModelFactory(application, 6);
        // A ViewModelProvider scoped to this fragment returns the same CourseViewModel across
        // configuration changes; the factory builds it on first use.
        CourseViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(CourseViewModel.class);
        this.viewModel8 = viewModel;
        RecyclerViewBinding recyclerViewBinding = this.binding;
        if (recyclerViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        recyclerViewBinding.setViewModel(viewModel);
        CourseViewModel courseViewModel = this.viewModel8;
        if (courseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        observeViewModel(courseViewModel);
        RecyclerViewBinding recyclerViewBinding2 = this.binding;
        if (recyclerViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerViewBinding2.recyclerView.setLayoutManager(layoutManager);
        RecyclerViewBinding recyclerViewBinding3 = this.binding;
        if (recyclerViewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        recyclerViewBinding3.recyclerView.setAdapter(this.adapter);
        CourseViewModel courseViewModel2 = this.viewModel8;
        if (courseViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Service2 serviceData = this.service;
        Intrinsics.checkNotNullParameter(serviceData, "service");
        String uid = serviceData.getUid();
        // With a null uid no request is sent, and isLoading and hasError keep their previous
        // values.
        if (uid != null) {
            // Loading starts and any earlier error is cleared before the request is queued.
            courseViewModel2.isLoading.set(true);
            courseViewModel2.hasError.set(false);
            // HistoryListTypeToken supplies the Gson Type that the response is parsed into.
            TypeToken typeToken = new HistoryListTypeToken();
            Application context = courseViewModel2.getApplication();
            Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
            RequestType requestType = RequestType.CourseContent;
            Type type = typeToken.getType();
            Intrinsics.checkNotNullExpressionValue(type, "type");
            // The request carries the uid in an ApiCommonRequestObject. A MultiCallback wrapping
            // the view model and the view model's refreshCallback are passed as the request's two
            // callbacks.
            ApiRequest request = new ApiRequest(context, requestType, type, new ApiCommonRequestObject(uid), new MultiCallback(25, courseViewModel2), courseViewModel2.refreshCallback);
            // Queued on the app-wide request queue, so a request is sent every time the view is
            // created.
            App.AppAccessors.getRequestQueue().add(request);
        }
        CourseViewModel courseViewModel3 = this.viewModel8;
        if (courseViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and are not stacked when it is recreated.
        courseViewModel3.sections.observe(getViewLifecycleOwner(), new ObserverDispatcher(13, this));
        CourseViewModel courseViewModel4 = this.viewModel8;
        if (courseViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        courseViewModel4.selectedItem.observe(getViewLifecycleOwner(), new ChangeObserver(10, this));
        RecyclerViewBinding recyclerViewBinding4 = this.binding;
        if (recyclerViewBinding4 != null) {
            return recyclerViewBinding4.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Empties itemCache after the base class has torn down the view.
        clearViews();
    }

    @Override
    public final void clearViews() {
        this.itemCache.clear();
    }
}
