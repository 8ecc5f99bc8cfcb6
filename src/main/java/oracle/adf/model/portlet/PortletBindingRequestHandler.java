/*
 * Supplies the portlet parts of binding request handling. The thread's ADF context is filled from
 * the stored portlet context, request and response, and reset afterward. Each new binding context
 * is a PortletBindingContext with a custom event dispatcher class name set.
 */
package oracle.adf.model.portlet;

import javax.portlet.PortletContext;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

import oracle.adf.model.BindingContext;
import oracle.adf.model.BindingRequestHandler;
import oracle.adf.share.ADFContext;
import oracle.adf.share.portlet.PortletADFContext;
import oracle.jbo.SessionContext;

public class PortletBindingRequestHandler extends BindingRequestHandler
{
    private final PortletContext mPortletContext;
    private final PortletRequest mRequest;
    private final PortletResponse mResponse;

    public PortletBindingRequestHandler(PortletContext portletContext, PortletRequest request, PortletResponse response)
    {
        mPortletContext = portletContext;
        mRequest = request;
        mResponse = response;
    }

    protected SessionContext createSessionContext(ADFContext adfContext)
	{
		// Returns null for every ADF context, so this handler supplies no session context.
		return null;
	}

    protected BindingContext createBindingContext(ADFContext adfContext)
    {
		BindingContext ctx = new PortletBindingContext();
		// Stores the bridge event dispatcher class by name under this key in each new binding
		// context.
		ctx.put("_customeventdispatcher_class_name_", 
                 "oracle.portlet.server.bridges.events.PortletBridgeEventDispatcher");
		return ctx;
    }

    protected ADFContext initADFContext()
    {
        // Fills the thread-bound ADF context from the three stored portlet objects, and getCurrent
        // then reads that same context back.
        PortletADFContext.initThreadContext(mPortletContext, mRequest, mResponse);

        return ADFContext.getCurrent();
    }

    protected void resetADFContext()
    {
        PortletADFContext.resetThreadContext();
    }
}
