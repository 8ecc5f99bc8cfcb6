/*
 * Stand-in for the framework's property metadata; a real deployment supplies it.
 */
package oracle.jbo.common;

/**
 * A configuration property's name and default value.
 */
public class PropertyMetadata
{
    public static final PropertyMetadata ENV_DO_FAILOVER = new PropertyMetadata("jbo.dofailover", "false");

    private final String mName;
    private final String mDefault;

    private PropertyMetadata(String name, String defaultValue)
    {
        mName = name;
        mDefault = defaultValue;
    }

    public String getName()
    {
        return mName;
    }

    public String getDefault()
    {
        return mDefault;
    }
}
