package com.dranolix.mobile.hub;

import android.os.Handler;
import android.os.Looper;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.notification.NotificationParser;
import com.dranolix.mobile.hub.notification.NotificationUserState;
import com.dranolix.mobile.hub.service.MainServices;
import com.dranolix.mobile.hub.service.notification.NotificationService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Background poller of the user, tool and ticket notifications. While started, it asks the
 * NotificationService right away and then every POLLING_INTERVAL_SECONDS on its own thread, and
 * tells the listeners on the main thread about each list, and the unread count, that differs
 * from the previous poll. The first poll after each start reports everything.
 */
public class AppNotificationService {

    public static final long POLLING_INTERVAL_SECONDS = 60;

    private final MainContext mainContext;
    private final List<AppNotificationServiceListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScheduledExecutorService executor;
    private Poller poller;

    public AppNotificationService(MainContext mainContext) {
        this.mainContext = mainContext;
    }

    /**
     * A listener already added is not added twice. Listeners are kept until removed or until the
     * service is dropped.
     */
    public void addListener(AppNotificationServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppNotificationServiceListener listener) {
        listeners.remove(listener);
    }

    /**
     * While already started, polls once more at once, so a change just made (a notification
     * read) reaches the listeners.
     */
    public synchronized void start() {
        if (executor != null) {
            executor.execute(poller);
            return;
        }
        poller = new Poller();
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleWithFixedDelay(poller, 0, POLLING_INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Results of a poll still running are not delivered.
     */
    public synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
        }
        executor = null;
        poller = null;
    }

    private synchronized boolean isCurrent(Poller source) {
        return source == poller;
    }

    /**
     * One per start, so the lists to compare with begin empty each time.
     */
    private class Poller implements Runnable {
        private String lastAll;
        private String lastUser;
        private String lastTools;
        private String lastTickets;
        private String lastCurrentTool;
        private Integer lastNotRead;

        @Override
        public void run() {
            // An exception must not end the schedule, so it is only printed.
            try {
                poll();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        private void poll() {
            MainServices mainServices = mainContext.getMainServices();
            NotificationService svc = mainServices.getNotificationService();
            svc.checkNotification();
            // Only the ticket list is reloaded from the server; user and tool notifications are
            // built from the services' current data.
            final List<NotificationBean> all = svc.getNotification(false, false, true);
            final List<NotificationBean> user = svc.getUserNotification();
            final List<NotificationBean> tools = svc.getToolNotification();
            final List<NotificationBean> tickets = svc.getTicketNotification();
            final List<NotificationBean> currentTool = new ArrayList<>();
            ToolModelView tool = mainServices.getProfileToolService().getCurrentProfileTool();
            if (tool != null) {
                currentTool.addAll(getNotRead(svc.getNotification(tool, false, true)));
            }
            final Integer notRead = getNotRead(all).size();

            String allText = signature(all);
            String userText = signature(user);
            String toolsText = signature(tools);
            String ticketsText = signature(tickets);
            String currentToolText = signature(currentTool);
            final boolean allChanged = !allText.equals(lastAll);
            final boolean userChanged = !userText.equals(lastUser);
            final boolean toolsChanged = !toolsText.equals(lastTools);
            final boolean ticketsChanged = !ticketsText.equals(lastTickets);
            final boolean currentToolChanged = !currentToolText.equals(lastCurrentTool);
            final boolean notReadChanged = !notRead.equals(lastNotRead);
            lastAll = allText;
            lastUser = userText;
            lastTools = toolsText;
            lastTickets = ticketsText;
            lastCurrentTool = currentToolText;
            lastNotRead = notRead;

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isCurrent(Poller.this)) {
                        return;
                    }
                    for (AppNotificationServiceListener listener : listeners) {
                        if (allChanged) listener.onNotificationChange(all);
                        if (userChanged) listener.onNotificationUserChange(user);
                        if (toolsChanged) listener.onNotificationToolsChange(tools);
                        if (ticketsChanged) listener.onNotificationTicketChange(tickets);
                        if (currentToolChanged) listener.onNotificationCurrentToolChange(currentTool);
                        if (notReadChanged) listener.onNotificationNotReadChange(notRead);
                    }
                }
            });
        }
    }

    private static List<NotificationBean> getNotRead(List<NotificationBean> notifications) {
        List<NotificationBean> result = new ArrayList<>();
        for (NotificationBean notification : notifications) {
            if (notification.getState() == NotificationUserState.NOT_READED) {
                result.add(notification);
            }
        }
        return result;
    }

    /**
     * The stored JSON of every notification in order, so any change of state, date or content
     * gives a different text.
     */
    private static String signature(List<NotificationBean> notifications) {
        StringBuilder sb = new StringBuilder();
        for (NotificationBean notification : notifications) {
            sb.append(NotificationParser.notificationToJson(notification)).append('\n');
        }
        return sb.toString();
    }
}
