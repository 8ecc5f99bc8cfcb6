/*
 * Releases a binding context when it is unbound from an HTTP session. valueUnbound builds an ADF
 * context from that session's servlet context and session, calls release() under it, and restores
 * the previous ADF context in a finally block, even if release() throws.
 */
package oracle.adf.model.portlet;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import oracle.adf.model.BindingContext;
import oracle.adf.share.ADFContext;

public class PortletBindingContext extends BindingContext implements HttpSessionBindingListener
{
    public void valueBound(HttpSessionBindingEvent pEvent) {}
    public void valueUnbound(HttpSessionBindingEvent pEvent) 
    {
        ADFContext oldADFContext = null;

        try
        {
            oldADFContext = ADFContext.initADFContext(pEvent.getSession().getServletContext(), pEvent.getSession(), null, null);

            release();
        }
        finally
        {
            ADFContext.resetADFContext(oldADFContext);
        }
    }
}
