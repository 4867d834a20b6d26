/* Stand-in for the kernel's API, which no registry serves: only what the endpoints call. */
package org.dorvitor.mod.hds.transrept;

import org.dorvitor.mod.hds.HDSDocument;
import org.w3c.dom.Document;

public class HDSConversions
{
	public static Document toDOM(HDSDocument aDocument)
	{
		return aDocument.getDOM();
	}
}
