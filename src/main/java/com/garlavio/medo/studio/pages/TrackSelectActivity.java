/*
 * Screen that lists preset tracks of one type, lets the user pick one, and returns it to the
 * caller as the activity result. Callers start it through Companion.launch, which puts the "type"
 * and "selected_track" extras that onCreate reads back. onCreate builds the list and adapter, then
 * observes TrackSelectModel's tracks result: page 1 replaces the rows and later pages append to
 * them. It then requests the first page, and scrolling to the end requests the next one. The view
 * model is created lazily from this activity's store and default factory.
 */
package com.garlavio.medo.studio.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PresetTrackAdapter;

import com.garlavio.data.SongTrack;
import com.garlavio.data.TracksResult;
import com.garlavio.doriff.R;
import com.garlavio.medo.studio.viewmodels.TrackSelectModel;

import app.binding.TrackSelectBinding;

import app.navigation.DividerDecoration;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.music.theory.InstrumentTypes;

// Kotlin class
public final class TrackSelectActivity extends Hilt_TrackSelectActivity{
	/**
	 * Holds launch, the entry point that builds the intent this activity expects.
	 */
	public static final Companion Companion = new Companion();
	public TrackSelectBinding binding;
	/**
	 * Stays null when the caller passes no selected track; the click handler then treats every tap
	 * as a new choice.
	 */
	public SongTrack selectedTrack;
	/**
	 * Never null after onCreate, because a missing "type" extra becomes an empty string.
	 */
	public String trackType;
	public final Lazy viewModel;
	
	public TrackSelectActivity() {
		ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this);
		// Inside this class the nested CreationExtrasProducer shadows the package-level one of the
		// same name. With a null producer, the model gets the activity's default creation extras.
		this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TrackSelectModel.class), new ViewModelStoreProducer(this), (Function0) factoryProducer, (Function0) new CreationExtrasProducer(null, this));
	}
	
	/**
	 * These static accessors return the raw fields, so they give null if they are read before
	 * onCreate assigns them.
	 */
	public static final TrackSelectBinding getBinding(TrackSelectActivity $this) {
		return $this.binding;
	}
	
	public static final SongTrack getSelectedTrack(TrackSelectActivity $this) {
		return $this.selectedTrack;
	}
	
	public static final String getTrackType(TrackSelectActivity $this) {
		return $this.trackType;
	}
	
	public static final TrackSelectModel getViewModelOf(TrackSelectActivity $this) {
		return $this.getViewModel();
	}
	
	public final TrackSelectModel getViewModel() {
		// The first call creates or fetches the TrackSelectModel from the activity's
		// ViewModelStore; later calls return the same instance.
		return (TrackSelectModel) this.viewModel.getValue();
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		TrackSelectBinding inflate = TrackSelectBinding.inflate(this.getLayoutInflater());
		Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
		this.binding = inflate;
		TrackSelectBinding trackSelectBinding = binding;
		String type = null;
		// The helper always throws, so the null assignment after it never runs; every binding and
		// type check below follows this pattern.
		if (trackSelectBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			trackSelectBinding = null;
		}
		setContentView(trackSelectBinding.getRoot());
		String trackType = getIntent().getStringExtra("type");
		if (trackType == null) {
			trackType = "";
		}
		this.trackType = trackType;
		// A missing extra leaves selectedTrack null.
		Parcelable parcelableExtraCompat = (Parcelable) ContextUtilsKt.getParcelableExtraCompat(this.getIntent(), "selected_track", SongTrack.class);
		this.selectedTrack = (SongTrack) parcelableExtraCompat;
		TrackSelectBinding trackSelectBinding2 = this.binding;
		if (trackSelectBinding2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			trackSelectBinding2 = null;
		}
		TextView textView = trackSelectBinding2.title.titleText;
		InstrumentTypes instance = InstrumentTypes.INSTANCE;
		String s = this.trackType;
		if (s == null) {
			Intrinsics.throwUninitializedPropertyAccessException("type");
			s = null;
		}
		// The title is the display name that InstrumentTypes gives for the requested track type.
		textView.setText((CharSequence) instance.getTrackTypeName(this, s));
		TrackSelectBinding trackSelectBinding4 = this.binding;
		if (trackSelectBinding4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			trackSelectBinding4 = null;
		}
		trackSelectBinding4.list.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(this));
		TrackSelectBinding trackSelectBinding5 = this.binding;
		if (trackSelectBinding5 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			trackSelectBinding5 = null;
		}
		RecyclerView recyclerView = trackSelectBinding5.list;
		
		DividerDecoration decoration =
				new DividerDecoration(this, getColor(R.color.divider_line), DimensionUtilsKt.dpToPx((Number) 4));
		recyclerView.addItemDecoration((RecyclerView.ItemDecoration) decoration);
		TrackSelectBinding trackSelectBinding6 = this.binding;
		if (trackSelectBinding6 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			trackSelectBinding6 = null;
		}
		// The adapter starts with an empty list, and the tracks observer fills it. The current
		// selection is handed to it alongside.
		PresetTrackAdapter adapter = new PresetTrackAdapter(this, this.selectedTrack, new java.util.ArrayList(), new Function1() {
			public final void onTrackClick(SongTrack it) {
				Intrinsics.checkNotNullParameter(it, "it");
				SongTrack track = selectedTrack;
				// Tracks are compared by trackId. Example: with selected id 7, tapping id 7 sets
				// no result, so the caller sees the default cancelled result; tapping id 9 returns
				// RESULT_OK with that track under "track".
				if (track == null || it.getTrackId() != track.getTrackId()) {
					TrackSelectActivity.this.setResult(RESULT_OK, new Intent().putExtra("track", (Parcelable) it));
				}

				// The screen closes after every tap, whether or not a result was set.
				TrackSelectActivity.this.finish();
			}
			public Object invoke(Object track) {
				this.onTrackClick((SongTrack) track);
				return Unit.INSTANCE;
			}
		});
		trackSelectBinding6.list.setAdapter((RecyclerView.Adapter) adapter);
		// Observing with this activity as lifecycle owner means updates arrive only while it is
		// started, and the observer is removed when the activity is destroyed.
		LiveData tracks = this.getViewModel().getTracksResult();
		FunctionObserver functionObserver =
				new FunctionObserver(new Function1() {
			public final void onResult(TracksResult it) {
				if (it.isSucceed()) {
					TrackSelectModel trackSelectModel = TrackSelectActivity.getViewModelOf(TrackSelectActivity.this);
					PresetTrackAdapter adapter = null;
					// The model's current page picks the update mode: page 1 swaps the whole list
					// and any other page extends it. Missing data passes null to the adapter.
					if (trackSelectModel.getCurrentPage() == 1) {
						TrackSelectBinding trackSelectBinding3 = TrackSelectActivity.getBinding(TrackSelectActivity.this);
						if (trackSelectBinding3 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							trackSelectBinding3 = null;
						}
						RecyclerView.Adapter adapter2 = trackSelectBinding3.list.getAdapter();
						if (adapter2 instanceof PresetTrackAdapter) {
							adapter = (PresetTrackAdapter) adapter2;
						}

						if (adapter != null) {
							TracksResult.Data data = it.getData();
							adapter.replaceTracks(data != null ? data.getList() : null);
						}
					} else {
						TrackSelectBinding trackSelectBinding4 = TrackSelectActivity.getBinding(TrackSelectActivity.this);
						if (trackSelectBinding4 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							trackSelectBinding4 = null;
						}

						RecyclerView.Adapter adapter3 = trackSelectBinding4.list.getAdapter();
						if (adapter3 instanceof PresetTrackAdapter) {
							adapter = (PresetTrackAdapter) adapter3;
						}

						if (adapter != null) {
							TracksResult.Data data2 = it.getData();
							adapter.appendTracks(data2 != null ? data2.getList() : null);
						}
					}
				} else {
					// A failed load leaves the list unchanged and shows the result's user-facing
					// message as a toast.
					ToastUtils.showToast(TrackSelectActivity.this, it.msgForUi(), 0, 2, null);
				}
			}
			public Object invoke(Object v0) {
				onResult((TracksResult) v0);
				return Unit.INSTANCE;
			}
		});
		tracks.observe(this, (Observer) functionObserver);
		TrackSelectModel model = this.getViewModel();
		String sTrackType = this.trackType;
		if (sTrackType == null) {
			Intrinsics.throwUninitializedPropertyAccessException("type");
		} else {
			type = sTrackType;
		}
		// The first request passes false, while the load-more callback below passes true for later
		// pages.
		model.loadTracks(type, false);
		TrackSelectBinding binding3 = binding;
		if (binding3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		TrackSelectBinding trackSelectBinding3 = binding3;
		RecyclerView list =  trackSelectBinding3.list;
		Intrinsics.checkNotNullExpressionValue(list, "list");
		// Loads the next page when the list asks for more
		ViewUtils.onLoadMore(list, (Function0) new Function0() {
			public final void loadMore() {
				TrackSelectModel viewModel = TrackSelectActivity.getViewModelOf(TrackSelectActivity.this);
				String currentType = TrackSelectActivity.getTrackType(TrackSelectActivity.this);
				if (currentType == null) {
					Intrinsics.throwUninitializedPropertyAccessException("type");
					currentType = null;
				}
				viewModel.loadTracks(currentType, true);
			}
			public Object invoke() {
				this.loadMore();
				return Unit.INSTANCE;
			}
		});
	}
	
	/**
	 * Adapts a Kotlin Function1 to a LiveData Observer, so onChanged simply forwards the value.
	 */
	public static final class FunctionObserver implements Observer, FunctionAdapter{
		public final Function1 function;
		
		public FunctionObserver(final Function1 function1) {
			this.function = function1;
		}

		public final boolean equals(final Object o) {
			// Equality and hash code follow the wrapped function, so two adapters around the same
			// function count as the same observer.
			return o instanceof Observer && o instanceof FunctionAdapter && Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
		}
		
		public final Function getFunctionDelegate() {
			return this.function;
		}

		public final int hashCode() {
			return this.getFunctionDelegate().hashCode();
		}
		
		public final void onChanged(final Object o) {
			this.function.invoke(o);
		}
	}
	
	public static final class Companion {
		public Companion() {
		}
		
		/**
		 * The type must be non-null, while selectedTrack may be null. The extra keys must match
		 * the ones onCreate reads.
		 */
		public final void launch(ActivityResultLauncher launcher, Context context, String type, SongTrack selectedTrack) {
			Intrinsics.checkNotNullParameter(launcher, "launcher");
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(type, "type");
			Intent intent = new Intent(context, TrackSelectActivity.class).putExtra("type", type).putExtra("selected_track", (Parcelable) selectedTrack);
			Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
			launcher.launch(intent);
		}
	}
	
	// Kotlin class
	public final static class ViewModelFactoryProducer extends Lambda implements Function0{
		public final ComponentActivity owner;
		
		public ViewModelFactoryProducer(ComponentActivity owner) {
			super(0);
			this.owner = owner;
		}
		
		@Override
		public final ViewModelProvider.Factory invoke() {
			return this.owner.getDefaultViewModelProviderFactory();
		}
	}
	
	// Kotlin class
	public final static class ViewModelStoreProducer extends Lambda implements Function0{
		public final ComponentActivity owner;
		
		public ViewModelStoreProducer(ComponentActivity owner) {
			super(0);
			this.owner = owner;
		}

		@Override
		public final ViewModelStore invoke() {
			return owner.getViewModelStore();
		}
	}
	
	// Kotlin class
	public final static class CreationExtrasProducer extends Lambda implements Function0{
		public final Function0 producer;
		
		public final ComponentActivity owner;
		
		public CreationExtrasProducer(final Function0 producer, final ComponentActivity owner) {
			super(0);
			this.producer = producer;
			this.owner = owner;
		}
		
		@Override
		public final CreationExtras invoke() {
			CreationExtras extras;
			Function0 producer = this.producer;
			if ((producer != null) && (extras = (CreationExtras) producer.invoke()) != null)
				return extras;
			return ((ComponentActivity) this.owner).getDefaultViewModelCreationExtras();
		}
	}
}
