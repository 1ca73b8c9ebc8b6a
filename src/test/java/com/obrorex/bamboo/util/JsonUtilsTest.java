/*
 * Checks which sample replies JsonUtils.checkResult accepts, and how getchina maps a server code
 * to its string resource or to a fallback text.
 */
package com.obrorex.bamboo.util;

import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** How a server reply is judged a success, and server codes turned into text. */
public class JsonUtilsTest extends AppTestBase {

    @Test
    public void successIsTheSuccessCodeOrATokenReply() {
        assertTrue(JsonUtils.checkResult("{\"code\":\"Success\",\"data\":{}}"));
        // Token-style replies with no code field also count as success.
        assertTrue(JsonUtils.checkResult("{\"access_token\":\"t\",\"expires_in\":7200}"));
        assertTrue(JsonUtils.checkResult("{\"openid\":\"o1\",\"unionid\":\"u1\"}"));
        // A non-Success code beats an accompanying access_token.
        assertFalse(JsonUtils.checkResult("{\"code\":\"Failed\",\"access_token\":\"t\"}"));
        // Lower-case success is rejected, so the comparison is case sensitive.
        assertFalse(JsonUtils.checkResult("{\"code\":\"success\"}"));
        assertFalse(JsonUtils.checkResult("{\"error\":\"invalid_grant\"}"));
        // Non-JSON text, such as an HTML gateway page, must return false rather than throw.
        assertFalse(JsonUtils.checkResult("<html>502 Bad Gateway</html>"));
    }

    @Test
    public void serverCodesMapToTheirTextAndUnknownOnesToAFallback() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.PleaseSignIn), JsonUtils.getchina("PleaseSignIn"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.first_login), JsonUtils.getchina("first_login"));
        // Codes with no matching resource, and the empty string, both fall back to the same fixed
        // text.
        assertEquals("未知错误", JsonUtils.getchina("NoSuchCode"));
        assertEquals("未知错误", JsonUtils.getchina(""));
    }
}
