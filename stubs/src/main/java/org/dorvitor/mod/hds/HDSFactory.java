/* Stand-in for the kernel's API, which no registry serves: only what the endpoints call. */
package org.dorvitor.mod.hds;

import javax.xml.parsers.ParserConfigurationException;

public class HDSFactory
{
	/** A new empty tree, with the cursor at its root. */
	public static IHDSMutator newDocument() throws ParserConfigurationException
	{
		return new HDSMutator();
	}
}
