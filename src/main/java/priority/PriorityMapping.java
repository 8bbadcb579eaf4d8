/*
 * Maps three datatransport Priority values to small integers and back, through two static tables
 * filled once at class load.
 */
package priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public abstract class PriorityMapping {
    public static SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, Integer.valueOf(0));
        valueByPriority.put(Priority.VERY_LOW, Integer.valueOf(1));
        valueByPriority.put(Priority.HIGHEST, Integer.valueOf(2));

        // HashMap gives the keys in no fixed order, but SparseArray.append falls back to a sorted
        // insert when a key arrives out of order.
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority).intValue(), priority);
        }
    }

    public static int getValue(Priority priority) {
        Integer result = valueByPriority.get(priority);
        if (result == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return result.intValue();
        }
    }

    /**
     * An unmapped value such as 3 throws IllegalArgumentException, while getValue reports an
     * unmapped Priority with IllegalStateException.
     */
    public static Priority getPriority(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        } else {
            return priority;
        }
    }
}
