/*
 * Tests PortletUtil's singleton helpers: the user principal of a request, null when there is no
 * request, and attribute get and set on a portlet request, session and context. setAttribute is
 * expected to return the value just stored, not the previous one, for all three holders.
 */
package oracle.adf.share.portlet;

import java.security.Principal;

import javax.portlet.PortletRequest;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockPortletContext;
import org.springframework.mock.web.portlet.MockPortletSession;
import org.springframework.mock.web.portlet.MockRenderRequest;

import static org.junit.Assert.*;

public class PortletUtilTest
{
    private final PortletUtil mUtil = PortletUtil.getInstance();

    @Test
    public void userPrincipalOfTheRequest()
    {
        MockRenderRequest request = new MockRenderRequest();
        Principal principal = new Principal()
        {
            public String getName()
            {
                return "alice";
            }
        };
        request.setUserPrincipal(principal);

        // The principal comes back as the same object that was set.
        assertSame(principal, mUtil.getUserPrincipal(request));
        assertNull(mUtil.getUserPrincipal(null));
    }

    @Test
    public void attributesOfRequestSessionAndContext()
    {
        MockPortletContext context = new MockPortletContext();
        MockPortletSession session = new MockPortletSession(context);
        MockRenderRequest request = new MockRenderRequest(context);

        mUtil.setAttribute(request, "a", "old");
        // Returns new, not the old value stored just before.
        assertEquals("new", mUtil.setAttribute(request, "a", "new"));
        assertEquals("new", mUtil.getAttribute(request, "a"));
        // A null request reads as null; the cast selects the PortletRequest overload of
        // getAttribute.
        assertNull(mUtil.getAttribute((PortletRequest)null, "a"));

        assertEquals("2", mUtil.setAttribute(session, "b", "2"));
        assertEquals("2", session.getAttribute("b"));
        assertEquals("2", mUtil.getAttribute(session, "b"));

        assertEquals("3", mUtil.setAttribute(context, "c", "3"));
        assertEquals("3", context.getAttribute("c"));
        assertEquals("3", mUtil.getAttribute(context, "c"));
    }
}
