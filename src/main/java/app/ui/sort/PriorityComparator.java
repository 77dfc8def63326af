/*
 * Orders PrioritizedTask objects by priority, highest first.
 */
package app.ui.sort;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
public class PriorityComparator<T extends PrioritizedTask> implements Comparator {
    @Override
    public int compare(Object task1, Object task2) {
        // 按优先级高低排序
        PrioritizedTask first = (PrioritizedTask) task1;
        // Subtracting the first from the second sorts in descending order: priorities 5 and 2 give
        // 2 - 5 = -3, so 5 comes first.
        return ((PrioritizedTask) task2).priority - first.priority;
    }
}
