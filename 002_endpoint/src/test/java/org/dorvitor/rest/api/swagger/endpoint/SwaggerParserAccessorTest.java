package org.dorvitor.rest.api.swagger.endpoint;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.xpath.XPathFactory;

import org.dorvitor.layer0.nkf.OneRequestContext;
import org.junit.Test;
import org.xml.sax.InputSource;

public class SwaggerParserAccessorTest
{
	private String mXML;

	@Test
	public void answersOneEndpointPerOperation() throws Exception
	{
		OneRequestContext context = new OneRequestContext(getClass().getResource("/petstore.yaml").toURI().toString());
		new SwaggerParserAccessor().onSource(context);
		mXML = (String) context.getResponse();

		assertEquals("3", xpath("count(/config/endpoint)"));
		assertEquals("Pet store", xpath("/config/endpoint[1]/meta/autogen-meta/title"));
		assertEquals("1", xpath("count(//autogen-meta)"));
		// no contact or license in the document
		assertEquals("0", xpath("count(//contact-name | //license-type)"));
		// GET /pets: parameters, consumes and two produces
		assertEquals("opid:listPets", xpath("/config/endpoint[1]/id"));
		assertEquals("limit", xpath("/config/endpoint[1]/meta/swagger-meta/params/param/name"));
		assertEquals("application/json,text/xml", xpath("/config/endpoint[1]/meta/rest/consumes"));
		assertEquals("2", xpath("count(/config/endpoint[1]/meta/rest/produces)"));
		assertEquals("0", xpath("/config/endpoint[1]/grammar/active/argument[@name='RESTOverlay-Accept']/@min"));
		assertEquals("arg:RESTOverlay-Accept", xpath("/config/endpoint[1]/request/argument[@name='RESTOverlay-Accept']"));
		// GET and DELETE /pets/{petId}
		assertEquals("active:/pets/_petId_-GET-2", xpath("/config/endpoint[2]/grammar/active/identifier"));
		assertEquals("arg:petId", xpath("/config/endpoint[2]/grammar/active/argument[@name='petId']"));
		assertEquals("arg:petId", xpath("/config/endpoint[2]/request/argument[@name='petId']"));
		assertEquals("DELETE", xpath("/config/endpoint[3]/meta/rest/method"));
		assertEquals("0", xpath("count(/config/endpoint[2]//argument[@name='RESTOverlay-Accept'])"));
	}

	private String xpath(String aExpression) throws Exception
	{
		return XPathFactory.newInstance().newXPath().evaluate(aExpression, new InputSource(new StringReader(mXML)));
	}
}
