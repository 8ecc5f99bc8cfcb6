/*
 * Stand-in for the framework's scope interface; a real deployment supplies it.
 */
package oracle.adf.share;

import java.util.Map;

/**
 * A named map of values that lives as long as its scope.
 */
public interface ADFScope extends Map
{
    Object putTransient(Object key, Object value);

    void invalidate();

    void addScopeListener(ADFScopeListener listener);

    void removeScopeListener(ADFScopeListener listener);
}
