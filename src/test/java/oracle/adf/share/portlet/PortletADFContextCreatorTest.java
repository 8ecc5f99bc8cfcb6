/*
 * Tests the portlet recognizer in two ways: through ADFContext.initADFContext, which asks each
 * registered creator in turn, and directly. A portlet context gets a PortletADFContext whose
 * application scope writes to it. Any other object is refused without installing anything, and a
 * request that is not a portlet request fails.
 */
package oracle.adf.share.portlet;

import oracle.adf.share.ADFContext;
import oracle.adfinternal.share.ADFContextCreator.ParamContext;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.portlet.MockPortletContext;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;

import static org.junit.Assert.*;

public class PortletADFContextCreatorTest
{
    private final MockPortletContext mPortletContext = new MockPortletContext();

    @After
    public void tearDown()
    {
        ADFContext.resetADFContext(null);
    }

    @Test
    public void initADFContextInstallsThePortletContext()
    {
        // A String is recognized by no creator, so a plain ADFContext is installed here; the next
        // initADFContext must hand it back as the previous context.
        ADFContext.initADFContext("no portlet context", null, null, null);
        ADFContext before = ADFContext.getCurrent();

        assertSame(before, ADFContext.initADFContext(mPortletContext, null,
            new MockRenderRequest(mPortletContext), new MockRenderResponse()));

        ADFContext current = ADFContext.getCurrent();
        assertTrue(current instanceof PortletADFContext);
        current.getScope("applicationScope").put("a", "1");
        assertEquals("1", mPortletContext.getAttribute("a"));
    }

    @Test
    public void otherContextsAreNotRecognized()
    {
        // Returning null for an unrecognized context is what lets initADFContext move on to the
        // next creator or fall back to a plain context.
        assertNull(new PortletADFContextCreator().initThreadContext("context", new ParamContext(null, null, null)));
        assertNull(ADFContext.findCurrent());
    }

    @Test(expected = ClassCastException.class)
    public void requestThatIsNoPortletRequestFails()
    {
        // A String request is expected to fail with ClassCastException rather than be ignored.
        new PortletADFContextCreator().initThreadContext(mPortletContext, new ParamContext(null, "request", null));
    }
}
