package collect;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Fixed lists.
 */
public final class ListUtil {
    private ListUtil() {
    }

    @SafeVarargs
    public static <E> List<E> of(E... elements) {
        return ImmutableList.copyOf(elements);
    }
}
