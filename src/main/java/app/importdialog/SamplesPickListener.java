package app.importdialog;

/**
 * Component-side entry point that injects the samples picking dialog. HiltBaseFragment casts its
 * component to this type.
 */
public interface SamplesPickListener {
    void onSamplesPicked(SamplesDialogFragment samplesDialogFragment);
}
