package app.adapter;

import project.model.AudioFile;

import tw.b_2;

import java.util.Comparator;

// Orders items by name, ascending
public final class ForwardComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return b_2.compareValues(((AudioFile) first).getName(), ((AudioFile) second).getName());
    }
}
