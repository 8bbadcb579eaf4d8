package app.base.hilt;

/**
 * Callback that hands a StorageAuthFragment to whoever implements it.
 */
public interface StorageAuthListener {
    void onStorageAuth(StorageAuthFragment storageAuthFragment);
}
