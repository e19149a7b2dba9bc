/*
 * Holds a slide list parsed from an XML response: analyseBean decodes the bytes with the platform
 * default charset, runs a namespace-aware SAX parse through SlideXmlHandler, and on any exception
 * prints it and sets status "-2". picRoot joined with each item's picDir forms the image URL that
 * SlidePagerAdapter loads.
 */
package com.galnovel.publicutils.views;

import com.galnovel.publicutils.HttpRetBean;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class SlideBean extends HttpRetBean{

	public static final int TAG = 1;
	
	public static final String SUCC = "1";
	
	public String picRoot;
	
	/**
	 * Raw list of SlideItemBean, cast back by readers and read by the same index as the slide
	 * views.
	 */
	public ArrayList itemBeans = new ArrayList();
	
	@Override
	public void analyseBean(byte[] datas) {
		SlideXmlHandler handler = new SlideXmlHandler(this, this);
		try{
			SAXParserFactory factory = SAXParserFactory.newInstance();  
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			StringReader reader = new StringReader(new String(datas));
			InputSource source = new InputSource(reader);
			XMLReader xmlReader = parser.getXMLReader();
			// external entities resolve to empty input
			xmlReader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			xmlReader.setContentHandler(handler);
			xmlReader.parse(source);
		}catch(Exception e){
			e.printStackTrace();
			setStatus("-2");
		}
	}

	/**
	 * An inner, non-static class, so each instance needs an enclosing SlideBean.
	 */
	public class SlideItemBean {
	    public String detail;
	    public String extra;
	    public String helpInfo;
	    public int id;
	    public String picDir;
	    public int type;
	}
}
