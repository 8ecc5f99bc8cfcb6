/*
 * Thin helpers that read and write attributes on portlet sessions, requests and contexts, and read
 * the user principal. The request overloads accept a null request, but the session and context
 * overloads do not. The setters return the value they were given.
 */
package oracle.adf.share.portlet;

import java.security.Principal;

import javax.portlet.PortletContext;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;

/**
 * Utility methods for accessing principals and attributes in portlet environments.
 */
public class PortletUtil
{

    /**
     * Created on the first getInstance call; the class has no instance fields, so any instance
     * behaves the same.
     */
    private static PortletUtil mInstance = null;


    PortletUtil()
    {
    }

    /**
        * Obtain the shared instance of PortletUtil, creating it on first use.
        *
        * @return the portlet utility object.
        */
    public static PortletUtil getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new PortletUtil();
        }

        return mInstance;
    }

    public Principal getUserPrincipal(PortletRequest request)
    {
        if (request == null)
        {
            // A null request means no user, so null is returned rather than an exception.
            return null;
        }

        return request.getUserPrincipal();
    }


    public Object getAttribute(PortletSession session, String name)
    {
        // There is no null check here, unlike the request overload.
        return session.getAttribute(name);
    }


    public Object getAttribute(PortletRequest request, String name)
    {
        if (request == null)
        {
            return null;
        }

        return request.getAttribute(name);
    }

   public Object getAttribute(PortletContext context, String name)
   {
       return context.getAttribute(name);
   }


    public Object setAttribute(PortletSession session, String name, Object value)
    {
        session.setAttribute(name, value);

        // Returns the value just stored, not the one it replaced, so callers cannot use it to
        // learn the old value.
        return value;
    }


    public Object setAttribute(PortletRequest request, String name, Object value)
    {
        request.setAttribute(name, value);

        return value;
    }

   public Object setAttribute(PortletContext context, String name, Object value)
   {
       context.setAttribute(name, value);

       return value;
   }    
    
}
