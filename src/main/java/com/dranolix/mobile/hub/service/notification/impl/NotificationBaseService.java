/*
 * Keeps three categories of notifications (user, tool and ticket) by merging the lists a subclass
 * supplies through the abstract Specific methods with copies persisted in three private
 * SharedPreferences files, one per category. Each getter with notified and reload flags fetches
 * the subclass list and loads the stored list into an in-memory cache field when asked or when
 * that field is null. It keeps the stored bean for each incoming entry it can match, so read state
 * survives, and optionally flags everything as notified. It writes the result back when something
 * changed and makes it the new cache. The save methods rewrite a whole category file and then
 * rerun the matching getter with reload, and most methods synchronize on the instance, taking the
 * lock re-entrantly as they call one another.
 */
package com.dranolix.mobile.hub.service.notification.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.notification.NotificationParser;
import com.dranolix.mobile.hub.notification.NotificationUserState;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.notification.NotificationService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public abstract class NotificationBaseService extends ServiceBase implements NotificationService {

    public static final String TAG = "NotificationService";

    /**
     * Names of the three preference files, one per category; deleteSavedData also uses them as
     * file-name prefixes when it removes the files from disk.
     */
    public static final String USER_NOTIFICATIONS_SHARED_PREFERENCE = "notifications_user";
    public static final String TOOL_NOTIFICATIONS_SHARED_PREFERENCE = "notifications_tool";
    public static final String TICKET_NOTIFICATIONS_SHARED_PREFERENCE = "notifications_ticket";

    /**
     * Each prefix ends with the separator, so splitting a stored key on the separator puts the id
     * at index 1, which is what loadNotification compares with the parsed bean.
     */
    public static final String USER_NOTIFICATIONS_KEY_PREFIX = "user-";
    public static final String TOOL_NOTIFICATIONS_KEY_PREFIX = "tool-";
    public static final String TICKET_NOTIFICATIONS_KEY_PREFIX = "ticket-";
    public static final String NOTIFICATION_KEY_SEPARATOR = "-";

    /**
     * In-memory caches, one per category; null means not loaded yet, and each getter reloads from
     * storage when its field is null and then replaces the field with the merged result.
     */
    private List<NotificationBean> userNotifications;
    private List<NotificationBean> toolsNotifications;
    private List<NotificationBean> ticketsNotifications;

    /**
     * Set only by init when it is called with reload true.
     */
    private boolean initialized = false;

    public NotificationBaseService(MainContext mainContext, boolean async) {
        super(mainContext, async);
    }

    /**
     * Each category runs with its own reload flag but the same notified flag, so notified=true
     * marks and saves every category, including those not reloaded.
     */
    private synchronized List<NotificationBean> getNotification(boolean notified, boolean reloadUser, boolean reloadTool, boolean reloadTicket) {
        List<NotificationBean> notifications = new ArrayList<>();
        notifications.addAll(getUserNotification(notified, reloadUser));
        notifications.addAll(getToolNotification(notified, reloadTool));
        notifications.addAll(getTicketNotification(notified, reloadTicket));
        // Sorted oldest first, with notifications that have no date placed before the others.
        notifications.sort(Comparator.comparing(NotificationBean::getDate,
                Comparator.nullsFirst(Comparator.naturalOrder())));
        return notifications;
    }

    /**
     * Supplies the current tickets from outside storage and receives the reload flag, so a reload
     * can refetch them too; the user and tool variants take no flag and are called on every merge
     * before the cache is touched.
     */
    public abstract List<NotificationBean> getTicketNotificationSpecific(boolean reload);

    public abstract List<NotificationBean> getUserNotificationSpecific() throws UserServiceException;

    public abstract List<NotificationBean> getToolNotificationSpecific();

    /**
     * Builds the storage key from the prefix and the user, tool or ticket id, adding the separator
     * and the type code for user and tool beans; for tool id 42 the key is tool-42- followed by
     * the code. Ticket keys carry no type, so two ticket beans with one ticket id share a key and
     * the later one written wins. Returns null when no category flag is set or the ticket id is
     * null, a case that saveNotification logs and skips.
     */
    public String getNotificationKey(String prefix, NotificationBean notificationBean) {
        String id = null;
        String key = null;

        if (notificationBean.isUserNotification()) {
            id = Long.toString(notificationBean.getUserId());
        }
        if (notificationBean.isToolNotification()) {
            id = Long.toString(notificationBean.getToolId());
        }
        if (notificationBean.isTicketNotification()) {
            id = notificationBean.getTicketId();
        }

        if (id != null) {
            key = prefix + id;

            if (notificationBean.isUserNotification()) {
                key = key + NOTIFICATION_KEY_SEPARATOR +
                        notificationBean.getNotificationType().getUserNotification().getCode();
            }

            if (notificationBean.isToolNotification()) {
                key = key + NOTIFICATION_KEY_SEPARATOR +
                        notificationBean.getNotificationType().getToolNotification().getCode();
            }
        }

        return key;
    }

    /**
     * Linear search for the first ticket bean whose ticket id equals ticketId; a null id, a null
     * list or an empty list all yield null, which the ticket merge treats as a new entry.
     */
    private synchronized NotificationBean getTicketNotificationFromList(String ticketId, List<NotificationBean> notificationBeans) {
        NotificationBean notBean = null;
        if (ticketId == null || notificationBeans == null || notificationBeans.size() == 0) {
            return notBean;
        }

        for (NotificationBean item : notificationBeans) {
            if (item.isTicketNotification() && item.getTicketId().equals(ticketId)) {
                notBean = item;
                break;
            }
        }
        return notBean;
    }

    private NotificationBean getToolNotificationFromList(Long toolId, List<NotificationBean> notificationBeans) {
        NotificationBean notBean = null;
        if (toolId == null || notificationBeans == null || notificationBeans.size() == 0) {
            return notBean;
        }

        for (NotificationBean item : notificationBeans) {
            if (item.isToolNotification()) {
                if (item.getToolId().equals(toolId)) {
                    notBean = item;
                    break;
                }
            }
        }
        return notBean;
    }

    /**
     * Returns the first tool notification with the tool id and type of currentNotification, or
     * null when the id is null or the list is null.
     */
    private NotificationBean getToolNotificationOfTypeFromList(NotificationBean currentNotification, List<NotificationBean> notificationBeans) {
        if (currentNotification.getToolId() == null || notificationBeans == null) {
            return null;
        }
        for (NotificationBean item : notificationBeans) {
            if (item.isToolNotification() && item.getToolId().equals(currentNotification.getToolId()) &&
                    item.getNotificationType().equals(currentNotification.getNotificationType())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Matches on notification type only: the stored bean's user id is not compared, and only
     * currentNotification must have a non-null user id. With a null user id every incoming bean
     * counts as new and is saved as such.
     */
    private synchronized NotificationBean getUserNotificationFromList(NotificationBean currentNotification, List<NotificationBean> notificationBeans) {
        NotificationBean notBean = null;
        if (currentNotification.getUserId() == null || notificationBeans == null ||
                notificationBeans.size() == 0) {
            return notBean;
        }

        for (NotificationBean item : notificationBeans) {
            if (item.isUserNotification()) {
                if (item.getNotificationType().equals(currentNotification.getNotificationType())) {
                    notBean = item;
                    break;
                }
            }
        }
        return notBean;
    }

    private NotificationBean jsonToNotification(String json) {
        return NotificationParser.jsonToNotification(json);
    }

    /**
     * Reads every entry of the named file whose key starts with the prefix, parses its JSON and
     * keeps the bean only when the id inside the key equals the bean's own id for its category.
     * For the key tool-42-X the split gives tool, 42 and X, so the tool bean must have id 42. The
     * result follows the iteration order of the map returned by getAll, which the Map type does
     * not fix.
     */
    private synchronized List<NotificationBean> loadNotification(String sharedPreferenceName, String prefixKey) {
        List<NotificationBean> res = new ArrayList<>();

        SharedPreferences prefs = mainContext.getContext().
                getSharedPreferences(sharedPreferenceName, Context.MODE_PRIVATE);
        Map<String, ?> keys = prefs.getAll();

        for (String key : keys.keySet()) {
            if (key.startsWith(prefixKey)) {
                // Only index 1 is compared, so an id that itself contains the separator splits
                // into several parts, fails the check and is logged and left out; a null parse
                // result is skipped without logging.
                String[] splittedKey = key.split(NOTIFICATION_KEY_SEPARATOR);
                if (splittedKey.length >= 2) {
                    String id = splittedKey[1];

                    NotificationBean item = jsonToNotification(prefs.getString(key, null));
                    if (item != null) {
                        if (item.isUserNotification()) {
                            if (Long.toString(item.getUserId()).equals(id)) {
                                res.add(item);
                            } else {
                                logDebug(TAG, "loadNotification: user id not valid");
                            }
                        }
                        if (item.isToolNotification()) {
                            if (Long.toString(item.getToolId()).equals(id)) {
                                res.add(item);
                            } else {
                                logDebug(TAG, "loadNotification: tool id not valid");
                            }
                        }
                        if (item.isTicketNotification()) {
                            if (item.getTicketId().equals(id)) {
                                res.add(item);
                            } else {
                                logDebug(TAG, "loadNotification: ticket id not valid");
                            }
                        }
                    }
                }
            }
        }

        return res;
    }


    private String notificationToJson(NotificationBean notification) {
        return NotificationParser.notificationToJson(notification);
    }

    /**
     * Save a list of notifications under a specific category
     *
     * @param nameSharedPreferences the category name of the notifications
     * @return true if save executed, false otherwise
     */
    @SuppressLint("ApplySharedPref")
    private synchronized boolean saveNotification(String nameSharedPreferences, String prefixKey, List<NotificationBean> notificationList) {
        SharedPreferences prefs = mainContext.getContext().
                getSharedPreferences(nameSharedPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // The file is cleared before writing, so the given list replaces the whole category:
        // anything missing from it is deleted, and a null or empty list empties the file.
        editor.clear();

        if (notificationList != null) {
            for (NotificationBean item : notificationList) {
                String key = getNotificationKey(prefixKey, item);
                if (key != null) {
                    editor.putString(key, notificationToJson(item));
                } else {
                    logDebug(TAG, "Notification does't have id!");
                }
            }
        }

        // commit writes synchronously and reports success; the category wrappers in this class
        // drop that result.
        return editor.commit();
    }

    @Override
    public synchronized List<NotificationBean> getNotification(boolean reloadUser, boolean reloadTool, boolean reloadTicket) {
        // Never marks as notified. A call with four booleans, as in init, binds to the private
        // overload, whose first flag is notified.
        return getNotification(false, reloadUser, reloadTool, reloadTicket);
    }

    @Override
    public synchronized List<NotificationBean> getUserNotification() {
        return getUserNotification(false, false);
    }

    /**
     * Outcomes of the merge: with nothing stored and nothing incoming the result is empty and
     * nothing is saved; with nothing stored the incoming list is used and saved; with both present
     * the stored bean for each incoming type is kept and its date refreshed; with stored entries
     * but nothing incoming the result is empty and saving it wipes the file.
     */
    public synchronized List<NotificationBean> getUserNotification(boolean notified, boolean reload) {
        List<NotificationBean> notifications = new ArrayList<>();
        try {
            boolean toSave = false;
            List<NotificationBean> notSpecific = getUserNotificationSpecific();

            List<NotificationBean> notStored = new ArrayList<>();
            if (reload || userNotifications == null) {
                userNotifications = loadUserNotification();
            }

            if (userNotifications == null || userNotifications.size() == 0) {
                if (notSpecific != null && notSpecific.size() > 0) {
                    notifications = notSpecific;
                    toSave = true;
                }
            } else {
                if (notSpecific != null && notSpecific.size() != 0) {
                    for (NotificationBean nbSpecific : notSpecific) {
                        NotificationBean nbLoaded = getUserNotificationFromList(nbSpecific, userNotifications);
                        if (nbLoaded == null) {
                            notifications.add(nbSpecific);
                            toSave = true;

                        } else {
                            // equals also fails when the stored date is null, so a missing stored
                            // date gets filled in, while a null incoming date never overwrites the
                            // stored one.
                            if (nbSpecific.getDate() != null && !nbSpecific.getDate().equals(nbLoaded.getDate())) {
                                nbLoaded.setDate(nbSpecific.getDate());
                                toSave = true;
                            }
                            // The stored bean is returned instead of the incoming one, so its
                            // state and notified flag carry over; stored types absent from the
                            // incoming list drop out of the result.
                            notifications.add(nbLoaded);
                        }
                    }
                } else {
                    // No incoming user notifications while some are stored: the result stays empty
                    // and saving it clears the stored file.
                    toSave = true;
                }
            }

            // Marking as notified always forces a save, since toSave takes the value true here.
            if (notified) {
                for (NotificationBean item : notifications) {
                    item.setNotified(notified);
                }
                toSave = notified;
            }

            if (toSave) {
                saveUserNotification(notifications);
            }

        } catch (UserServiceException e) {
            // Only getUserNotificationSpecific throws this, and it runs before anything is
            // collected, so the cache is kept as it is.
            e.printStackTrace();
            return userNotifications != null ? userNotifications : new ArrayList<>();
        }

        // Reached only without an exception; the merged list becomes the cache even when nothing
        // was saved.
        userNotifications = notifications;
        return notifications;
    }

    @Override
    public synchronized List<NotificationBean> getTicketNotification() {
        return getTicketNotification(false, false);
    }

    /**
     * Same shape as the user merge but keyed by ticket id, with three differences. A changed or
     * newly known date also resets the stored bean to NOT_READED and not notified. No incoming
     * tickets keeps the stored list and saves nothing. An incoming ticket with no stored
     * counterpart does not raise the save flag, so it reaches storage only when another change or
     * notified=true triggers a save.
     */
    public synchronized List<NotificationBean> getTicketNotification(boolean notified, boolean reload) {
        List<NotificationBean> notifications = new ArrayList<>();

        try {
            // the calls below may throw KctException without declaring it
            if (false) {
                throw (KctException) null;
            }
            boolean toSave = false;
            List<NotificationBean> notSpecific = getTicketNotificationSpecific(reload);

            List<NotificationBean> notStored = new ArrayList<>();
            if (reload || ticketsNotifications == null) {
                ticketsNotifications = loadTicketNotification();
            }

            if (ticketsNotifications == null || ticketsNotifications.size() == 0) {
                if (notSpecific != null && notSpecific.size() > 0) {
                    notifications = notSpecific;
                    toSave = true;
                }
            } else {
                if (notSpecific != null && notSpecific.size() != 0) {
                    for (NotificationBean nbSpecific : notSpecific) {
                        NotificationBean nbLoaded = getTicketNotificationFromList(
                                nbSpecific.getTicketId(), ticketsNotifications
                        );

                        if (nbLoaded == null) {
                            notifications.add(nbSpecific);

                        } else {
                            // A date that is new or differs counts as a fresh event, so the user
                            // sees the ticket as unread and gets notified again.
                            if (nbSpecific.getDate() != null && nbLoaded.getDate() == null) {
                                nbLoaded.setDate(nbSpecific.getDate());
                                nbLoaded.setState(NotificationUserState.NOT_READED);
                                nbLoaded.setNotified(false);
                                toSave = true;
                            } else if (nbSpecific.getDate() != null && nbLoaded.getDate() != null &&
                                    !nbSpecific.getDate().equals(nbLoaded.getDate())) {
                                nbLoaded.setDate(nbSpecific.getDate());
                                nbLoaded.setState(NotificationUserState.NOT_READED);
                                nbLoaded.setNotified(false);
                                toSave = true;
                            }

                            notifications.add(nbLoaded);
                        }
                    }
                } else {
                    // No incoming tickets: the stored list itself becomes the result and the cache
                    // is left pointing at the same list.
                    if (ticketsNotifications.size() > 0) {
                        notifications = ticketsNotifications;
                    }
                }
            }

            if (notified) {
                for (NotificationBean item : notifications) {
                    item.setNotified(notified);
                }
                toSave = notified;
            }

            if (toSave) {
                saveTicketNotification(notifications);
            }
        } catch (KctException e) {
            e.printStackTrace();
            // Returns whatever the cache holds at the moment of failure, leaving the field
            // unchanged.
            return ticketsNotifications != null ? ticketsNotifications : new ArrayList<>();
        }

        ticketsNotifications = notifications;
        return notifications;
    }

    /**
     * Keeps ticket beans whose serial number equals some tool's serial, grouped in the order of
     * tools; a bean whose serial matches two tools appears twice, and beans without a serial never
     * appear.
     */
    public synchronized List<NotificationBean> getTicketNotification(List<ToolModelView> tools, boolean reload) {
        List<NotificationBean> ticketNotification = getTicketNotification(false, reload);
        List<NotificationBean> ticketToolNotification = new ArrayList<>();
        for (ToolModelView toolModelView : tools) {
            String serialWs = toolModelView.getTool().getSerial();
            for (NotificationBean toolBean : ticketNotification) {
                if (toolBean.getSerialNumber() != null && toolBean.getSerialNumber().equals(serialWs)) {
                    ticketToolNotification.add(toolBean);
                }
            }
        }
        return ticketToolNotification;
    }

    @Override
    public synchronized List<NotificationBean> getToolNotification() {
        return getToolNotification(false, false);
    }

    /**
     * Same shape as the user merge, with beans matched by tool id and type. Dates are refreshed
     * but the read state is kept, and when nothing comes in the empty result is saved, clearing
     * the stored tool file.
     */
    public synchronized List<NotificationBean> getToolNotification(boolean notified, boolean reload) {
        List<NotificationBean> notifications = new ArrayList<>();
        try {
            // the calls below may throw KctException without declaring it
            if (false) {
                throw (KctException) null;
            }
            boolean toSave = false;
            List<NotificationBean> notSpecific = getToolNotificationSpecific();

            List<NotificationBean> notStored = new ArrayList<>();
            if (reload || toolsNotifications == null) {
                toolsNotifications = loadToolNotification();
            }

            if (toolsNotifications == null || toolsNotifications.size() == 0) {
                if (notSpecific != null && notSpecific.size() > 0) {
                    notifications = notSpecific;
                    toSave = true;
                }
            } else {
                if (notSpecific == null || notSpecific.size() == 0) {
                    notifications = new ArrayList<>();
                    toSave = true;
                } else {

                    for (NotificationBean nbSpecific : notSpecific) {
                        // Lookup is by tool id and notification type, as in the storage key.
                        NotificationBean nbLoaded = getToolNotificationOfTypeFromList(nbSpecific, toolsNotifications);
                        // A server entry with no stored counterpart is added and raises the save
                        // flag.
                        if (nbLoaded == null) {
                            notifications.add(nbSpecific);
                            toSave = true;
                        } else {
                            // A missing stored date is filled in and a differing one replaced; a
                            // null incoming date leaves the stored date alone.
                            if (nbSpecific.getDate() != null && nbLoaded.getDate() == null) {
                                nbLoaded.setDate(nbSpecific.getDate());
                                toSave = true;
                            } else if (nbSpecific.getDate() != null && nbLoaded.getDate() != null &&
                                    !nbSpecific.getDate().equals(nbLoaded.getDate())) {
                                nbLoaded.setDate(nbSpecific.getDate());
                                toSave = true;
                            }
                            notifications.add(nbLoaded);
                        }
                    }
                }
            }

            if (notified) {
                for (NotificationBean item : notifications) {
                    item.setNotified(notified);
                }
                toSave = notified;
            }

            if (toSave) {
                saveToolNotification(notifications);
            }

        } catch (KctException e) {
            e.printStackTrace();
            return toolsNotifications != null ? toolsNotifications : new ArrayList<>();
        }

        toolsNotifications = notifications;
        return notifications;
    }

    /**
     * Keeps tool beans whose tool id equals the id of any given tool, grouped in tool order; the
     * list comes from a non-reloading call, so it reflects the cache.
     */
    public synchronized List<NotificationBean> getToolNotification(List<ToolModelView> tools, boolean reload) {
        List<NotificationBean> toolNotification = getToolNotification(false, reload);
        List<NotificationBean> ticketToolNotification = new ArrayList<>();
        for (ToolModelView toolModelView : tools) {
            Long idWs = toolModelView.getTool().getId();
            for (NotificationBean toolBean : toolNotification) {
                if (toolBean.getToolId().equals(idWs)) {
                    ticketToolNotification.add(toolBean);
                }
            }
        }
        return ticketToolNotification;
    }

    @Override
    public synchronized void deleteAllNotification() {
        // Clears the three files by saving empty lists but leaves the caches set, so getters
        // called without reload still merge against the old cached lists and may write them back.
        saveUserNotification(new ArrayList<>());
        saveToolNotification(new ArrayList<>());
        saveTicketNotification(new ArrayList<>());
    }

    @Override
    public synchronized void deleteSavedData() {
        // Removes the category files directly from the app's shared_prefs directory, matching each
        // name by prefix, and leaves the cache fields as they are.
        File shared = new File(mainContext.getMainActivity().getApplicationInfo().dataDir, "shared_prefs");

        if (shared.exists() && shared.isDirectory()) {
            File[] files = shared.listFiles();
            for (File item : files) {
                if (item.getName().startsWith(USER_NOTIFICATIONS_SHARED_PREFERENCE) ||
                        item.getName().startsWith(TOOL_NOTIFICATIONS_SHARED_PREFERENCE) ||
                        item.getName().startsWith(TICKET_NOTIFICATIONS_SHARED_PREFERENCE)) {
                    item.delete();
                }
            }
        }
    }

    @Override
    public void invalidateCache() {
        // Storage is emptied before the caches are nulled, so the next getter reloads from the
        // empty files and rebuilds each category from the subclass lists alone.
        deleteAllNotification();
        userNotifications = null;
        toolsNotifications = null;
        ticketsNotifications = null;
    }

    public abstract boolean isCurrentUser(Long id);

    public abstract boolean isCurrentUserTool(Long id);

    @Override
    public void init(boolean reload) {
        // Both branches pass notified=true to the private overload and reload only tickets. Only
        // the reload branch sets initialized, so calls with reload false repeat the work each time
        // until one reload call has happened.
        if (reload) {
            getNotification(reload, false, false, true);
            initialized = true;
        } else if (!initialized) {
            getNotification(true, false, false, true);
        }
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public synchronized void checkNotification() {
        // Reload makes the stored tool list be read again before it is merged with a fresh
        // subclass list.
        getToolNotification(false, true);
    }

    @Override
    public synchronized void saveNotification(NotificationBean notificationBean) {
        // Only the first matching category flag is acted on; after saving, the getter reruns with
        // reload so the cache reflects what was written.
        if (notificationBean.isUserNotification()) {
            saveUserNotification(notificationBean);
            userNotifications = getUserNotification(false, true);
        } else if (notificationBean.isTicketNotification()) {
            saveTicketNotification(notificationBean);
            ticketsNotifications = getTicketNotification(false, true);
        } else if (notificationBean.isToolNotification()) {
            saveToolNotification(notificationBean);
            toolsNotifications = getToolNotification(false, true);
        }
    }

    @Override
    public synchronized void saveNotification(List<NotificationBean> notificationBeans) {
        // Filling array by category type
        List<NotificationBean> userNot = new ArrayList<>();
        List<NotificationBean> toolNot = new ArrayList<>();
        List<NotificationBean> ticketNot = new ArrayList<>();
        // Beans whose category is not one of the three cases are dropped.
        for (NotificationBean notificationBean : notificationBeans) {
            switch (notificationBean.getCategoryType()) {
                case USER:
                    userNot.add(notificationBean);
                    break;
                case TOOL:
                    toolNot.add(notificationBean);
                    break;
                case TICKET:
                    ticketNot.add(notificationBean);
                    break;
            }
        }

        // Save by category type
        if (userNot.size() > 0) {
            // Each list save replaces the category file with just these beans, because
            // saveNotification clears it first, and the reload merge that follows reconciles them
            // with the subclass list.
            saveUserNotification(userNot);
            getUserNotification(false, true);
        }
        if (toolNot.size() > 0) {
            saveToolNotification(toolNot);
            getToolNotification(false, true);
        }
        if (ticketNot.size() > 0) {
            saveTicketNotification(ticketNot);
            getTicketNotification(false, true);
        }
    }

    /**
     * Thin wrappers that bind each category to its preference file and key prefix.
     */
    public synchronized List<NotificationBean> loadUserNotification() {
        return loadNotification(USER_NOTIFICATIONS_SHARED_PREFERENCE, USER_NOTIFICATIONS_KEY_PREFIX);
    }

    public synchronized void saveUserNotification(List<NotificationBean> notificationList) {
        saveNotification(USER_NOTIFICATIONS_SHARED_PREFERENCE, USER_NOTIFICATIONS_KEY_PREFIX,
                notificationList);
    }

    public synchronized void saveUserNotification(NotificationBean notificationBean) {
        // May itself save, since the merge writes when it finds changes, before the new list is
        // built.
        List<NotificationBean> current = getUserNotification(false, false);

        List<NotificationBean> futureList = new ArrayList<>();
        for (NotificationBean bean : current) {
            // Types are compared by reference. A current bean of the same type is replaced by
            // notificationBean unless the current bean is REMOVED and its type allows removal, in
            // which case it is dropped. The new bean enters only by taking a matching entry's
            // place, so a type not yet present is not added.
            if (bean.getNotificationType() == notificationBean.getNotificationType()) {
                if (bean.getState() == NotificationUserState.REMOVED && bean.getNotificationType().isCanRemove()) {
                    logDebug(TAG, "Remove user notification: " + bean.getNotificationType().toString() + " with id: " + bean.getUserId());
                } else {
                    futureList.add(notificationBean);
                }
            } else {
                futureList.add(bean);
            }
        }
        saveUserNotification(futureList);
    }

    public synchronized List<NotificationBean> loadToolNotification() {
        return loadNotification(TOOL_NOTIFICATIONS_SHARED_PREFERENCE, TOOL_NOTIFICATIONS_KEY_PREFIX);
    }

    public synchronized void saveToolNotification(List<NotificationBean> notificationList) {
        saveNotification(TOOL_NOTIFICATIONS_SHARED_PREFERENCE, TOOL_NOTIFICATIONS_KEY_PREFIX,
                notificationList);
    }

    /**
     * Same replacement rule as the user version, with matches requiring both the same type and the
     * same tool id.
     */
    public synchronized void saveToolNotification(NotificationBean notificationBean) {
        List<NotificationBean> current = getToolNotification(false, false);

        List<NotificationBean> futureList = new ArrayList<>();
        for (NotificationBean bean : current) {
            if (bean.getNotificationType() == notificationBean.getNotificationType() &&
                    bean.getToolId().equals(notificationBean.getToolId())) {
                if (bean.getState() == NotificationUserState.REMOVED && bean.getNotificationType().isCanRemove()) {
                    logDebug(TAG, "Remove tool notification: " + bean.getNotificationType().toString() + " with id: " + bean.getToolId());
                } else {
                    futureList.add(notificationBean);
                }
            } else {
                futureList.add(bean);
            }
        }
        saveToolNotification(futureList);
    }

    public synchronized List<NotificationBean> loadTicketNotification() {
        return loadNotification(TICKET_NOTIFICATIONS_SHARED_PREFERENCE, TICKET_NOTIFICATIONS_KEY_PREFIX);
    }

    public synchronized void saveTicketNotification(List<NotificationBean> notificationList) {
        saveNotification(TICKET_NOTIFICATIONS_SHARED_PREFERENCE, TICKET_NOTIFICATIONS_KEY_PREFIX,
                notificationList);
    }

    /**
     * Same replacement rule, with matches requiring the same type and ticket id; since the ticket
     * key has no type, beans sharing a ticket id end up under one key.
     */
    public synchronized void saveTicketNotification(NotificationBean notificationBean) {
        List<NotificationBean> current = getTicketNotification(false, false);

        List<NotificationBean> futureList = new ArrayList<>();
        for (NotificationBean bean : current) {
            if (bean.getNotificationType() == notificationBean.getNotificationType() &&
                    bean.getTicketId().equals(notificationBean.getTicketId())) {
                if (bean.getState() == NotificationUserState.REMOVED && bean.getNotificationType().isCanRemove()) {
                    logDebug(TAG, "Remove ticket notification: " + bean.getNotificationType().toString() + " with id: " + bean.getTicketId());
                } else {
                    futureList.add(notificationBean);
                }
            } else {
                futureList.add(bean);
            }
        }
        saveTicketNotification(futureList);
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
