package com.dranolix.mobile.common.connector.kct.toolmodel;

import com.dranolix.mobile.common.connector.kct.tool.ToolTypeEnum;

/**
 * Rules derived from tool model codes and their suffix tags.
 */
public class ToolModelCode {

    public final static String ADVANCE_TAG = "_advance";
    public final static String CONSOLE_TAG = "_console";
    public final static String NEW_TAG = "_new";
    public final static String OLD_TAG = "_old";

    /**
     * Get ToolType enum from  ToolModel Code
     *
     * @param t tool model
     * @return the tool type
     */
    public static ToolTypeEnum getToolType(ToolModel t) {
        // Console is checked first, so a console code stays CONSOLE even when it is updatable or
        // has a version.
        if (isConsole(t)) {
            return ToolTypeEnum.CONSOLE;
        } else if (t.isUpdatable() || t.hasVersion()) {
            return ToolTypeEnum.STAND_ALONE;
        } else {
            return ToolTypeEnum.TOOL;
        }
    }

    /**
     * Check if two tool models codes are compatible
     *
     * @param tm1 model 1
     * @param tm2 model 2
     * @return boolean
     */
    public static boolean isCompatible(String tm1, String tm2) {
        if (tm1 == null || tm2 == null) {
            return false;
        }

        return isModelCompatible(tm1, tm2);
    }

    /**
     * Check if the tool model is a tool console type
     *
     * @param t tool model
     * @return boolean
     */
    public static boolean isConsole(ToolModel t) {
        return isConsole(t.getCode());
    }

    /**
     * Check if the tool model is a tool console type
     *
     * @param code tool code
     * @return boolean
     */
    public static boolean isConsole(String code) {
        // Lowercases first, so "ABC_CONSOLE" counts as a console. The code must be non-null.
        return code.toLowerCase().endsWith(CONSOLE_TAG);
    }

    private static boolean isModelCompatible(final String model1, final String model2) {
        // Identical codes are never compatible.
        if (model1.equals(model2)) {
            return false;
        }

        // The suffix test here is case-sensitive. True only when exactly one code ends with
        // "_console" and both codes match, ignoring case, once the tag is removed. For example,
        // "abc" and "abc_console" match, but two console codes do not.
        if (model1.endsWith(ToolModelCode.CONSOLE_TAG) || model2.endsWith(ToolModelCode.CONSOLE_TAG)) {
            if (!model1.endsWith(ToolModelCode.CONSOLE_TAG) || !model2.endsWith(ToolModelCode.CONSOLE_TAG)) {
                String m1 = model1.toLowerCase();
                String m2 = model2.toLowerCase();
                m1 = m1.replaceAll(ToolModelCode.CONSOLE_TAG, "");
                m2 = m2.replaceAll(ToolModelCode.CONSOLE_TAG, "");
                return (m1.equals(m2));
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Remove the tool tag from tool model
     *
     * @param t tool model
     * @return String
     */
    public static String removeToolModelTag(ToolModel t) {
        if (t == null) return null;
        return removeToolModelTag(t.getCode());
    }

    /**
     * Remove the tool tag from tool model
     *
     * @param tm model
     * @return string
     */
    public static String removeToolModelTag(String tm) {
        if (tm == null) return null;
        // Removes every occurrence of the tag, not just a trailing one. Matching is
        // case-sensitive.
        return tm.replaceAll(CONSOLE_TAG, "");
    }

}
