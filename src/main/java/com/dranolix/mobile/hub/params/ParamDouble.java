/*
 * A Param that holds a nullable Double and reports itself as DOUBLE. Two instances are equal only
 * when they have the same class, pass Param's own equals check, and hold equal values. Two null
 * values count as equal.
 */
package com.dranolix.mobile.hub.params;

import java.util.Objects;

public class ParamDouble extends Param {
	private Double value;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// Type and key must match before the values are compared.
		if (!super.equals(o)) return false;
		ParamDouble that = (ParamDouble) o;
		return Objects.equals(value, that.value);
	}

	@Override
	public ParamType getParamType() {
		return ParamType.DOUBLE;
	}

	@Override
	public String getStringValue() {
		// Gives the decimal text, e.g. "1.5"; a null value gives "null".
		return String.valueOf(getValue());
	}

	public Double getValue() {
		return value;
	}

	/**
	 * null is accepted, and getStringValue then returns the text "null".
	 */
	public void setValue(Double value) {
		this.value = value;
	}
}
