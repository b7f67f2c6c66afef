package com.ib.jolt.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Properties to and from their XML text form, and safe XML parser settings.
 */
@DontObfuscate
public final class PropertiesUtils
{
	private PropertiesUtils()
	{
	}
	
	
	
	/** The properties in the XML form of {@link Properties#storeToXML}. */
	public static String propsToXml( Properties props, String comment)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			props.storeToXML( out, comment, "UTF-8");
		}
		catch (IOException e) {
			throw new IllegalStateException( e);	// a byte array stream does not fail
		}
		return new String( out.toByteArray(), StandardCharsets.UTF_8);
	}
	
	
	/**
	 * Reads properties written by {@link #propsToXml}.
	 * 
	 * @throws IllegalArgumentException if the text is not properties XML
	 */
	public static Properties xmlToProps( String xml)
	{
		Properties props = new Properties();
		try {
			props.loadFromXML( new ByteArrayInputStream( xml.getBytes( StandardCharsets.UTF_8)));
		}
		catch (IOException e) {
			throw new IllegalArgumentException( "not properties XML", e);
		}
		return props;
	}
	
	
	/** Turns off DTDs and external entities, so parsing cannot read files or URLs. */
	public static void protectAgainstXXE( DocumentBuilderFactory dbf) throws ParserConfigurationException
	{
		dbf.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true);
		dbf.setFeature( "http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature( "http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setAttribute( XMLConstants.ACCESS_EXTERNAL_DTD, "");
		dbf.setAttribute( XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
		dbf.setXIncludeAware( false);
		dbf.setExpandEntityReferences( false);
	}
}
