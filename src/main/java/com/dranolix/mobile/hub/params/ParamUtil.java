/*
 * Copies a parameter list into a new ArrayList.
 */
package com.dranolix.mobile.hub.params;

import java.util.ArrayList;
import java.util.List;

public class ParamUtil {
    /**
     * Returns a new list with the same elements in the same order. A null argument throws
     * NullPointerException at the loop.
     */
    public static List<Param> getAllParamList(List<Param> paramList) {
        List<Param> allParamList = new ArrayList<>();
        for (Param param : paramList) {
            allParamList.add(param);
        }
        return allParamList;
    }
}
