package webserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.net.ssl.SSLContext;

/**
 * Stands for the maker's web server https://studio.example (not rebuilt), which the main menu
 * asks for web_update.txt and web_msg.txt. Serves the files of a folder, given by whoever runs
 * it, over HTTPS on the loopback at port 443 (the menu's URLs name no port).
 * The JVM it runs in brings the rest (pom.xml, property webArgs): jdk.net.hosts.file = hosts
 * beside this file (studio.example on the loopback), and javax.net.ssl.keyStore / trustStore =
 * studio.p12 beside it (a self-signed certificate for studio.example, password "webstub"), so
 * the server shows that certificate and the menu's requests trust it.
 */
public class WebServer {

    public static HttpsServer start(File folder) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "Not found".getBytes();
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
