/**
 * Marks this portlet share package as exported through the Exported annotation.
 */
@Exported
package oracle.adf.share.portlet;

import oracle.javatools.annotations.Exported;
