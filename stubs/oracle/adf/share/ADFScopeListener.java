/*
 * Stand-in for the framework's scope listener; a real deployment supplies it.
 */
package oracle.adf.share;

/**
 * Told when a scope is invalidated.
 */
public interface ADFScopeListener
{
    void scopeInvalidated(String scopeName);
}
