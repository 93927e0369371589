/*
 * Checks, without Android or a network, how UserContextReal turns HTTP status codes and JSON
 * bodies into KctResponseType values. It also checks how ToolParser and UserProfileParser read
 * JSON into Tool and UserProfileBean objects. Responses are built in memory by response(int), so
 * no case needs a server. Each test uses its own UserContextReal for the production API. The 401
 * case first wires a TokenProviderDefault and the context to each other, because that call must
 * remove the stored token.
 */
package com.dranolix.mobile.common.connector.kct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.impl.TokenProviderDefault;
import com.dranolix.mobile.common.connector.kct.context.impl.UserContextReal;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolParser;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileParser;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules that every server call of the connector rests on. */
public class KctRulesTest {

    /**
     * JUnit builds a new instance for each test method, so this context, and any token provider
     * set on it, never carries over from one test to the next.
     */
    private final UserContextReal context = new UserContextReal(KctApiType.PRODUCTION);

    /**
     * Runs once, before any test of the class, and builds a KctLog whose four methods ignore what
     * they are given.
     */
    @BeforeClass
    public static void silentLog() {
        new KctLog() {
            public void debug(String tag, String msg) { }
            public void error(String tag, String msg) { }
            public void info(String tag, String msg) { }
            public void warning(String tag, String msg) { }
        };
    }

    /**
     * OkHttp's Response.Builder needs a request, a protocol, a code and a message before build().
     * The URL is never contacted and the body is always the JSON text {}, so calls differ only in
     * their status code.
     */
    private static Response response(int code) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
    }

    @Test
    public void httpStatusMapsToResponseTypeAnd401DropsTheToken() throws KctException {
        // Status codes map like this: 403 gives FORBIDDEN, 404 gives NOT_FOUND and 422 gives
        // TOKEN_CONFIRM. A 500 comes back as OK, so checkHttpResponse does not treat it as an
        // error.
        assertEquals(KctResponseType.FORBIDDEN, context.checkHttpResponse(response(403)).getResponseType());
        assertEquals(KctResponseType.NOT_FOUND, context.checkHttpResponse(response(404)).getResponseType());
        assertEquals(KctResponseType.TOKEN_CONFIRM, context.checkHttpResponse(response(422)).getResponseType());
        assertEquals(KctResponseType.OK, context.checkHttpResponse(response(500)).getResponseType());

        // The provider holds the token "T" and knows the context, and the context knows the
        // provider, so the 401 below can reach the stored token.
        TokenProviderDefault tokens = new TokenProviderDefault("T");
        tokens.setUserContext(context);
        context.setTokenProvider(tokens);
        try {
            // Of the statuses here, only 401 throws. Its KctException carries a response of type
            // NOT_AUTHORIZED.
            context.checkHttpResponse(response(401));
            fail("401 must throw");
        } catch (KctException expected) {
            assertEquals(KctResponseType.NOT_AUTHORIZED, expected.getKctResponse().getResponseType());
        }
        // After the 401, the provider no longer holds any token.
        assertFalse(tokens.existToken());
    }

    @Test
    public void jsonErrorsAreToldFromGoodAnswers() {
        // Body outcomes: an empty string gives EMPTY_RESPONSE. The text " ok " counts as a good
        // answer, but "not json" gives GENERIC_ERROR. A JSON array is OK even when one of its
        // elements carries an errorCode. An object with ok set to false gives the response type
        // named by its errorCode.
        assertEquals(KctResponseType.EMPTY_RESPONSE, context.checkJsonResponse("").getResponseType());
        assertEquals(KctResponseType.OK, context.checkJsonResponse(" ok ").getResponseType());
        assertEquals(KctResponseType.OK, context.checkJsonResponse("[{\"errorCode\":\"X\"}]").getResponseType());
        assertEquals(KctResponseType.OK, context.checkJsonResponse("{\"ok\":true}").getResponseType());
        assertEquals(KctResponseType.AUTH_PASSWORD_WRONG,
                context.checkJsonResponse("{\"ok\":false,\"errorCode\":\"AUTH_PASSWORD_WRONG\"}").getResponseType());
        assertEquals(KctResponseType.GENERIC_ERROR, context.checkJsonResponse("not json").getResponseType());
    }

    @Test
    public void toolParserReadsATool() throws Exception {
        // For a one-element array, id and tool_id come back as Long, and a JSON null latitude
        // stays null. A tool with no enabled key counts as enabled, and the single-object parse
        // below shows that enabled false is kept.
        List<Tool> tools = ToolParser.getTools("[{\"model\":\"KD_X\",\"id\":7,\"serial\":\"S1\",\"tool_id\":3,"
                + "\"eula\":true,\"latitude\":null,\"accessories\":[]}]");
        Tool tool = tools.get(0);
        assertEquals("KD_X", tool.getModel());
        assertEquals(Long.valueOf(7), tool.getId());
        assertEquals("S1", tool.getSerial());
        assertEquals(Long.valueOf(3), tool.getToolId());
        assertTrue(tool.isEula());
        assertTrue(tool.isEnabled());
        assertNull(tool.getLatitude());
        assertFalse(ToolParser.getTool("{\"model\":\"KD_X\",\"id\":8,\"enabled\":false}").isEnabled());
    }

    @Test
    public void toolParserRejectsAToolWithoutModelOrId() {
        // Each JSON lacks one of the two required keys, model or id. Both must throw a
        // KctToolException whose message equals that of KctToolException.readToolError.
        for (String json : new String[]{"{\"id\":1}", "{\"model\":\"KD_X\"}"}) {
            try {
                ToolParser.getTool(json);
                fail(json);
            } catch (KctToolException expected) {
                assertEquals(KctToolException.readToolError.getMessage(), expected.getMessage());
            }
        }
    }

    @Test
    public void userProfileParserReadsAProfile() throws KctUserException {
        // The email lands on the UserBean passed in, and firstName is read into getName. The
        // interest list and the list of other manufacturers' tools keep their order.
        UserProfileBean profile = UserProfileParser.getUserProfileFromJson(new UserBean(),
                "{\"email\":\"a@b.it\",\"firstName\":\"Ada\",\"lang\":\"en\",\"eula\":true,"
                        + "\"interestCategories\":[\"Interest_Keys\"],"
                        + "\"otherManufacturersTools\":[{\"model\":\"M\",\"type\":\"T\"}]}");
        assertEquals("a@b.it", profile.getUserBean().getEmail());
        assertEquals("Ada", profile.getName());
        assertTrue(profile.isEula());
        assertEquals("M", profile.getOtherTools().get(0).getModel());
        assertEquals("Interest_Keys", profile.getInterest().get(0));
    }

    /**
     * A profile with only an email is refused: without otherManufacturersTools the parser throws
     * KctUserException.
     */
    @Test(expected = KctUserException.class)
    public void userProfileWithoutOtherToolsIsRejected() throws KctUserException {
        UserProfileParser.getUserProfileFromJson(new UserBean(), "{\"email\":\"a@b.it\"}");
    }
}
