/*
 * Carries a reply to an article or comment: its text, the target id and the reply type. It also
 * parses the server's XML answer into itself. analyseBean decodes the bytes and hands them to a
 * HuiFuXmlHandler that gets this bean for both arguments. Any failure during setup or parsing sets
 * the status to "-2".
 */
package com.galnovel.publicutils;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * 回复文章和评论对应的bean
 * 
 */
public class HuiFuBean extends HttpRetBean {
	public static final String SUCC = "3";// 回复成功
	public static final String WEIGUI = "6";// 回复内容违规

	public static final int HUIFU_HUATI = 0;// 回复文章
	public static final int HUIFU_PINGLUN = 1;// 回复评论

	private int contentId;// 话题id或者评论id
	private int huifuType = HUIFU_HUATI;// 回复类型
	private String content;// 回复内容

	public static final int TAG = 4;

	/**
	 * huifuType is stored as the reply type unchecked; expected values are HUIFU_HUATI (0) or
	 * HUIFU_PINGLUN (1).
	 */
	public HuiFuBean(String content, int contentId, int huifuType) {
		this.contentId = contentId;
		this.content = content;
		this.huifuType = huifuType;
	}

	/**
	 * Leaves huifuType at its default, HUIFU_HUATI.
	 */
	public HuiFuBean(String content, int contentId) {
		this.contentId = contentId;
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public int getContentId() {
		return contentId;
	}

	/**
	 * 回复类型，回复文章0回复评论1
	 * @return
	 */
	public int getHuifuType() {
		return huifuType;
	}

	@Override
	public void analyseBean(byte[] data) {
		HuiFuXmlHandler xmlHandler = new HuiFuXmlHandler(this, this);
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			// new String(data) decodes with the platform default charset.
			String str = new String(data);
			StringReader reader = new StringReader(str);
			InputSource is = new InputSource(reader);
			XMLReader xr = parser.getXMLReader();
			xr.setContentHandler(xmlHandler);
			xr.parse(is);
		} catch (Exception e) {
			// "-2" marks a failure to parse locally, distinct from the server codes SUCC and
			// WEIGUI.
			this.setStatus("-2");
			e.printStackTrace();
		}

	}

	public void setHuifuType(int huifuType) {
		this.huifuType = huifuType;
	}

}
