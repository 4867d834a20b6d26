/*
 * Runs the RAML accessor on the test resource /api.raml through a OneRequestContext, whose operand
 * is that file's URI, and checks the XML string it answers with XPath. The response must be stored
 * in mXML before the first xpath call, since every check parses that field.
 */
package org.dorvitor.rest.api.raml.endpoint;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.xpath.XPathFactory;

import org.dorvitor.layer0.nkf.OneRequestContext;
import org.junit.Test;
import org.xml.sax.InputSource;

public class RAMLParserAccessorTest
{
	/**
	 * The accessor's response as XML text, set once in the test before any XPath check reads it.
	 */
	private String mXML;

	@Test
	public void answersOneEndpointPerResourceAction() throws Exception
	{
		// getResource gives null if /api.raml is not on the test classpath, and then this line
		// throws before the accessor runs.
		OneRequestContext context = new OneRequestContext(getClass().getResource("/api.raml").toURI().toString());
		new RAMLParserAccessor().onSource(context);
		// The cast assumes the accessor answers with a String; OneRequestContext keeps whatever
		// createResponseFrom received.
		mXML = (String) context.getResponse();

		// The positional paths endpoint[1] to endpoint[4] below assume the four endpoints come out
		// in this order: GET, POST, GET, DELETE.
		assertEquals("4", xpath("count(/config/endpoint)"));
		assertEquals("Pets", xpath("/config/endpoint[1]/meta/autogen-meta/title"));
		// autogen-meta appears once in the whole response, on the first endpoint only.
		assertEquals("1", xpath("count(//autogen-meta)"));
		// GET /pets: an empty description gives no node; a query parameter
		assertEquals("0", xpath("count(/config/endpoint[1]/meta/raml-meta/description)"));
		assertEquals("INTEGER", xpath("/config/endpoint[1]/meta/raml-meta/params/param/type"));
		assertEquals("GET", xpath("/config/endpoint[1]/meta/rest/method"));
		// POST /pets: two body types, their meta under this endpoint's raml-meta only
		assertEquals("POST", xpath("/config/endpoint[2]/meta/rest/method"));
		assertEquals("application/json,text/xml", xpath("/config/endpoint[2]/meta/rest/consumes"));
		assertEquals("2", xpath("count(/config/endpoint[2]/meta/raml-meta/consumes-meta/action)"));
		assertEquals("1", xpath("count(//consumes-meta)"));
		// GET with two slots and two response types
		assertEquals("active:/pets/_id_/toys/_toyId_-GET-3", xpath("/config/endpoint[3]/grammar/active/identifier"));
		assertEquals("arg:id", xpath("/config/endpoint[3]/grammar/active/argument[@name='id']"));
		assertEquals("arg:toyId", xpath("/config/endpoint[3]/request/argument[@name='toyId']"));
		// requiredMime is optional, with min 0, on the endpoint with two response types; the POST
		// endpoint, which has two body types, gets none.
		assertEquals("0", xpath("/config/endpoint[3]/grammar/active/argument[@name='requiredMime']/@min"));
		assertEquals("arg:requiredMime", xpath("/config/endpoint[3]/request/argument[@name='requiredMime']"));
		assertEquals("0", xpath("count(/config/endpoint[2]//argument[@name='requiredMime'])"));
		// DELETE with an empty body map: an empty consumes
		assertEquals("DELETE", xpath("/config/endpoint[4]/meta/rest/method"));
		assertEquals("1", xpath("count(/config/endpoint[4]/meta/rest/consumes)"));
	}

	private String xpath(String aExpression) throws Exception
	{
		// Each call parses mXML again; evaluate answers the string value, so a count comes back as
		// text such as "4".
		return XPathFactory.newInstance().newXPath().evaluate(aExpression, new InputSource(new StringReader(mXML)));
	}
}
