/* Stand-in for the kernel's API, which no registry serves: only what the endpoints call. */
package org.dorvitor.xml.util;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

public class XMLUtils
{
	/** Serializes a node as XML text, indented or not, with or without the XML declaration. */
	public static String toXML(Node aNode, boolean aIndent, boolean aOmitDeclaration) throws TransformerException
	{
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, aIndent ? "yes" : "no");
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, aOmitDeclaration ? "yes" : "no");
		StringWriter xml = new StringWriter();
		transformer.transform(new DOMSource(aNode), new StreamResult(xml));
		return xml.toString();
	}
}
