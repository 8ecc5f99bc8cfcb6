/**
 * Marks this portlet model package as exported through the Exported annotation.
 */
@Exported
package oracle.adf.model.portlet;

import oracle.javatools.annotations.Exported;
