/*
 * Runs one request through PortletBindingRequestHandler. It checks what beginRequest sets up: the
 * binding context type, its event dispatcher entry, a null session context and an application
 * scope backed by the portlet context. It also checks that endRequest leaves the thread with no
 * context.
 */
package oracle.adf.model.portlet;

import oracle.adf.model.BindingContext;
import oracle.adf.share.ADFContext;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.portlet.MockPortletContext;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;

import static org.junit.Assert.*;

public class PortletBindingRequestHandlerTest
{
    @After
    public void tearDown()
    {
        // Clears the thread's context even when an assertion failed before endRequest, so later
        // tests on the same thread start with none.
        ADFContext.resetADFContext(null);
    }

    @Test
    public void beginAndEndRequest()
    {
        MockPortletContext portletContext = new MockPortletContext();
        PortletBindingRequestHandler handler = new PortletBindingRequestHandler(portletContext,
            new MockRenderRequest(portletContext), new MockRenderResponse());

        BindingContext bindingContext = handler.beginRequest();

        assertTrue(bindingContext instanceof PortletBindingContext);
        assertEquals("oracle.portlet.server.bridges.events.PortletBridgeEventDispatcher",
                     bindingContext.get("_customeventdispatcher_class_name_"));
        assertNull(bindingContext.getSessionContext());
        ADFContext.getCurrent().getScope("applicationScope").put("a", "1");
        // The scope holds no copy: a put through it is read straight back from the portlet
        // context.
        assertEquals("1", portletContext.getAttribute("a"));

        handler.endRequest();
        assertNull(ADFContext.findCurrent());
    }
}
