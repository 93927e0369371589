/*
 * Abstract FragmentCommon base whose subclasses all pass "UserFragment", false and true to
 * FragmentCommon.
 */
package com.dranolix.mobile.hub.gui.user.profile;

import com.dranolix.mobile.hub.gui.common.FragmentCommon;

public abstract class UserFragment extends FragmentCommon {
    public UserFragment() {
        super("UserFragment", false, true);
    }
}
