package oracle.jbo.portlet;

import java.util.Properties;

import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.ampool.ApplicationPool;
import oracle.jbo.common.ampool.DefaultSessionCookieFactory;
import oracle.jbo.common.ampool.SessionCookie;
import oracle.jbo.common.ampool.SessionCookieImpl;

/**
 * Portlet specific implementation of the SessionCookieFactory.
 * It sets the single-threaded property to false and copies the
 * failover setting into the cookie's environment.
 */
public class PortletSessionCookieFactory extends DefaultSessionCookieFactory {

    @Override
    public SessionCookie createSessionCookie(String applicationId,
                                             String sessionId,
                                             ApplicationPool pool,
                                             Properties properties) {
        SessionCookie cookie =
            super.createSessionCookie(applicationId, sessionId, pool,
                                      properties);
        // The cast throws ClassCastException if the superclass returns any other SessionCookie
        // type, and the later calls need the implementation class.
        SessionCookieImpl cookieImpl = (SessionCookieImpl) cookie;
        cookieImpl.setSingleThreaded(false);
        // Read the failover property from the cookie, falling back to the
        // metadata default, and store it in the cookie's environment.
        boolean defVal =
                Boolean.parseBoolean(PropertyMetadata.ENV_DO_FAILOVER.getDefault());
        boolean envVal =
                cookieImpl.getProperty(PropertyMetadata.ENV_DO_FAILOVER.getName(),
                        defVal);
        // The resolved value is stored as the string "true" or "false", so the environment holds
        // an explicit failover setting even when the cookie had none.
        cookie.setEnvironment(PropertyMetadata.ENV_DO_FAILOVER.getName(),
                Boolean.toString(envVal));
        return cookie;
    }
}
