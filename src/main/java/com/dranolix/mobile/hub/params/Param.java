/*
 * Base for typed parameters. It holds the key and defines equality by parameter type plus key,
 * leaving the value to subclasses.
 */
package com.dranolix.mobile.hub.params;

public abstract class Param implements IParam {
    private IParamKey key;

    public Param() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Param)) return false;

        Param param  = (Param) obj;

        // Type is compared before key, so two params with the same key but different types are
        // unequal. A null key equals only another null key.
        if (getParamType() != param.getParamType()) return false;
        boolean result = true;
        if (this.getKey() != null) {
            result = this.getKey().equals(param.getKey());
        } else {
            if (param.getKey() != null) {
                result = false;
            }
        }
        return result;
    }

    @Override
	public IParamKey getKey() {
		return key;
	}

	public abstract ParamType getParamType();

	public void setKey(IParamKey key) {
		this.key = key;
	}
}
