package com.dranolix.mobile.hub.language;

import java.util.Locale;

/**
 * Bean for a language. There is a Locale, which contains the language parameters ( country, variant, language, etc... )
 * and a short description
 */
public class LanguageBean {

	private final Locale locale;
	private final String description;

	public LanguageBean(Locale locale, String description) {
		super();
		this.locale = locale;
		this.description = description;
	}

	public final String getDescription() {
		return description;
	}

	public final Locale getLocale() {
		return locale;
	}

	/**
	 * Returns the description, e.g. "ENGLISH", so anything that renders beans by toString shows
	 * that label.
	 */
	@Override
	public String toString() {
		return description;
	}

}
