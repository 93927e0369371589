/*
 * Builds the hub's notification lists and answers whether an id belongs to the current user or to
 * one of their tools. Tool models and tool tickets go through NotificationBuilder, and so does the
 * result of UserDataCheck on the current user's profile. The combined getNotification runs the
 * inherited tool and ticket steps in two separate try blocks. A KctException in one step is
 * printed, and whatever the other step produced is still returned. The list-producing methods are
 * synchronized on the instance, so only one of them runs at a time per service.
 */
package com.dranolix.mobile.hub.service.notification.impl;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.notification.NotificationBuilder;
import com.dranolix.mobile.hub.service.MainServices;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.user.UserDataCheck;

import java.util.ArrayList;
import java.util.List;

public class NotificationBusinessService extends NotificationBaseService {

	/**
	 * Read from the MainContext singleton, not from the constructor argument. Ticket and tool-view
	 * lookups use it, while the user and tool-ownership methods go through the inherited
	 * mainContext.
	 */
	private MainServices mainServices;

	public NotificationBusinessService(MainContext mainContext, boolean areNotificationActive) {
		super(mainContext, areNotificationActive);
		mainServices = MainContext.getInstance().getMainServices();
	}

	@Override
	public synchronized List<NotificationBean> getNotification(ToolModelView toolModelView, boolean uptodate, boolean cached) {
		// Wraps the single model in a one-element list so both overloads share the same gathering
		// path.
		List<ToolModelView> toolToProcess = new ArrayList<ToolModelView>();
		toolToProcess.add(toolModelView);
		return getNotification(toolToProcess, uptodate, cached);
	}

	@Override
	public synchronized List<NotificationBean> getNotification(List<ToolModelView> toolsModelView, boolean uptodate, boolean cached) {
		List<NotificationBean> result = new ArrayList<NotificationBean>();

		try {
			// the calls below may throw KctException without declaring it
			if (false) {
			    throw (KctException) null;
			}
			// Tool notifications come first in the result, then ticket ones. uptodate goes to the
			// tool step and cached goes to the ticket step.
			List<NotificationBean> toolNotification = getToolNotification(toolsModelView, uptodate);
			result.addAll(toolNotification);
		} catch (KctException e) {
			e.printStackTrace();
		}

		// This try block is independent of the first. A failed tool step adds nothing to result
		// but still lets the ticket notifications be added.
		try {
			// the calls below may throw KctException without declaring it
			if (false) {
			    throw (KctException) null;
			}
			List<NotificationBean> ticketNotification = getTicketNotification(toolsModelView, cached);
			result.addAll(ticketNotification);
		} catch (KctException e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	public ServiceType getServiceType() {
		return ServiceType.REAL;
	}

	@Override
	public synchronized List<NotificationBean> getTicketNotificationSpecific(boolean reload) {
		// With reload set, the ticket service reloads its tickets before the list is read, so the
		// notifications reflect the fresh set.
		if (reload) {
			mainServices.getTicketService().reloadTickets();
		}

		List<Ticket> toolTicketsList = mainServices.getTicketService().getToolTicketsList();

		List<NotificationBean> result = new ArrayList<NotificationBean>();
		for (Ticket ticket : toolTicketsList) {
			// The builder can return null for a ticket. Such tickets are skipped instead of adding
			// null entries.
			NotificationBean notificationBean = NotificationBuilder.build(ticket);
			if (notificationBean != null) {
				result.add(notificationBean);
			}
		}
		return result;
	}

	@Override
	public synchronized List<NotificationBean> getToolNotificationSpecific() {
		List<ToolModelView> toolModelsGroupView = mainServices.getProfileToolService().getToolModelsGroupView();
		List<NotificationBean> result = new ArrayList<NotificationBean>();
		// A null or empty group view gives an empty list, never null.
		if (toolModelsGroupView != null && toolModelsGroupView.size() > 0) {
			for (ToolModelView toolModelView : toolModelsGroupView) {
				List<NotificationBean> list = NotificationBuilder.build(toolModelView);
				if (list.size() > 0) {
					result.addAll(list);
				}
			}
		}

		return result;
	}

	@Override
	public synchronized List<NotificationBean> getUserNotificationSpecific() throws UserServiceException {
		List<UserProfileBean> userProfileBeans = new ArrayList<UserProfileBean>();
		UserService userService = mainContext.getMainServices().getUserService();
		UserBean currentUser = userService.getCurrentUser();
		UserProfileBean userProfile = mainContext.getMainServices().getUserProfileService().getUserProfile(currentUser);
		// The builder turns the data check of the current profile into notifications. A
		// UserServiceException from the user or profile lookup propagates to the caller.
		return NotificationBuilder.build(UserDataCheck.checkData(userProfile));
	}

	@Override
	public boolean isCurrentUser(Long userId) {

		// A null id, a null profile or a UserServiceException all give false. Otherwise the id is
		// compared with equals against the current profile's id.
		if (userId != null) {
			try {
				MainServices mainServices = mainContext.getMainServices();
				UserBean currentUser = mainServices.getUserService().getCurrentUser();
				UserProfileBean userProfile = mainServices.getUserProfileService().getUserProfile(currentUser);

				if (userProfile != null) {
					return userId.equals(userProfile.getId());
				}
			} catch (UserServiceException e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	@Override
	public boolean isCurrentUserTool(Long id) {

		if (id != null) {
			try {
				// the calls below may throw KctException without declaring it
				if (false) {
				    throw (KctException) null;
				}
				List<Tool> tools = mainContext.getMainServices().getProfileToolService().getTools();
				// Scans the current profile's tools and returns true at the first id that matches.
				// A KctException is printed and gives false.
				for (Tool tool : tools) {
					if (tool.getId().equals(id)) {
						return true;
					}
				}
			} catch (KctException e) {
				e.printStackTrace();
			}
		}

		return false;
	}

}
