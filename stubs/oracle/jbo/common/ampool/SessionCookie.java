/*
 * Stand-in for the framework's session cookie; a real deployment supplies it.
 */
package oracle.jbo.common.ampool;

import java.util.Properties;

/**
 * A client's handle on its pooled application session, with its environment.
 */
public interface SessionCookie
{
    void setEnvironment(String name, String value);

    Properties getEnvironment();
}
