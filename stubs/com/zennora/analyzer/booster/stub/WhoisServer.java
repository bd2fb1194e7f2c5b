/*
 * Stand-in for a whois server (TCP, RFC 3912), which can't be reached here: listens on 127.0.0.1
 * and answers each one-line query from a record file, closing the connection after the answer.
 * The file holds records separated by blank lines; a record's first line is the query it answers
 * (any case), the lines after it the answer. Any other query gets "No match for "QUERY".".
 */
package com.zennora.analyzer.booster.stub;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WhoisServer {

    private final Map<String, String> records = new HashMap<>();
    private final ServerSocket serverSocket;

    /** Starts on the given port (0: a free one). */
    public WhoisServer(File recordFile, int port) throws IOException {
        String text = new String(Files.readAllBytes(recordFile.toPath()), StandardCharsets.UTF_8);
        for (String record : text.replace("\r", "").split("\n\\s*\n")) {
            String[] lines = record.trim().split("\n", 2);
            records.put(lines[0].trim().toLowerCase(Locale.ROOT), lines.length > 1 ? lines[1] + "\n" : "");
        }
        serverSocket = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!serverSocket.isClosed()) {
                    try (Socket socket = serverSocket.accept()) {
                        answer(socket);
                    } catch (IOException e) {
                        // closed, or the client went away
                    }
                }
            }
        }, "whois-server");
        thread.setDaemon(true);
        thread.start();
    }

    private void answer(Socket socket) throws IOException {
        String query = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))
                .readLine();
        query = query == null ? "" : query.trim();
        String answer = records.get(query.toLowerCase(Locale.ROOT));
        OutputStream out = socket.getOutputStream();
        out.write((answer != null ? answer : "No match for \"" + query + "\".\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** "127.0.0.1:port", the form the whois_server setting takes. */
    public String getAddress() {
        return "127.0.0.1:" + serverSocket.getLocalPort();
    }

    public void close() throws IOException {
        serverSocket.close();
    }

    /** Runs on its own: java WhoisServer RECORD_FILE [PORT]. */
    public static void main(String[] args) throws IOException, InterruptedException {
        WhoisServer server = new WhoisServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 43);
        System.out.println("whois stand-in on " + server.getAddress());
        Thread.currentThread().join();
    }
}
