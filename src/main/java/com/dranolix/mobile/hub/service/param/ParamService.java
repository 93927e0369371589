/*
 * Declares the contract for the hub's settings: typed Param objects looked up by IParamKey, saved
 * singly, in bulk or only when changed, and reloaded from storage. Loads and saves report their
 * outcome as a ParamReturnType instead of throwing. Registered ChangeParamHandlers are the way
 * other code learns which keys changed.
 */
package com.dranolix.mobile.hub.service.param;

import com.dranolix.mobile.hub.params.IParamKey;
import com.dranolix.mobile.hub.params.Param;
import com.dranolix.mobile.hub.params.ParamBoolean;
import com.dranolix.mobile.hub.params.ParamDouble;
import com.dranolix.mobile.hub.params.ParamInt;
import com.dranolix.mobile.hub.params.ParamString;
import com.dranolix.mobile.hub.params.handler.ChangeParamHandler;
import com.dranolix.mobile.hub.service.Service;

import java.util.List;

public interface ParamService extends Service {

    public List<Param> getParameters();

    public Param getParam(IParamKey key);

    public List<Param> getParams(List<IParamKey> keys);

    public ParamReturnType saveParameter(Param parameter);

    public ParamReturnType saveParameters(List<Param> parameters);

    /**
     * In ParamBaseService this reloads from storage first and saves only the entries that differ
     * from the stored ones.
     */
    public ParamReturnType saveParametersChanged(List<Param> params);

    public ParamReturnType loadParameters();

    public ParamInt getParameterInt(IParamKey key);

    public ParamBoolean getParameterBoolean(IParamKey key);

    public ParamString getParameterString(IParamKey key);

    public ParamDouble getParameterDouble(IParamKey key);

    /**
     * Replaces the whole handler list and does not add to it.
     */
    public void setChangeParamHandler(List<ChangeParamHandler> handlers);
}
