/*
 * Tests the servlet-context view of a portlet context. Attributes, init parameters and the context
 * name pass through to the portlet context. An unimplemented call logs through the portlet context
 * and returns null, a Servlet 3 call throws, and a servlet context is refused when constructing
 * the view. The portlet context overrides log(String, Throwable) to collect messages so the log
 * can be checked.
 */
package oracle.adf.share.portlet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockServletContext;
import org.springframework.mock.web.portlet.MockPortletContext;

import static org.junit.Assert.*;

public class PortletServletContextImplTest
{
    private final List mLogged = new ArrayList();
    private final MockPortletContext mPortletContext = new MockPortletContext()
    {
        public void log(String message, Throwable throwable)
        {
            // Joins the message and the exception's message into one string, so a single check
            // covers both.
            mLogged.add(message + " " + throwable.getMessage());
        }
    };
    private final PortletServletContextImpl mServletContext = new PortletServletContextImpl(mPortletContext);

    @Test
    public void readsAndWritesThePortletContext()
    {
        mServletContext.setAttribute("a", "1");
        assertEquals("1", mPortletContext.getAttribute("a"));
        mPortletContext.removeAttribute("a");
        assertNull(mServletContext.getAttribute("a"));

        mPortletContext.addInitParameter("greeting", "hello");
        assertEquals("hello", mServletContext.getInitParameter("greeting"));
        mPortletContext.setPortletContextName("portal");
        assertEquals("portal", mServletContext.getServletContextName());
    }

    @Test
    public void unimplementedCallLogsAndReturnsNull()
    {
        assertNull(mServletContext.getRequestDispatcher("/page"));
        assertEquals(1, mLogged.size());
        String logged = (String)mLogged.get(0);
        // The logged text must start with Not implemented and end with the method name and its
        // argument, getRequestDispatcher(/page).
        assertTrue(logged, logged.startsWith("Not implemented") && logged.endsWith("getRequestDispatcher(/page)"));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void servlet3CallIsUnsupported()
    {
        mServletContext.getClassLoader();
    }

    @Test(expected = ClassCastException.class)
    public void servletContextIsRefused()
    {
        // Passing a context that is not a portlet context is expected to fail at once with
        // ClassCastException.
        new PortletServletContextImpl(new MockServletContext());
    }
}
