package oracle.adf.share.portlet;

import javax.portlet.PortletContext;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFScope;

/**
 * The ADFContext of a portlet request. Its application scope is the portlet context's attributes.
 */
public class PortletADFContext extends ADFContext
{
    private final PortletContext mPortletContext;

    private PortletADFContext(PortletContext portletContext)
    {
        mPortletContext = portletContext;
    }

    /**
     * Installs a new portlet context on the current thread.
     */
    public static void initThreadContext(PortletContext portletContext, PortletRequest request, PortletResponse response)
    {
        setCurrent(new PortletADFContext(portletContext));
    }

    /**
     * Clears the current thread's context.
     */
    public static void resetThreadContext()
    {
        setCurrent(null);
    }

    protected ADFScope createScope(String name)
    {
        if ("applicationScope".equals(name))
        {
            return PortletContextScopeAdapter.getScope(mPortletContext);
        }

        return null;
    }
}
