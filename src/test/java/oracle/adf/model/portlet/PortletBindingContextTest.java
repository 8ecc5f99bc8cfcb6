/*
 * Checks that a PortletBindingContext held in an HTTP session empties itself when the session
 * removes it, and leaves no ADFContext installed.
 */
package oracle.adf.model.portlet;

import oracle.adf.share.ADFContext;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.Assert.*;

public class PortletBindingContextTest
{
    @Test
    public void releasedWhenTheSessionDropsIt()
    {
        PortletBindingContext bindingContext = new PortletBindingContext();
        bindingContext.put("binding", "value");
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("bindings", bindingContext);

        // No ADFContext is installed before this call, yet the removal is expected to release the
        // map without failing.
        session.removeAttribute("bindings");

        assertTrue(bindingContext.isEmpty());
        assertNull(ADFContext.findCurrent());
    }
}
