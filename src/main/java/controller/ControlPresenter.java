package controller;

/**
 * A device sender that offers entry selection and saving to the device control page. The page
 * steps through the entries with prev/next and stores the current one with save.
 */
public interface ControlPresenter {

    EntryController getEntryController();

    void save();

    interface EntryController {
        void prev();

        void next();
    }
}
