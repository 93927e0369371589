/*
 * A Param that holds a nullable String and reports itself as STRING. Equality needs the same
 * class, Param's own equals check, and equal values.
 */
package com.dranolix.mobile.hub.params;

import java.util.Objects;

public class ParamString extends Param {
	private String value;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// Type and key must match before the values are compared.
		if (!super.equals(o)) return false;
		ParamString that = (ParamString) o;
		return Objects.equals(value, that.value);
	}

	@Override
	public ParamType getParamType() {
		return ParamType.STRING;
	}

	@Override
	public String getStringValue() {
		// A null value comes back as null itself, not as the text "null" that ParamInt and
		// ParamDouble give.
		return getValue();
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
