/*
 * Checks that PortletSessionCookieFactory makes cookies that are not single-threaded and copies
 * the failover setting into each cookie's environment.
 */
package oracle.jbo.portlet;

import java.util.Properties;

import oracle.jbo.common.ampool.SessionCookieImpl;

import org.junit.Test;

import static org.junit.Assert.*;

public class PortletSessionCookieFactoryTest
{
    private static SessionCookieImpl create(Properties properties)
    {
        // The pool is passed as null; the cast gives access to isSingleThreaded, which the
        // SessionCookie interface lacks.
        return (SessionCookieImpl)new PortletSessionCookieFactory().createSessionCookie("app", "s1", null, properties);
    }

    @Test
    public void cookieIsMultiThreadedWithFailoverInItsEnvironment()
    {
        Properties properties = new Properties();
        properties.setProperty("jbo.dofailover", "true");
        SessionCookieImpl cookie = create(properties);

        assertFalse(cookie.isSingleThreaded());
        assertEquals("true", cookie.getEnvironment().getProperty("jbo.dofailover"));
        // With no property given, the environment takes jbo.dofailover's default, false.
        assertEquals("false", create(new Properties()).getEnvironment().getProperty("jbo.dofailover"));
    }
}
