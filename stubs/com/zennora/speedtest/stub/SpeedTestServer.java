/*
 * Stand-in for the speed-test server, which can't be reached here: a JDK HttpServer on 127.0.0.1.
 * GET /download?bytes=N sends N bytes (at most 64 MiB); POST /upload reads and counts the body
 * and answers the count. Each direction is optionally paced to a number of bytes per second.
 */
package com.zennora.speedtest.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeedTestServer {

    private static final long MAX_BYTES = 64 << 20;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** Starts on a free port; a rate of 0 moves the bytes as fast as they go. */
    public SpeedTestServer(final int downloadRate, final int uploadRate) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(executor);
        server.createContext("/download", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getQuery();
                long length = Math.min(MAX_BYTES, Long.parseLong(query.substring(query.indexOf("bytes=") + 6)));
                exchange.sendResponseHeaders(200, length);
                byte[] buffer = new byte[slice(downloadRate)];
                long start = System.currentTimeMillis();
                try (OutputStream out = exchange.getResponseBody()) {
                    for (long sent = 0; sent < length; ) {
                        int n = (int) Math.min(buffer.length, length - sent);
                        out.write(buffer, 0, n);
                        out.flush();
                        sent += n;
                        pace(start, sent, downloadRate);
                    }
                } catch (IOException e) {
                    // the client ended its phase
                } finally {
                    exchange.close();
                }
            }
        });
        server.createContext("/upload", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] buffer = new byte[slice(uploadRate)];
                long start = System.currentTimeMillis(), received = 0;
                try (InputStream in = exchange.getRequestBody()) {
                    for (int n; received < MAX_BYTES && (n = in.read(buffer)) > 0; ) {
                        received += n;
                        pace(start, received, uploadRate);
                    }
                    byte[] answer = String.valueOf(received).getBytes("US-ASCII");
                    exchange.sendResponseHeaders(200, answer.length);
                    exchange.getResponseBody().write(answer);
                } catch (IOException e) {
                    // the client ended its phase
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    /** The base URL the speed-test setting takes. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** A tenth of a second's worth of bytes when paced. */
    private static int slice(int rate) {
        return rate > 0 ? Math.max(1, Math.min(64 * 1024, rate / 10)) : 64 * 1024;
    }

    private static void pace(long start, long bytes, int rate) {
        long wait = rate > 0 ? start + bytes * 1000 / rate - System.currentTimeMillis() : 0;
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
