/*
 * Talks to the remote tool API for the signed-in user's profile: it fetches one tool or a list of
 * tools, links a tool by serial, unlinks a tool and patches a tool's user data. Each remote method
 * keeps the same order of steps. It builds the URL by filling a placeholder in the KctApi template
 * for the current apiType, then checks that a token exists and that the token provider reports
 * neither MISSING_TOKEN nor NOT_AUTHORIZED. It then sends the request with a Bearer Authorization
 * header and checks the HTTP status with checkHttpResponse and the JSON body with
 * checkJsonResponse before ToolParser reads it. IOExceptions become the operation's
 * KctToolException or ProfileToolException with the message attached, and the overloads without a
 * flag or taking a ToolModelView delegate to the full versions.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.exceptions.ProfileToolException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.OtherTool;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.ToolParser;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ProfileToolContextReal extends ProfileToolContextBase {

	/**
	 * Value of the Range header sent with every list request, so the list endpoint is asked for
	 * all items in one reply.
	 */
	private static final String FILTER_RANGE = "items=fetch_all";

	
	public ProfileToolContextReal(KctApiType type) {
		super(type);
	}

	/**
	 * A null serial gives a null URL; otherwise every XSERIAL occurrence in the link template is
	 * replaced by the serial.
	 */
	private String getLinkToolToUserUrl(String serial) {
		if (serial == null) {
			return null;
		} 
		return KctApi.getLinkToolToUserUrl(apiType).replaceAll("XSERIAL", serial);
	}
	
	/**
	 * A null id gives a null URL; otherwise every XTOOLID occurrence in the unlink template is
	 * replaced by the decimal id.
	 */
	private String getUnlinkToolToUserUrl(Long toolId) {
		if (toolId == null) {
			return null;
		} 
		return KctApi.getUnlinkToolToUserUrl(apiType).replaceAll("XTOOLID", Long.toString(toolId));
	}	
	
	/**
	 * Same substitution as the unlink URL, applied to the update template.
	 */
	private String getUpdateToolUrl(Long toolId) {
		if (toolId == null) {
			return null;
		} 
		return KctApi.getUpdateToolUrl(apiType).replaceAll("XTOOLID", Long.toString(toolId));
	}	

	@Override
	public  List<OtherTool> getOtherProducts(UserBean user) throws KctException {
		// Always asks userProfileContext for the user's profile, so the result is whatever list
		// that profile carries.
		return userProfileContext.getUserProfile(user).getOtherTools();
	}	
	
	@Override
	public  List<OtherTool> getOtherProducts(UserProfileBean userprofile) throws KctException {
		// The profile's own list is used only when it has at least one entry; a null or empty list
		// triggers reloadProfile, so a profile with no other tools reloads on every call.
		if ((userprofile.getOtherTools() != null) && (userprofile.getOtherTools().size() != 0)) {
			return userprofile.getOtherTools(); 	
		} else {
			return userProfileContext.reloadProfile(userprofile).getOtherTools();
		}
	}

	@Override
	public Tool getTool(Tool tool) throws KctException {
		return getTool(tool.getId());
	}

	@Override
	public Tool getTool(Long id) throws KctException {
		
		KctLog.d("ProfileToolContext", "getTool by id [" + id + "]cached[" + isCached() + "]");
		
		// The id is unboxed by Long.toString, so a null id fails here before any token check.
		String url = KctApi.getShowToolUrl(apiType).replaceAll("XTOOLID", Long.toString(id));

		// existToken is checked first, then the provider's result; both missing-token cases raise
		// the same missingUserToken exception.
		if (existToken() == false) {
			throw KctUserException.missingUserToken;
		}
		
		TokenResult tr = getTokenProvider().getToken();
		if (tr.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d("ProfileToolContext", "getTool: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		}
		if (tr.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d("ProfileToolContext", "getTool: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}
				
		
		try {

			KctLog.d("ProfileToolContext", "getTool url [" + url + "]");
			
			String authVal = "Bearer " + tr.getToken();
			Request request = new Request.Builder()
			    .addHeader("Authorization", authVal)
			    .addHeader("Content-Type","application/json")
			    .get()
			    .url(url)
			    .build();

			// execute() blocks the calling thread until the server replies or an IOException is
			// thrown.
			Response r = getHttpClient().newCall(request).execute();
			
			// On a non-OK status the response is closed before throwing, and the KctResponse is
			// attached so callers can read the status.
			KctResponse kfr = checkHttpResponse(r);
			if (kfr.getResponseType() != KctResponseType.OK) {
				r.close();
				throw KctToolException.getToolError.setKctResponse(kfr);
			}
			
			// The body can be read only once, so the string is kept and reused for the JSON check
			// and for parsing.
			String responseJson = r.body().string();
			if (responseJson == null) {
				throw KctToolException.getToolError;
			} else {
				KctLog.d("ProfileToolContext", "getTool response:\n" + responseJson);
			}
			
			// A successful HTTP reply may still carry an error in its JSON, which
			// checkJsonResponse reports as a non-OK type.
			KctResponse kcr = checkJsonResponse(responseJson);
			if (kcr.getResponseType() != KctResponseType.OK) {
				throw KctToolException.getToolError.setKctResponse(kcr);
		    }
			
			// The cache is cleared only after both checks pass, just before the tool is parsed.
			this.invalidateCache();
			Tool t = ToolParser.getTool(responseJson);
			
			return t;
			
		} catch (IOException e) {
			e.printStackTrace();
			throw KctToolException.getToolError.setExceptionDetails(e.getMessage());
		}
	}

	
	@Override
	public ToolModelView getToolModelView(Long id) throws KctException {
		// Always fetches the tool fresh from the server, then lets the tool context pair it with
		// its model.
		Tool t = getTool(id);
		return  getToolContext().getToolModelView(t);
	}

	
	/**
	 * SneakyThrows lets the KctException instances thrown below escape even though the signature
	 * declares none.
	 */
	@SneakyThrows
	@Override
	public List<Tool> getToolsSpecific(ToolFilter filter) {
		KctLog.d("ProfileToolContext", "getTools cached[" + isCached() + "]");
		
		String url = KctApi.getListToolsUrl(apiType);
		
		List<Tool> l = new ArrayList<Tool>();

		// The filter's text is appended as is to the base list URL, so it must supply its own
		// query syntax.
		if (filter != null) {
			url += filter.getFilter();
		}
		
		
		if (existToken() == false) {
			throw KctUserException.missingUserToken;
		}
		
		TokenResult tr = getTokenProvider().getToken();
		if (tr.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d("ProfileToolContext", "getTools: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		}
		if (tr.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d("ProfileToolContext", "getTools: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}
		try {

			KctLog.d("ProfileToolContext", "getTools url [" + url + "]");
			
			String authVal = "Bearer " + tr.getToken();
			Request request = new Request.Builder()
			    .addHeader("Authorization", authVal)
			    .addHeader("Content-Type","application/json")
			    .addHeader("Range", FILTER_RANGE)
			    .get()
			    .url(url)
			    .build();

			Response r = getHttpClient().newCall(request).execute();
			
			KctResponse kfr = checkHttpResponse(r);
			if (kfr.getResponseType() != KctResponseType.OK) {
				r.close();
				throw KctToolException.getToolsError.setKctResponse(kfr);
			}
			
			String responseJson = r.body().string();
			if (responseJson == null) {
				throw KctToolException.getToolsError;
			} else {
				KctLog.d("ProfileToolContext", "getTools response:\n" + responseJson);
			}
			
			KctResponse kcr = checkJsonResponse(responseJson);
			if (kcr.getResponseType() != KctResponseType.OK) {
				throw KctToolException.getToolsError.setKctResponse(kcr);
		    }
			
			// ToolParser.getTools returns the full server list; filtering by model happens locally
			// afterwards.
			List<Tool> listTool = ToolParser.getTools(responseJson);
			
			// With a filter that names a model, only tools whose model code equals that model's
			// code are kept; for example, a filter model with code "M1" keeps a tool whose
			// getModel() is "M1" and drops one with "M2". A null filter or a null model returns
			// the whole list.
			if (filter != null && filter.getToolModel() != null) {
				List<Tool> listToolFiltered = new ArrayList<Tool>(); 
				for (Tool itemTool : listTool) {
					// tool.getModel is the tool model code
					if (itemTool.getModel().equals(filter.getToolModel().getCode())) {
						listToolFiltered.add(itemTool);
					}
				}
				return listToolFiltered;
				
			}
			
			return listTool;
			
		} catch (IOException e) {
			e.printStackTrace();
			throw KctToolException.getToolsError.setExceptionDetails(e.getMessage());
		}
		

	}

	
	@Override
	public KctResponse linkTool(Tool fwo)  throws KctException {
		return linkTool(fwo, true);
	}	
	@Override
	public KctResponse linkTool(Tool fwo, boolean withContent)  throws KctException {
		
		KctLog.d("ProfileToolContext", "linkTool");

		// The serial must be non-null and non-empty; otherwise linkToolError is raised before any
		// token check or network call.
		if (fwo == null || (fwo.getSerial() == null) || (fwo.getSerial().isEmpty())) {
			throw ProfileToolException.linkToolError;
		}
		
		String url = getLinkToolToUserUrl(fwo.getSerial());
		// Boolean.toString yields "true" or "false", so the URL ends in "?with_content=true" when
		// the caller wants the linked tool back.
		url += "?with_content=" + Boolean.toString(withContent).toLowerCase();
		if (url == null) {
			throw ProfileToolException.linkToolError;
		}
		
		if (existToken() == false) {
			throw KctUserException.missingUserToken;
		}
		
		TokenResult tr = getTokenProvider().getToken();
		if (tr.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d("ProfileToolContext", "linkTool: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		}
		if (tr.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d("ProfileToolContext", "linkTool: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}

		try {

			KctLog.d("ProfileToolContext", "linkTool url [" + url + "]");
			
			// The POST carries an empty JSON object "{}" as its body; the serial travels only in
			// the URL.
			JSONObject json = new JSONObject();
			
			String authVal = "Bearer " + tr.getToken();
			RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
			Request request = new Request.Builder()
			    .addHeader("Authorization", authVal)
			    .addHeader("Content-Type","application/json")
			    .post(body)
			    .url(url)
			    .build();

			Response r = getHttpClient().newCall(request).execute();
			
			KctResponse kfr = checkHttpResponse(r);
			if (kfr.getResponseType() != KctResponseType.OK) {
				// FORBIDDEN and NOT_FOUND do not raise: the body is still read and checked, so the
				// caller gets the JSON-level KctResponse instead of an exception.
				if (kfr.getResponseType() == KctResponseType.FORBIDDEN) {
					// accepted
			    } else if (kfr.getResponseType() == KctResponseType.NOT_FOUND) {
					// accepted
			    } else {
					r.close();
					throw ProfileToolException.linkToolError.setKctResponse(kfr);
			    }
			}
			
			String responseJson = r.body().string();
			if (responseJson == null) {
				throw ProfileToolException.linkToolError;
			} else {
				KctLog.d("ProfileToolContext", "linkTool response:\n" + responseJson);
			}
			
			KctResponse kcr = checkJsonResponse(responseJson);
			// The tool is parsed and attached only when content was requested and the JSON check
			// passed; otherwise the caller gets kcr without a tool and must inspect its type.
			if (withContent && kcr.getResponseType()==KctResponseType.OK) {
				Tool t = ToolParser.getTool(responseJson);
				kcr.setTool(t);
			}
			
			return kcr;
			
		} catch (IOException e) {
			e.printStackTrace();
			throw ProfileToolException.linkToolError.setExceptionDetails(e.getMessage());
		}
		
	}
	
	@Override
	public KctResponse unlinkTool(Tool tool) throws KctException {

		KctLog.d("ProfileToolContext", "unlinkTool");

		// Unlinking needs the server id, not the serial; a null tool or id raises unlinkToolError
		// at once.
		if (tool == null || (tool.getId() == null)) {
			throw ProfileToolException.unlinkToolError;
		}
		
		String url = getUnlinkToolToUserUrl(tool.getId());
		if (url == null) {
			throw ProfileToolException.unlinkToolError;
		}
		
		if (existToken() == false) {
			throw KctUserException.missingUserToken;
		}

		TokenResult tr = getTokenProvider().getToken();
		if (tr.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d("ProfileToolContext", "unlinkTool: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		}
		if (tr.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d("ProfileToolContext", "unlinkTool: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}

		try {

			KctLog.d("ProfileToolContext", "unlinkTool url [" + url + "]");

			JSONObject json = new JSONObject();
			
			String authVal = "Bearer " + tr.getToken();
			RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
			Request request = new Request.Builder()
			    .addHeader("Authorization", authVal)
			    .addHeader("Content-Type","application/json")
			    .post(body)
			    .url(url)
			    .build();

			Response r = getHttpClient().newCall(request).execute();
			
			KctResponse kfr = checkHttpResponse(r);
			if (kfr.getResponseType() != KctResponseType.OK) {
				// As with linking, FORBIDDEN and NOT_FOUND are let through to the body read
				// instead of raising.
				if (kfr.getResponseType()==KctResponseType.FORBIDDEN) {
					// accepted
			    } else if (kfr.getResponseType() == KctResponseType.NOT_FOUND) {
					// accepted
			    } else {
					r.close();
					throw ProfileToolException.unlinkToolError.setKctResponse(kfr);
			    }
			}
			
			String responseJson = r.body().string();
			if (responseJson == null) {
				throw ProfileToolException.unlinkToolError;
			} else {
				KctLog.d("ProfileToolContext", "unlinkTool response:\n" + responseJson);
			}
			
			// The result is the HTTP-level response; the body is read and logged but not checked
			// as JSON or parsed.
			return kfr;
			

		} catch (IOException e) {
			e.printStackTrace();
			throw ProfileToolException.unlinkToolError.setExceptionDetails(e.getMessage());
		}
		
	}

	@Override
	public KctResponse unlinkTool(ToolModelView toolmodelview)  throws KctException {
		// The ToolModelView's tool goes through the same id checks as a direct call.
		Tool t = toolmodelview.getTool();
		return unlinkTool(t);
	}

	@Override
	public KctResponse updateTool(Tool tool)  throws KctException {
		// Defaults to asking the server to return the updated tool.
		return updateTool(tool, true);
	}
	@Override
	public KctResponse updateTool(Tool tool, boolean withContent)  throws KctException {
		KctLog.d("ProfileToolContext", "updateTool");

		if (tool == null || (tool.getId() == null)) {
			throw ProfileToolException.updateToolError;
		}
		
		String url = getUpdateToolUrl(tool.getId());
		url += "?with_content=" + Boolean.toString(withContent).toLowerCase();
		if (url == null) {
			throw ProfileToolException.updateToolError;
		}
		
		if (existToken() == false) {
			throw KctUserException.missingUserToken;
		}
		
		TokenResult tr = getTokenProvider().getToken();
		if (tr.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d("ProfileToolContext", "updateTool: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		}
		if (tr.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d("ProfileToolContext", "updateTool: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}

		try {

			KctLog.d("ProfileToolContext", "updateTool url [" + url + "]");

			String authVal = "Bearer " + tr.getToken();
			// The PATCH body is the JSON that ToolParser.getToolUserForUpdate builds from the
			// tool's fields.
			RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ToolParser.getToolUserForUpdate(tool));
			Request request = new Request.Builder()
			    .addHeader("Authorization", authVal)
			    .addHeader("Content-Type","application/json")
			    .patch(body)
			    .url(url)
			    .build();

			Response r = getHttpClient().newCall(request).execute();
			
			KctResponse kfr = checkHttpResponse(r);
			// Unlike link and unlink, any non-OK status here, FORBIDDEN and NOT_FOUND included,
			// raises updateToolError.
			if (kfr.getResponseType() != KctResponseType.OK) {
				r.close();
				throw ProfileToolException.updateToolError.setKctResponse(kfr);
			}
			
			String responseJson = r.body().string();
			if (responseJson == null) {
				throw ProfileToolException.updateToolError;
			} else {
				KctLog.d("ProfileToolContext", "updateTool response:\n" + responseJson);
			}
			
			KctResponse kcr = checkJsonResponse(responseJson);
			// The updated tool is attached only when content was requested and the JSON check
			// passed.
			if (withContent && kcr.getResponseType()==KctResponseType.OK) {
				Tool t = ToolParser.getTool(responseJson);
				kcr.setTool(t);
			}
			return kcr;
			

		} catch (IOException e) {
			e.printStackTrace();
			throw ProfileToolException.updateToolError.setExceptionDetails(e.getMessage());
		}
	}

	@Override
	public KctResponse updateTool(ToolModelView toolmodelview)  throws KctException {
		Tool t = toolmodelview.getTool();
		return updateTool(t);
	}
	@Override
	public KctResponse updateTool(ToolModelView toolmodelview, boolean withContent)  throws KctException {
		Tool t = toolmodelview.getTool();
		return updateTool(t, withContent);
	}



}
