/*
 * Stand-in for the framework's session cookie factory; a real deployment supplies it.
 */
package oracle.jbo.common.ampool;

import java.util.Properties;

/**
 * Creates the session cookies of an application pool.
 */
public class DefaultSessionCookieFactory
{
    public SessionCookie createSessionCookie(String applicationId, String sessionId,
                                             ApplicationPool pool, Properties properties)
    {
        return new SessionCookieImpl(properties);
    }
}
