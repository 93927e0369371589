/*
 * Wraps a ticket context so that app screens can work with support tickets in terms of the
 * signed-in user's profile. Most methods pull the name, surname or account email out of the
 * profile and forward them to the context. Three steps add local logic: the contact is resolved
 * through a stored contact id, attachment files are cached in the activity's cache directory, and
 * new tickets are registered locally once they come back with a number. The two submit methods
 * first resolve the contact, then submit, then register the ticket, in that order.
 */
package com.dranolix.mobile.hub.service.ticket.impl;

import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketAttachment;
import com.dranolix.mobile.hub.support.ticket.TicketAttachmentBuilder;
import com.dranolix.mobile.hub.support.ticket.TicketContact;
import com.dranolix.mobile.hub.support.ticket.TicketDiscussion;
import com.dranolix.mobile.hub.support.ticket.TicketGenericType;
import com.dranolix.mobile.hub.support.ticket.TicketProduct;
import com.dranolix.mobile.hub.support.ticket.TicketResponse;
import com.dranolix.mobile.hub.support.ticket.TicketResponseType;
import com.dranolix.mobile.hub.support.ticket.TicketThread;
import com.dranolix.mobile.hub.support.ticket.context.TicketContext;
import com.dranolix.mobile.hub.support.ticket.exception.SupportTicketException;
import com.dranolix.mobile.hub.util.ticket.TicketUtil;

import java.io.File;
import java.util.List;

public class TicketBusinessService extends TicketBaseService {
	private static final String TAG = "TicketService";
	/**
	 * Receives the remote ticket calls; it is assigned only in the constructor and is shared by
	 * every method below.
	 */
	private TicketContext ticketContext;

	public TicketBusinessService(MainContext mainContext,
			TicketContext ticketContext, boolean testActive) {
		super(mainContext, testActive);
		this.ticketContext = ticketContext;
	}

	@Override
	public TicketResponse createTicketComment(UserProfileBean userProfileBean,
			Ticket ticket, String comment) throws SupportTicketException {
		// The comment is attributed using the profile's first name and surname, so a null profile
		// throws before the context is reached.
		return ticketContext.createTicketComment(ticket,
				userProfileBean.getName(), userProfileBean.getSurname(), comment);
	}

	@Override
	public File getAttachmentContent(TicketAttachment ticketAttachment)
			throws SupportTicketException {
		// Stays null when the attachment, its name or its href is missing, so callers must handle
		// a null file.
		File result = null;

		if (ticketAttachment != null && ticketAttachment.getName() != null
				&& ticketAttachment.getHref() != null) {

			// Attachments are kept in the activity's cache directory and keyed only by attachment
			// name, so two attachments with the same name map to one file.
			File externalStorage = mainContext.getActivity().getCacheDir()
					.getAbsoluteFile();
			result = new File(externalStorage, ticketAttachment.getName());

			// A file that is already present is reused without calling the context; otherwise the
			// context is asked to produce the file in that directory, and the File it returns
			// becomes the result.
			if (!result.exists()) {
				result = ticketContext.getAttachmentComment(ticketAttachment,
						externalStorage);
			}
		}

		return result;
	}

	@Override
	public File getAttachmentContent(TicketDiscussion ticketDiscussion)
			throws SupportTicketException {
		// Converts the discussion entry into an attachment and reuses the cache-first lookup
		// above.
		return getAttachmentContent(TicketAttachmentBuilder
				.buildAttachment(ticketDiscussion));
	}

	@Override
	public List<Ticket> getOnlineTickets(UserProfileBean userProfileBean)
			throws SupportTicketException {
		logDebug(
				TAG,
				new StringBuilder("getOnlineTickets with email [")
						.append(userProfileBean.getUserBean().getEmail())
						.append("]").toString());

		// Tickets are looked up by the account email only; the second argument is false, as in
		// getTicket.
		return ticketContext.getTickets(userProfileBean.getUserBean()
				.getEmail(), false);
	}

	public List<TicketProduct> getProducts() throws SupportTicketException {
		logDebug(TAG, "getProducts");

		return ticketContext.getProducts();
	}

	@Override
	public Ticket getTicket(String ticketNumber) throws SupportTicketException {
		logDebug(TAG, "submitNewTicket id [" + ticketNumber + "]");

		return ticketContext.getTicket(ticketNumber, false);
	}

	@Override
	public TicketContact getTicketContactSpecific(
			UserProfileBean userProfileBean) throws SupportTicketException {
		TicketContact ticketContact = null;

		// retrieve or load the contact from persistent data
		String contactId = loadContactId();
		// With no stored id, the contact is searched by name, surname and email, and a found id is
		// saved so later calls take the id branch.
		if (contactId == null) {
			ticketContact = ticketContext.getTicketContact(
					userProfileBean.getName(), userProfileBean.getSurname(),
					userProfileBean.getUserBean().getEmail());
			if (ticketContact != null) {
				if (ticketContact.getId() != null)
					saveContactData(ticketContact.getId());
			}
		} else {
			// A stored id is used directly; if the lookup returns null, the creation step below
			// still runs.
			ticketContact = ticketContext.getTicketContact(contactId);
		}

		// if the contact not exist, we create it
		if (ticketContact == null) {
			// Creates the contact from the full profile and saves its id the same way. For
			// example, a first call with no stored id and no match ends with a new contact whose
			// id is saved.
			ticketContact = ticketContext.createTicketContact(
					userProfileBean.getName(), userProfileBean.getSurname(),
					userProfileBean.getState(), userProfileBean.getCity(),
					userProfileBean.getCompany(),
					userProfileBean.getVat_number(),
					userProfileBean.getPhone(),
					userProfileBean.getPhoneMobile(), userProfileBean
							.getUserBean().getEmail());
			if (ticketContact != null) {
				if (ticketContact.getId() != null)
					saveContactData(ticketContact.getId());
			}
		}

		return ticketContact;
	}

	@Override
	public List<TicketDiscussion> getTicketDiscussions(
			UserProfileBean userProfileBean, Ticket ticket)
			throws SupportTicketException {
		logDebug(
				TAG,
				new StringBuilder("getTicketDiscussions with email [")
						.append(userProfileBean.getUserBean().getEmail())
						.append("]").toString());

		return ticketContext.getTicketDiscussions(ticket,
				userProfileBean.getName(), userProfileBean.getSurname(),
				userProfileBean.getUserBean().getEmail());
	}

	@Override
	public List<TicketDiscussion> getTicketDiscussions(
			UserProfileBean userProfileBean, String ticketId)
			throws SupportTicketException {
		logDebug(
				TAG,
				new StringBuilder("getTicketDiscussions with email [")
						.append(userProfileBean.getUserBean().getEmail())
						.append("]").toString());

		return ticketContext
				.getTicketDiscussions(ticketId, userProfileBean.getName(),
						userProfileBean.getSurname(), userProfileBean
								.getUserBean().getEmail());
	}

	public TicketThread getTicketThread(Ticket ticket, TicketThread ticketThread)
			throws SupportTicketException {
		return ticketContext.getTicketThread(ticket, ticketThread);
	}

	public List<TicketThread> getTicketThreads(Ticket ticket)
			throws SupportTicketException {
		return ticketContext.getTicketThreads(ticket);
	}

	@Override
	public void invalidateCache() {
		super.invalidateCache();
		// Clears the inherited cache first, then the context's own cache.
		ticketContext.invalidateCache();
	}

	@Override
	public TicketResponse replayTicket(Ticket ticket, String message)
			throws SupportTicketException {
		return ticketContext.replayTicket(ticket, message);
	}

	@Override
	public TicketResponse sendTicketReportComment(Ticket ticket, String comment)
			throws SupportTicketException {
		return ticketContext.sendTicketReportComment(ticket, comment);
	}

	@Override
	public TicketResponse submitAttachment(Ticket ticket, File file) {
		return ticketContext.submitAttachment(ticket, file);
	}

	@Override
	public TicketResponse submitAttachment(Ticket ticket, List<File> fileList) {
		TicketResponse ticketResponse = null;

		// Files are sent one at a time in list order, and the loop stops at the first response
		// that is not OK and returns it. With three files where the second fails, the third is
		// never sent and the second file's response comes back.
		if (fileList != null && fileList.size() > 0) {
			for (File file : fileList) {
				ticketResponse = submitAttachment(ticket, file);
				if (ticketResponse.getTicketResponseType() != TicketResponseType.OK) {
					break;
				}
			}
		} else {
			// A null or empty list is reported as ATTACHMENT_FILE_TYPE_NOT_VALID rather than as
			// null.
			ticketResponse = new TicketResponse(
					TicketResponseType.ATTACHMENT_FILE_TYPE_NOT_VALID);
		}

		return ticketResponse;
	}

	@Override
	public TicketResponse submitNewGenericTicket(UserProfileBean user,
			TicketGenericType type, String description)
			throws SupportTicketException {
		logDebug(TAG, "submitNewGenericTicket");
		String contact_id = null;

		// The contact is resolved before submission. When there is no contact, or the contact has
		// no id, the context's default contact id is used so the ticket can still be created.
		TicketContact contactBean = getTicketContact(user);

		if (contactBean != null) {
			contact_id = contactBean.getId();
		}

		if (contact_id == null) {
			contact_id = ticketContext.getDefaultContactId();
		}

		TicketResponse ticketResponse = ticketContext.submitNewTicket(
				contact_id, user.getName(), user.getSurname(),
				user.getCompany(), user.getPhoneMobile(), user.getUserBean()
						.getEmail(), type, description);

		// Only a ticket that comes back with a number is tagged with its generic type and
		// registered locally; the response is returned either way.
		Ticket ticket = ticketResponse.getTicket();
		if (ticket != null && ticket.getTicketNumber() != null) {
			ticket.setTicketGenericType(type);
			addGenericTicket(ticket);
		}

		return ticketResponse;
	}

	@Override
	public TicketResponse submitNewToolTicket(UserProfileBean user,
			Tool toolBean, String description) throws SupportTicketException {
		logDebug(TAG, "submitNewToolTicket");
		String contact_id = null;

		TicketContact contactBean = getTicketContact(user);

		if (contactBean != null) {
			contact_id = contactBean.getId();
		}

		if (contact_id == null) {
			contact_id = ticketContext.getDefaultContactId();
		}

		// The emails of the tool's secondary contacts are sent together with the tool's model and
		// serial.
		List<String> secondaryEmails = TicketUtil
				.getSecondaryContactsEmail(toolBean);

		TicketResponse ticketResponse = ticketContext.submitNewTicket(
				contact_id, user.getName(), user.getSurname(),
				user.getCompany(), user.getPhoneMobile(), user.getUserBean()
						.getEmail(), toolBean.getModel(), toolBean.getSerial(),
				description, secondaryEmails);

		Ticket ticket = ticketResponse.getTicket();
		// A tool ticket is registered only when both its number and its serial number are set.
		if (ticket != null && ticket.getTicketNumber() != null
				&& ticket.getSerialNumber() != null) {
			addToolTicket(ticket);
		}

		return ticketResponse;
	}
}
