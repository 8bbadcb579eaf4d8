/*
 * Service-level component type: Hilt's ServiceComponent, plus the inject methods inherited from
 * the listed service and dialog injectors.
 */
package app.di;

public abstract class DialogComponent implements app.fcm.FcmServiceInjector,
        com.garlavio.medo.studio.dialogs.AddTagsDialogInjector, recording.RecordServiceListener, dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {
    // 不需要任何方法，只是让Component实现接口
}
