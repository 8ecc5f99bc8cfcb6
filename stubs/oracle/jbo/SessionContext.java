/*
 * Stand-in for the framework's session context type; a real deployment supplies it.
 */
package oracle.jbo;

public interface SessionContext
{
}
