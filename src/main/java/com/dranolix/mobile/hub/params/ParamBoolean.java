/*
 * Boolean parameter whose equality adds the value on top of Param's type-and-key check.
 */
package com.dranolix.mobile.hub.params;

import java.util.Objects;

public class ParamBoolean extends Param {
	private Boolean value;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// An exact class match is required, so a subclass instance never equals a ParamBoolean.
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		ParamBoolean that = (ParamBoolean) o;
		return Objects.equals(value, that.value);
	}

	@Override
	public ParamType getParamType() {
		return ParamType.BOOLEAN;
	}

	@Override
	public String getStringValue() {
		// The Boolean from getValue() is unboxed here, so a null value throws
		// NullPointerException.
		return Boolean.toString(getValue());
	}

	public Boolean getValue() {
		return value;
	}

	public void setValue(Boolean value) {
		this.value = value;
	}
}
