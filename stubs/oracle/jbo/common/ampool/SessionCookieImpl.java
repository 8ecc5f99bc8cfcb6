/*
 * Stand-in for the framework's session cookie implementation; a real deployment supplies it.
 */
package oracle.jbo.common.ampool;

import java.util.Properties;

/**
 * A session cookie that reads its properties from those it was created with. It is
 * single-threaded until told otherwise.
 */
public class SessionCookieImpl implements SessionCookie
{
    private final Properties mProperties;
    private final Properties mEnvironment = new Properties();
    private boolean mSingleThreaded = true;

    public SessionCookieImpl(Properties properties)
    {
        mProperties = properties;
    }

    public boolean isSingleThreaded()
    {
        return mSingleThreaded;
    }

    public void setSingleThreaded(boolean singleThreaded)
    {
        mSingleThreaded = singleThreaded;
    }

    /**
     * Returns the named property as a boolean, or the default where it is absent.
     */
    public boolean getProperty(String name, boolean defaultValue)
    {
        String value = mProperties.getProperty(name);

        return (value == null) ? defaultValue : Boolean.valueOf(value).booleanValue();
    }

    public void setEnvironment(String name, String value)
    {
        mEnvironment.setProperty(name, value);
    }

    public Properties getEnvironment()
    {
        return mEnvironment;
    }
}
