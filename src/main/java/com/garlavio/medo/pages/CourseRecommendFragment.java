/*
 * Shows recommended courses as a list inside a dialog fragment. The constructor wires a lazily
 * created MedoClassroomViewModel whose store, extras and factory all come from this fragment,
 * through the supplier classes. onCreateView inflates the binding. onViewCreated builds the
 * empty-state view and reads two boolean arguments. It then asks the view model for
 * recommendations through a callback. The callback flattens every recommendation's course list
 * into one adapter, or shows the empty state when there is nothing to list. binding must be set
 * before onViewCreated or the callback use it.
 */
package com.garlavio.medo.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.CourseRecommend;
import com.garlavio.data.CourseRecommendResult;
import com.garlavio.doriff.R;
import com.garlavio.medo.viewmodels.MedoClassroomViewModel;

import kotlin.jvm.functions.Function1;

import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import app.binding.ClassroomBinding;
import app.binding.ActionItemBinding;

import app.comment.CourseRecommendAdapter;

import app.config.DeviceUtils;
import app.config.MessageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.device.bridge.ColumnSpacingDecoration;

public final class CourseRecommendFragment extends HiltPageDialogFragment {

	/**
	 * Assigned in onViewCreated; while null, updateEmptyView does nothing.
	 */
	public MessageView emptyViewHelper;
	/**
	 * Assigned in onCreateView; the reads below throw UninitializedPropertyAccessException if it
	 * is still null.
	 */
	public ClassroomBinding binding;
	/**
	 * First getValue creates the view model, or returns the existing one from this fragment's
	 * store.
	 */
	public final Lazy viewModelDelegate;

	public final MedoClassroomViewModel getViewModel()
	{
		return (MedoClassroomViewModel)viewModelDelegate.getValue();
	}

	private final void updateEmptyView()
	{
		MessageView emptyView = emptyViewHelper;
		// Makes a call that comes before onViewCreated a silent no-op.
		if (emptyView == null) return;

		MessageView messageView;

		if (emptyView == null) {
		    Intrinsics.throwUninitializedPropertyAccessException("emptyViewHelper");
            messageView = null;
		} else {
            messageView = emptyView;
        }

        ClassroomBinding classroomBinding = binding;
        if (classroomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            classroomBinding = null;
        }
		RecyclerView.Adapter adapter = classroomBinding.list.getAdapter();
		// No adapter counts as zero items, so the empty view is shown.
		int count =  adapter != null?adapter.getItemCount():0;
		// Passes true for 0 items and false for, say, 3 items.
		messageView.setVisible(!(count > 0));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Stored in the field as well as returned, because onViewCreated and the result callback
		// read it later.
		ClassroomBinding classroomBinding = binding = ClassroomBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(classroomBinding, "inflate(...)");
        return classroomBinding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
        ClassroomBinding classroomBinding = binding;
        if (classroomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            classroomBinding = null;
        }
        ActionItemBinding emptyLayout = classroomBinding.emptyLayout;
        Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
        // Wraps the emptyLayout include and gives it the no-result message.
        MessageView messageView = new MessageView(emptyLayout);
        messageView.setContentRes(R.string.no_result_tips);
        emptyViewHelper = messageView;

        Bundle courseArgs = getArguments();
        // Missing arguments or a missing key both give false; the value is forwarded to
        // fetchCourseRecommend.
        boolean isGuideCourse = courseArgs != null?courseArgs.getBoolean("is_guide_course", false):false;

        Bundle paddingArgs = getArguments();
        // Only the item decoration uses this flag; the callback captures it.
        boolean needPaddingTop = paddingArgs != null?paddingArgs.getBoolean("is_need_padding_top", false):false;

        // Local callback that captures needPaddingTop and reaches the fragment's private state
        // through the static accessors below.
        final class RecommendResultCallback extends Lambda implements Function1 {
            public RecommendResultCallback() {
                super(1);
            }

            public final void handleResult(CourseRecommendResult r) {
                Intrinsics.checkNotNullParameter(r, "r");
                // A failed result returns without touching the list or the empty view, so whatever
                // was shown before stays.
                if (!r.isSucceed()) {
                    return;
                }
                CourseRecommendResult.Data data = r.getData();
                List<CourseRecommend> list = data != null?data.getList():null;
                // Null data, a null list and an empty list all end in the empty state.
                if (list == null || list.isEmpty()) {
                    CourseRecommendFragment.refreshEmptyState(CourseRecommendFragment.this);
                    return;
                }

                ArrayList itemList = new ArrayList();

                // Flattens the lists; for example, recommendations with 2, null and 3 courses give
                // 5 items in their original order.
                for (CourseRecommend courseRecommend : list) {
                    List courseList = courseRecommend.getCourseList();
                    if (courseList != null && !courseList.isEmpty()) {
                        List innerCourseList = courseRecommend.getCourseList();
                        Intrinsics.checkNotNull(innerCourseList);
                        itemList.addAll(innerCourseList);
                    }
                }
                // Every recommendation had a null or empty course list.
                if (itemList.isEmpty()) {
                    CourseRecommendFragment.refreshEmptyState(CourseRecommendFragment.this);
                } else {
                    ClassroomBinding classroomBinding = CourseRecommendFragment.getBinding(CourseRecommendFragment.this);
                    if (classroomBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        classroomBinding = null;
                    }

                    LinearLayoutManager layoutManager;
                    // GridLayoutManager extends LinearLayoutManager, so one variable holds either
                    // a 2-column grid on tablets or a vertical list (orientation 1) otherwise.
                    if (DeviceUtils.isTablet()) {
                        layoutManager = new GridLayoutManager(CourseRecommendFragment.this.requireContext(), 2);
                    } else {
                        layoutManager = new LinearLayoutManager(CourseRecommendFragment.this.getContext(), 1, false);
                    }

                    classroomBinding.list.setLayoutManager(layoutManager);
                    ClassroomBinding classroomBinding2 = CourseRecommendFragment.getBinding(CourseRecommendFragment.this);
                    if (classroomBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        classroomBinding2 = null;
                    }

                    RecyclerView recyclerView = classroomBinding2.list;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
                    ViewUtils.setupScrolling(recyclerView);
                    ClassroomBinding classroomBinding3 = CourseRecommendFragment.getBinding(CourseRecommendFragment.this);
                    if (classroomBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        classroomBinding3 = null;
                    }

                    // Spacing depends on the tablet flag and on the padding-top argument read
                    // earlier.
                    classroomBinding3.list.addItemDecoration(new ColumnSpacingDecoration(DeviceUtils.isTablet(), needPaddingTop));
                    ClassroomBinding classroomBinding4 = CourseRecommendFragment.getBinding(CourseRecommendFragment.this);
                    if (classroomBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        classroomBinding4 = null;
                    }

                    // The adapter gets the flattened items and a click handler bound to this
                    // fragment.
                    classroomBinding4.list.setAdapter(new CourseRecommendAdapter(itemList, new CourseDetailClickHandler(CourseRecommendFragment.this)));
                }
            }

            @Override
            public Object invoke(Object o) {
                handleResult((CourseRecommendResult)o);
                return Unit.INSTANCE;
            }
        }

        getViewModel().fetchCourseRecommend(isGuideCourse, new RecommendResultCallback());
	}

	/**
	 * Static bridge that lets the local callback class call the private updateEmptyView.
	 */
	public static final void refreshEmptyState(CourseRecommendFragment $this) {
		$this.updateEmptyView();
	}

	/**
	 * Static bridge that returns the raw field, which may be null; callers perform their own null
	 * check.
	 */
	public static final ClassroomBinding getBinding(CourseRecommendFragment $this) {
		return $this.binding;
	}

	/**
	 * The three suppliers share one lazy owner, so store, extras and factory all resolve against
	 * the same owner, this fragment. LazyThreadSafetyMode.NONE adds no locking, so the first
	 * access is expected on a single thread.
	 */
	public CourseRecommendFragment() {
		CourseRecommendFragmentSupplier fragmentSupplier = new CourseRecommendFragmentSupplier(this);
        Lazy storeOwnerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CourseRecommendStoreOwnerSupplier(fragmentSupplier));

		viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MedoClassroomViewModel.class),
            new CourseRecommendViewModelStoreSupplier(storeOwnerLazy),
            new CourseRecommendCreationExtrasSupplier(null, storeOwnerLazy),
            new CourseRecommendViewModelFactorySupplier(this, storeOwnerLazy));
	}
}
