package app.di;

/**
 * Fragment-scoped component; like its siblings it only combines the listed interfaces and declares
 * nothing.
 */
public abstract class FragmentComponent implements dw.e_2, hw.d_2.b_2,
        dagger.hilt.internal.GeneratedComponent {

    // 不需要任何方法，只是让Component实现接口
}
