package oracle.adf.share.portlet;

import javax.portlet.PortletContext;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

import oracle.adf.share.ADFContext;
import oracle.adfinternal.share.ADFContextCreator;

public class PortletADFContextCreator extends ADFContextCreator
{
    /**
     * Recognizer inits the apps ADFContext from the portlet environment.
     * The returned context may be null which indicates no recognition.
     */
    public ADFContext initThreadContext(Object context, ParamContext paramContext)
    {
        // Any context that is not a PortletContext, including null, yields null.
        if (!(context instanceof PortletContext))
            return null;

        // Request and response are cast unchecked, so non-portlet objects in paramContext raise
        // ClassCastException.
        PortletADFContext.initThreadContext((PortletContext) context, 
            (PortletRequest) paramContext.getRequest(), 
            (PortletResponse) paramContext.getResponse());
        return ADFContext.findCurrent();
    }
}
