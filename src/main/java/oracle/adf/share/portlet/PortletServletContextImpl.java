/*
 * Exposes a portlet context through the ServletContext interface. Resources, attributes, init
 * parameters, logging and version queries go to the wrapped portlet context. Lookups of other
 * contexts, dispatchers and servlets log a PortletException through the portlet log and return
 * null. The registration, filter, listener, session tracking and configuration methods throw
 * UnsupportedOperationException.
 */
package oracle.adf.share.portlet;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Map;
import java.util.Set;

import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.servlet.Filter;
import javax.servlet.FilterRegistration;
import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRegistration;
import javax.servlet.SessionCookieConfig;
import javax.servlet.SessionTrackingMode;
import javax.servlet.descriptor.JspConfigDescriptor;

public class PortletServletContextImpl implements ServletContext
{
    /**
     * Set by the constructor, and every delegating method reads it.
     */
    private PortletContext mPortletContext = null;

    public PortletServletContextImpl(Object portletContext)
    {
        // Accepts any object but casts it, so a value that is not a PortletContext fails here with
        // ClassCastException; null is accepted and fails only on the first delegated call.
        mPortletContext = (PortletContext) portletContext;
    }

    public String getContextPath()
    {
        // No context path is exposed: the call is logged and callers get null, so they must handle
        // a null path.
        logException(new PortletException("getContextPath()"));
        return null;
    }

    public ServletContext getContext(String uripath)
    {
        // Other web contexts cannot be reached from here; the requested path appears in the logged
        // message.
        logException(new PortletException("getContext(" + uripath + ")"));

        return null;
    }

    public int getMajorVersion()
    {
        // Major and minor versions are those the portlet context reports for the portlet API, not
        // a servlet API version.
        return mPortletContext.getMajorVersion();
    }

    public int getMinorVersion()
    {
        return mPortletContext.getMinorVersion();
    }

    public String getMimeType(String file)
    {
        return mPortletContext.getMimeType(file);
    }

    public Set getResourcePaths(String path)
    {
        // Resource methods pass the path unchanged to the portlet context.
        return mPortletContext.getResourcePaths(path);
    }

    public URL getResource(String path) throws MalformedURLException
    {
        return mPortletContext.getResource(path);
    }

    public InputStream getResourceAsStream(String path)
    {
        return mPortletContext.getResourceAsStream(path);
    }

    public RequestDispatcher getRequestDispatcher(String path)
    {
        // No dispatchers are offered: the path is logged and null is returned, so forwarding or
        // including through this context cannot be done.
        logException(new PortletException("getRequestDispatcher(" + path + ")"));

        return null;
    }

    public RequestDispatcher getNamedDispatcher(String name)
    {
        logException(new PortletException("getNamedDispatcher(" + name + ")"));

        return null;
    }

    public Servlet getServlet(String name)
    {
        // Servlet lookup by name, and the two servlet enumerations below, log and return null
        // rather than an empty result.
        logException(new PortletException("getServlet(" + name + ")"));

        return null;
    }
	
    public Enumeration getServlets()
    {
        logException(new PortletException("getServlets()"));

        return null;
    }
	
    public Enumeration getServletNames()
    {
        logException(new PortletException("getServletNames()"));

        return null;
    }
	
    public void log(String msg)
    {
        mPortletContext.log(msg);
    }
	
    public void log(Exception exception, String msg)
    {
        // The arguments are swapped to match PortletContext.log, which takes the message first and
        // the throwable second.
        mPortletContext.log(msg, exception);
    }

    public void log(String msg, Throwable throwable)
    {
        mPortletContext.log(msg, throwable);
    }

    public String getRealPath(String path)
    {
        // Path translation is left to the portlet context, which returns null when it cannot map
        // the path.
        return mPortletContext.getRealPath(path);
    }

    public String getServerInfo()
    {
        return mPortletContext.getServerInfo();
    }


    public String getInitParameter(String name)
    {
        // Init parameters are read from the portlet context only; setInitParameter cannot add any.
        return mPortletContext.getInitParameter(name);
    }


    public Enumeration getInitParameterNames()
    {
        return mPortletContext.getInitParameterNames();
    }


    public Object getAttribute(String name)
    {
        // Attributes are shared with the portlet context, so values set through either interface
        // are visible to both, including the cached application scope adapter.
        return mPortletContext.getAttribute(name);
    }


    public Enumeration getAttributeNames()
    {
        return mPortletContext.getAttributeNames();
    }


 
    public void setAttribute(String name, Object object)
    {
        // Name and value pass through unchanged; the portlet context decides how a null value is
        // handled.
        mPortletContext.setAttribute(name, object);
    }


    public void removeAttribute(String name)
    {
        mPortletContext.removeAttribute(name);
    }
    
    /**
     * Returns the name of the portlet application backing this context.
     */
    public String getServletContextName()
    {
        // The servlet context name is the portlet application's context name.
        return mPortletContext.getPortletContextName();
    }


    private void logException(PortletException exception)
    {
        // Every logged gap uses this fixed message, with the exception carrying the method name
        // and argument, so log entries show which call was made.
        log("Not implemented: oracle.adf.share.portlet.PortletServletContextImpl:", exception);
    }


    public int getEffectiveMajorVersion()
    {
        // The methods from here on throw UnsupportedOperationException instead of logging and
        // returning null, so callers learn of the gap at once.
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public int getEffectiveMinorVersion()
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public boolean setInitParameter(String name, String value)
    {
        // Init parameters cannot be set, so the portlet context stays their only source.
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public ServletRegistration.Dynamic addServlet(String name, String className)
    {
        // Servlet, filter and listener registration all throw, so nothing can be added to the
        // application through this context.
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public ServletRegistration.Dynamic addServlet(String name, Servlet servlet)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public ServletRegistration.Dynamic addServlet(String servletName, Class<? extends Servlet> servletClass)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public <T extends Servlet> T createServlet(Class<T> servletClass) throws ServletException
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public ServletRegistration getServletRegistration(String servletName)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public Map<String, ? extends ServletRegistration> getServletRegistrations()
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public FilterRegistration.Dynamic addFilter(String filterName, String className)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public FilterRegistration.Dynamic addFilter(String filterName, Filter filter)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public FilterRegistration.Dynamic addFilter(String filterName, Class<? extends Filter> filterClass)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public <T extends Filter> T createFilter(Class<T> filterClass) throws ServletException
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public FilterRegistration getFilterRegistration(String filterName)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public Map<String, ? extends FilterRegistration> getFilterRegistrations()
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public SessionCookieConfig getSessionCookieConfig()
    {
        // Session cookie and tracking settings cannot be reached through this context.
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public void setSessionTrackingModes(Set<SessionTrackingMode> sessionTrackingModes)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public Set<SessionTrackingMode> getDefaultSessionTrackingModes()
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public Set<SessionTrackingMode> getEffectiveSessionTrackingModes()
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public void addListener(String className)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public void addListener(EventListener t)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public void addListener(Class<? extends EventListener> listenerClass)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public <T extends EventListener> T createListener(Class<T> clazz) throws ServletException
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public JspConfigDescriptor getJspConfigDescriptor()
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public ClassLoader getClassLoader()
    {
        // No class loader is returned; callers that need one must get it some other way.
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public void declareRoles(String... roleNames)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    public String getVirtualServerName()
    {
        // The virtual server name is not available either.
        throw new UnsupportedOperationException("Not implemented yet");
    }
}
