/*
 * Packs nine unrelated single-argument mappings into one Function class, chosen by the int fixed
 * at construction. Each shared static instance holds one index, from 0 in b through 8 in j, so
 * callers can pass an instance wherever a Function is expected. Indexes 0 and 1 hand a String to
 * static methods of GoogleServicesTask, and the others read one getter from a domain object.
 */
package com.google.gms.googleservices;

import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.resource.online.OnlineResource;
import com.dranolix.mobile.hub.sms.sender.SmsSenderType;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketDiscussion;
import com.dranolix.mobile.hub.user.UserState;

import java.util.function.Function;

public final class b_2 implements Function {

    public static final b_2 b = new b_2(0);
    public static final b_2 c = new b_2(1);
    public static final b_2 d = new b_2(2);
    public static final b_2 e = new b_2(3);
    public static final b_2 f = new b_2(4);
    public static final b_2 g = new b_2(5);
    public static final b_2 h = new b_2(6);
    public static final b_2 i = new b_2(7);
    public static final b_2 j = new b_2(8);

    // selects which mapping apply() performs
    public final int a;

    /**
     * Any int is accepted: values 8 and above, or negative, all run the default branch, so new
     * b_2(42) acts like j.
     */
    public b_2(final int index) {
        this.a = index;
    }

    @Override
    public final Object apply(final Object obj) {
        // The argument must match the type for this index or the cast throws ClassCastException;
        // for instance e, with index 3, expects a Ticket and returns its server create time.
        switch (this.a) {
            case 0:
                return GoogleServicesTask.c((String) obj);
            case 1:
                return GoogleServicesTask.d((String) obj);
            case 2:
                return ((OnlineResource) obj).getTitleView();
            case 3:
                return ((Ticket) obj).getCreateTimeFromServer();
            case 4:
                return ((OnlineResource) obj).getName();
            case 5:
                return ((NotificationBean) obj).getDateFromServer();
            case 6:
                return ((SmsSenderType) obj).getId();
            case 7:
                return ((TicketDiscussion) obj).getDate();
            default:
                return ((UserState) obj).getDescription();
        }
    }
}
