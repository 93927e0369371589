/*
 * Application exception with a changeable message, a property key, optional details and a parent
 * link for chaining errors. The static instances act as predefined error kinds;
 * createFromException and the setters modify and return those same objects, so details set in one
 * place are seen by every holder. redirectTo makes this exception the parent of a target, and
 * getMessageFull and both printStackTrace overrides follow parent links to report the whole chain.
 */
package com.dranolix.mobile.hub.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class KeylineAndroidException extends Exception {

	private static final long serialVersionUID = 1L;
	public static final KeylineAndroidException featureNotSupported = new KeylineAndroidException("Feature not supported", "exception.app.fetureNotSupported");
    public static final KeylineAndroidException genericError = new KeylineAndroidException("Generic error", "exception.app.genericError");
	public static final KeylineAndroidException featureNotImplemented = new KeylineAndroidException("Feature still not implemented", "exception.app.fetureStillNotImplemented");

	private static final String Empty = "Empty exception";
    private static final String Redirect = "Redirected exception";

	/**
	 * Kept apart from Throwable's own message so setMyMessageValue can change what getMessage
	 * returns after construction.
	 */
	private String myMessage;
	private String exceptionDetails;
	private KeylineAndroidException parent;
    private String property;

	public KeylineAndroidException(){
		this(Empty, null);
	}
	
	public KeylineAndroidException(String message, String property){
		super(message);
		this.myMessage = message;
		this.exceptionDetails = null;
		this.parent = null;
        this.property = property;
	}

	/**
	 * An IOException with message "x" sets genericError's details to "{class java.io.IOException :
	 * x}", because Class.toString adds the "class " prefix.
	 */
	public static KeylineAndroidException createFromException(Exception ex) {		
		return genericError.setExceptionDetails("{" + ex.getClass() + " : " + ex.getMessage() +"}");		
	}

	public KeylineAndroidException findParent(KeylineAndroidException child){
		if (this==child){
			return child;
		}
		if (getParent()!=null){
			return getParent().findParent(child);
		}else{
			return null;
		}
	}
	
	public String getExceptionDetails() {
		return exceptionDetails;
	}

	@Override
	public String getMessage() {
		return myMessage;
	}

	/**
	 * Message "A" with details "d" and a parent "B" that has no details gives "A:d <- B".
	 */
	public String getMessageFull(){
		String msg = "";
		KeylineAndroidException ee = this;					
		while (ee!=null){					
			msg += ee.getMessage();
			if (ee.getExceptionDetails()!=null){
				msg += ":" + ee.getExceptionDetails();
			}
			ee = ee.getParent();
			if (ee!=null) msg += " <- ";
		}	
		return msg;
	}
	
	public KeylineAndroidException getParent() {
		return parent;
	}

    public String getProperty() {
        return property;
    }

    /**
     * Also true when the argument is this exception itself, since findParent checks identity
     * before climbing.
     */
    public final boolean hasParent(KeylineAndroidException potentialParent){
		return (findParent(potentialParent)!=null);
	}
	
	@Override 
	public void printStackTrace(PrintStream out){
		if (exceptionDetails!=null){
			out.println("ExceptionDetails: "+exceptionDetails);	
		}
		if (parent!=null){
			out.print("Parent: ");
			parent.printStackTrace(out);
		}
		super.printStackTrace(out);
	}
	@Override 
	public void printStackTrace(PrintWriter out){
		if (exceptionDetails!=null){
			out.println("ExceptionDetails: "+exceptionDetails);	
		}
		if (parent!=null){
			out.print("Parent: ");
			parent.printStackTrace(out);
		}
		super.printStackTrace(out);
	}
	
	/**
	 * The target's message becomes "Redirected exception", and the generic return keeps the
	 * caller's subclass type.
	 */
	public final <T extends KeylineAndroidException> T redirectTo(T target){
		target.setMyMessageValue(Redirect);
		target.setParentValue(this);
		return target;
	}

	public KeylineAndroidException setExceptionDetails(String exceptionDetails) {
		this.exceptionDetails = exceptionDetails;
		return this;
	}

	public final void setMyMessageValue(String message){
		this.myMessage = message;
	}
	
	public KeylineAndroidException setParent(KeylineAndroidException parent) {
        // A self parent is dropped and noted in the details: details "d" with message "M" become
        // "d [Parent:M:d]", since the right side is read before assignment; unset details give the
        // text "null".
        if (parent == this) {
            this.exceptionDetails = this.exceptionDetails + " [Parent:" + parent.getMessage() + ":" + this.getExceptionDetails() + "]";
            parent = null;
        }
        this.parent = parent;
		return this;
	}
	
	/**
	 * Unlike setParent, this sets the link without the self check.
	 */
	public final void setParentValue(KeylineAndroidException parent){
		this.parent = parent;
	}

    public KeylineAndroidException setProperty(String property) {
        this.property = property;
        return this;
    }

}
