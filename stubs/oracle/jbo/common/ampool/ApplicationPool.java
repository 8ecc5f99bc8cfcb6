/*
 * Stand-in for the framework's application pool type; a real deployment supplies it.
 */
package oracle.jbo.common.ampool;

public interface ApplicationPool
{
}
