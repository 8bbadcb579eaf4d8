package app.adapter;

import project.model.AudioFile;

import tw.b_2;

import java.util.Comparator;

// Orders items by name, descending
public final class ReverseKeyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return b_2.compareValues(((AudioFile) second).getName(), ((AudioFile) first).getName());
    }
}
