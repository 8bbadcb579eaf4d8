package livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data whose value may be of any type: view models post status codes, flags and pairs
 * through it and the observing screen reads the value it expects.
 */
public class UnsupportedFilesLiveData extends MutableLiveData<Object> {
}
