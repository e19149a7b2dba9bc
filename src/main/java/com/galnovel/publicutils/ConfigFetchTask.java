/*
 * Fetches a remote XML configuration on whichever thread runs it, then parses it with a
 * namespace-aware SAX reader whose ConfigHandler fills a ConfigBean. The result is posted to the
 * given Handler so the caller's thread can act on it. When the bean reports a new version, a
 * ConfigBean.TAG message is sent first. A ConfigBean.OTHERTAG message follows after every
 * successful parse. Any failure, whether network, timeout or parse error, is only printed, and no
 * message is sent.
 */
package com.galnovel.publicutils;

import android.content.Context;
import android.os.Handler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

class ConfigFetchTask implements Runnable {

	private final Handler handler;
	private final Context context;

	ConfigFetchTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			ConfigBean bean = new ConfigBean(context);
			URL url = new URL("https://config.example/gpconfig/");
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// A read that stalls for five seconds throws, which lands in the catch below and
			// suppresses both messages.
			connection.setReadTimeout(5000);
			connection.setRequestMethod("GET");
			InputStream is = connection.getInputStream();
			ConfigHandler configHandler = new ConfigHandler(bean);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			InputSource source = new InputSource(is);
			XMLReader reader = parser.getXMLReader();
			reader.setContentHandler(configHandler);
			reader.parse(source);
			is.close();
			if (bean.haveNewVersion()) {
				this.handler.sendMessage(this.handler.obtainMessage(ConfigBean.TAG, bean));
			}
			this.handler.sendMessage(this.handler.obtainMessage(ConfigBean.OTHERTAG, bean));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
