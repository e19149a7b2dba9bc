/*
 * SAX handler that fills a SlideBean from slide XML. startElement records the current tag and
 * begins a new item at each item element. endElement stores the collected text in the slide or the
 * current item, and adds the item to the list when it closes.
 */
package com.galnovel.publicutils.views;

import com.galnovel.publicutils.PublicSaxHandler;
import com.galnovel.publicutils.PublicUtils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SlideXmlHandler extends PublicSaxHandler {
	private String currentTag = "";
	final SlideBean slideBean;
	private SlideBean slide = null;
	
	private SlideBean.SlideItemBean currentItem = null;


	public SlideXmlHandler(SlideBean slideBean,SlideBean slide) {
		super();
		this.slideBean = slideBean;
		this.slide = slide;
	}

	

	@Override
	public void endElement(String uri, String localName, String name) {
		String text = this.tempBuilder.toString();
		if ("status".equals(this.currentTag)) {
			slide.setStatus(text);
		} else if ("statusTxt".equals(this.currentTag)) {
			slide.setStatusInfo(text);
		} else if ("id".equals(this.currentTag)) {
			// id and type must be integer text, or parseInt throws NumberFormatException.
			currentItem.id = Integer.parseInt(text);
		} else if ("detail".equals(this.currentTag)) {
			// When PublicUtils.YUYAN is 0, the detail text first goes through PublicUtils.toLong;
			// otherwise it is stored as read.
			if(PublicUtils.YUYAN==0){
				currentItem.detail = PublicUtils.toLong(text);
			}else{
				currentItem.detail = text;
			}
		} else if ("type".equals(this.currentTag)) {
			currentItem.type = Integer.parseInt(text);
		} else if ("picroot".equals(this.currentTag)) {
			slide.picRoot = text;
		} else if ("pic".equals(this.currentTag)) {
			currentItem.picDir = text;
		} else if ("helpinfo".equals(this.currentTag)) {
			currentItem.helpInfo = text;
		} else if ("extra".equals(this.currentTag)) {
			currentItem.extra = text;
		}
		
		if("item".equals(localName)){
			slide.itemBeans.add(currentItem);
		}
		// Clearing the tag means the end of an enclosing element such as item writes no field.
		this.currentTag = "";
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		this.currentTag = localName;
		if ("item".equals(localName)) {
			currentItem = slideBean.new SlideItemBean();
		}
	}

}
