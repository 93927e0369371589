package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 *
 * <p> Exception class used to operate with KCT connector. </p>
 *
 * <p> It has a message which describe the type of exception occurred. The property of the exception
 * can be used to translate the message in different languages, preventing the client to
 * use the cryptic message of the exception, e.g. "exception.kct.tools.getToolError". </p>
 *
 * <p> kctResponse is the response related to the error.
 * exceptionDetails holds details about why the exception has been thrown
 * (injected with setExceptionDetails). </p>
 *
 * <p> parent is the exception thrown before; findParent searches the chain of parents for a given
 * exception, hasParent returns true if findParent finds it, false otherwise. </p>
 *
 */
public class KctException extends Exception {
	private static final long serialVersionUID = 1L;
	private String exceptionDetails;
	private KctException parent;
	private String property;
	/**
	 * Returned by getMessage in place of the message passed to super, so setMyMessageValue and
	 * redirectTo change what this exception reports, including in toString and stack trace
	 * headers.
	 */
	private String myMessage;
	private KctResponse kctResponse;

	/**
	 * One shared instance: createFromException and every setter change it for all code that holds
	 * it.
	 */
	public static final KctException genericError = new KctException("Generic error", "exception.kct.genericError");

	private static final String Empty = "Empty exception";
	private static final String Redirect = "Redirected exception";

	/**
	 * Constructor of the exception class
	 */
	public KctException() {
		// The default exception has no property, so it cannot be looked up in translation files.
		this(Empty, null);
	}

	/**
	 * Constructor of the exception class
	 * @param message - the message of the exception
	 * @param property - the property string (for translation files)
	 */
	public KctException(String message, String property) {
		super(message);
		this.myMessage = message;
		this.exceptionDetails = null;
		this.parent = null;
		this.property = property;
	}

	/**
	 * Constructor of the exception class
	 * @param message - the message of the exception
	 * @param property - the property string (for translation files)
	 * @param kctResponse - the kctResponse that caused the exception
	 */
	public KctException(String message, String property, KctResponse kctResponse) {
		this(message, property);
		this.kctResponse = kctResponse;
	}

	/**
	 * Constructor of the exception class
	 * @param message - the message of the exception
	 * @param property - the property string (for translation files)
	 * @param kctResponseType - the type of response of the exception
	 */
	public KctException(String message, String property, KctResponseType kctResponseType) {
		this(message, property);
		// Only the response type is known here, so it is wrapped in a new KctResponse.
		this.kctResponse = new KctResponse (kctResponseType);
	}

	/**
	 * Sets the class and message of the given exception as details of genericError
	 * @param e -  the exception
	 * @return genericError with the new details
	 */
	public static KctException createFromException(Exception e) {
		// Returns genericError itself, not a new exception, and each call replaces its previous
		// details. For example, an IOException with message "x" gives "{class java.io.IOException
		// : x}". A null e throws NullPointerException at getClass.
		return genericError.setExceptionDetails(new StringBuilder()
			.append("{")
			.append(e.getClass())
			.append(" : ")
			.append(e.getMessage())
			.append("}")
			.toString());
	}

	/**
	 * searches the given exception in this exception and its parents
	 * @param check - the exception to search
	 * @return the exception if found, null otherwise
	 */
	public KctException findParent(KctException check) {
		// Comparison is by reference, not equals. A static instance is found only if that exact
		// object is this one or somewhere up the parent chain.
		if (this == check) {
			return check;
		}
		else {
			if (this.getParent() != null) {
				return this.getParent().findParent(check);
			}
			else {
				return null;
			}
		}
	}
    /**
	 * returns the details of this exception if present
	 * @return details if present, null otherwise
	 */
	public String getExceptionDetails() {
		return exceptionDetails;
	}

    /**
	 * returns the kctResponse if present, null otherwise
	 * @return the kctResponse if is present
	 */
	public KctResponse getKctResponse() {
	    return this.kctResponse;
	}

	/**
	 * returns the message of the exception
	 * @return message of the exception
	 */
	@Override
	public String getMessage() {
		return myMessage;
	}

	/**
	 * 	returns the full message of the exception with all other exceptions
	 * 	that caused that exception
	 * @return the full message of the exception chain
	 */
	public String getMessageFull() {
		String msg = "";
		KctException exception = this;

		while (exception != null) {
			// Each link adds its message, then ":details" when details are set, and links are
			// joined by " <- ". For example: "Redirected exception <- Get Tool error:{x}".
			msg = new StringBuilder(msg)
				.append(exception.getMessage())
				.toString();

			if (exception.getExceptionDetails() != null) {
				msg = new StringBuilder(msg)
					.append(":")
					.append(exception.getExceptionDetails())
					.toString();
			}

			exception = exception.getParent();

			if (exception != null) {
				msg += " <- ";
			}
		}
		return msg;
	}

	public KctException getParent() {
		return parent;
	}

	/**
	 * returns the property of the exception
	 * @return property of the exception
	 */
	public String getProperty() {
		return property;
	}
	/**
     * search if the exception main exists (mine or my parents)
     * @param main - exception
     * @return true if main exception exists, false otherwise
     */
	public final boolean hasParent(KctException main) {
		return findParent(main) != null;
	}

    /**
	 * Redefined method of Java exception printStackTrace
	 */
	@Override
	public void printStackTrace(PrintStream s) {

        // Output order is this exception's details, then the parent's whole trace prefixed by
        // "Parent: ", then this exception's own frames.
        if (exceptionDetails != null) {
			s.println(new StringBuilder()
				.append("ExceptionDetails: ")
				.append(exceptionDetails)
				.toString());
        }

        if (parent != null) {
			s.print("Parent: ");
			parent.printStackTrace(s);
        }
        super.printStackTrace(s);
	}

	/**
	 * Redefined method of Java exception printStackTrace
	 */
	@Override
	public void printStackTrace(PrintWriter s) {
		// Same order as the PrintStream version.
		if (exceptionDetails != null) {
			s.println(new StringBuilder()
				.append("ExceptionDetails: ")
				.append(exceptionDetails)
				.toString());
        }

        if (parent != null) {
			s.print("Parent: ");
			parent.printStackTrace(s);
        }
        super.printStackTrace(s);
	}

	/**
	 * Redirects this exception to the given one: its message becomes
	 * "Redirected exception" and this exception becomes its parent
	 * @param <T> - type of the new exception
	 * @param newKctException - the new kctException
	 * @return the new exception
	 */
	public final <T extends KctException> T redirectTo(T newKctException) {
		// The given exception is changed in place, often a shared static one. Its message is
		// replaced, while its property and response are kept, so translation still uses the
		// property of the new exception.
		if (hasParent(newKctException)) {
			// Already in this chain; linking it again would form a cycle.
			return newKctException;
		}
		newKctException.setMyMessageValue(Redirect);
		// Set directly, without the self-parent check done in setParent.
		newKctException.setParentValue(this);
		return newKctException;
	}

	/**
	 * Set the exception details
	 * @param exceptionDetails - the details
	 * @return the exception
	 */
	public KctException setExceptionDetails(String exceptionDetails) {
		this.exceptionDetails = exceptionDetails;
		return this;
	}

	/**
	 * Set the kctResponse
	 * @param kctResponse - the kctResponse
	 * @return the exception
	 */
	public KctException setKctResponse(KctResponse kctResponse) {
		this.kctResponse = kctResponse;
		return this;
	}

	/**
	 * Set the message
	 * @param message - the message
	 */
	public final void setMyMessageValue(String message) {
		this.myMessage = message;
	}

	/**
	 * Set the parent (the previous exception that caused this exception)
	 * @param newParent - the new parent
	 * @return the exception
	 */
	public KctException setParent(KctException newParent) {
		// A self-parent is refused and any existing parent is cleared. Instead, the message and
		// old details are folded into the details; details "{x}" and message "Get Tool error"
		// become "{x} [Parent:Get Tool error:{x}]".
		if (newParent == this){
			exceptionDetails = exceptionDetails + " [Parent:" + newParent.getMessage() + ":" + getExceptionDetails() + "]";
			newParent = null;
		}
		this.parent = newParent;
		return this;
	}

	/**
	 * Set the parent (the previous exception that caused this exception)
	 * @param newParent - the new parent
	 */
	public final void setParentValue(KctException newParent) {
		// Unlike setParent, this does not check for this exception being its own parent.
		this.parent = newParent;
	}

	/**
	 * Set the property
	 * @param property - the property
	 * @return the exception
	 */
	public KctException setProperty(String property) {
		this.property = property;
		return this;
	}
}
