/*
 * Gives tests a throwaway HTTP server on a free loopback port that answers every request with the
 * same bytes and logs each request into a list the caller owns, plus a polling helper that keeps
 * the Robolectric main looper running while other work finishes.
 */
package com.galnovel.publicutils;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Callable;

/** A local HTTP server answering every request with one body; records "METHOD uri body". */
class LocalServer {

	static HttpServer start(final byte[] reply, final List<String> seen) throws Exception {
		// Port 0 lets the system choose a free port, and host() reads the chosen port back.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			seen.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " "
					+ new String(ex.getRequestBody().readAllBytes()));
			ex.sendResponseHeaders(200, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		server.start();
		return server;
	}

	static String host(HttpServer server) {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	/** Idles the main looper until done returns true (at most 10 s). */
	static void await(Callable<Boolean> done) throws Exception {
		// Runs 200 rounds of 50 ms, which is the 10 s limit. It returns quietly on timeout, so
		// callers must assert the result themselves.
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
