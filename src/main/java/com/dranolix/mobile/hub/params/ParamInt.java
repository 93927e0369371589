/*
 * A Param that holds a nullable Integer and reports itself as INTEGER. Two instances are equal
 * only when they have the same class, pass Param's own equals check, and hold equal values, so 3
 * and 3 match, while 3 and null do not.
 */
package com.dranolix.mobile.hub.params;

import java.util.Objects;

public class ParamInt extends Param {
	private Integer value;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// Type and key must match before the values are compared.
		if (!super.equals(o)) return false;
		ParamInt that = (ParamInt) o;
		return Objects.equals(value, that.value);
	}

	@Override
	public ParamType getParamType() {
		return ParamType.INTEGER;
	}

	@Override
	public String getStringValue() {
		// Gives the decimal text, e.g. "3"; a null value gives "null".
		return String.valueOf(getValue());
	}

	public Integer getValue() {
		return value;
	}

	/**
	 * null is accepted, and getStringValue then returns the text "null".
	 */
	public void setValue(Integer value) {
		this.value = value;
	}
}
