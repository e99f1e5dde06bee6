/*
 * Maps data-transport Priority values to small integers and back, using two tables filled once in
 * the static initializer. toValue reads the HashMap and fromValue reads the SparseArray; for
 * example, fromValue(2) gives HIGHEST.
 */
package unnamed;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {

    public static SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // HashMap key order is unsorted, but SparseArray.append falls back to an ordinary insert
        // for out-of-order keys, so each value lands in its place.
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer result = valueByPriority.get(priority);
        if (result == null) {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }
        return result;
    }

    public static Priority fromValue(int val) {
        Priority priority = priorityByValue.get(val);
        // Any integer other than 0, 1 or 2 reaches this throw.
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + val);
        }
        return priority;
    }
}
