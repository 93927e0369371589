/*
 * Keeps the hub's settings as a list of typed Param objects in memory, backed by a private
 * SharedPreferences file named by PARAMETERS. The list is filled lazily: the first getParameters
 * call loads it from preferences, adds a default for each KHubParamKey not yet stored, and writes
 * those defaults back. A save writes each parameter to preferences and updates or appends the
 * in-memory copy, then commits. After a successful commit it notifies the registered
 * ChangeParamHandlers and reloads the whole list from storage. Doubles are stored as strings and
 * parsed back on load.
 */
package com.dranolix.mobile.hub.service.param.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.params.IParamKey;
import com.dranolix.mobile.hub.params.KHubParamKey;
import com.dranolix.mobile.hub.params.Param;
import com.dranolix.mobile.hub.params.ParamBoolean;
import com.dranolix.mobile.hub.params.ParamDouble;
import com.dranolix.mobile.hub.params.ParamInt;
import com.dranolix.mobile.hub.params.ParamString;
import com.dranolix.mobile.hub.params.handler.ChangeParamHandler;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.param.ParamReturnType;
import com.dranolix.mobile.hub.service.param.ParamService;
import com.dranolix.mobile.hub.util.PermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ParamBaseService extends ServiceBase implements ParamService {

    public static final String TAG = "ParamService";

    /**
     * Name of the preferences file. deleteSavedData also uses it as a file-name prefix.
     */
    private static final String PARAMETERS = "parameters";

    /**
     * Cached list, null or empty until first loaded. loadParameters replaces it with a new list,
     * so a list returned earlier by getParameters keeps the old objects.
     */
    private List<Param> parameters;

    /**
     * Set only by setChangeParamHandler. While it is null, notifyHandlers does nothing.
     */
    private List<ChangeParamHandler> handlers;


    public ParamBaseService(MainContext mainContext, boolean cached) {
        super(mainContext, cached);
    }

    /**
     * Matches on the key's string form, not on key identity, so two key objects with the same
     * string count as the same parameter.
     */
    private boolean alreadyExist(List<Param> parameters, IParamKey key) {
        for (Param parameter : parameters) {
            if (parameter.getKey().getKey().equals(key.getKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Merges defaults into the cached list: defaults for missing keys go first, then the existing
     * entries. It returns false when the cache was empty and got replaced by defaults, or when any
     * default had to be added. False therefore means preferences lack some entries. Example: cache
     * [A] with defaults [A, B] becomes [B, A] and returns false.
     */
    private boolean checkNewParameters() {
        List<Param> initParameters = initParameters();

        List<Param> resultParameters = new ArrayList<Param>();

        if (parameters == null || parameters.size() == 0) {
            parameters = initParameters;
            return false;
        }

        boolean result = true;

        for (Param initParameter : initParameters) {
            if (!alreadyExist(parameters, initParameter.getKey())) {
                resultParameters.add(initParameter);
                result = false;
            }
        }

        resultParameters.addAll(parameters);
        parameters = resultParameters;
        return result;
    }

    /**
     * settingsEnableAdvancedlog is added first. Each other KHubParamKey then gets a zero-like
     * default for its type: false, empty string, 0 or 0.0. A key of any other type gets no entry.
     * The loop runs only while fewer entries exist than keys.
     */
    private List<Param> initParameters() {
        List<Param> result = new ArrayList<Param>();

        ParamBoolean parameterBoolean = new ParamBoolean();
        parameterBoolean.setKey(KHubParamKey.settingsEnableAdvancedlog);
        parameterBoolean.setValue(false);
        result.add(parameterBoolean);

        if (result.size() < KHubParamKey.values().length) {
            KHubParamKey[] values = KHubParamKey.values();
            for (KHubParamKey value : values) {
                if (!alreadyExist(result, value)) {
                    switch (value.getParamType()) {
                        case BOOLEAN:
                            parameterBoolean = new ParamBoolean();
                            parameterBoolean.setKey(value);
                            parameterBoolean.setValue(false);
                            result.add(parameterBoolean);
                            break;
                        case STRING:
                            ParamString parameterString = new ParamString();
                            parameterString.setKey(value);
                            parameterString.setValue("");
                            result.add(parameterString);
                            break;
                        case INTEGER:
                            ParamInt parameterInt = new ParamInt();
                            parameterInt.setKey(value);
                            parameterInt.setValue(0);
                            result.add(parameterInt);
                            break;
                        case DOUBLE:
                            ParamDouble parameterDouble = new ParamDouble();
                            parameterDouble.setKey(value);
                            parameterDouble.setValue(0d);
                            result.add(parameterDouble);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Always returns LOAD_OK, which loadParameters passes on as its success value.
     */
    private ParamReturnType loadSpecific() {
        ParamReturnType result = ParamReturnType.LOAD_OK;
        return result;
    }

    /**
     * Sends each handler the keys of the given parameters (not their values) together with the
     * loadParameters flag. A null or empty list sends nothing.
     */
    private void notifyHandlers(boolean loadParameters, List<Param> parameters) {
        if (parameters == null || parameters.size() <= 0) {
            return;
        }

        List<IParamKey> keys = new ArrayList<IParamKey>();
        for (Param param : parameters) {
            keys.add(param.getKey());
        }

        if (handlers != null && handlers.size() > 0) {
            for (ChangeParamHandler handler : handlers) {
                handler.handle(loadParameters, keys);
            }
        }
    }

    /**
     * Writes all parameters through one editor and commits once. The in-memory entries are updated
     * in the same loop, before the commit, so the cache changes even when the commit fails.
     */
    private ParamReturnType saveParameters(List<Param> parameters, boolean loadParameters, boolean notifyHandlers) {

        Context context = mainContext.getContext();

        SharedPreferences preferences = context.getSharedPreferences(PARAMETERS, Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = preferences.edit();

        for (Param parameter : parameters) {
            if (preferences.contains(parameter.getKey().getKey())) {
                edit.remove(parameter.getKey().getKey());
            }

            if (parameter instanceof ParamBoolean) {
                ParamBoolean parameterBoolean = (ParamBoolean) parameter;
                edit.putBoolean(parameterBoolean.getKey().getKey(), parameterBoolean.getValue());
            } else if (parameter instanceof ParamString) {
                ParamString parameterString = (ParamString) parameter;
                edit.putString(parameterString.getKey().getKey(), parameterString.getValue());
            } else if (parameter instanceof ParamInt) {
                ParamInt parameterInt = (ParamInt) parameter;
                edit.putInt(parameterInt.getKey().getKey(), parameterInt.getValue());
            } else if (parameter instanceof ParamDouble) {
                ParamDouble parameterDouble = (ParamDouble) parameter;
                // Doubles are stored as strings built by concatenation; for example 1.5 is stored
                // as "1.5". loadParameters parses them back with Double.parseDouble.
                edit.putString(parameterDouble.getKey().getKey(), "" + parameterDouble.getValue());
            }

            // Keeps the cache in step with what is written. A key not in the cache is appended,
            // and a known key gets the new value copied into its existing object. getParam may
            // itself trigger a load through getParameters.
            Param param = getParam(parameter.getKey());
            if (param == null) {
                this.parameters.add(parameter);
            } else {
                updateParameterValue(param, parameter);
            }
        }

        // commit writes synchronously and returns whether it succeeded. Notification, the reload
        // and the final SAVE_OK or SAVE_ERROR all depend on that value.
        boolean result = edit.commit();

        if (result) {
            if (notifyHandlers) {
                notifyHandlers(false, parameters);
            }

            if (loadParameters) {
                // The reload rebuilds the cache from preferences, replacing the objects just
                // updated. If the reload does not return LOAD_OK, the save reports SAVE_ERROR even
                // though the commit succeeded.
                result = loadParameters() == ParamReturnType.LOAD_OK;
            }
        }

        if (result) {
            return ParamReturnType.SAVE_OK;
        } else {
            return ParamReturnType.SAVE_ERROR;
        }
    }

    private void updateParameterValue(final Param param, final Param parameter) {

        // Keys are compared by reference, so a value is copied only when both parameters hold the
        // same key object. The casts assume parameter has the same type that param's getParamType
        // reports.
        if (param.getKey() != parameter.getKey()) {
            return;
        }

        switch (param.getParamType()) {
            case BOOLEAN:
                ((ParamBoolean) param).setValue(((ParamBoolean) parameter).getValue());
                break;
            case STRING:
                ((ParamString) param).setValue(((ParamString) parameter).getValue());
                break;
            case INTEGER:
                ((ParamInt) param).setValue(((ParamInt) parameter).getValue());
                break;
            case DOUBLE:
                ((ParamDouble) param).setValue(((ParamDouble) parameter).getValue());
                break;
            default:
                break;
        }
    }


    @Override
    public void deleteSavedData() {

        // Deletes the preference files directly from the app's shared_prefs directory. Every file
        // whose name starts with PARAMETERS is removed. The in-memory list is not touched.
        String sharedPrefDir = "shared_prefs";

        File dataDir = new File(mainContext.getMainActivity().getApplicationInfo().dataDir, sharedPrefDir);
        if (!dataDir.exists() || !dataDir.isDirectory()) {
            return;
        }

        File[] sharedPreferenceFiles = dataDir.listFiles();

        for (File file : sharedPreferenceFiles) {
            if (file.getName().startsWith(PARAMETERS)) {
                file.delete();
            }
        }
    }

    /**
     * Does nothing. The parameter list is refreshed only by loadParameters and by saves that
     * reload.
     */
    @Override
    public void invalidateCache() {

    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * Looks up by key identity, unlike alreadyExist, which compares key strings. Null entries are
     * skipped and a missing key returns null. The call can trigger a load through getParameters.
     */
    @Override
    public Param getParam(IParamKey key) {
        List<Param> kParameters = getParameters();
        if (kParameters == null && kParameters.size() == 0) {
            return null;
        }

        for (Param parameter : kParameters) {
            if (parameter == null) {
                continue;
            }
            if (parameter.getKey() == key) {
                return parameter;
            }
        }

        return null;
    }

    /**
     * Returns null both when the key is absent and when the stored parameter has another type.
     */
    @Override
    public ParamBoolean getParameterBoolean(IParamKey key) {
        Param param = getParam(key);
        if (param == null) {
            return null;
        }
        if (param instanceof ParamBoolean) {
            return (ParamBoolean) param;
        } else {
            return null;
        }
    }

    /**
     * Same null rules as getParameterBoolean, for doubles.
     */
    @Override
    public ParamDouble getParameterDouble(IParamKey key) {
        Param param = getParam(key);
        if (param == null) {
            return null;
        }
        if (param instanceof ParamDouble) {
            return (ParamDouble) param;
        } else {
            return null;
        }
    }

    /**
     * Same null rules as getParameterBoolean, for ints.
     */
    @Override
    public ParamInt getParameterInt(IParamKey key) {
        Param param = getParam(key);
        if (param == null) {
            return null;
        }
        if (param instanceof ParamInt) {
            return (ParamInt) param;
        } else {
            return null;
        }
    }

    /**
     * Same null rules as getParameterBoolean, for strings.
     */
    @Override
    public ParamString getParameterString(IParamKey key) {
        Param param = getParam(key);
        if (param == null) {
            return null;
        }
        if (param instanceof ParamString) {
            return (ParamString) param;
        } else {
            return null;
        }
    }

    /**
     * Loads only while the cache is null or empty. If a successful load leaves nothing, defaults
     * are built and saved, and that save also fills the cache and reloads. Otherwise any missing
     * defaults are merged in. If loading fails, the cache is set to defaults and a separately
     * built set of defaults is saved.
     */
    @Override
    public List<Param> getParameters() {
        if (parameters == null || parameters.size() == 0) {
            ParamReturnType paramReturnType = loadParameters();
            if (paramReturnType == ParamReturnType.LOAD_OK) {
                if (parameters == null || parameters.size() == 0) {
                    saveParameters(initParameters());
                } else {
                    checkNewParameters();
                }
            } else {
                parameters = initParameters();
                saveParameters(initParameters());
            }
        }

        return parameters;
    }

    /**
     * Keys that have no parameter are left out, so the result can be shorter than keys. The result
     * follows the order of keys.
     */
    @Override
    public List<Param> getParams(List<IParamKey> keys) {
        List<Param> result = new ArrayList<Param>();

        List<Param> kParameters = getParameters();
        if (kParameters == null && kParameters.size() == 0) {
            return null;
        }

        for (IParamKey key : keys) {
            Param param = getParam(key);
            if (param != null) {
                result.add(param);
            }
        }

        return result;
    }

    /**
     * Rebuilds the cache from scratch, reading only the KHubParamKey values present in
     * preferences, each with the getter for its type. Absent keys are then filled from defaults.
     * If any defaults were added, the full list is written back without notifying handlers or
     * reloading again. Any exception is printed and gives LOAD_ERROR, with the cache left partly
     * filled.
     */
    @Override
    public ParamReturnType loadParameters() {
        parameters = new ArrayList<Param>();

        try {
            Context context = mainContext.getContext();

            SharedPreferences preferences = context.getSharedPreferences(PARAMETERS, Context.MODE_PRIVATE);

            for (IParamKey paramKey : KHubParamKey.values()) {
                if (preferences.contains(paramKey.getKey())) {
                    switch (paramKey.getParamType()) {
                        case BOOLEAN:
                            boolean booleanValue = preferences.getBoolean(paramKey.getKey(), false);
                            ParamBoolean parameterBoolean = new ParamBoolean();
                            parameterBoolean.setKey(paramKey);
                            parameterBoolean.setValue(booleanValue);
                            this.parameters.add(parameterBoolean);
                            break;
                        case STRING:
                            String stringValue = preferences.getString(paramKey.getKey(), null);
                            ParamString parameterString = new ParamString();
                            parameterString.setKey(paramKey);
                            parameterString.setValue(stringValue);
                            this.parameters.add(parameterString);
                            break;
                        case INTEGER:
                            int intValue = preferences.getInt(paramKey.getKey(), 0);
                            ParamInt parameterInt = new ParamInt();
                            parameterInt.setKey(paramKey);
                            parameterInt.setValue(intValue);
                            this.parameters.add(parameterInt);
                            break;
                        case DOUBLE:
                            // contains was checked above, so the "0.0" default is not used here. A
                            // stored string that is not a number throws NumberFormatException,
                            // which the catch below turns into LOAD_ERROR.
                            double doubleValue = Double.parseDouble(preferences.getString(paramKey.getKey(), "0.0"));
                            ParamDouble parameterDouble = new ParamDouble();
                            parameterDouble.setKey(paramKey);
                            parameterDouble.setValue(doubleValue);
                            this.parameters.add(parameterDouble);
                            break;
                        default:
                            break;
                    }
                }
            }

            if (!checkNewParameters()) {
                saveParameters(parameters, false, false);
            }

            return loadSpecific();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ParamReturnType.LOAD_ERROR;
    }

    /**
     * Saves the one parameter through the list path, with handler notification and reload.
     */
    @Override
    public ParamReturnType saveParameter(Param parameter) {
        List<Param> parameters = new ArrayList<Param>();
        parameters.add(parameter);
        return saveParameters(parameters);
    }

    @Override
    public ParamReturnType saveParameters(List<Param> parameters) {
        return saveParameters(parameters, true, true);
    }

    /**
     * Reloads from storage first, so each parameter is compared with equals against its saved
     * value. Only parameters that differ, or whose key is not found, are kept. A changed
     * settingsEnableAdvancedlog is kept only when PermissionUtil.checkLogPermission passes. If its
     * string value parses as true, logging starts on the main activity at once, before the save.
     * If nothing changed, SAVE_OK is returned without writing anything.
     */
    @Override
    public ParamReturnType saveParametersChanged(List<Param> params) {
        loadParameters();

        List<Param> changedParameters = new ArrayList<Param>();

        for (Param param : params) {
            Param param1 = getParam(param.getKey());
            if (param1 != null) {
                if (!param1.equals(param)) {
                    if (!param.getKey().name().equals(KHubParamKey.settingsEnableAdvancedlog.name()) || (PermissionUtil.checkLogPermission(mainContext))) {
                        changedParameters.add(param);
                    }
                    if (param.getKey().name().equals(KHubParamKey.settingsEnableAdvancedlog.name()) && PermissionUtil.checkLogPermission(mainContext) && Boolean.parseBoolean(param.getStringValue())) {
                        mainContext.getMainActivity().startLogging();
                    }
                }
            } else {
                changedParameters.add(param);
            }
        }

        if (changedParameters.size() > 0) {
            return saveParameters(changedParameters, true, true);
        }
        return ParamReturnType.SAVE_OK;
    }

    /**
     * Replaces any earlier handlers. The given list is stored as passed, without copying.
     */
    @Override
    public void setChangeParamHandler(List<ChangeParamHandler> handlers) {

        this.handlers = handlers;
    }

}
