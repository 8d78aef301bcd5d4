/*
 * List checks that accept null: a null list counts as empty, and isSize1 is false for null as well
 * as for any size other than one.
 */
package com.lanvatra.tiantianzhuan.util;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean notEmpty(List<?> list) {
        return !isEmpty(list);
    }

    public static boolean isSize1(List<?> list) {
        return list != null && list.size() == 1;
    }
}
