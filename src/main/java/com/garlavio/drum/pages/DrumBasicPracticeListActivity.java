/*
 * Shows a list of drum practices for one PracticeType passed in the launching intent. Callers
 * build that intent through Companion.from(context), may set the type with withPracticeType, then
 * call buildIntent or start. onCreate inflates the layout, reads the type back from the same
 * "practice_type" extra and puts its name in the title bar. It then hosts a
 * DrumPracticeListFragment that receives the type in its arguments; with no type the activity
 * finishes at once.
 */
package com.garlavio.drum.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import app.binding.DrumBasicPracticeListBinding;
import app.course.DrumPracticeListFragment;
import app.ext.ContextUtilsKt;

import com.garlavio.data.PracticeType;
import com.garlavio.doriff.R;
import com.garlavio.study.viewmodels.DrumCoursesViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DrumBasicPracticeListActivity extends Hilt_DrumBasicPracticeListActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Built lazily: the DrumCoursesViewModel is fetched from this activity's store, through the
     * default factory and default extras, only when the delegate's value is first read.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DrumCoursesViewModel.class),
            new ViewModelStoreInitializer(this),
            new DefaultFactoryInitializer(this),
            new CreationExtrasInitializer(null, this));

    public DrumBasicPracticeListBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DrumBasicPracticeListBinding inflate = DrumBasicPracticeListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // Read under the same key that IntentBuilder.buildIntent writes. If withPracticeType was
        // never called, the extra holds null, this returns null and the activity finishes without
        // showing anything.
        PracticeType practiceType = (PracticeType) ContextUtilsKt.getParcelableExtraCompat(getIntent(), "practice_type", PracticeType.class);
        if (practiceType != null) {
            DrumBasicPracticeListBinding drumBasicPracticeListBinding = binding;
            if (drumBasicPracticeListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                drumBasicPracticeListBinding = null;
            }
            drumBasicPracticeListBinding.title.titleText.setText(practiceType.getTypeName());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            DrumPracticeListFragment fragment = new DrumPracticeListFragment();
            Bundle args = new Bundle();
            args.putParcelable("practice_type", practiceType);
            Unit unit = Unit.INSTANCE;
            fragment.setArguments(args);
            // Only added on a fresh start; when the activity is recreated with saved state, the
            // fragment manager restores the earlier fragment, and adding again would put a second
            // copy in the container.
            if (bundle == null) {
                transaction.add(R.id.container, fragment).commit();
            }
            return;
        }
        finish();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final IntentBuilder from(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new IntentBuilder(context);
        }

        public static final class IntentBuilder {
            /**
             * No setter exists for this field; it is written straight into the intent, null unless
             * the caller assigns it.
             */
            public String entranceName;
            public final Context context;
            public PracticeType practiceType = null;

            public IntentBuilder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            public final IntentBuilder withPracticeType(PracticeType practiceType) {
                this.practiceType = practiceType;
                return this;
            }

            public final Intent buildIntent() {
                Intent intent = new Intent(this.context, (Class<?>) DrumBasicPracticeListActivity.class);
                intent.putExtra("entrance_name", this.entranceName);
                intent.putExtra("practice_type", this.practiceType);
                return intent;
            }

            public final void start() {
                this.context.startActivity(buildIntent());
            }
        }
    }
}
