/* Stand-in for the kernel's API, which no registry serves: only what the endpoints call. */
package org.dorvitor.mod.hds;

import javax.xml.xpath.XPathEvaluationResult;
import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathNodes;

import org.w3c.dom.Document;

/** A finished tree, held as a DOM document. */
public class HDSDocument
{
	private final Document mDOM;

	HDSDocument(Document aDOM)
	{
		mDOM = aDOM;
	}

	public Document getDOM()
	{
		return mDOM;
	}

	public Reader getReader()
	{
		return new Reader();
	}

	/** Answers XPath expressions over the tree. */
	public class Reader
	{
		/** The text of the first node an expression selects, or its value, e.g. a Double for "count(//a)". */
		public Object getFirstValue(String aXPath) throws XPathException
		{
			XPathEvaluationResult<?> result = XPathFactory.newInstance().newXPath().evaluateExpression(aXPath, mDOM);
			if (result.type() != XPathEvaluationResult.XPathResultType.NODESET)
				return result.value();
			XPathNodes nodes = (XPathNodes) result.value();
			return nodes.size() == 0 ? null : nodes.get(0).getTextContent();
		}
	}
}
