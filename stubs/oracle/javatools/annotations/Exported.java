/*
 * Stand-in for the framework's Exported marker annotation; a real deployment supplies it.
 */
package oracle.javatools.annotations;

/**
 * Marks a package or type as part of the exported API.
 */
public @interface Exported
{
}
